// Stand-in for MPAndroidChart 2.x (not served here): a view that lays out a chart's x slots, draws
// its x labels and description, and leaves the series to BarChart and LineChart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    private final XAxis xAxis = new XAxis();
    private String description = "";
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    /**
     * This only redraws at once; the library animates the values in over the given milliseconds on
     * each axis.
     */
    public void animateXY(int durationX, int durationY) {
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        setClickable(enabled);
    }

    /**
     * Ignored, since this stub has no zoom; the library zooms both axes together while pinch zoom
     * is on.
     */
    public void setPinchZoom(boolean enabled) {
    }

    /**
     * Ignored too; the library zooms in on a double tap while this is enabled.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /** Number of x slots: one per label, or enough for the highest x index. */
    protected int slotCount() {
        int slots = data.getXVals().size();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            for (com.github.mikephil.charting.data.Entry e : data.getDataSetByIndex(i).getYVals()) {
                slots = Math.max(slots, e.getXIndex() + 1);
            }
        }
        return slots;
    }

    protected float left() {
        return 8 * density;
    }

    protected float top() {
        return 24 * density;
    }

    protected float plotWidth() {
        return getWidth() - 2 * left();
    }

    protected float plotBottom() {
        return getHeight() - (xAxis.getTextSize() + 8) * density;
    }

    protected float slotWidth() {
        return plotWidth() / Math.max(1, slotCount());
    }

    /** The y pixel of a value, with the highest value near the top. */
    protected float yOf(float value) {
        float max = data.getYMax() <= 0 ? 1 : data.getYMax() * 1.1f;
        return plotBottom() - (plotBottom() - top()) * value / max;
    }

    protected abstract void drawSeries(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(10 * density);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description, getWidth() - left(), 12 * density, paint);
        if (data == null || slotCount() == 0) {
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        paint.setStrokeWidth(density);
        canvas.drawLine(left(), plotBottom(), left() + plotWidth(), plotBottom(), paint);
        drawSeries(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(xAxis.getTextSize() * density);
        paint.setTextAlign(Paint.Align.CENTER);
        float labelY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                ? getHeight() - 4 * density : top() - 4 * density;
        for (int i = 0; i < data.getXVals().size(); i++) {
            canvas.drawText(data.getXVals().get(i), left() + slotWidth() * (i + 0.5f), labelY, paint);
        }
    }
}
