package com.evdelia.periodtracker.CalenderActivitySubScreens;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.evdelia.periodtracker.R;

class AddNoteScreen$44 implements View.OnClickListener {
    final AddNoteScreen screen;
    private final AlertDialog dialog;
    private final View dialogView;

    AddNoteScreen$44(AddNoteScreen addNoteScreen, View view, AlertDialog alertDialog) {
        this.screen = addNoteScreen;
        this.dialogView = view;
        this.dialog = alertDialog;
    }

    /**
     * If a row exists for theDate, it is updated with waterlevel. Otherwise thedate2 is checked,
     * and it is updated if present or inserted if not.
     */
    public void onClick(View v) {
        if (screen.dbHelper.getwaterdata(screen.theDate)) {
            screen.dbHelper.updatewaterdata(screen.theDate, screen.waterlevel);
            // When thedate2 is set, theDate also gets an insert after its update.
            if (screen.thedate2 != null) {
                screen.dbHelper.insertwaterdata(screen.theDate, screen.waterlevel);
            }
        } else if (screen.dbHelper.getwaterdata(screen.thedate2)) {
            screen.dbHelper.updatewaterdata(screen.thedate2, screen.waterlevel);
        } else {
            screen.dbHelper.insertwaterdata(screen.thedate2, screen.waterlevel);
        }
        // The lifestyle card is marked as selected after any of the save paths.
        screen.lifestylecard4.setBackground(screen.getResources().getDrawable(R.mipmap.selected));
        ((ViewGroup) this.dialogView.getParent()).removeView(this.dialogView);
        this.dialog.dismiss();
    }
}
