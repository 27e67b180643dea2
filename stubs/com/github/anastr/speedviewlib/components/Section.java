// Stand-in for speedviewlib's com.github.anastr.speedviewlib.components.Section (not served by any
// registry): one colored stretch of the speedometer's ring.
package com.github.anastr.speedviewlib.components;

public final class Section {
    // Start and end as fractions (0..1) of the ring.
    private final float startOffset;
    private final float endOffset;
    private final Style style;
    private int color;

    public Section(float startOffset, float endOffset, int color, Style style) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.color = color;
        this.style = style;
    }

    public float getStartOffset() {
        return startOffset;
    }

    public float getEndOffset() {
        return endOffset;
    }

    public Style getStyle() {
        return style;
    }

    public int getColor() {
        return color;
    }

    /** The new color shows on the next draw. */
    public void setColor(int color) {
        this.color = color;
    }
}
