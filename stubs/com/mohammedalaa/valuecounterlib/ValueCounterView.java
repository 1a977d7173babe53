// Stand-in for the value-counter library (not served here): a count between - and + buttons.
package com.mohammedalaa.valuecounterlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ValueCounterView extends LinearLayout {
    private final TextView valueView;
    private int value;

    public ValueCounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        Button minus = new Button(context);
        minus.setText("-");
        valueView = new TextView(context);
        valueView.setPadding(32, 0, 32, 0);
        Button plus = new Button(context);
        plus.setText("+");
        addView(minus);
        addView(valueView);
        addView(plus);
        minus.setOnClickListener(v -> setValue(Math.max(0, value - 1)));
        plus.setOnClickListener(v -> setValue(value + 1));
        setValue(0);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
        valueView.setText(String.valueOf(value));
    }
}
