/*
 * Routes the chart's getFormattedValue through format, so subclasses supply only the text for one
 * value.
 */
package formatter;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * A chart value formatter whose subclasses write the label of one value in format.
 */
public abstract class AxisValueFormatter extends ValueFormatter {
    public abstract String format(float value);

    @Override
    public String getFormattedValue(float value) {
        return format(value);
    }
}
