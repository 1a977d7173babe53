package com.evdelia.periodtracker.CalenderActivitySubScreens;

import android.view.View;
import android.widget.ImageView;

import com.evdelia.periodtracker.R;

class AddNoteScreen$43 implements View.OnClickListener {
    final AddNoteScreen screen;

    AddNoteScreen$43(AddNoteScreen addNoteScreen) {
        this.screen = addNoteScreen;
    }

    /**
     * Each tap adds an empty-glass image and adds 350 to waterlevel, so three taps give 1050.
     */
    public void onClick(View v) {
        screen.fillglass = new ImageView(screen.getActivity());
        screen.fillglass.setBackgroundResource(R.drawable.glassempty);
        screen.gridView.addView(screen.fillglass);
        screen.waterlevel = screen.waterlevel + 350;
        screen.watertext.setText(String.valueOf(screen.waterlevel));
        // The running total after this glass is recorded, not the 350 step.
        screen.waterarraylist.add(Integer.valueOf(screen.waterlevel));
        // The new glass gets its own listener, so tapping it later removes it again.
        screen.fillglass.setOnClickListener(new AddNoteScreen$43$1(this));
    }
}
