package chart;

import formatter.AxisValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;

import model.AccessPoint;

/**
 * Formats axis values either as the SSID of the matching access point (mode 0)
 * or as a decimal number (mode 1).
 */
public final class AxisLabelFormatter extends AxisValueFormatter {
    public Object data;
    public final int mode;

    public AxisLabelFormatter() {
        this.mode = 0;
    }

    public AxisLabelFormatter(int decimalPlaces) {
        this.mode = 1;
        setDecimalPlaces(decimalPlaces);
    }

    @Override
    public final String format(float value) {
        switch (mode) {
            case 0: {
                // In mode 0, data must be assigned a list of access points before formatting; the
                // no-arg constructor leaves it null.
                ArrayList<AccessPoint> accessPoints = (ArrayList<AccessPoint>) data;
                for (AccessPoint accessPoint : accessPoints) {
                    // Exact float equality is used, so the value must equal a stored xValue; the
                    // first match wins.
                    if (value == accessPoint.xValue) {
                        return accessPoint.ssid;
                    }
                }
                // Also returned when the list is empty.
                return "Hidden SSID";
            }
            default:
                return ((DecimalFormat) data).format(value);
        }
    }

    /**
     * Calculates and generates the decimal format string that
     * determines to how many digits the value of the axis labels
     * will be formatted.
     *
     * @param decimalPlaces number of decimal places
     */
    public void setDecimalPlaces(int decimalPlaces) {
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < decimalPlaces; i++) {
            if (i == 0) {
                b.append(".");
            }
            b.append("0");
        }
        // For example, 2 places gives the pattern ###,###,###,##0.00, so 1234.5 prints as
        // 1,234.50. A value of 0 or below adds no decimal point.
        data = new DecimalFormat("###,###,###,##0" + b.toString());
    }
}
