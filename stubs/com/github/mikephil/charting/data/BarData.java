// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarData (not served by any
// registry): what a bar chart shows, here one data set.
package com.github.mikephil.charting.data;

import java.util.Collections;
import java.util.List;

public class BarData {
    private final List<BarDataSet> dataSets;

    public BarData(BarDataSet dataSet) {
        // Holds one set only; MPAndroidChart's takes any number.
        this.dataSets = Collections.singletonList(dataSet);
    }

    public BarDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /** Bars in all data sets. */
    public int getEntryCount() {
        int count = 0;
        for (BarDataSet dataSet : dataSets) {
            count += dataSet.getEntryCount();
        }
        return count;
    }
}
