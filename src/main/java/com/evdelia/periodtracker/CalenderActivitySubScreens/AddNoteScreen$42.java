package com.evdelia.periodtracker.CalenderActivitySubScreens;

import android.view.View;

class AddNoteScreen$42 implements View.OnClickListener {
    final AddNoteScreen screen;
    private final boolean exists;

    AddNoteScreen$42(AddNoteScreen addNoteScreen, boolean z) {
        this.screen = addNoteScreen;
        this.exists = z;
    }

    /**
     * This is the same as the theDate glass listener but stores under thedate2. It removes the
     * tapped glass and writes newwatlevel minus 350.
     */
    public void onClick(View v) {
        screen.gridView.removeView(v);
        screen.newwatlevel = screen.newwatlevel - 350;
        if (this.exists) {
            screen.dbHelper.updatewaterdata(screen.thedate2, screen.newwatlevel);
        } else {
            screen.dbHelper.insertwaterdata(screen.thedate2, screen.newwatlevel);
        }
        screen.watertext.setText(String.valueOf(screen.newwatlevel));
    }
}
