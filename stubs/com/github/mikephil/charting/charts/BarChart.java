// Stand-in for MPAndroidChart 2.x (not served here): draws each entry as a bar in its x slot,
// stacked segments in the data set's colours.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends Chart<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawSeries(Canvas canvas) {
        int sets = data.getDataSetCount();
        for (int s = 0; s < sets; s++) {
            BarDataSet set = data.getDataSetByIndex(s);
            float space = slotWidth() * set.getBarSpacePercent() / 100f;
            float barWidth = (slotWidth() - space) / sets;
            for (BarEntry entry : set.getYVals()) {
                float x = left() + slotWidth() * entry.getXIndex() + space / 2 + barWidth * s;
                float base = 0;
                float[] vals = entry.getVals();
                for (int k = 0; k < vals.length; k++) {
                    paint.setColor(set.getColor(k));
                    canvas.drawRect(x, yOf(base + vals[k]), x + barWidth, yOf(base), paint);
                    base += vals[k];
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setTextSize(set.getValueTextSize() * density);
                    paint.setTextAlign(android.graphics.Paint.Align.CENTER);
                    paint.setColor(android.graphics.Color.DKGRAY);
                    // The value is printed raw, as "12.0"; the library runs drawn values through
                    // its value formatter first.
                    canvas.drawText(String.valueOf(entry.getVal()), x + barWidth / 2, yOf(base) - 2 * density, paint);
                }
            }
        }
    }
}
