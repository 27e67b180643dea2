/*
 * Turns a float axis value into text, either by cutting it at the decimal point or by negating its
 * rounded value and adding a band label.
 */
package chart;

import formatter.AxisValueFormatter;

import kotlin.math.MathKt;

import kotlin.text.StringsKt;

/**
 * Formats values as the integer part (mode 0) or as a negated signal level
 * with a quality label (other modes).
 */
public final class SignalLabelFormatter extends AxisValueFormatter {
    public final int mode;

    public SignalLabelFormatter(int mode) {
        this.mode = mode;
    }

    @Override
    public final String format(float value) {
        switch (mode) {
            case 0:
                // Truncates through the string form: -72.5 becomes "-72.5", and the part before
                // "." is "-72", so no rounding happens.
                return (String) StringsKt.split(String.valueOf(value), new String[]{"."}, false, 0).get(0);
            default:
                // The ranges share their endpoints, so the first test wins: 60 gives "-60 Poor"
                // and 50 gives "-50 Fair".
                if (60.0f <= value && value <= 100.0f) {
                    return MathKt.roundToInt(value) * (-1) + " Poor";
                } else if (50.0f <= value && value <= 60.0f) {
                    return MathKt.roundToInt(value) * (-1) + " Fair";
                } else if (40.0f <= value && value <= 50.0f) {
                    return MathKt.roundToInt(value) * (-1) + " Strong";
                } else if (30.0f <= value && value <= 40.0f) {
                    return MathKt.roundToInt(value) * (-1) + " Strong";
                } else if (0.0f <= value && value <= 30.0f) {
                    return MathKt.roundToInt(value) * (-1) + " Strong";
                }
                // Values below 0 or above 100 get no label; for example, 120 gives "-120".
                return String.valueOf(MathKt.roundToInt(value) * (-1));
        }
    }
}
