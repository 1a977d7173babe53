// Stand-in for the horizontal-calendar library (not served here): a scrolling strip of day cells.
package devs.mulham.horizontalcalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

public class HorizontalCalendarView extends HorizontalScrollView {
    final LinearLayout strip;
    HorizontalCalendarListener listener;

    public HorizontalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onCalendarScroll(this, l - oldl, t - oldt);
        }
    }
}
