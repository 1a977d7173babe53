package com.evdelia.periodtracker;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.evdelia.periodtracker.CalenderActivitySubScreens.AddNoteScreen;

public class WriteNoteScreen extends AppCompatActivity {
    EditText notefield;
    LinearLayout savebtn,linearwritenote;
    ImageView imageView19;
    DBHelper dbHelper;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_note_screen);
        imageView19=(ImageView)findViewById(R.id.imageView19);
        imageView19.setOnClickListener(view -> finish());
        dbHelper=new DBHelper(this);
        notefield=(EditText)findViewById(R.id.WriteNote);
        savebtn=(LinearLayout)findViewById(R.id.Writenotesavebtn);
 
        linearwritenote=(LinearLayout)findViewById(R.id.Linearwritenote);
        // Tapping anywhere in the container makes the note field focusable.
        linearwritenote.setOnClickListener(view -> notefield.setFocusable(true));

        savebtn.setOnClickListener(view -> {
            String notedata = notefield.getText().toString();
            Bundle bundle = new Bundle();
            bundle.putString("data_note", notedata);
            // The bundle is attached to a new fragment that is never shown or stored, and the
            // activity finishes. The note text is not written to dbHelper here.
            AddNoteScreen addNoteScreen = new AddNoteScreen();
            addNoteScreen.setArguments(bundle);
            finish();
        });

    }
}
