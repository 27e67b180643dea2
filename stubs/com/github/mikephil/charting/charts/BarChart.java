// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.BarChart (not served by any
// registry): a view that keeps the axes and data it is given and draws plain bars, each named
// below (or above) it by the x axis's formatter, with the enabled y axes' labels at the sides.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** null: no description. The stand-in draws none either way. */
    public void setDescription(Description description) {
    }

    public BarData getData() {
        return data;
    }

    /** Shown on the next invalidate(). */
    public void setData(BarData data) {
        this.data = data;
    }

    /**
     * The axis's range, or, when it has none (maximum not above minimum), the given data range.
     */
    private static float[] range(AxisBase axis, float dataMin, float dataMax) {
        if (axis.getAxisMaximum() > axis.getAxisMinimum()) {
            return new float[]{axis.getAxisMinimum(), axis.getAxisMaximum()};
        }
        return new float[]{dataMin, dataMax > dataMin ? dataMax : dataMin + 1.0f};
    }

    /** Width of the axis's widest label, or 0 for a disabled axis. */
    private float labelWidth(YAxis axis, float[] yRange, float density) {
        if (!axis.isEnabled()) {
            return 0.0f;
        }
        textPaint.setTextSize(axis.getTextSize() * density);
        float widest = 0.0f;
        for (int i = 0; i < axis.getLabelCount(); i++) {
            String label = axis.getValueFormatter().getAxisLabel(labelValue(axis, yRange, i), axis);
            widest = Math.max(widest, textPaint.measureText(label));
        }
        return widest + 4.0f * density;
    }

    /** Label i of count, evenly spaced from the bottom of the range to its top. */
    private static float labelValue(AxisBase axis, float[] range, int i) {
        int count = axis.getLabelCount();
        return count < 2 ? range[0] : range[0] + (range[1] - range[0]) * i / (count - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With null data the stub draws nothing, unlike MPAndroidChart, which paints its no-data
        // text across the view.
        if (data == null || data.getEntryCount() == 0) {
            return;
        }
        BarDataSet dataSet = data.getDataSetByIndex(0);
        float density = getResources().getDisplayMetrics().density;

        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0.0f, minY = 0.0f;
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            BarEntry entry = dataSet.getEntryForIndex(i);
            minX = Math.min(minX, entry.getX());
            maxX = Math.max(maxX, entry.getX());
            minY = Math.min(minY, entry.getY());
            maxY = Math.max(maxY, entry.getY());
        }
        // Without an x range, half a bar is left free at each end.
        float[] xRange = range(xAxis, minX - 0.5f, maxX + 0.5f);
        float[] leftRange = range(axisLeft, minY, maxY);
        float[] rightRange = range(axisRight, minY, maxY);

        textPaint.setTextSize(xAxis.getTextSize() * density);
        float xLabelHeight = textPaint.getFontSpacing();
        float left = labelWidth(axisLeft, leftRange, density);
        float right = getWidth() - labelWidth(axisRight, rightRange, density);
        boolean labelsBelow = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float top = labelsBelow ? 0.0f : xLabelHeight;
        float bottom = getHeight() - (labelsBelow ? xLabelHeight : 0.0f);
        float unitWidth = (right - left) / (xRange[1] - xRange[0]);
        float halfBar = unitWidth * 0.85f / 2.0f;

        // Bars rise from the left axis's lowest value and are cut at the plot's edges.
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            BarEntry entry = dataSet.getEntryForIndex(i);
            float centerX = left + (entry.getX() - xRange[0]) * unitWidth;
            float fraction = (entry.getY() - leftRange[0]) / (leftRange[1] - leftRange[0]);
            float barTop = bottom - Math.max(0.0f, Math.min(1.0f, fraction)) * (bottom - top);
            barPaint.setColor(dataSet.getColor(i));
            canvas.drawRect(Math.max(left, centerX - halfBar), barTop, Math.min(right, centerX + halfBar), bottom, barPaint);

            textPaint.setTextSize(xAxis.getTextSize() * density);
            textPaint.setColor(Color.BLACK);
            textPaint.setTextAlign(Paint.Align.CENTER);
            String label = xAxis.getValueFormatter().getAxisLabel(entry.getX(), xAxis);
            float baseline = labelsBelow ? getHeight() - textPaint.descent() : -textPaint.ascent();
            canvas.drawText(label, centerX, baseline, textPaint);
        }

        // No grid lines, axis lines or legend are drawn here, unlike MPAndroidChart, which draws
        // all three by default.
        drawYLabels(canvas, axisLeft, leftRange, 0.0f, Paint.Align.LEFT, top, bottom, density);
        drawYLabels(canvas, axisRight, rightRange, getWidth(), Paint.Align.RIGHT, top, bottom, density);
    }

    private void drawYLabels(Canvas canvas, YAxis axis, float[] yRange, float x, Paint.Align align,
                             float top, float bottom, float density) {
        if (!axis.isEnabled()) {
            return;
        }
        textPaint.setTextSize(axis.getTextSize() * density);
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextAlign(align);
        for (int i = 0; i < axis.getLabelCount(); i++) {
            float value = labelValue(axis, yRange, i);
            float y = bottom - (value - yRange[0]) / (yRange[1] - yRange[0]) * (bottom - top);
            canvas.drawText(axis.getValueFormatter().getAxisLabel(value, axis), x, y, textPaint);
        }
    }
}
