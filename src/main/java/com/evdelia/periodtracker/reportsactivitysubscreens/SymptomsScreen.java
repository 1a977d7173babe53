/*
 * Shows how many times each of fourteen symptoms has been recorded, as a count label and a
 * progress bar per symptom, on a screen that also carries an ad banner. onCreate binds the views
 * and reads each count from DBHelper.counttotal with codes 1 to 14. It writes the same number into
 * that symptom's TextView and ProgressBar. The back image closes the screen, and the add-note text
 * places an AddNoteScreen fragment into a container in the layout.
 */
package com.evdelia.periodtracker.reportsactivitysubscreens;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evdelia.periodtracker.CalenderActivitySubScreens.AddNoteScreen;
import com.evdelia.periodtracker.DBHelper;
import com.evdelia.periodtracker.R;
import com.evdelia.periodtracker.util.MYADSCLASS;
import com.google.android.gms.ads.AdView;

public class SymptomsScreen extends AppCompatActivity {


    /**
     * One counter label per symptom; each label gets its count followed by the times string.
     */
    TextView feelgoodtv, abdcrampstv, tenderbreasttv, spottingtv, constipationtv, insomniatv, acnetv, lowbackpaintv, nauseatv, fatiguetv, diarrheatv, bloatingtv, gastv, headachetv;
    ImageView repsympbtn;

    /**
     * Progress bars paired with the labels above; each shows the same count as its label, on a 0
     * to 100 scale.
     */
    ProgressBar feelgoodPb, tenderbreastpb, abdcrampsPb, spottingPb, constipationPb, insomniaPb, acnePb, lowbackpainPb, nauseaPb, fatiguePb, diarrheaPb, bloatingPb, gasPb, headachePb;

    DBHelper dbHelper;
     TextView addnotefromsymbtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_symptoms_screen);

        MYADSCLASS.showgooglebanner(findViewById(R.id.adView));

        // The helper must exist before the counts are read below, since every counttotal call goes
        // through it.
        dbHelper = new DBHelper(this);
         addnotefromsymbtn = findViewById(R.id.addnotefromsymbtn);
        repsympbtn = findViewById(R.id.repsympbtn);

        // Finishing the activity returns to whichever screen opened it.
        repsympbtn.setOnClickListener(view -> {

            finish();

        });


        feelgoodtv = findViewById(R.id.feelgoodcounter);
        tenderbreasttv = findViewById(R.id.tenderbreastcounter);
        abdcrampstv = findViewById(R.id.abominalcrampscounter);
        spottingtv = findViewById(R.id.spottingcounter);
        constipationtv = findViewById(R.id.constipationcounter);
        insomniatv = findViewById(R.id.insomniacounter);
        acnetv = findViewById(R.id.acnecounter);
        lowbackpaintv = findViewById(R.id.lowbackpaincounter);
        nauseatv = findViewById(R.id.nauseacounter);
        fatiguetv = findViewById(R.id.fatiguecounter);
        diarrheatv = findViewById(R.id.diarrheacounter);
        bloatingtv = findViewById(R.id.bloatingcounter);
        gastv = findViewById(R.id.gascounter);
        headachetv = findViewById(R.id.headachecounter);
        repsympbtn = findViewById(R.id.repsympbtn);

        feelgoodPb = findViewById(R.id.feelgoodprogressBar);
        tenderbreastpb = findViewById(R.id.tenderbreastprogressBar);
        abdcrampsPb = findViewById(R.id.abdominalcrampsprogressBar);
        spottingPb = findViewById(R.id.spottingprogressbar);
        constipationPb = findViewById(R.id.constipationprogressBar);
        insomniaPb = findViewById(R.id.insomniaprogressBar);
        acnePb = findViewById(R.id.acneprogressBar);
        lowbackpainPb = findViewById(R.id.lowbackpainprogressBar);
        nauseaPb = findViewById(R.id.nauseaprogressBar);
        fatiguePb = findViewById(R.id.fatigueprogressBar);
        diarrheaPb = findViewById(R.id.diarrheaprogressBar);
        bloatingPb = findViewById(R.id.bloatingprogressBar);
        gasPb = findViewById(R.id.gasprogressBar);
        headachePb = findViewById(R.id.headacheprogressBar);


        //get feel good and other from DB

        int feelgooddbcount, abdomdbcount, tenderbreastdbcount, lowbackpaindbcount, bloatingdbcount, headachedbcount, acnedbcount, nauseadbcount, fatiguedbcount, insomniadbcount, constipationdbcount, diarrheadbcount, gasdbcount, spottingdbcount;
        // Each code from 1 to 14 is queried once and stored in the variable for its symptom. The
        // calls follow the code numbers, not the order of the views above; for example, code 5
        // fills the bloating count and code 14 the spotting count.
        feelgooddbcount = dbHelper.counttotal(1);
        abdomdbcount = dbHelper.counttotal(2);
        tenderbreastdbcount = dbHelper.counttotal(3);
        lowbackpaindbcount = dbHelper.counttotal(4);
        bloatingdbcount = dbHelper.counttotal(5);
        headachedbcount = dbHelper.counttotal(6);
        acnedbcount = dbHelper.counttotal(7);
        nauseadbcount = dbHelper.counttotal(8);
        fatiguedbcount = dbHelper.counttotal(9);
        insomniadbcount = dbHelper.counttotal(10);
        constipationdbcount = dbHelper.counttotal(11);
        diarrheadbcount = dbHelper.counttotal(12);
        gasdbcount = dbHelper.counttotal(13);
        spottingdbcount = dbHelper.counttotal(14);


        //set records

        feelgoodtv.setText(feelgooddbcount + getString(R.string.times));
        // The int is turned into text and joined with the times string, so a count of 3 becomes
        // "3" followed by that string's text.
        abdcrampstv.setText(abdomdbcount + getString(R.string.times));
        tenderbreasttv.setText(tenderbreastdbcount + getString(R.string.times));
        lowbackpaintv.setText(lowbackpaindbcount + getString(R.string.times));
        bloatingtv.setText(bloatingdbcount + getString(R.string.times));
        headachetv.setText(headachedbcount + getString(R.string.times));
        acnetv.setText(acnedbcount + getString(R.string.times));
        nauseatv.setText(nauseadbcount + getString(R.string.times));
        fatiguetv.setText(fatiguedbcount + getString(R.string.times));
        insomniatv.setText(insomniadbcount + getString(R.string.times));
        constipationtv.setText(constipationdbcount + getString(R.string.times));
        diarrheatv.setText(diarrheadbcount + getString(R.string.times));
        gastv.setText(gasdbcount + getString(R.string.times));
        spottingtv.setText(spottingdbcount + getString(R.string.times));


        //set progress bar


        feelgoodPb.setMax(100);
        // Every bar has a maximum of 100, so a count is drawn as is, not as a share of a total.
        // ProgressBar clamps progress to its maximum, so a count of 150 draws a full bar, the same
        // as 100.
        abdcrampsPb.setMax(100);
        tenderbreastpb.setMax(100);
        lowbackpainPb.setMax(100);
        bloatingPb.setMax(100);
        headachePb.setMax(100);
        acnePb.setMax(100);
        nauseaPb.setMax(100);
        fatiguePb.setMax(100);
        insomniaPb.setMax(100);
        constipationPb.setMax(100);
        diarrheaPb.setMax(100);
        gasPb.setMax(100);
        spottingPb.setMax(100);


        // Progress is the raw count from the database; for example, 25 records fill a quarter of
        // the bar.
        feelgoodPb.setProgress(feelgooddbcount);
        abdcrampsPb.setProgress(abdomdbcount);
        tenderbreastpb.setProgress(tenderbreastdbcount);
        lowbackpainPb.setProgress(lowbackpaindbcount);
        bloatingPb.setProgress(bloatingdbcount);
        headachePb.setProgress(headachedbcount);
        acnePb.setProgress(acnedbcount);
        nauseaPb.setProgress(nauseadbcount);
        fatiguePb.setProgress(fatiguedbcount);
        insomniaPb.setProgress(insomniadbcount);
        constipationPb.setProgress(constipationdbcount);
        diarrheaPb.setProgress(diarrheadbcount);
        gasPb.setProgress(gasdbcount);
        spottingPb.setProgress(spottingdbcount);
        // Each tap builds a new AddNoteScreen and puts it into the relative_symtoms_traslent
        // container, replacing any fragment already there.
        addnotefromsymbtn.setOnClickListener(view -> {

            final AddNoteScreen addNoteScreen = AddNoteScreen.newInstance("", "");

            // commit() schedules the transaction rather than running it at once. No back-stack
            // entry is added, so pressing back does not just remove this fragment.
            getSupportFragmentManager().beginTransaction().replace(R.id.relative_symtoms_traslent, addNoteScreen).commit();

        });
    }
}
