// Stand-in for speedviewlib's com.github.anastr.speedviewlib.SpeedView (not served by any
// registry): a speedometer on the project's gauge.Speedometer that draws its sections as arcs and
// a spindle indicator at the start of the scale.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import app.speedometer.indicator.SpindleIndicator;

import com.github.anastr.speedviewlib.components.Section;
import com.github.anastr.speedviewlib.components.Style;

import gauge.Speedometer;

import java.util.ArrayList;
import java.util.List;

public class SpeedView extends Speedometer {
    // The ring runs clockwise from 135 to 405 degrees (0 is 3 o'clock), open at the bottom.
    private static final float START_DEGREE = 135.0f;
    private static final float END_DEGREE = 405.0f;

    private final List<Section> sections = new ArrayList<>();
    private final Paint sectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private float maxSpeed = 100.0f;

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sectionPaint.setStyle(Paint.Style.STROKE);
        setIndicator(new SpindleIndicator(context));
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
        invalidate();
    }

    /**
     * Replaces the sections with count equal ones of the given color and style.
     */
    public void makeSections(int count, int color, Style style) {
        sections.clear();
        for (int i = 0; i < count; i++) {
            sections.add(new Section(i / (float) count, (i + 1) / (float) count, color, style));
        }
        invalidate();
    }

    public List<Section> getSections() {
        return sections;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = getSize();
        // The stroke is centered on the arc, so the arc sits half a ring inside the padding.
        float inset = getPadding() + getSpeedometerWidth() / 2.0f;
        ringRect.set(inset, inset, size - inset, size - inset);
        sectionPaint.setStrokeWidth(getSpeedometerWidth());
        float sweep = END_DEGREE - START_DEGREE;
        for (Section section : sections) {
            sectionPaint.setColor(section.getColor());
            sectionPaint.setStrokeCap(section.getStyle() == Style.ROUND ? Paint.Cap.ROUND : Paint.Cap.BUTT);
            canvas.drawArc(ringRect, START_DEGREE + sweep * section.getStartOffset(),
                    sweep * (section.getEndOffset() - section.getStartOffset()), false, sectionPaint);
        }
        if (indicator != null) {
            // Indicators are built pointing up (270 degrees); turn them to the start of the scale
            // around the center.
            canvas.save();
            canvas.rotate(START_DEGREE - 270.0f, size / 2.0f, size / 2.0f);
            indicator.draw(canvas);
            canvas.restore();
        }
    }
}
