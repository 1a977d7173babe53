package com.evdelia.periodtracker.CalenderActivitySubScreens;

import android.view.View;

class AddNoteScreen$43$1 implements View.OnClickListener {
    final AddNoteScreen$43 parent;

    AddNoteScreen$43$1(AddNoteScreen$43 glassListener) {
        this.parent = glassListener;
    }

    /**
     * This undoes one added glass: it removes it and subtracts 350 from waterlevel. waterarraylist
     * keeps the entry that was added.
     */
    public void onClick(View v) {
        parent.screen.gridView.removeView(v);
        parent.screen.waterlevel = parent.screen.waterlevel - 350;
        parent.screen.watertext.setText(String.valueOf(parent.screen.waterlevel));
    }
}
