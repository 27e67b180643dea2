// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarDataSet (not served by any
// registry): a labelled list of bars and the colors they are drawn in.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {
    private final List<BarEntry> entries;
    private List<Integer> colors = new ArrayList<>();

    public BarDataSet(List<BarEntry> entries, String label) {
        // The stand-in draws no legend, so the label is not kept.
        this.entries = entries;
        // Until colors are set, bars are light blue.
        this.colors.add(0xFF8CEAFF);
    }

    public int getEntryCount() {
        return entries.size();
    }

    public BarEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    /** Bar i takes color i, cycling when there are fewer colors than bars. */
    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setColor(int color) {
        this.colors = new ArrayList<>();
        this.colors.add(color);
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }
}
