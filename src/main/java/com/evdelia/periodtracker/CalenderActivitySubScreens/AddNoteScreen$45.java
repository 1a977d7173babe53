package com.evdelia.periodtracker.CalenderActivitySubScreens;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

class AddNoteScreen$45 implements View.OnClickListener {
    final AddNoteScreen screen;
    private final AlertDialog dialog;
    private final View dialogView;

    AddNoteScreen$45(AddNoteScreen addNoteScreen, View view, AlertDialog alertDialog) {
        this.screen = addNoteScreen;
        this.dialogView = view;
        this.dialog = alertDialog;
    }

    /**
     * This closes without saving anything. The view is detached first so that it can be reused in
     * a new dialog.
     */
    public void onClick(View v) {
        ((ViewGroup) this.dialogView.getParent()).removeView(this.dialogView);
        this.dialog.dismiss();
    }
}
