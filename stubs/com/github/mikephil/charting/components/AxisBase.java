// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.AxisBase (not served by
// any registry): the range, label count, text size and label formatter of a chart axis.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase {
    // Used while no formatter is set: plain numbers.
    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() {
    };

    // A maximum not above the minimum means "no range set": the chart takes the data's.
    private float axisMinimum = 0.0f;
    private float axisMaximum = 0.0f;
    private int labelCount = 6;
    private float textSize = 10.0f;
    private ValueFormatter valueFormatter = DEFAULT_FORMATTER;

    public float getAxisMinimum() {
        return axisMinimum;
    }

    /**
     * A minimum set alone takes effect only once the maximum lies above it, unlike MPAndroidChart,
     * which fixes the minimum alone and still takes the maximum from the data.
     */
    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float max) {
        this.axisMaximum = max;
    }

    /** The stand-in always spaces count labels evenly over the range, forced or not. */
    public void setLabelCount(int count, boolean force) {
        this.labelCount = count;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /** In dp. */
    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float size) {
        this.textSize = size;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** null goes back to plain numbers. */
    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter != null ? formatter : DEFAULT_FORMATTER;
    }
}
