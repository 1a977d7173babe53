package com.evdelia.periodtracker.CalenderActivitySubScreens;

import android.view.View;

class AddNoteScreen$41 implements View.OnClickListener {
    final AddNoteScreen screen;
    private final boolean exists;

    AddNoteScreen$41(AddNoteScreen addNoteScreen, boolean z) {
        this.screen = addNoteScreen;
        this.exists = z;
    }

    /**
     * Each tapped glass is taken off the grid and takes 350 from newwatlevel. The total for
     * theDate is then written straight away.
     */
    public void onClick(View v) {
        screen.gridView.removeView(v);
        screen.newwatlevel = screen.newwatlevel - 350;
        // exists was captured when the listener was created, so every later tap keeps using the
        // same choice between update and insert.
        if (this.exists) {
            screen.dbHelper.updatewaterdata(screen.theDate, screen.newwatlevel);
        } else {
            screen.dbHelper.insertwaterdata(screen.theDate, screen.newwatlevel);
        }
        screen.watertext.setText(String.valueOf(screen.newwatlevel));
    }
}
