// Stand-in for the horizontal-calendar library (not served here): fills the strip that the
// Builder finds in the Activity with one cell per day of the range; a tap selects that day and
// calls the listener.
package devs.mulham.horizontalcalendar;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class HorizontalCalendar {
    private final HorizontalCalendarView view;
    private final List<Calendar> days = new ArrayList<>();
    private int selected = -1;

    private HorizontalCalendar(Builder builder) {
        view = builder.activity.findViewById(builder.viewId);
        Calendar day = (Calendar) builder.start.clone();
        SimpleDateFormat format = new SimpleDateFormat("EEE\nd MMM", Locale.getDefault());
        int width = builder.activity.getResources().getDisplayMetrics().widthPixels / builder.numberOnScreen;
        Calendar today = Calendar.getInstance();
        while (!day.after(builder.end)) {
            final int position = days.size();
            days.add((Calendar) day.clone());
            TextView cell = new TextView(builder.activity);
            cell.setText(format.format(day.getTime()));
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 16, 0, 16);
            cell.setOnClickListener(v -> selectDate(position));
            cell.setOnLongClickListener(v -> view.listener != null
                    && view.listener.onDateLongClicked(days.get(position), position));
            view.strip.addView(cell, width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            if (isSameDay(day, today)) {
                mark(position);
                // Today's cell is brought into view once the strip is laid out.
                view.post(() -> view.scrollTo(width * (position - builder.numberOnScreen / 2), 0));
            }
            day.add(Calendar.DATE, 1);
        }
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    private void mark(int position) {
        if (selected >= 0) {
            TextView old = (TextView) view.strip.getChildAt(selected);
            old.setBackgroundColor(Color.TRANSPARENT);
            old.setTextColor(Color.DKGRAY);
        }
        selected = position;
        TextView cell = (TextView) view.strip.getChildAt(position);
        cell.setBackgroundColor(Color.rgb(233, 30, 99));
        cell.setTextColor(Color.WHITE);
    }

    /** Selects the day at this position of the range, as a tap on its cell does. */
    public void selectDate(int position) {
        mark(position);
        if (view.listener != null) {
            view.listener.onDateSelected((Calendar) days.get(position).clone(), position);
        }
    }

    public void setCalendarListener(HorizontalCalendarListener listener) {
        view.listener = listener;
    }

    public static class Builder {
        final Activity activity;
        final int viewId;
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        int numberOnScreen = 5;

        public Builder(Activity activity, int viewId) {
            this.activity = activity;
            this.viewId = viewId;
        }

        public Builder range(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public Builder datesNumberOnScreen(int count) {
            numberOnScreen = count;
            return this;
        }

        public HorizontalCalendar build() {
            return new HorizontalCalendar(this);
        }
    }
}
