/*
 * Note editor for one day. The save button passes the typed text and the "thedate" extra from the
 * launching intent to DBHelper.updatediary, then closes the screen. The back icon closes without
 * saving. Tapping the surrounding layout makes the note field focusable.
 */
package com.evdelia.periodtracker;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class WriteNoteScreen extends AppCompatActivity {
    EditText notefield;
    LinearLayout savebtn,linearwritenote;
    ImageView imageView19;
    DBHelper dbHelper;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_note_screen);
        imageView19=findViewById(R.id.imageView19);
        imageView19.setOnClickListener(view -> finish());
        dbHelper=new DBHelper(this);
        notefield=findViewById(R.id.WriteNote);
        savebtn=findViewById(R.id.Writenotesavebtn);
 
        linearwritenote=findViewById(R.id.Linearwritenote);
        linearwritenote.setOnClickListener(view -> notefield.setFocusable(true));

        // The note belongs to the day that the note screen passes as "thedate".
        String thedate = getIntent().getStringExtra("thedate");
        savebtn.setOnClickListener(view -> {
            String notedata = notefield.getText().toString();
            dbHelper.updatediary(notedata, thedate);
            finish();
        });

    }
}
