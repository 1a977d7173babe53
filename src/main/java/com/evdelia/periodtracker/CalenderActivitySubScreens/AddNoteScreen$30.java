package com.evdelia.periodtracker.CalenderActivitySubScreens;

import android.view.View;

import com.evdelia.periodtracker.R;

class AddNoteScreen$30 implements View.OnClickListener {
    final AddNoteScreen screen;

    AddNoteScreen$30(AddNoteScreen addNoteScreen) {
        this.screen = addNoteScreen;
    }

    /**
     * This mirrors the previous listener. It sets test1 to 2 and highlights Test2 and imageView16.
     * A click while already at 2 does nothing.
     */
    public void onClick(View v) {
        if (screen.test1 == 0) {
            screen.Test2.setBackground(screen.getResources().getDrawable(R.mipmap.selected));
            screen.imageView16.setBackground(screen.getResources().getDrawable(R.mipmap.selected));
            screen.test1 = 2;
        } else if (screen.test1 == 1) {
            screen.Test2.setBackground(screen.getResources().getDrawable(R.mipmap.selected));
            screen.imageView16.setBackground(screen.getResources().getDrawable(R.mipmap.selected));
            screen.Test1.setBackground(screen.getResources().getDrawable(R.drawable.roundcard));
            screen.imageView15.setBackground(screen.getResources().getDrawable(R.drawable.roundcard));
            screen.test1 = 2;
        }
    }
}
