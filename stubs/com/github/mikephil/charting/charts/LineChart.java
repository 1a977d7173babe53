// Stand-in for MPAndroidChart 2.x (not served here): draws each data set as a line through its
// points, placed by x index, with circles where the set asks for them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends Chart<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawSeries(Canvas canvas) {
        for (LineDataSet set : data.getDataSets()) {
            Entry previous = null;
            paint.setStrokeWidth(set.getLineWidth() * density);
            for (Entry entry : set.getYVals()) {
                float x = left() + slotWidth() * (entry.getXIndex() + 0.5f);
                if (previous != null) {
                    paint.setColor(set.getColor(0));
                    canvas.drawLine(left() + slotWidth() * (previous.getXIndex() + 0.5f),
                            yOf(previous.getVal()), x, yOf(entry.getVal()), paint);
                }
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, yOf(entry.getVal()), set.getCircleSize() * density, paint);
                    if (set.isDrawCircleHoleEnabled()) {
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(x, yOf(entry.getVal()), set.getCircleSize() * density / 2, paint);
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(Color.DKGRAY);
                    paint.setTextSize(set.getValueTextSize() * density);
                    paint.setTextAlign(Paint.Align.CENTER);
                    // As in BarChart, the raw float is printed here, where the library passes it
                    // through its value formatter.
                    canvas.drawText(String.valueOf(entry.getVal()), x, yOf(entry.getVal()) - 8 * density, paint);
                }
                previous = entry;
            }
        }
    }
}
