package com.evdelia.periodtracker.CalenderActivitySubScreens;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

class AddNoteScreen$36 implements View.OnClickListener {
    final AddNoteScreen screen;
    private final AlertDialog dialog;
    private final View dialogView;

    AddNoteScreen$36(AddNoteScreen addNoteScreen, View view, AlertDialog alertDialog) {
        this.screen = addNoteScreen;
        this.dialogView = view;
        this.dialog = alertDialog;
    }

    /**
     * The inflated view is removed from its parent before dismissing, so the same view can be
     * attached again the next time the dialog is built. This closes without saving.
     */
    public void onClick(View v) {
        ((ViewGroup) this.dialogView.getParent()).removeView(this.dialogView);
        this.dialog.dismiss();
    }
}
