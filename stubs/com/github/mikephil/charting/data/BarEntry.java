// Stand-in for MPAndroidChart 2.x (not served here): a bar, stacked when it has several values.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private final float[] vals;

    public BarEntry(float val, int xIndex) {
        this(new float[]{val}, xIndex);
    }

    public BarEntry(float[] vals, int xIndex) {
        super(sum(vals), xIndex);
        this.vals = vals;
    }

    private static float sum(float[] vals) {
        float total = 0;
        for (float v : vals) total += v;
        return total;
    }

    public float[] getVals() {
        return vals;
    }
}
