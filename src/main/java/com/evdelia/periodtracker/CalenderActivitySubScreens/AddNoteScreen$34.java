package com.evdelia.periodtracker.CalenderActivitySubScreens;

import android.view.View;

import com.evdelia.periodtracker.R;

class AddNoteScreen$34 implements View.OnClickListener {
    final AddNoteScreen screen;

    AddNoteScreen$34(AddNoteScreen addNoteScreen) {
        this.screen = addNoteScreen;
    }

    /**
     * This selects imageView20 and sets test3 to 2. A repeated click at 2 leaves everything as it
     * is.
     */
    public void onClick(View v) {
        if (screen.test3 == 0) {
            screen.imageView20.setBackground(screen.getResources().getDrawable(R.mipmap.selected));
            screen.test3 = 2;
        } else if (screen.test3 == 1) {
            screen.imageView20.setBackground(screen.getResources().getDrawable(R.mipmap.selected));
            screen.imageView21.setBackground(screen.getResources().getDrawable(R.drawable.roundcard));
            screen.imageView19.setBackground(screen.getResources().getDrawable(R.drawable.roundcard));
            screen.test3 = 2;
        } else if (screen.test3 == 3) {
            screen.imageView20.setBackground(screen.getResources().getDrawable(R.mipmap.selected));
            screen.imageView21.setBackground(screen.getResources().getDrawable(R.drawable.roundcard));
            screen.imageView19.setBackground(screen.getResources().getDrawable(R.drawable.roundcard));
            screen.test3 = 2;
        }
    }
}
