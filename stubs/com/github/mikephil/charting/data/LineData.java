// Stand-in for MPAndroidChart 2.x (not served here): the data of a line chart.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineData extends ChartData<LineDataSet> {
    public LineData() {
        this(new ArrayList<>(), new ArrayList<>());
    }

    public LineData(List<String> xVals, List<LineDataSet> dataSets) {
        super(xVals, dataSets);
    }
}
