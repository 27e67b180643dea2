// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.ValueFormatter (not served
// by any registry): turns a value into the text an axis shows for it.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    /** An axis label is the formatted value. */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
