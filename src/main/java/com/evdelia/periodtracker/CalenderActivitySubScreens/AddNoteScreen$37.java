package com.evdelia.periodtracker.CalenderActivitySubScreens;

import android.app.AlertDialog;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.evdelia.periodtracker.R;

class AddNoteScreen$37 implements View.OnClickListener {
    final AddNoteScreen screen;
    private final AlertDialog dialog;
    private final Cursor cursor;
    private final View dialogView;

    AddNoteScreen$37(AddNoteScreen addNoteScreen, Cursor cursor, View view, AlertDialog alertDialog) {
        this.screen = addNoteScreen;
        this.cursor = cursor;
        this.dialogView = view;
        this.dialog = alertDialog;
    }

    /**
     * The cursor was queried before the dialog opened. Its first row only tells whether a record
     * exists for theDate, which decides between update and insert.
     */
    public void onClick(View v) {
        // An existing row for the date is updated, otherwise a new one is inserted
        if (this.cursor.moveToFirst()) {
            screen.dbHelper.updatetestmonitor(screen.test1, screen.test2, screen.test3, screen.theDate);
        } else {
            screen.dbHelper.inserttestmonitor(screen.test1, screen.test2, screen.test3, screen.theDate);
        }
        // The toast appears after either path, because neither database call's result is checked.
        Toast.makeText(screen.getActivity(), R.string.insert_data_successfully, 0).show();
        ((ViewGroup) this.dialogView.getParent()).removeView(this.dialogView);
        this.dialog.dismiss();
    }
}
