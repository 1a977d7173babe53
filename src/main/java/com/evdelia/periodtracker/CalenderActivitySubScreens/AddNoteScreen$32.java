package com.evdelia.periodtracker.CalenderActivitySubScreens;

import android.view.View;

import com.evdelia.periodtracker.R;

class AddNoteScreen$32 implements View.OnClickListener {
    final AddNoteScreen screen;

    AddNoteScreen$32(AddNoteScreen addNoteScreen) {
        this.screen = addNoteScreen;
    }

    /**
     * This mirrors the imageView17 listener. It sets test2 to 2, and a repeated click at 2 does
     * nothing.
     */
    public void onClick(View v) {
        if (screen.test2 == 0) {
            screen.imageView18.setBackground(screen.getResources().getDrawable(R.mipmap.selected));
            screen.test2 = 2;
        } else if (screen.test2 == 1) {
            screen.imageView18.setBackground(screen.getResources().getDrawable(R.mipmap.selected));
            screen.imageView17.setBackground(screen.getResources().getDrawable(R.drawable.roundcard));
            screen.test2 = 2;
        }
    }
}
