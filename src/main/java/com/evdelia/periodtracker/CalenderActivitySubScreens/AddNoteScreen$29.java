package com.evdelia.periodtracker.CalenderActivitySubScreens;

import android.view.View;

import com.evdelia.periodtracker.R;

class AddNoteScreen$29 implements View.OnClickListener {
    final AddNoteScreen screen;

    AddNoteScreen$29(AddNoteScreen addNoteScreen) {
        this.screen = addNoteScreen;
    }

    /**
     * test1 works as a two-way choice: 0 means nothing is picked, 1 means this option, 2 means the
     * other one. A click while already at 1 changes nothing.
     */
    public void onClick(View v) {
        if (screen.test1 == 0) {
            screen.Test1.setBackground(screen.getResources().getDrawable(R.mipmap.selected));
            screen.imageView15.setBackground(screen.getResources().getDrawable(R.mipmap.selected));
            screen.test1 = 1;
        } else if (screen.test1 == 2) {
            screen.Test1.setBackground(screen.getResources().getDrawable(R.mipmap.selected));
            screen.imageView15.setBackground(screen.getResources().getDrawable(R.mipmap.selected));
            screen.Test2.setBackground(screen.getResources().getDrawable(R.drawable.roundcard));
            screen.imageView16.setBackground(screen.getResources().getDrawable(R.drawable.roundcard));
            screen.test1 = 1;
        }
    }
}
