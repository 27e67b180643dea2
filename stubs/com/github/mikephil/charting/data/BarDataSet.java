// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarDataSet (not served by any
// registry): a labelled list of bars and the color they are drawn in.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet {
    // Bars are light blue.
    private static final int BAR_COLOR = 0xFF8CEAFF;

    private final List<BarEntry> entries;

    public BarDataSet(List<BarEntry> entries, String label) {
        // The stand-in draws no legend, so the label is not kept.
        this.entries = entries;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public BarEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public int getColor(int index) {
        return BAR_COLOR;
    }
}
