package com.evdelia.periodtracker.CalenderActivitySubScreens;

import android.view.View;

import com.evdelia.periodtracker.R;

class AddNoteScreen$31 implements View.OnClickListener {
    final AddNoteScreen screen;

    AddNoteScreen$31(AddNoteScreen addNoteScreen) {
        this.screen = addNoteScreen;
    }

    /**
     * test2 is a two-way choice between imageView17 (value 1) and imageView18 (value 2), and 0
     * means neither is picked.
     */
    public void onClick(View v) {
        if (screen.test2 == 0) {
            screen.imageView17.setBackground(screen.getResources().getDrawable(R.mipmap.selected));
            screen.test2 = 1;
        } else if (screen.test2 == 2) {
            screen.imageView17.setBackground(screen.getResources().getDrawable(R.mipmap.selected));
            screen.imageView18.setBackground(screen.getResources().getDrawable(R.drawable.roundcard));
            screen.test2 = 1;
        }
    }
}
