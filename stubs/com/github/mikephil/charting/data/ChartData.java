// Stand-in for MPAndroidChart 2.x (not served here): x labels and the series of one chart.
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {
    private final List<String> xVals;
    private final List<T> dataSets;

    protected ChartData(List<String> xVals, List<T> dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public T getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    /** The highest value, the sum of a stack for stacked bars; 0 for no entries. */
    public float getYMax() {
        // Starting at 0, all-negative data gives 0 here. MPAndroidChart gives the true, negative
        // maximum.
        float max = 0;
        for (T set : dataSets) {
            for (Entry e : set.getYVals()) max = Math.max(max, e.getVal());
        }
        return max;
    }
}
