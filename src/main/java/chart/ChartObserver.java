/*
 * Picks one of three reactions by the kind fixed at construction, so one class serves as several
 * of the bar chart fragment's observers. The value arrives untyped and is cast according to kind,
 * so each instance must observe only the data its kind expects. Kind 0 rebuilds and redraws the
 * whole chart; the other kinds only touch the scan button or the view model.
 */
package chart;

import com.fendetro.wifianalyser.wifianalyzerfastandsecure.ui.fragments.BarChartFragment;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import model.AccessPoint;

/**
 * Observes the bar chart's data: the access point list (kind 0), the scan state (kind 1) or a
 * rescan request (other kinds).
 */
public final class ChartObserver extends Lambda<Unit> implements Function1<Object, Unit> {
    public final BarChartFragment fragment;
    public final int kind;

    public ChartObserver(BarChartFragment fragment, int kind) {
        super(1);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object value) {
        switch (kind) {
            case 0: {
                // One bar per access point at its xValue; its height is the signal without the sign,
                // so -45 dBm stands at 45 on the 0..100 axis. The x labels are the SSIDs.
                List<AccessPoint> accessPoints = (List<AccessPoint>) value;
                // Each observed list replaces the chart's data set whole instead of updating bars
                // in place.
                ArrayList<BarEntry> entries = new ArrayList<>();
                for (AccessPoint accessPoint : accessPoints) {
                    entries.add(new BarEntry(accessPoint.xValue, -accessPoint.signal));
                }
                AxisLabelFormatter labels = new AxisLabelFormatter();
                // A copy, so later changes to the observed list do not shift the axis labels
                // before the next update.
                labels.data = new ArrayList<>(accessPoints);
                fragment.chart.getXAxis().setValueFormatter(labels);
                fragment.chart.setData(new BarData(new BarDataSet(entries, "Access points")));
                // Redraws the chart with the data just set.
                fragment.chart.invalidate();
                break;
            }
            case 1:
                // No new scan can be asked for while one runs.
                fragment.getBinding().header.imageViewScan.setEnabled(!Boolean.TRUE.equals(value));
                break;
            default:
                // Only TRUE starts a scan; false or null does nothing.
                if (Boolean.TRUE.equals(value)) {
                    fragment.getViewModel().startScan();
                }
        }
        return Unit.INSTANCE;
    }
}
