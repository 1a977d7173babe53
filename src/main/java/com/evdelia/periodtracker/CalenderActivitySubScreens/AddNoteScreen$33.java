package com.evdelia.periodtracker.CalenderActivitySubScreens;

import android.view.View;

import com.evdelia.periodtracker.R;

class AddNoteScreen$33 implements View.OnClickListener {
    final AddNoteScreen screen;

    AddNoteScreen$33(AddNoteScreen addNoteScreen) {
        this.screen = addNoteScreen;
    }

    /**
     * test3 is a three-way choice: 1 is imageView19, 2 is imageView20, 3 is imageView21, and 0
     * means none is picked. A click while already at 1 changes nothing.
     */
    public void onClick(View v) {
        if (screen.test3 == 0) {
            screen.imageView19.setBackground(screen.getResources().getDrawable(R.mipmap.selected));
            screen.test3 = 1;
        } else if (screen.test3 == 2) {
            screen.imageView19.setBackground(screen.getResources().getDrawable(R.mipmap.selected));
            screen.imageView20.setBackground(screen.getResources().getDrawable(R.drawable.roundcard));
            screen.imageView21.setBackground(screen.getResources().getDrawable(R.drawable.roundcard));
            screen.test3 = 1;
        } else if (screen.test3 == 3) {
            screen.imageView19.setBackground(screen.getResources().getDrawable(R.mipmap.selected));
            screen.imageView20.setBackground(screen.getResources().getDrawable(R.drawable.roundcard));
            screen.imageView21.setBackground(screen.getResources().getDrawable(R.drawable.roundcard));
            screen.test3 = 1;
        }
    }
}
