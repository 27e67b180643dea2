// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarDataSet (not served by any
// registry): a labelled list of bars and the colors they are drawn in.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {
    private final List<BarEntry> entries;
    private final List<Integer> colors = new ArrayList<>();

    public BarDataSet(List<BarEntry> entries, String label) {
        // The stand-in draws no legend, so the label is not kept.
        this.entries = entries;
        // Bars are light blue.
        this.colors.add(0xFF8CEAFF);
    }

    public int getEntryCount() {
        return entries.size();
    }

    public BarEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    /** Bar i takes color i, cycling when there are fewer colors than bars. */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }
}
