/*
 * Shows one day's health log and writes each tap through DBHelper into storage keyed by a
 * yyyy-MM-dd date string. onCreateView binds the screen's tiles and installs all click handlers.
 * onViewCreated then builds a horizontal date strip, paints the tiles from the stored row for
 * today, and repaints them whenever another date is picked. The chosen day lives in theDate, with
 * thedate2 filled in alongside it only after a pick, and every handler reads these fields when it
 * fires rather than when it was installed. Toggle tiles write at once, while the test, discharge,
 * water and intercourse dialogs gather most choices in int fields and write them on Save. Each of
 * the four dialog builders reuses one inflated view, so every Save, Cancel and cancel path
 * detaches that view before the next dialog is built.
 */
package com.evdelia.periodtracker.CalenderActivitySubScreens;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.calrotor.hairclipper.FirebaseRemoteConfigRepository;
import com.evdelia.periodtracker.DBHelper;
import com.evdelia.periodtracker.R;
import com.evdelia.periodtracker.WriteNoteScreen;
import com.evdelia.periodtracker.reportsactivitysubscreens.AddTemperatureActivity;
import com.evdelia.periodtracker.reportsactivitysubscreens.AddWeightActivity;
import com.evdelia.periodtracker.sleepactivities.SleepTracker;
import com.evdelia.periodtracker.util.AppReview;
import com.mohammedalaa.valuecounterlib.ValueCounterView;
import devs.mulham.horizontalcalendar.HorizontalCalendar;
import devs.mulham.horizontalcalendar.HorizontalCalendarView;
import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * A Fragment whose whole state sits in package-private fields: view references, one int flag per
 * selectable tile, dialog choices and the selected date strings. These fields outlive any single
 * dialog or date, so what a handler writes depends on what earlier handlers and the date-strip
 * listener left in them. Reading the class means following those fields across methods rather than
 * reading each method alone.
 */
public class AddNoteScreen extends Fragment {


    /**
     * These are the keys under which newInstance files its two strings. onCreateView reads the
     * "data_note" argument instead, so text meant for the diary card has to arrive under that key.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Save and Cancel of the intercourse dialog, looked up once in intializeAlertDialogues. Each
     * opening of that dialog replaces their listeners, so the card that opened it last decides
     * what they do.
     */
    Button cancel, save;
    //water alertdialogues
    Button CPSavebtn, WaterSave, WaterCancel, CPCancelbtn, testmonitorsavebtn, testmonitorcancelbtn;
    /**
     * Counter inside the intercourse dialog. intercourse() stores its value with
     * updateintercoursetimedata. Because the dialog view is reused, the counter keeps its last
     * value from one opening to the next and from one date to another.
     */
    ValueCounterView valueCounterView;
    /**
     * Holds the glass most recently added to the water grid. It is overwritten by every new glass,
     * so the glass click handlers remove the View they receive as their argument rather than this
     * field, which may already point to a later glass.
     */
    ImageView fillglass;
    /**
     * Grid of glass images in the water dialog. It is emptied each time the dialog opens and then
     * refilled with one glass per whole 350 of the stored amount, plus one for each add tap.
     */
    GridLayout gridView;
    /**
     * Receives the running water total after every add-glass tap. It is created once in
     * intializeAlertDialogues and is not cleared between openings or between dates, so it grows
     * for the life of the view.
     */
    ArrayList<Integer> waterarraylist;
    /**
     * intercard1 to intercard4 each open the intercourse dialog, and lifestylecard4 turns to the
     * selected drawable after a water save. The mood and symptom cards are the tap targets, while
     * their ImageViews carry the selected look.
     */
    RelativeLayout intercard1, intercard2, intercard3, intercard4, lifestylecard4, moodscard1,
            moodscard2, moodscard3, moodscard4, moodscard5, moodscard6, moodscard7, moodscard8, moodscard9,
            symptomscard1, symptomscard2, symptomscard3, symptomscard4, symptomscard5, symptomscard6, symptomscard7,
            symptomscard8, symptomscard9, symptomscard10, symptomscard11, symptomscard12, symptomscard13, symptomscard14;
    /**
     * Cards one to six toggle a discharge value and write it at once. Cards seven and eight
     * instead open the dialog that records position, cervix and texture.
     */
    RelativeLayout dischargecard1,dischargecard2,dischargecard3,dischargecard4,dischargecard5,dischargecard6,dischargecard7,dischargecard8;
    /**
     * Cards inside the discharge dialog. A tap selects one card and clears the other two, and a
     * second tap on the chosen card clears all three, all through the single field cervix1.
     */
    RelativeLayout cervixcard1, cervixcard2, cervixcard3;
    /**
     * positioncard1 to positioncard3 live in the discharge dialog and share position1. pragnancy1
     * and pragnancy2 and ovulation1 and ovulation2 live in the test dialog, each pair acting as a
     * two-way choice stored in test2 and test1.
     */
    RelativeLayout positioncard1, positioncard2, positioncard3, pragnancy1, pragnancy2, ovulation1, ovulation2;
    /**
     * The texture cards live in the discharge dialog and share texture1. testcard1 to testcard3
     * sit on the main screen and each opens the test dialog; testcard3 is also coloured purple or
     * white from the stored row.
     */
    RelativeLayout texturecard1, texturecard2, texturecard3,testcard1,testcard2,testcard3;
    /**
     * Three-way choice in the test dialog. Its index, 1 to 3, lands in test3, and choosing one
     * card clears the other two.
     */
    RelativeLayout fertile1, fertile2, fertile3;
    /**
     * watertext shows the water amount inside the dialog, Diary shows the day's stored note, and
     * TimesOpt shows the raw text of the stored column that also decides intercard4's colour.
     */
    TextView watertext, Diary, TimesOpt;
    /**
     * Mood images take the selected1 and roundcard1 drawables, a different pair from the selected
     * and roundcard used by the other tiles. A new mood tile must use this pair in every place it
     * is painted, or it will change look between a tap and a reload.
     */
    ImageView mood_1, mood_2, mood_3, mood_4, mood_5, mood_6, mood_7, mood_8, mood_9;
    /**
     * Bound to the WeightOpt, TempOpt, SleepOpt and WaterOpt ids, in that order. The first three
     * open other activities, and the fourth opens the water dialog.
     */
    ImageView lifestyle_1, lifestyle_2, lifestyle_3, lifestyle_4;
    /**
     * Symptom images are painted with selected when chosen and roundcard when not. The painting
     * comes both from the stored row on load or date pick and from the card handlers on each tap.
     */
    ImageView Symptom1, Symptom2, Symptom3, Symptom4, Symptom5,
            Symptom6, Symptom7, Symptom8, Symptom9, Symptom10, Symptom11, Symptom12, Symptom13, Symptom14;
    /**
     * Discharge images. Discharge1 to Discharge6 are repainted by their card taps, while
     * Discharge7 and Discharge8 change only when the stored row is painted on load or on a date
     * pick.
     */
    ImageView Discharge1,Discharge2,Discharge3,Discharge4,Discharge5,Discharge6,Discharge7,Discharge8;
    /**
     * Ovulation-test tiles on the main screen. The dialogs opened from testcard1 and testcard2
     * repaint them as the ovulation choice changes; the one from testcard3 does not.
     */
    ImageView Test1, Test2;
    /**
     * Tiles painted only from the stored row. Saving the intercourse dialog does not repaint them;
     * they change on the next load or date pick.
     */
    ImageView condOpt, BreakfastOpt, OrgasmOpt;

    /**
     * Option rows inside the intercourse dialog. condon sets condint to 1 and condoff sets it to
     * 2. Orgon sets orgint to 1 and Orgoff sets it to 2.
     */
    LinearLayout condon, condoff, Orgon, Orgoff;
    /**
     * Switch in the intercourse dialog. intercourse() stores 1 when it is checked and 0 otherwise;
     * its state is read only at save time.
     */
    Switch masturbation;
    /**
     * One helper, created in onCreateView and used by every handler; all reads and writes of the
     * day's data in this class go through it.
     */
    DBHelper dbHelper;
    /**
     * theDate is the day that every tile write uses. It is null until getDataFromDataBase sets it
     * to today, then follows each date pick. thedate2 stays null until the first pick and then
     * always equals theDate, so the dialogs that branch on it reach the same day on both branches.
     */
    String theDate = null, thedate2 = null;

    //water
    int newwatlevel, noofrows, waterlevel;
    //symptoms cardview
    int sym1 = 0, sym2 = 0, sym3 = 0, sym4 = 0, sym5 = 0, sym6 = 0, sym7 = 0, sym8 = 0, sym9 = 0, sym10 = 0, sym11 = 0, sym12 = 0, sym13 = 0, sym14 = 0;
    //discharge cardview
    int discharge1 = 0,discharge2= 0,discharge3= 0,discharge4 = 0,discharge5= 0,discharge6 = 0,discharge7 = 0,discharge8 = 0,discharge9 = 0;
    //mood cardview
    int mood1 = 0, mood2 = 0, mood3 = 0, mood4 = 0, mood5 = 0, mood6 = 0, mood7 = 0, mood8 = 0, mood9 = 0;
    //cervicle position cardview
    int position1 = 0, position2 = 0, position3 = 0;
    //pragnancy cardview
    int test1 = 0, test2 = 0, test3 = 0;
    //orgasim cardview & condtext cardview
    int orgint, condint, breaktoggle;
    //cervix cardview
    int cervix1 = 0, cervix2 = 0, cervix3 = 0;
      //texture cardview
    int texture1 = 0, texture2= 0, texture3 = 0;
    /**
     * Images inside the dialogs. Numbers 15 to 21 belong to the test dialog, 27 to 31 to the
     * intercourse dialog, and 50 to 58 to the discharge dialog. wateraddimage is the add-glass
     * button of the water dialog.
     */
    ImageView imageView15, imageView16, imageView17, imageView50, imageView51, imageView52, imageView53, imageView54, imageView55, imageView56, imageView18, imageView19, imageView20, imageView21, imageView27, imageView28, imageView29, imageView57, imageView58, imageView30, imageView31, wateraddimage;

    /**
     * Set up in setupApp. After a save in most dialogs, its flag decides whether appReview asks
     * for a rating.
     */
    FirebaseRemoteConfigRepository remoteConfigRepository;
    /**
     * lineardairy opens the note editor for the chosen day. brekfast is the breakfast row in the
     * intercourse dialog, toggling breaktoggle between 0 and 1.
     */
    LinearLayout lineardairy,brekfast;

    /**
     * Created and initialised in setupApp. It is asked to show its review dialog after saves when
     * remoteConfigRepository allows it.
     */
    AppReview appReview;

    /**
     * Builds the fragment with its arguments attached before it is added, the Fragment way of
     * handing over values that survive re-creation. Callers that want a note shown on the diary
     * card must add a "data_note" string to the same Bundle, since only that key is read.
     */
    public static AddNoteScreen newInstance(String param1, String param2) {
        AddNoteScreen fragment = new AddNoteScreen();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // setArguments has to run before the fragment is attached. The Bundle given here is what
        // getArguments returns in onCreateView.
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inflates the layout, binds every view field, then installs the listeners. Both installers
     * dereference the fields bound here, so they must run after all the lookups. The two sets of
     * views they wire do not overlap, so their order relative to each other does not matter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_add_note_screen, container, false);

        // Created before any listener exists, because every handler reads dbHelper when it fires.
        dbHelper = new DBHelper(getActivity());
        TimesOpt = view.findViewById(R.id.TimesOpt);
        Diary = view.findViewById(R.id.Diary);
        // getString returns null when "data_note" is missing, and a TextView given null shows
        // empty text, so the card starts blank in that case until the stored row is painted.
        String note = getArguments().getString("data_note");
        Diary.setText(note);

        // Each id is looked up in the inflated layout. A missing id leaves the field null, and the
        // first call on it, such as setOnClickListener in the installers, throws
        // NullPointerException.
        intercard1 = view.findViewById(R.id.intercard1);
        condOpt = view.findViewById(R.id.condOpt);
        intercard2 = view.findViewById(R.id.intercard2);
        BreakfastOpt = view.findViewById(R.id.BreakfastOpt);
        intercard3 = view.findViewById(R.id.intercard3);
        OrgasmOpt = view.findViewById(R.id.OrgasmOpt);
        intercard4 = view.findViewById(R.id.intercard4);
        // The lifestyle fields take the ids of the four options rather than lifestyle_ ids, so a
        // layout rename has to follow the ids named here.
        lifestyle_1 = view.findViewById(R.id.WeightOpt);
        lifestyle_2 = view.findViewById(R.id.TempOpt);
        lifestyle_3 = view.findViewById(R.id.SleepOpt);
        lifestyle_4 = view.findViewById(R.id.WaterOpt);
        // lifestylecard4 is painted only by the water dialog's save, never by the stored-row
        // painting.
        lifestylecard4 = view.findViewById(R.id.lifeStylecard4);

        // The diary row, whose tap opens WriteNoteScreen.
        lineardairy = view.findViewById(R.id.Lineardairy);

        // Each symptom card is the tap target, and its Symptom image carries the selected look.
        // Both of the pair must exist in the layout, since the handler installed on the card
        // paints the image.
        symptomscard1 = view.findViewById(R.id.Symptomscard1);
        Symptom1 = view.findViewById(R.id.Symptom1);
        symptomscard2 = view.findViewById(R.id.Symptomscard2);
        Symptom2 = view.findViewById(R.id.Symptom2);
        symptomscard3 = view.findViewById(R.id.Symptomscard3);
        Symptom3 = view.findViewById(R.id.Symptom3);
        symptomscard4 = view.findViewById(R.id.Symptomscard4);
        Symptom4 = view.findViewById(R.id.Symptom4);
        symptomscard5 = view.findViewById(R.id.Symptomscard5);
        Symptom5 = view.findViewById(R.id.Symptom5);
        symptomscard6 = view.findViewById(R.id.Symptomscard6);
        Symptom6 = view.findViewById(R.id.Symptom6);
        symptomscard7 = view.findViewById(R.id.Symptomscard7);
        Symptom7 = view.findViewById(R.id.Symptom7);
        symptomscard8 = view.findViewById(R.id.Symptomscard8);
        Symptom8 = view.findViewById(R.id.Symptom8);
        symptomscard9 = view.findViewById(R.id.Symptomscard9);
        Symptom9 = view.findViewById(R.id.Symptom9);
        symptomscard10 = view.findViewById(R.id.Symptomscard10);
        Symptom10 = view.findViewById(R.id.Symptom10);
        symptomscard11 = view.findViewById(R.id.Symptomscard11);
        Symptom11 = view.findViewById(R.id.Symptom11);
        symptomscard12 = view.findViewById(R.id.Symptomscard12);
        Symptom12 = view.findViewById(R.id.Symptom12);
        symptomscard13 = view.findViewById(R.id.Symptomscard13);
        Symptom13 = view.findViewById(R.id.Symptom13);
        symptomscard14 = view.findViewById(R.id.Symptomscard14);
        Symptom14 = view.findViewById(R.id.Symptom14);

        // Mood cards and images follow the same card-and-image pairing as the symptom ones.
        moodscard1 = view.findViewById(R.id.moodcard1);
        mood_1 = view.findViewById(R.id.mood1);
        moodscard2 = view.findViewById(R.id.moodcard2);
        mood_2 = view.findViewById(R.id.mood2);
        moodscard3 = view.findViewById(R.id.moodcard3);
        mood_3 = view.findViewById(R.id.mood3);
        moodscard4 = view.findViewById(R.id.moodcard4);
        mood_4 = view.findViewById(R.id.mood4);
        moodscard5 = view.findViewById(R.id.moodcard5);
        mood_5 = view.findViewById(R.id.mood5);
        moodscard6 = view.findViewById(R.id.moodcard6);
        mood_6 = view.findViewById(R.id.mood6);
        moodscard7 = view.findViewById(R.id.moodcard7);
        mood_7 = view.findViewById(R.id.mood7);
        moodscard8 = view.findViewById(R.id.moodcard8);
        mood_8 = view.findViewById(R.id.mood8);
        moodscard9 = view.findViewById(R.id.moodcard9);
        mood_9 = view.findViewById(R.id.mood9);

        // testcard3 has no image of its own; it is painted by background colour.
        testcard1 = view.findViewById(R.id.Testcard1);
        Test1 = view.findViewById(R.id.Test1);
        testcard2 = view.findViewById(R.id.Testcard2);
        Test2 = view.findViewById(R.id.Test2);
        testcard3 = view.findViewById(R.id.Testcard3);


        // Discharge cards and images are paired as above, eight of each.
        dischargecard1 = view.findViewById(R.id.Dischargecard1);
        Discharge1 = view.findViewById(R.id.Discharge1);
        dischargecard2 = view.findViewById(R.id.Dischargecard2);
        Discharge2 = view.findViewById(R.id.Discharge2);
        dischargecard3 = view.findViewById(R.id.Dischargecard3);
        Discharge3 = view.findViewById(R.id.Discharge3);
        dischargecard4 = view.findViewById(R.id.Dischargecard4);
        Discharge4 = view.findViewById(R.id.Discharge4);
        dischargecard5 = view.findViewById(R.id.Dischargecard5);
        Discharge5 = view.findViewById(R.id.Discharge5);
        dischargecard6= view.findViewById(R.id.Dischargecard6);
        Discharge6 = view.findViewById(R.id.Discharge6);
        dischargecard7 = view.findViewById(R.id.Dischargecard7);
        Discharge7 = view.findViewById(R.id.Discharge7);
        dischargecard8 = view.findViewById(R.id.Dischargecard8);
        Discharge8 = view.findViewById(R.id.Discharge8);


        // Wires testcard1 to testcard3, dischargecard7 and dischargecard8, lifestyle_4 and the
        // four intercourse cards. The next call wires the remaining tiles.
        intializeAlertDialogues();
        clickListnerCall();

        // The tiles are not painted yet; onViewCreated does that after this view is returned.
        return view;
    }

    /**
     * Creates the rating prompt and the remote-config helper. It runs from onViewCreated before
     * any tap can reach a save handler. Those handlers call remoteConfigRepository without a null
     * check, so this must stay ahead of the first dialog save.
     */
    private void setupApp() {
        appReview = new AppReview();
        appReview.init(getActivity());

        remoteConfigRepository = new FirebaseRemoteConfigRepository();
        // Without a Context the helper object is still created, but its init step is skipped.
        if (getContext() != null) {
            remoteConfigRepository.init(getContext());
        }

    }

    /**
     * Runs after onCreateView has installed every listener. setupApp comes first, then
     * getDataFromDataBase sets theDate to today and paints the tiles for it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupApp();
        getDataFromDataBase();
    }

    /**
     * On first show this runs after onViewCreated, so theDate already holds today's date. After
     * the note editor closes, it holds the day that was being edited, because lineardairy passed
     * theDate to it.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Back from WriteNoteScreen, the diary card shows the picked day's stored text.
        Cursor note = dbHelper.getalladdnotedata(theDate);
        // With no stored row for the day, the diary text is left as it was.
        if (note.moveToFirst()) {
            // Column 34 is the note column that getDataFromDataBase also reads. The two reads must
            // stay in step if the schema moves.
            Diary.setText(note.getString(34));
        }
        // The cursor is local and closed here, once the text has been set.
        note.close();
    }




    /**
     * Installs the handlers for the lifestyle shortcuts, the symptom, mood and diary tiles, and
     * discharge cards one to six. Each symptom, mood and discharge handler keeps its own 0 or 1
     * flag and writes the new value for theDate the moment it is tapped, with no Save step.
     * lifestyle_4 is absent here because intializeAlertDialogues gives it the water dialog.
     */
    private void clickListnerCall(){

        // Opens the weight screen for the chosen day. theDate is read at tap time, so the date
        // picked most recently on the strip is the one passed.
        lifestyle_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AddWeightActivity.class);
                intent.putExtra("thedate", theDate);
                startActivity(intent);
            }
        });
        // Same pattern for temperature, with the date under the same "thedate" extra key.
        lifestyle_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AddTemperatureActivity.class);
                intent.putExtra("thedate", theDate);
                startActivity(intent);
            }
        });
        // The sleep screen is started without any date extra.
        lifestyle_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SleepTracker.class);
                startActivity(intent);
            }
        });
        // Every symptom handler follows this shape: read the flag, flip it, repaint the image, and
        // store the new value. Whether the day already has a row decides between updatesymptomN
        // and insertsymptomN, so the first write for a new day creates its row and later ones
        // change it.
        symptomscard1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // sym1 is not loaded from storage; getDataFromDataBase and each date pick reset it
                // to 0. A tile painted selected from stored data therefore writes 1 on its first
                // tap and stays selected, and only the second tap writes 0.
                if (sym1==0){
                    // getsympdata is queried again on each tap, so a row inserted by an earlier
                    // tap for the same day is found here and leads to an update.
                    if (dbHelper.getsympdata(theDate).moveToFirst()) {
                        Symptom1.setBackground(getResources().getDrawable(R.mipmap.selected));
                        sym1 = 1;
                        dbHelper.updatesymptom1(1,theDate);
                    }
                    else {
                        Symptom1.setBackground(getResources().getDrawable(R.mipmap.selected));
                        sym1 = 1;
                        dbHelper.insertsymptom1(1,theDate);
                    }
                }
                else {
                    // Turning a symptom off takes the same row check, so a day with no row yet
                    // gets one holding 0.
                    if (dbHelper.getsympdata(theDate).moveToFirst()) {
                        Symptom1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        sym1 = 0;
                        dbHelper.updatesymptom1(0,theDate);
                    }
                    else {
                        Symptom1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        sym1 = 0;
                        dbHelper.insertsymptom1(0,theDate);
                    }
                }

            }
        });
        // Symptom two follows the same shape, with sym2 as its flag and updatesymptom2 or
        // insertsymptom2 as its write.
        symptomscard2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sym2==0){
                    if (dbHelper.getsympdata(theDate).moveToFirst()) {
                        Symptom2.setBackground(getResources().getDrawable(R.mipmap.selected));
                        sym2 = 1;
                        dbHelper.updatesymptom2(1,theDate);
                    }
                    else {
                        Symptom2.setBackground(getResources().getDrawable(R.mipmap.selected));
                        sym2 = 1;
                        dbHelper.insertsymptom2(1,theDate);
                    }
                }
                else {
                    if (dbHelper.getsympdata(theDate).moveToFirst()) {
                        Symptom2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        sym2 = 0;
                        dbHelper.updatesymptom2(0,theDate);
                    }
                    else {
                        Symptom2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        sym2 = 0;
                        dbHelper.insertsymptom2(0,theDate);
                    }
                }

            }
        });
        // Symptom three follows the same shape, with sym3 as its flag and updatesymptom3 or
        // insertsymptom3 as its write.
        symptomscard3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sym3==0){
                    if (dbHelper.getsympdata(theDate).moveToFirst()) {
                        Symptom3.setBackground(getResources().getDrawable(R.mipmap.selected));
                        sym3 = 1;
                        dbHelper.updatesymptom3(1,theDate);
                    }
                    else {
                        Symptom3.setBackground(getResources().getDrawable(R.mipmap.selected));
                        sym3 = 1;
                        dbHelper.insertsymptom3(1,theDate);
                    }
                }
                else {
                    if (dbHelper.getsympdata(theDate).moveToFirst()) {
                        Symptom3.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        sym3 = 0;
                        dbHelper.updatesymptom3(0,theDate);
                    }
                    else {
                        Symptom3.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        sym3 = 0;
                        dbHelper.insertsymptom3(0,theDate);
                    }
                }

            }
        });
        // Symptom four, flag sym4. As in the others, the row check and the write are separate
        // calls, so each tap costs one query plus one write.
        symptomscard4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sym4==0){
                    if (dbHelper.getsympdata(theDate).moveToFirst()) {
                        Symptom4.setBackground(getResources().getDrawable(R.mipmap.selected));
                        sym4 = 1;
                        dbHelper.updatesymptom4(1,theDate);
                    }
                    else {
                        Symptom4.setBackground(getResources().getDrawable(R.mipmap.selected));
                        sym4 = 1;
                        dbHelper.insertsymptom4(1,theDate);
                    }
                }
                else {
                    if (dbHelper.getsympdata(theDate).moveToFirst()) {
                        Symptom4.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        sym4 = 0;
                        dbHelper.updatesymptom4(0,theDate);
                    }
                    else {
                        Symptom4.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        sym4 = 0;
                        dbHelper.insertsymptom4(0,theDate);
                    }
                }

            }
        });
        // Symptom five, flag sym5, written through updatesymptom5 or insertsymptom5.
        symptomscard5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sym5==0){
                    if (dbHelper.getsympdata(theDate).moveToFirst()) {
                        Symptom5.setBackground(getResources().getDrawable(R.mipmap.selected));
                        sym5 = 1;
                        dbHelper.updatesymptom5(1,theDate);
                    }
                    else {
                        Symptom5.setBackground(getResources().getDrawable(R.mipmap.selected));
                        sym5 = 1;
                        dbHelper.insertsymptom5(1,theDate);
                    }
                }
                else {
                    if (dbHelper.getsympdata(theDate).moveToFirst()) {
                        Symptom5.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        sym5 = 0;

                        dbHelper.updatesymptom5(0,theDate);
                    }
                    else {
                        Symptom5.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        sym5 = 0;
                        dbHelper.insertsymptom5(0,theDate);
                    }
                }

            }
        });
        // Symptom six, flag sym6. Trace on a fresh day with no row: the first tap inserts 1, and
        // the second tap finds that row and updates it to 0.
        symptomscard6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sym6==0){
                    if (dbHelper.getsympdata(theDate).moveToFirst()) {
                        Symptom6.setBackground(getResources().getDrawable(R.mipmap.selected));
                        sym6 = 1;
                        dbHelper.updatesymptom6(1,theDate);
                    }
                    else {
                        Symptom6.setBackground(getResources().getDrawable(R.mipmap.selected));
                        sym6 = 1;
                        dbHelper.insertsymptom6(1,theDate);
                    }
                }
                else {
                    if (dbHelper.getsympdata(theDate).moveToFirst()) {
                        Symptom6.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        sym6 = 0;
                        dbHelper.updatesymptom6(0,theDate);
                    }
                    else {
                        Symptom6.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        sym6 = 0;
                        dbHelper.insertsymptom6(0,theDate);
                    }
                }

            }
        });

            // Symptom seven, flag sym7, written through updatesymptom7 or insertsymptom7.
            symptomscard7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                if (sym7==0){
                    if (dbHelper.getsympdata(theDate).moveToFirst()) {
                        Symptom7.setBackground(getResources().getDrawable(R.mipmap.selected));
                        sym7 = 1;
                        dbHelper.updatesymptom7(1,theDate);
                    }
                    else {
                        Symptom7.setBackground(getResources().getDrawable(R.mipmap.selected));
                        sym7 = 1;
                        dbHelper.insertsymptom7(1,theDate);
                    }
                }
                else {
                    if (dbHelper.getsympdata(theDate).moveToFirst()) {
                        Symptom7.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        sym7 = 0;
                        dbHelper.updatesymptom7(0,theDate);
                    }
                    else {
                        Symptom7.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        sym7 = 0;
                        dbHelper.insertsymptom7(0,theDate);
                    }
                }

                }
            });
            // Symptom eight, flag sym8, with the same insert-or-update choice.
            symptomscard8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sym8==0){
                        if (dbHelper.getsympdata(theDate).moveToFirst()) {
                            Symptom8.setBackground(getResources().getDrawable(R.mipmap.selected));
                            sym8 = 1;
                            dbHelper.updatesymptom8(1,theDate);
                        }
                        else {
                            Symptom8.setBackground(getResources().getDrawable(R.mipmap.selected));
                            sym8 = 1;
                            dbHelper.insertsymptom8(1,theDate);
                        }
                    }
                    else {
                        if (dbHelper.getsympdata(theDate).moveToFirst()) {
                            Symptom8.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            sym8 = 0;
                            dbHelper.updatesymptom8(0,theDate);
                        }
                        else {
                            Symptom8.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            sym8 = 0;
                            dbHelper.insertsymptom8(0,theDate);
                        }
                    }

                }
            });
            // Symptom nine, flag sym9, with the same insert-or-update choice.
            symptomscard9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sym9==0){
                        if (dbHelper.getsympdata(theDate).moveToFirst()) {
                            Symptom9.setBackground(getResources().getDrawable(R.mipmap.selected));
                            sym9 = 1;
                            dbHelper.updatesymptom9(1,theDate);
                        }
                        else {
                            Symptom9.setBackground(getResources().getDrawable(R.mipmap.selected));
                            sym9 = 1;
                            dbHelper.insertsymptom9(1,theDate);
                        }
                    }
                    else {
                        if (dbHelper.getsympdata(theDate).moveToFirst()) {
                            Symptom9.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            sym9 = 0;
                            dbHelper.updatesymptom9(0,theDate);
                        }
                        else {
                            Symptom9.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            sym9 = 0;
                            dbHelper.insertsymptom9(0,theDate);
                        }
                    }

                }
            });
            // Symptom ten, flag sym10, written through updatesymptom10 or insertsymptom10.
            symptomscard10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sym10==0){
                        if (dbHelper.getsympdata(theDate).moveToFirst()) {
                            Symptom10.setBackground(getResources().getDrawable(R.mipmap.selected));
                            sym10 = 1;
                            dbHelper.updatesymptom10(1,theDate);
                        }
                        else {
                            Symptom10.setBackground(getResources().getDrawable(R.mipmap.selected));
                            sym10 = 1;
                            dbHelper.insertsymptom10(1,theDate);
                        }
                    }
                    else {
                        if (dbHelper.getsympdata(theDate).moveToFirst()) {
                            Symptom10.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            sym10 = 0;
                            dbHelper.updatesymptom10(0,theDate);
                        }
                        else {
                            Symptom10.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            sym10 = 0;
                            dbHelper.insertsymptom10(0,theDate);
                        }
                    }

                }
            });

            // Symptom eleven, flag sym11, with the same insert-or-update choice.
            symptomscard11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sym11==0){
                        if (dbHelper.getsympdata(theDate).moveToFirst()) {
                            Symptom11.setBackground(getResources().getDrawable(R.mipmap.selected));
                            sym11 = 1;
                            dbHelper.updatesymptom11(1,theDate);
                        }
                        else {
                            Symptom11.setBackground(getResources().getDrawable(R.mipmap.selected));
                            sym11 = 1;
                            dbHelper.insertsymptom11(1,theDate);
                        }
                    }
                    else {
                        if (dbHelper.getsympdata(theDate).moveToFirst()) {
                            Symptom11.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            sym11 = 0;
                            dbHelper.updatesymptom11(0,theDate);
                        }
                        else {
                            Symptom11.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            sym11 = 0;
                            dbHelper.insertsymptom11(0,theDate);
                        }
                    }

                }
            });
            // Symptom twelve, flag sym12, with the same insert-or-update choice.
            symptomscard12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sym12==0){
                        if (dbHelper.getsympdata(theDate).moveToFirst()) {
                            Symptom12.setBackground(getResources().getDrawable(R.mipmap.selected));
                            sym12 = 1;
                            dbHelper.updatesymptom12(1,theDate);
                        }
                        else {
                            Symptom12.setBackground(getResources().getDrawable(R.mipmap.selected));
                            sym12 = 1;
                            dbHelper.insertsymptom12(1,theDate);
                        }
                    }
                    else {
                        if (dbHelper.getsympdata(theDate).moveToFirst()) {
                            Symptom12.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            sym12 = 0;
                            dbHelper.updatesymptom12(0,theDate);
                        }
                        else {
                            Symptom12.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            sym12 = 0;
                            dbHelper.insertsymptom12(0,theDate);
                        }
                    }

                }
            });
            // Symptom thirteen, flag sym13, with the same insert-or-update choice.
            symptomscard13.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sym13==0){
                        if (dbHelper.getsympdata(theDate).moveToFirst()) {
                            Symptom13.setBackground(getResources().getDrawable(R.mipmap.selected));
                            sym13 = 1;
                            dbHelper.updatesymptom13(1,theDate);
                        }
                        else {
                            Symptom13.setBackground(getResources().getDrawable(R.mipmap.selected));
                            sym13 = 1;
                            dbHelper.insertsymptom13(1,theDate);
                        }
                    }
                    else {
                        if (dbHelper.getsympdata(theDate).moveToFirst()) {
                            Symptom13.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            sym13 = 0;
                            dbHelper.updatesymptom13(0,theDate);
                        }
                        else {
                            Symptom13.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            sym13 = 0;
                            dbHelper.insertsymptom13(0,theDate);
                        }
                    }

                }
            });
            // Symptom fourteen, the last. A fifteenth would need a new flag, card, image and
            // DBHelper pair, plus matching lines in both painting passes and in every flag reset.
            symptomscard14.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sym14==0){
                        if (dbHelper.getsympdata(theDate).moveToFirst()) {
                            Symptom14.setBackground(getResources().getDrawable(R.mipmap.selected));
                            sym14 = 1;
                            dbHelper.updatesymptom14(1,theDate);
                        }
                        else {
                            Symptom14.setBackground(getResources().getDrawable(R.mipmap.selected));
                            sym14 = 1;
                            dbHelper.insertsymptom14(1,theDate);
                        }
                    }
                    else {
                        if (dbHelper.getsympdata(theDate).moveToFirst()) {
                            Symptom14.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            sym14 = 0;
                            dbHelper.updatesymptom14(0,theDate);
                        }
                        else {
                            Symptom14.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            sym14 = 0;
                            dbHelper.insertsymptom14(0,theDate);
                        }
                    }

                }
            });

        // Mood handlers follow the symptom shape, but they check for a row with getmooddata and
        // pass two values to updatemood or insertmood: the mood number first and the new value
        // second.
        moodscard1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mood1 is reset to 0 on each load and date pick, like the symptom flags, so a
                // mood painted selected from storage writes 1 again on its first tap.
                if (mood1==0){
                    if (dbHelper.getmooddata(theDate).moveToFirst()) {
                        mood_1.setBackground(getResources().getDrawable(R.mipmap.selected1));
                        mood1 = 1;
                        // Example: on a day that has a row, the first tap calls updatemood(1, 1,
                        // theDate) and the next calls updatemood(1, 0, theDate).
                        dbHelper.updatemood(1,1,theDate);
                    }
                    else {
                        mood_1.setBackground(getResources().getDrawable(R.mipmap.selected1));
                        mood1 = 1;
                        dbHelper.insertmood(1,1,theDate);
                    }
                }
                else {
                    if (dbHelper.getmooddata(theDate).moveToFirst()) {
                        mood_1.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        mood1 = 0;
                        dbHelper.updatemood(1,0,theDate);
                    }
                    else {
                        mood_1.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        mood1 = 0;
                        dbHelper.insertmood(1,0,theDate);
                    }
                }

            }
        });
        // Mood two passes 2 as the mood number and uses mood2 as its flag.
        moodscard2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mood2==0){
                    if (dbHelper.getmooddata(theDate).moveToFirst()) {
                        mood_2.setBackground(getResources().getDrawable(R.mipmap.selected1));
                        mood2 = 1;
                        dbHelper.updatemood(2,1,theDate);
                    }
                    else {
                        mood_2.setBackground(getResources().getDrawable(R.mipmap.selected1));
                        mood2 = 1;
                        dbHelper.insertmood(2,1,theDate);
                    }
                }
                else {

                    if (dbHelper.getmooddata(theDate).moveToFirst()) {
                        mood_2.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        mood2 = 0;
                        dbHelper.updatemood(2,0,theDate);
                    }
                    else {
                        mood_2.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        mood2 = 0;
                        dbHelper.insertmood(2,0,theDate);
                    }
                }


            }
        });
        // Mood three passes 3 as the mood number, flag mood3.
        moodscard3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mood3==0){
                    if (dbHelper.getmooddata(theDate).moveToFirst()) {
                        mood_3.setBackground(getResources().getDrawable(R.mipmap.selected1));
                        mood3 = 1;
                        dbHelper.updatemood(3,1,theDate);
                    }
                    else {
                        mood_3.setBackground(getResources().getDrawable(R.mipmap.selected1));
                        mood3 = 1;
                        dbHelper.insertmood(3,1,theDate);
                    }
                }
                else {
                    if (dbHelper.getmooddata(theDate).moveToFirst()) {
                        mood_3.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        mood3 = 0;
                        dbHelper.updatemood(3,0,theDate);
                    }
                    else {
                        mood_3.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        mood3 = 0;
                        dbHelper.insertmood(3,0,theDate);
                    }
                }

            }
        });
        // Mood four passes 4 as the mood number, flag mood4.
        moodscard4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mood4==0){
                    if (dbHelper.getmooddata(theDate).moveToFirst()) {
                        mood_4.setBackground(getResources().getDrawable(R.mipmap.selected1));
                        mood4 = 1;
                        dbHelper.updatemood(4,1,theDate);
                    }
                    else {
                        mood_4.setBackground(getResources().getDrawable(R.mipmap.selected1));
                        mood4 = 1;
                        dbHelper.insertmood(4,1,theDate);
                    }
                }
                else {
                    if (dbHelper.getmooddata(theDate).moveToFirst()) {
                        mood_4.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        mood4 = 0;
                        dbHelper.updatemood(4,0,theDate);
                    }
                    else {
                        mood_4.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        mood4 = 0;
                        dbHelper.insertmood(4,0,theDate);
                    }
                }

            }
        });
        // Mood five passes 5 as the mood number, flag mood5.
        moodscard5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mood5==0){
                    if (dbHelper.getmooddata(theDate).moveToFirst()) {
                        mood_5.setBackground(getResources().getDrawable(R.mipmap.selected1));
                        mood5 = 1;
                        dbHelper.updatemood(5,1,theDate);
                    }
                    else {
                        mood_5.setBackground(getResources().getDrawable(R.mipmap.selected1));
                        mood5 = 1;
                        dbHelper.insertmood(5,1,theDate);
                    }
                }
                else {
                    if (dbHelper.getmooddata(theDate).moveToFirst()) {
                        mood_5.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        mood5 = 0;
                        dbHelper.updatemood(5,0,theDate);
                    }
                    else {
                        mood_5.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        mood5 = 0;
                        dbHelper.insertmood(5,0,theDate);
                    }
                }

            }
        });
        // Mood six passes 6 as the mood number, flag mood6.
        moodscard6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mood6==0){
                    if (dbHelper.getmooddata(theDate).moveToFirst()) {
                        mood_6.setBackground(getResources().getDrawable(R.mipmap.selected1));
                        mood6 = 1;
                        dbHelper.updatemood(6,1,theDate);
                    }
                    else {
                        mood_6.setBackground(getResources().getDrawable(R.mipmap.selected1));
                        mood6 = 1;
                        dbHelper.insertmood(6,1,theDate);
                    }
                }
                else {
                    if (dbHelper.getmooddata(theDate).moveToFirst()) {
                        mood_6.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        mood6 = 0;
                        dbHelper.updatemood(6,0,theDate);
                    }
                    else {
                        mood_6.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        mood6 = 0;
                        dbHelper.insertmood(6,0,theDate);
                    }
                }

            }
        });
        // Mood seven passes 7 as the mood number, flag mood7.
        moodscard7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mood7==0){
                    if (dbHelper.getmooddata(theDate).moveToFirst()) {
                        mood_7.setBackground(getResources().getDrawable(R.mipmap.selected1));
                        mood7 = 1;
                        dbHelper.updatemood(7,1,theDate);
                    }
                    else {
                        mood_7.setBackground(getResources().getDrawable(R.mipmap.selected1));
                        mood7 = 1;
                        dbHelper.insertmood(7,1,theDate);
                    }
                }
                else {
                    if (dbHelper.getmooddata(theDate).moveToFirst()) {
                        mood_7.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        mood7 = 0;
                        dbHelper.updatemood(7,0,theDate);
                    }
                    else {
                        mood_7.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        mood7 = 0;
                        dbHelper.insertmood(7,0,theDate);
                    }
                }

            }
        });
        // Mood eight passes 8 as the mood number, flag mood8.
        moodscard8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mood8==0){
                    if (dbHelper.getmooddata(theDate).moveToFirst()) {
                        mood_8.setBackground(getResources().getDrawable(R.mipmap.selected1));
                        mood8 = 1;
                        dbHelper.updatemood(8,1,theDate);
                    }
                    else {
                        mood_8.setBackground(getResources().getDrawable(R.mipmap.selected1));
                        mood8 = 1;
                        dbHelper.insertmood(8,1,theDate);
                    }
                }
                else {
                    if (dbHelper.getmooddata(theDate).moveToFirst()) {
                        mood_8.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        mood8 = 0;
                        dbHelper.updatemood(8,0,theDate);
                    }
                    else {
                        mood_8.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        mood8 = 0;
                        dbHelper.insertmood(8,0,theDate);
                    }
                }

            }
        });
        // Mood nine passes 9, the highest mood number any handler sends, with flag mood9.
        moodscard9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mood9==0){
                    if (dbHelper.getmooddata(theDate).moveToFirst()) {
                        mood_9.setBackground(getResources().getDrawable(R.mipmap.selected1));
                        mood9 = 1;
                        dbHelper.updatemood(9,1,theDate);
                    }
                    else {
                        mood_9.setBackground(getResources().getDrawable(R.mipmap.selected1));
                        mood9 = 1;
                        dbHelper.insertmood(9,1,theDate);
                    }
                }
                else {
                    if (dbHelper.getmooddata(theDate).moveToFirst()) {
                        mood_9.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        mood9 = 0;
                        dbHelper.updatemood(9,0,theDate);
                    }
                    else {
                        mood_9.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        mood9 = 0;
                        dbHelper.insertmood(9,0,theDate);
                    }
                }

            }
        });

        // Opens the note editor for the chosen day. onResume re-reads the note when this fragment
        // is shown again, which is how edits reach the card.
        lineardairy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WriteNoteScreen.class);
                intent.putExtra("thedate", theDate);
                startActivity(intent);

            }
        });

        // Discharge cards pass their card number as the first argument of updatedischarge or
        // insertdischarge and the new value as the second. Turning a card on may insert or update,
        // while turning it off always goes through updatedischarge. Numbers 7 to 9 of the same
        // call are written by the discharge dialog.
        dischargecard1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // discharge1 is reset to 0 on each load and date pick, so the first tap always
                // writes 1.
                if (discharge1 == 0){
                    if (dbHelper.getmooddata(theDate).moveToFirst()) {
                        Discharge1.setBackground(getResources().getDrawable(R.mipmap.selected));
                        discharge1 = 1;
                        dbHelper.updatedischarge(1,1,theDate);
                    }
                    else {
                        Discharge1.setBackground(getResources().getDrawable(R.mipmap.selected));
                        discharge1 = 1;
                        dbHelper.insertdischarge(1,1,theDate);
                    }
                }
                else {
                    if (dbHelper.getmooddata(theDate).moveToFirst()) {
                        Discharge1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        discharge1 = 0;
                        dbHelper.updatedischarge(1,0,theDate);
                    }
                    else {
                        Discharge1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        discharge1 = 0;
                        dbHelper.updatedischarge(1,0,theDate);
                    }
                }
            }
        });

        // Card three is wired before card two. The order has no effect, since each listener
        // belongs to its own card.
        dischargecard3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (discharge3 == 0){
                    if (dbHelper.getmooddata(theDate).moveToFirst()) {
                        Discharge3.setBackground(getResources().getDrawable(R.mipmap.selected));
                        discharge3 = 1;
                        dbHelper.updatedischarge(3,1,theDate);
                    }
                    else {
                        Discharge3.setBackground(getResources().getDrawable(R.mipmap.selected));
                        discharge3 = 1;
                        dbHelper.insertdischarge(3,1,theDate);
                    }
                }
                else {
                    if (dbHelper.getmooddata(theDate).moveToFirst()) {
                        Discharge3.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        discharge3 = 0;
                        dbHelper.updatedischarge(3,0,theDate);
                    }
                    else {
                        Discharge3.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        discharge3 = 0;
                        dbHelper.updatedischarge(3,0,theDate);
                    }
                }
            }
        });
        // Card two passes 2 with flag discharge2.
        dischargecard2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (discharge2 == 0){
                    if (dbHelper.getmooddata(theDate).moveToFirst()) {
                        Discharge2.setBackground(getResources().getDrawable(R.mipmap.selected));
                        discharge2 = 1;
                        dbHelper.updatedischarge(2,1,theDate);
                    }
                    else {
                        Discharge2.setBackground(getResources().getDrawable(R.mipmap.selected));
                        discharge2 = 1;
                        dbHelper.insertdischarge(2,1,theDate);
                    }
                }
                else {
                    if (dbHelper.getmooddata(theDate).moveToFirst()) {
                        Discharge2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        discharge2 = 0;
                        dbHelper.updatedischarge(2,0,theDate);
                    }
                    else {
                        Discharge2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        discharge2 = 0;
                        dbHelper.updatedischarge(2,0,theDate);
                    }
                }
            }
        });
        // Card four passes 4 with flag discharge4.
        dischargecard4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (discharge4 == 0){
                    if (dbHelper.getmooddata(theDate).moveToFirst()) {
                        Discharge4.setBackground(getResources().getDrawable(R.mipmap.selected));
                        discharge4 = 1;
                        dbHelper.updatedischarge(4,1,theDate);
                    }
                    else {
                        Discharge4.setBackground(getResources().getDrawable(R.mipmap.selected));
                        discharge4 = 1;
                        dbHelper.insertdischarge(4,1,theDate);
                    }
                }
                else {
                    if (dbHelper.getmooddata(theDate).moveToFirst()) {
                        Discharge4.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        discharge4 = 0;
                        dbHelper.updatedischarge(4,0,theDate);
                    }
                    else {
                        Discharge4.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        discharge4 = 0;
                        dbHelper.updatedischarge(4,0,theDate);
                    }
                }
            }
        });


        // Card five passes 5 with flag discharge5.
        dischargecard5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (discharge5 == 0){
                    if (dbHelper.getmooddata(theDate).moveToFirst()) {
                        Discharge5.setBackground(getResources().getDrawable(R.mipmap.selected));
                        discharge5 = 1;
                        dbHelper.updatedischarge(5,1,theDate);
                    }
                    else {
                        Discharge5.setBackground(getResources().getDrawable(R.mipmap.selected));
                        discharge5 = 1;
                        dbHelper.insertdischarge(5,1,theDate);
                    }
                }
                else {
                    if (dbHelper.getmooddata(theDate).moveToFirst()) {
                        Discharge5.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        discharge5 = 0;
                        dbHelper.updatedischarge(5,0,theDate);
                    }
                    else {
                        Discharge5.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        discharge5 = 0;
                        dbHelper.updatedischarge(5,0,theDate);
                    }
                }
            }
        });
        // Card six passes 6 with flag discharge6. Cards seven and eight get dialog handlers in
        // intializeAlertDialogues instead.
        dischargecard6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (discharge6 == 0){
                    if (dbHelper.getmooddata(theDate).moveToFirst()) {
                        Discharge6.setBackground(getResources().getDrawable(R.mipmap.selected));
                        discharge6 = 1;
                        dbHelper.updatedischarge(6,1,theDate);
                    }
                    else {
                        Discharge6.setBackground(getResources().getDrawable(R.mipmap.selected));
                        discharge6 = 1;
                        dbHelper.insertdischarge(6,1,theDate);
                    }
                }
                else {
                    if (dbHelper.getmooddata(theDate).moveToFirst()) {
                        Discharge6.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        discharge6 = 0;
                        dbHelper.updatedischarge(6,0,theDate);
                    }
                    else {
                        Discharge6.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        discharge6 = 0;
                        dbHelper.updatedischarge(6,0,theDate);
                    }
                }
            }
        });
    }

    /**
     * Builds the date strip and paints every tile for today's date, then installs a listener that
     * repaints for any date the user picks. The tile-to-column mapping is the same in both places:
     * 2 condOpt, 3 BreakfastOpt, 4 OrgasmOpt, 5 TimesOpt and intercard4, 6-9 lifestyle_1..4,
     * 11-24 Symptom1..14, 25-33 mood_1..9, 34 Diary, 35-36 Test1..2, 37 testcard3,
     * 38-45 Discharge1..8. Any schema change must update both copies of this mapping together.
     */
    private void getDataFromDataBase() {

        // Counts every row of tbl_add_note, across all dates, into noofrows. The long result is
        // cast to int.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        noofrows = (int) DatabaseUtils.queryNumEntries(db, "tbl_add_note");

        // The strip runs from one month before to one month after the moment it is built, about
        // two months in all. Both ends come from Calendar.getInstance, the current time in the
        // default zone.
        Calendar startDate = Calendar.getInstance();

        startDate.add(Calendar.MONTH, -1);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.MONTH, 1);




                // Builds the strip on the view with id calendarView, showing five dates at once.
                // The object stays local; only the listener set on it below keeps working after
                // this method returns.
                HorizontalCalendar horizontalCalendar = new HorizontalCalendar.Builder(getActivity(), R.id.calendarView
                )
                        .range(startDate, endDate)
                        .datesNumberOnScreen(5)
                        .build();



        // The same pattern is used when a date is picked, so dates from both paths form identical
        // keys.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        // Today becomes theDate, while thedate2 stays null until the user picks a date.
        theDate = sdf.format(c.getTime());



        // Only the first row of the result is read; a day is treated as having at most one row.
        Cursor cursor2 = dbHelper.getalladdnotedata(theDate);

        // Three outcomes follow: a row, which is painted from; no row, where every tile is painted
        // unselected; or no cursor at all, which is also painted unselected.
        if (cursor2 != null) {
            if (cursor2.moveToFirst()) {


                // TimesOpt gets its own cursor for the same date, closed right after, while
                // cursor2 goes on to drive the tile paint.
                Cursor cursor2ss;
                cursor2ss = dbHelper.getalladdnotedata(theDate);
                if (cursor2ss.getCount() != 0) {

                    TimesOpt.setText(cursor2ss.getString(5));

                }
                cursor2ss.close();


                // Tile rule used throughout: any value in the column other than SQL NULL and "0"
                // marks the tile selected; NULL and "0" give the unselected look.
                if (cursor2.getString(2) != null && !cursor2.getString(2).equalsIgnoreCase("0")) {

                    condOpt.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(2) == null
                        || cursor2.getString(2).equalsIgnoreCase("0")) {

                    condOpt.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }
                // Each tile below applies the same rule to its own column, so adding a tile means
                // adding one more block of this shape here and in the date listener.
                if (cursor2.getString(3) != null && !cursor2.getString(3).equalsIgnoreCase("0")) {

                    BreakfastOpt.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(3) == null
                        || cursor2.getString(3).equalsIgnoreCase("0")) {

                    BreakfastOpt.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }
                if (cursor2.getString(4) != null && !cursor2.getString(4).equalsIgnoreCase("0")) {

                    OrgasmOpt.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(4) == null
                        || cursor2.getString(4).equalsIgnoreCase("0")) {

                    OrgasmOpt.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }
                // Column 5 sets a colour on intercard4 rather than a drawable, so its unselected
                // state is white, not roundcard.
                if (cursor2.getString(5) != null && !cursor2.getString(5).equalsIgnoreCase("0")) {

                    intercard4.setBackgroundColor(getResources().getColor(R.color.purple));
                } else if (cursor2.getString(5) == null
                        || cursor2.getString(5).equalsIgnoreCase("0")) {

                    intercard4.setBackgroundColor(getResources().getColor(R.color.white));
                }
                // The four lifestyle tiles take the rule in turn, columns 6 to 9.
                if (cursor2.getString(6) != null && !cursor2.getString(6).equalsIgnoreCase("0")) {

                    lifestyle_1.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(6) == null
                        || cursor2.getString(6).equalsIgnoreCase("0")) {

                    lifestyle_1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }

                if (cursor2.getString(7) != null && !cursor2.getString(7).equalsIgnoreCase("0")) {

                    lifestyle_2.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(7) == null
                        || cursor2.getString(7).equalsIgnoreCase("0")) {

                    lifestyle_2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }

                if (cursor2.getString(8) != null && !cursor2.getString(8).equalsIgnoreCase("0")) {

                    lifestyle_3.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(8) == null
                        || cursor2.getString(8).equalsIgnoreCase("0")) {

                    lifestyle_3.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }

                if (cursor2.getString(9) != null && !cursor2.getString(9).equalsIgnoreCase("0")) {

                    lifestyle_4.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(9) == null
                        || cursor2.getString(9).equalsIgnoreCase("0")) {

                    lifestyle_4.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }

                // Column 10 is not read; the symptom block begins at 11.
                if (cursor2.getString(11) != null && !cursor2.getString(11).equalsIgnoreCase("0")) {

                    Symptom1.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(11) == null
                        || cursor2.getString(11).equalsIgnoreCase("0")) {

                    Symptom1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }

                if (cursor2.getString(12) != null && !cursor2.getString(12).equalsIgnoreCase("0")) {

                    Symptom2.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(12) == null
                        || cursor2.getString(12).equalsIgnoreCase("0")) {

                    Symptom2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }


                if (cursor2.getString(13) != null && !cursor2.getString(13).equalsIgnoreCase("0")) {

                    Symptom3.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(13) == null
                        || cursor2.getString(13).equalsIgnoreCase("0")) {

                    Symptom3.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }


                if (cursor2.getString(14) != null && !cursor2.getString(14).equalsIgnoreCase("0")) {

                    Symptom4.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(14) == null
                        || cursor2.getString(14).equalsIgnoreCase("0")) {

                    Symptom4.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }


                if (cursor2.getString(15) != null && !cursor2.getString(15).equalsIgnoreCase("0")) {

                    Symptom5.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(15) == null
                        || cursor2.getString(15).equalsIgnoreCase("0")) {

                    Symptom5.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }

                if (cursor2.getString(16) != null && !cursor2.getString(16).equalsIgnoreCase("0")) {

                    Symptom6.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(16) == null
                        || cursor2.getString(16).equalsIgnoreCase("0")) {

                    Symptom6.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }

                if (cursor2.getString(17) != null && !cursor2.getString(17).equalsIgnoreCase("0")) {

                    Symptom7.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(17) == null
                        || cursor2.getString(17).equalsIgnoreCase("0")) {

                    Symptom7.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }

                if (cursor2.getString(18) != null && !cursor2.getString(18).equalsIgnoreCase("0")) {

                    Symptom8.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(18) == null
                        || cursor2.getString(18).equalsIgnoreCase("0")) {

                    Symptom8.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }

                if (cursor2.getString(19) != null && !cursor2.getString(19).equalsIgnoreCase("0")) {

                    Symptom9.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(19) == null
                        || cursor2.getString(19).equalsIgnoreCase("0")) {

                    Symptom9.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }


                if (cursor2.getString(20) != null && !cursor2.getString(20).equalsIgnoreCase("0")) {

                    Symptom10.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(20) == null
                        || cursor2.getString(20).equalsIgnoreCase("0")) {

                    Symptom10.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }

                if (cursor2.getString(21) != null && !cursor2.getString(21).equalsIgnoreCase("0")) {

                    Symptom11.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(21) == null
                        || cursor2.getString(21).equalsIgnoreCase("0")) {

                    Symptom11.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }

                if (cursor2.getString(22) != null && !cursor2.getString(22).equalsIgnoreCase("0")) {

                    Symptom12.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(22) == null
                        || cursor2.getString(22).equalsIgnoreCase("0")) {

                    Symptom12.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }

                if (cursor2.getString(23) != null && !cursor2.getString(23).equalsIgnoreCase("0")) {

                    Symptom13.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(23) == null
                        || cursor2.getString(23).equalsIgnoreCase("0")) {

                    Symptom13.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }

                if (cursor2.getString(24) != null && !cursor2.getString(24).equalsIgnoreCase("0")) {

                    Symptom14.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(24) == null
                        || cursor2.getString(24).equalsIgnoreCase("0")) {

                    Symptom14.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }

                // The mood block switches to the selected1 and roundcard1 pair.
                if (cursor2.getString(25) != null && !cursor2.getString(25).equalsIgnoreCase("0")) {

                    mood_1.setBackground(getResources().getDrawable(R.mipmap.selected1));
                } else if (cursor2.getString(25) == null
                        || cursor2.getString(25).equalsIgnoreCase("0")) {

                    mood_1.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                }

                if (cursor2.getString(26) != null && !cursor2.getString(26).equalsIgnoreCase("0")) {

                    mood_2.setBackground(getResources().getDrawable(R.mipmap.selected1));
                } else if (cursor2.getString(26) == null
                        || cursor2.getString(26).equalsIgnoreCase("0")) {

                    mood_2.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                }

                if (cursor2.getString(27) != null && !cursor2.getString(27).equalsIgnoreCase("0")) {

                    mood_3.setBackground(getResources().getDrawable(R.mipmap.selected1));
                } else if (cursor2.getString(27) == null
                        || cursor2.getString(27).equalsIgnoreCase("0")) {

                    mood_3.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                }

                if (cursor2.getString(28) != null && !cursor2.getString(28).equalsIgnoreCase("0")) {

                    mood_4.setBackground(getResources().getDrawable(R.mipmap.selected1));
                } else if (cursor2.getString(28) == null
                        || cursor2.getString(28).equalsIgnoreCase("0")) {

                    mood_4.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                }

                if (cursor2.getString(29) != null && !cursor2.getString(29).equalsIgnoreCase("0")) {

                    mood_5.setBackground(getResources().getDrawable(R.mipmap.selected1));
                } else if (cursor2.getString(29) == null
                        || cursor2.getString(29).equalsIgnoreCase("0")) {

                    mood_5.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                }

                if (cursor2.getString(30) != null && !cursor2.getString(30).equalsIgnoreCase("0")) {

                    mood_6.setBackground(getResources().getDrawable(R.mipmap.selected1));
                } else if (cursor2.getString(30) == null
                        || cursor2.getString(30).equalsIgnoreCase("0")) {

                    mood_6.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                }

                if (cursor2.getString(31) != null && !cursor2.getString(31).equalsIgnoreCase("0")) {

                    mood_7.setBackground(getResources().getDrawable(R.mipmap.selected1));
                } else if (cursor2.getString(31) == null
                        || cursor2.getString(31).equalsIgnoreCase("0")) {

                    mood_7.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                }

                if (cursor2.getString(32) != null && !cursor2.getString(32).equalsIgnoreCase("0")) {

                    mood_8.setBackground(getResources().getDrawable(R.mipmap.selected1));
                } else if (cursor2.getString(32) == null
                        || cursor2.getString(32).equalsIgnoreCase("0")) {

                    mood_8.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                }

                if (cursor2.getString(33) != null && !cursor2.getString(33).equalsIgnoreCase("0")) {

                    mood_9.setBackground(getResources().getDrawable(R.mipmap.selected1));
                } else if (cursor2.getString(33) == null
                        || cursor2.getString(33).equalsIgnoreCase("0")) {

                    mood_9.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                }


                // Column 34 is the day's diary note. Tests start at 35.
                Diary.setText(cursor2.getString(34));
                if (cursor2.getString(35) != null && !cursor2.getString(35).equalsIgnoreCase("0")) {

                    Test1.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(35) == null
                        || cursor2.getString(35).equalsIgnoreCase("0")) {

                    Test1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }
                // Test2 reads the column after Test1, by the same rule.
                if (cursor2.getString(36) != null && !cursor2.getString(36).equalsIgnoreCase("0")) {

                    Test2.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(36) == null
                        || cursor2.getString(36).equalsIgnoreCase("0")) {

                    Test2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }
                // testcard3 is painted like intercard4: purple when set and white otherwise.
                if (cursor2.getString(37) != null && !cursor2.getString(37).equalsIgnoreCase("0")) {

                    testcard3.setBackgroundColor(getResources().getColor(R.color.purple));
                } else if (cursor2.getString(37) == null
                        || cursor2.getString(37).equalsIgnoreCase("0")) {

                    testcard3.setBackgroundColor(getResources().getColor(R.color.white));
                }


                // The eight discharge images follow in consecutive columns. Any value other than
                // NULL or "0", for example "2", counts as selected.
                if (cursor2.getString(38) != null && !cursor2.getString(38).equalsIgnoreCase("0")) {

                    Discharge1.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(38) == null
                        || cursor2.getString(38).equalsIgnoreCase("0")) {

                    Discharge1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }

                if (cursor2.getString(39) != null && !cursor2.getString(39).equalsIgnoreCase("0")) {

                    Discharge2.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(39) == null
                        || cursor2.getString(39).equalsIgnoreCase("0")) {

                    Discharge2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }


                if (cursor2.getString(40) != null && !cursor2.getString(40).equalsIgnoreCase("0")) {

                    Discharge3.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(40) == null
                        || cursor2.getString(40).equalsIgnoreCase("0")) {

                    Discharge3.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }


                if (cursor2.getString(41) != null && !cursor2.getString(41).equalsIgnoreCase("0")) {

                    Discharge4.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(41) == null
                        || cursor2.getString(41).equalsIgnoreCase("0")) {

                    Discharge4.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }


                if (cursor2.getString(42) != null && !cursor2.getString(42).equalsIgnoreCase("0")) {

                    Discharge5.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(42) == null
                        || cursor2.getString(42).equalsIgnoreCase("0")) {

                    Discharge5.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }

                if (cursor2.getString(43) != null && !cursor2.getString(43).equalsIgnoreCase("0")) {

                    Discharge6.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(43) == null
                        || cursor2.getString(43).equalsIgnoreCase("0")) {

                    Discharge6.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }


                if (cursor2.getString(44) != null && !cursor2.getString(44).equalsIgnoreCase("0")) {

                    Discharge7.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(44) == null
                        || cursor2.getString(44).equalsIgnoreCase("0")) {

                    Discharge7.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }


                if (cursor2.getString(45) != null && !cursor2.getString(45).equalsIgnoreCase("0")) {

                    Discharge8.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(45) == null
                        || cursor2.getString(45).equalsIgnoreCase("0")) {

                    Discharge8.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }





            }






            else {
                // With no row for today, intercard1 is also set to white, a card the row branch
                // never colours. The diary keeps whatever onCreateView put there.
                intercard1.setBackgroundColor(getResources().getColor(R.color.white));

                // Every tile goes back to its unselected look, so nothing from earlier paints
                // remains.
                condOpt.setBackground(getResources().getDrawable(R.drawable.roundcard));
                BreakfastOpt.setBackground(getResources().getDrawable(R.drawable.roundcard));
                OrgasmOpt.setBackground(getResources().getDrawable(R.drawable.roundcard));
                OrgasmOpt.setBackground(getResources().getDrawable(R.drawable.roundcard));
                lifestyle_1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                lifestyle_2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                lifestyle_3.setBackground(getResources().getDrawable(R.drawable.roundcard));
                lifestyle_4.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Symptom1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Symptom2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Symptom3.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Symptom4.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Symptom5.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Symptom6.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Symptom7.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Symptom8.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Symptom9.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Symptom10.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Symptom11.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Symptom12.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Symptom13.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Symptom14.setBackground(getResources().getDrawable(R.drawable.roundcard));
                mood_1.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                mood_2.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                mood_3.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                mood_4.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                mood_5.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                mood_6.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                mood_7.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                mood_8.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                mood_9.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                Test1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Test2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Discharge1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Discharge2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Discharge3.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Discharge4.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Discharge5.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Discharge6.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Discharge7.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Discharge8.setBackground(getResources().getDrawable(R.drawable.roundcard));
                // The two colour-painted cards need setBackgroundColor rather than a drawable,
                // matching the row branch.
                intercard4.setBackgroundColor(getResources().getColor(R.color.white));
                testcard3.setBackgroundColor(getResources().getColor(R.color.white));
            }



            // Every tile flag returns to 0 whatever was painted, so the next tap on any tile
            // writes 1. The dialog fields position1, cervix1, texture1, condint, orgint and
            // breaktoggle are not part of this reset.
            sym1 = 0;
            sym2 = 0;
            sym3 = 0;
            sym4 = 0;
            sym5 = 0;
            sym6 = 0;
            sym7 = 0;
            sym8 = 0;
            sym9 = 0;
            sym10 = 0;
            sym11 = 0;
            sym12 = 0;
            sym13 = 0;
            sym14 = 0;
            mood1 = 0;
            mood2 = 0;
            mood3 = 0;
            mood4 = 0;
            mood5 = 0;
            mood6 = 0;
            mood7 = 0;
            mood8 = 0;
            mood9 = 0;

            //vagina
            discharge1 = 0;
            discharge2 = 0;
            discharge3 = 0;
            discharge4 = 0;
            discharge5 = 0;
            discharge6 = 0;
            discharge7 = 0;
            discharge8 = 0;
            discharge9 = 0;
            // test1 to test3 go back to 0 as well, so a test dialog opened next records no choice
            // until tapped, although its images keep the backgrounds they had when it last closed.
            test1 = 0;
            test2 = 0;
            test3 = 0;


        } else {
            // With no cursor at all, the tiles are painted as for an empty day. The flags keep
            // their initial 0 from the field declarations.
            intercard1.setBackgroundColor(getResources().getColor(R.color.white));

            condOpt.setBackground(getResources().getDrawable(R.drawable.roundcard));
            BreakfastOpt.setBackground(getResources().getDrawable(R.drawable.roundcard));
            OrgasmOpt.setBackground(getResources().getDrawable(R.drawable.roundcard));
            lifestyle_1.setBackground(getResources().getDrawable(R.drawable.roundcard));
            lifestyle_2.setBackground(getResources().getDrawable(R.drawable.roundcard));
            lifestyle_3.setBackground(getResources().getDrawable(R.drawable.roundcard));
            lifestyle_4.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Symptom1.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Symptom2.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Symptom3.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Symptom4.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Symptom5.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Symptom6.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Symptom7.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Symptom8.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Symptom9.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Symptom10.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Symptom11.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Symptom12.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Symptom13.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Symptom14.setBackground(getResources().getDrawable(R.drawable.roundcard));
            mood_1.setBackground(getResources().getDrawable(R.drawable.roundcard1));
            mood_2.setBackground(getResources().getDrawable(R.drawable.roundcard1));
            mood_3.setBackground(getResources().getDrawable(R.drawable.roundcard1));
            mood_4.setBackground(getResources().getDrawable(R.drawable.roundcard1));
            mood_5.setBackground(getResources().getDrawable(R.drawable.roundcard1));
            mood_6.setBackground(getResources().getDrawable(R.drawable.roundcard1));
            mood_7.setBackground(getResources().getDrawable(R.drawable.roundcard1));
            mood_8.setBackground(getResources().getDrawable(R.drawable.roundcard1));
            mood_9.setBackground(getResources().getDrawable(R.drawable.roundcard1));
            Test1.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Test2.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Discharge1.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Discharge2.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Discharge3.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Discharge4.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Discharge5.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Discharge6.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Discharge7.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Discharge8.setBackground(getResources().getDrawable(R.drawable.roundcard));
            intercard4.setBackgroundColor(getResources().getColor(R.color.white));
            testcard3.setBackgroundColor(getResources().getColor(R.color.white));
        }
        // The main cursor is closed once painting is done.
        cursor2.close();




        // Installed after the first paint, so each pick repaints, while the starting state came
        // from the code above.
        horizontalCalendar.setCalendarListener(new HorizontalCalendarListener() {
            @Override
            public void onDateSelected(Calendar date, int position) {


                // The picked Calendar's instant is formatted in the default time zone, the same
                // way today's date was.
                Date currentTimeZone = date.getTime();

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // Both fields get the same string, so from here on the handlers that branch on
                // thedate2 and those that use theDate address the same day.
                theDate = sdf.format(currentTimeZone);
                thedate2 = sdf.format(currentTimeZone);
                Cursor cursor2;
                // TimesOpt is set from this first cursor before the tile paint below.
                cursor2 = dbHelper.getalladdnotedata(theDate);
                if (cursor2.getCount() != 0) {

                    TimesOpt.setText(cursor2.getString(5));

                } else {
                    // A day without a row shows "0".
                    TimesOpt.setText("0");

                }
                cursor2.close();


                Cursor cursor2s;
                // A second cursor for the tile paint, closed at the end of this callback.
                cursor2s = dbHelper.getalladdnotedata(theDate);
                if (cursor2s != null) {
                    // The row branch uses the same column mapping and selected rule as the first
                    // paint.
                    if (cursor2s.moveToFirst()) {


                        if (cursor2s.getString(2) != null && !cursor2s.getString(2).equalsIgnoreCase("0")) {

                            condOpt.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(2) == null
                                || cursor2s.getString(2).equalsIgnoreCase("0")) {

                            condOpt.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }
                        if (cursor2s.getString(3) != null && !cursor2s.getString(3).equalsIgnoreCase("0")) {

                            BreakfastOpt.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(3) == null
                                || cursor2s.getString(3).equalsIgnoreCase("0")) {

                            BreakfastOpt.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }
                        if (cursor2s.getString(4) != null && !cursor2s.getString(4).equalsIgnoreCase("0")) {

                            OrgasmOpt.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(4) == null
                                || cursor2s.getString(4).equalsIgnoreCase("0")) {

                            OrgasmOpt.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }
                        // As on the first paint, column 5 colours intercard4 purple or white
                        // instead of setting a drawable.
                        if (cursor2s.getString(5) != null && !cursor2s.getString(5).equalsIgnoreCase("0")) {

                            intercard4.setBackgroundColor(getResources().getColor(R.color.purple));
                        } else if (cursor2s.getString(5) == null
                                || cursor2s.getString(5).equalsIgnoreCase("0")) {

                            intercard4.setBackgroundColor(getResources().getColor(R.color.white));
                        }
                        if (cursor2s.getString(6) != null && !cursor2s.getString(6).equalsIgnoreCase("0")) {

                            lifestyle_1.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(6) == null
                                || cursor2s.getString(6).equalsIgnoreCase("0")) {

                            lifestyle_1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }

                        if (cursor2s.getString(7) != null && !cursor2s.getString(7).equalsIgnoreCase("0")) {

                            lifestyle_2.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(7) == null
                                || cursor2s.getString(7).equalsIgnoreCase("0")) {

                            lifestyle_2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }

                        if (cursor2s.getString(8) != null && !cursor2s.getString(8).equalsIgnoreCase("0")) {

                            lifestyle_3.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(8) == null
                                || cursor2s.getString(8).equalsIgnoreCase("0")) {

                            lifestyle_3.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }

                        if (cursor2s.getString(9) != null && !cursor2s.getString(9).equalsIgnoreCase("0")) {

                            lifestyle_4.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(9) == null
                                || cursor2s.getString(9).equalsIgnoreCase("0")) {

                            lifestyle_4.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }

                        // Symptoms again start at column 11, skipping column 10.
                        if (cursor2s.getString(11) != null && !cursor2s.getString(11).equalsIgnoreCase("0")) {

                            Symptom1.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(11) == null
                                || cursor2s.getString(11).equalsIgnoreCase("0")) {

                            Symptom1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }

                        if (cursor2s.getString(12) != null && !cursor2s.getString(12).equalsIgnoreCase("0")) {

                            Symptom2.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(12) == null
                                || cursor2s.getString(12).equalsIgnoreCase("0")) {

                            Symptom2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }


                        if (cursor2s.getString(13) != null && !cursor2s.getString(13).equalsIgnoreCase("0")) {

                            Symptom3.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(13) == null
                                || cursor2s.getString(13).equalsIgnoreCase("0")) {

                            Symptom3.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }


                        if (cursor2s.getString(14) != null && !cursor2s.getString(14).equalsIgnoreCase("0")) {

                            Symptom4.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(14) == null
                                || cursor2s.getString(14).equalsIgnoreCase("0")) {

                            Symptom4.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }


                        if (cursor2s.getString(15) != null && !cursor2s.getString(15).equalsIgnoreCase("0")) {

                            Symptom5.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(15) == null
                                || cursor2s.getString(15).equalsIgnoreCase("0")) {

                            Symptom5.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }

                        if (cursor2s.getString(16) != null && !cursor2s.getString(16).equalsIgnoreCase("0")) {

                            Symptom6.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(16) == null
                                || cursor2s.getString(16).equalsIgnoreCase("0")) {

                            Symptom6.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }

                        if (cursor2s.getString(17) != null && !cursor2s.getString(17).equalsIgnoreCase("0")) {

                            Symptom7.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(17) == null
                                || cursor2s.getString(17).equalsIgnoreCase("0")) {

                            Symptom7.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }

                        if (cursor2s.getString(18) != null && !cursor2s.getString(18).equalsIgnoreCase("0")) {

                            Symptom8.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(18) == null
                                || cursor2s.getString(18).equalsIgnoreCase("0")) {

                            Symptom8.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }

                        if (cursor2s.getString(19) != null && !cursor2s.getString(19).equalsIgnoreCase("0")) {

                            Symptom9.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(19) == null
                                || cursor2s.getString(19).equalsIgnoreCase("0")) {

                            Symptom9.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }


                        if (cursor2s.getString(20) != null && !cursor2s.getString(20).equalsIgnoreCase("0")) {

                            Symptom10.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(20) == null
                                || cursor2s.getString(20).equalsIgnoreCase("0")) {

                            Symptom10.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }

                        if (cursor2s.getString(21) != null && !cursor2s.getString(21).equalsIgnoreCase("0")) {

                            Symptom11.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(21) == null
                                || cursor2s.getString(21).equalsIgnoreCase("0")) {

                            Symptom11.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }

                        if (cursor2s.getString(22) != null && !cursor2s.getString(22).equalsIgnoreCase("0")) {

                            Symptom12.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(22) == null
                                || cursor2s.getString(22).equalsIgnoreCase("0")) {

                            Symptom12.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }

                        if (cursor2s.getString(23) != null && !cursor2s.getString(23).equalsIgnoreCase("0")) {

                            Symptom13.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(23) == null
                                || cursor2s.getString(23).equalsIgnoreCase("0")) {

                            Symptom13.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }

                        if (cursor2s.getString(24) != null && !cursor2s.getString(24).equalsIgnoreCase("0")) {

                            Symptom14.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(24) == null
                                || cursor2s.getString(24).equalsIgnoreCase("0")) {

                            Symptom14.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }

                        // The mood block again uses selected1 and roundcard1.
                        if (cursor2s.getString(25) != null && !cursor2s.getString(25).equalsIgnoreCase("0")) {

                            mood_1.setBackground(getResources().getDrawable(R.mipmap.selected1));
                        } else if (cursor2s.getString(25) == null
                                || cursor2s.getString(25).equalsIgnoreCase("0")) {

                            mood_1.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        }

                        if (cursor2s.getString(26) != null && !cursor2s.getString(26).equalsIgnoreCase("0")) {

                            mood_2.setBackground(getResources().getDrawable(R.mipmap.selected1));
                        } else if (cursor2s.getString(26) == null
                                || cursor2s.getString(26).equalsIgnoreCase("0")) {

                            mood_2.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        }

                        if (cursor2s.getString(27) != null && !cursor2s.getString(27).equalsIgnoreCase("0")) {

                            mood_3.setBackground(getResources().getDrawable(R.mipmap.selected1));
                        } else if (cursor2s.getString(27) == null
                                || cursor2s.getString(27).equalsIgnoreCase("0")) {

                            mood_3.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        }

                        if (cursor2s.getString(28) != null && !cursor2s.getString(28).equalsIgnoreCase("0")) {

                            mood_4.setBackground(getResources().getDrawable(R.mipmap.selected1));
                        } else if (cursor2s.getString(28) == null
                                || cursor2s.getString(28).equalsIgnoreCase("0")) {

                            mood_4.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        }

                        if (cursor2s.getString(29) != null && !cursor2s.getString(29).equalsIgnoreCase("0")) {

                            mood_5.setBackground(getResources().getDrawable(R.mipmap.selected1));
                        } else if (cursor2s.getString(29) == null
                                || cursor2s.getString(29).equalsIgnoreCase("0")) {

                            mood_5.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        }

                        if (cursor2s.getString(30) != null && !cursor2s.getString(30).equalsIgnoreCase("0")) {

                            mood_6.setBackground(getResources().getDrawable(R.mipmap.selected1));
                        } else if (cursor2s.getString(30) == null
                                || cursor2s.getString(30).equalsIgnoreCase("0")) {

                            mood_6.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        }

                        if (cursor2s.getString(31) != null && !cursor2s.getString(31).equalsIgnoreCase("0")) {

                            mood_7.setBackground(getResources().getDrawable(R.mipmap.selected1));
                        } else if (cursor2s.getString(31) == null
                                || cursor2s.getString(31).equalsIgnoreCase("0")) {

                            mood_7.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        }

                        if (cursor2s.getString(32) != null && !cursor2s.getString(32).equalsIgnoreCase("0")) {

                            mood_8.setBackground(getResources().getDrawable(R.mipmap.selected1));
                        } else if (cursor2s.getString(32) == null
                                || cursor2s.getString(32).equalsIgnoreCase("0")) {

                            mood_8.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        }

                        if (cursor2s.getString(33) != null && !cursor2s.getString(33).equalsIgnoreCase("0")) {

                            mood_9.setBackground(getResources().getDrawable(R.mipmap.selected1));
                        } else if (cursor2s.getString(33) == null
                                || cursor2s.getString(33).equalsIgnoreCase("0")) {

                            mood_9.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        }

                        // Diary takes the stored note, or shows empty when the column is NULL.
                        Diary.setText(cursor2s.getString(34));

                        if (cursor2s.getString(35) != null && !cursor2s.getString(35).equalsIgnoreCase("0")) {

                            Test1.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(35) == null
                                || cursor2s.getString(35).equalsIgnoreCase("0")) {

                            Test1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }
                        if (cursor2s.getString(36) != null && !cursor2s.getString(36).equalsIgnoreCase("0")) {

                            Test2.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(36) == null
                                || cursor2s.getString(36).equalsIgnoreCase("0")) {

                            Test2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }
                        // testcard3 gets a colour, like intercard4.
                        if (cursor2s.getString(37) != null && !cursor2s.getString(37).equalsIgnoreCase("0")) {

                            testcard3.setBackgroundColor(getResources().getColor(R.color.purple));
                        } else if (cursor2s.getString(37) == null
                                || cursor2s.getString(37).equalsIgnoreCase("0")) {

                            testcard3.setBackgroundColor(getResources().getColor(R.color.white));
                        }


                        // The discharge images are painted from columns 38 to 45.
                        if (cursor2s.getString(38) != null && !cursor2s.getString(38).equalsIgnoreCase("0")) {

                            Discharge1.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(38) == null
                                || cursor2s.getString(38).equalsIgnoreCase("0")) {

                            Discharge1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }

                        if (cursor2s.getString(39) != null && !cursor2s.getString(39).equalsIgnoreCase("0")) {

                            Discharge2.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(39) == null
                                || cursor2s.getString(39).equalsIgnoreCase("0")) {

                            Discharge2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }


                        if (cursor2s.getString(40) != null && !cursor2s.getString(40).equalsIgnoreCase("0")) {

                            Discharge3.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(40) == null
                                || cursor2s.getString(40).equalsIgnoreCase("0")) {

                            Discharge3.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }


                        if (cursor2s.getString(41) != null && !cursor2s.getString(41).equalsIgnoreCase("0")) {

                            Discharge4.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(41) == null
                                || cursor2s.getString(41).equalsIgnoreCase("0")) {

                            Discharge4.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }


                        if (cursor2s.getString(42) != null && !cursor2s.getString(42).equalsIgnoreCase("0")) {

                            Discharge5.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(42) == null
                                || cursor2s.getString(42).equalsIgnoreCase("0")) {

                            Discharge5.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }

                        if (cursor2s.getString(43) != null && !cursor2s.getString(43).equalsIgnoreCase("0")) {

                            Discharge6.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(43) == null
                                || cursor2s.getString(43).equalsIgnoreCase("0")) {

                            Discharge6.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }


                        if (cursor2s.getString(44) != null && !cursor2s.getString(44).equalsIgnoreCase("0")) {

                            Discharge7.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(44) == null
                                || cursor2s.getString(44).equalsIgnoreCase("0")) {

                            Discharge7.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }


                        if (cursor2s.getString(45) != null && !cursor2s.getString(45).equalsIgnoreCase("0")) {

                            Discharge8.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(45) == null
                                || cursor2s.getString(45).equalsIgnoreCase("0")) {

                            Discharge8.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }

                      } else {

                        // An empty day clears the diary text, unlike the first paint, which keeps
                        // the text handed in through the arguments.
                        Diary.setText("");
                        condOpt.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        BreakfastOpt.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        OrgasmOpt.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        lifestyle_1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        lifestyle_2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        lifestyle_3.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        lifestyle_4.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Symptom1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Symptom2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Symptom3.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Symptom4.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Symptom5.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Symptom6.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Symptom7.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Symptom8.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Symptom9.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Symptom10.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Symptom11.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Symptom12.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Symptom13.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Symptom14.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        mood_1.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        mood_2.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        mood_3.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        mood_4.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        mood_5.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        mood_6.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        mood_7.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        mood_8.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        mood_9.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        Test1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Test2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Discharge1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Discharge2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Discharge3.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Discharge4.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Discharge5.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Discharge6.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Discharge7.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Discharge8.setBackground(getResources().getDrawable(R.drawable.roundcard));
                         // The colour cards return to white together with the drawable tiles.
                         intercard4.setBackgroundColor(getResources().getColor(R.color.white));
                        testcard3.setBackgroundColor(getResources().getColor(R.color.white));
                    }


                    // Flags reset after a pick that found a cursor, for the same reason as on the
                    // first paint.
                    sym1 = 0;
                    sym2 = 0;
                    sym3 = 0;
                    sym4 = 0;
                    sym5 = 0;
                    sym6 = 0;
                    sym7 = 0;
                    sym8 = 0;
                    sym9 = 0;
                    sym10 = 0;
                    sym11 = 0;
                    sym12 = 0;
                    sym13 = 0;
                    sym14 = 0;
                    mood1 = 0;
                    mood2 = 0;
                    mood3 = 0;
                    mood4 = 0;
                    mood5 = 0;
                    mood6 = 0;
                    mood7 = 0;
                    mood8 = 0;
                    mood9 = 0;

                    //vagina
                    discharge1 = 0;
                    discharge2 = 0;
                    discharge3 = 0;
                    discharge4 = 0;
                    discharge5 = 0;
                    discharge6 = 0;
                    discharge7 = 0;
                    discharge8 = 0;
                    discharge9 = 0;
                    test1 = 0;
                    test2 = 0;
                    test3 = 0;


                } else {




                    Cursor cursor2h;
                    cursor2h = dbHelper.getalladdnotedata(theDate);
                    if (cursor2h.getCount() != 0) {

                        Toast.makeText(getActivity(), cursor2h.getString(5),
                                Toast.LENGTH_SHORT).show();


                    }
                    cursor2h.close();


                    // A missing cursor also leaves every tile unselected.
                    condOpt.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    BreakfastOpt.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    OrgasmOpt.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    lifestyle_1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    lifestyle_2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    lifestyle_3.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    lifestyle_4.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Symptom1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Symptom2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Symptom3.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Symptom4.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Symptom5.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Symptom6.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Symptom7.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Symptom8.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Symptom9.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Symptom10.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Symptom11.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Symptom12.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Symptom13.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Symptom14.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    mood_1.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                    mood_2.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                    mood_3.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                    mood_4.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                    mood_5.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                    mood_6.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                    mood_7.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                    mood_8.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                    mood_9.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                    Test1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Test2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Discharge1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Discharge2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Discharge3.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Discharge4.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Discharge5.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Discharge6.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Discharge7.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Discharge8.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    intercard4.setBackgroundColor(getResources().getColor(R.color.white));
                    testcard3.setBackgroundColor(getResources().getColor(R.color.white));

                }







                // The flags are reset once more on every path, so a tap on any tile after a pick
                // always starts from 0.
                sym1 = 0;
                sym2 = 0;
                sym3 = 0;
                sym4 = 0;
                sym5 = 0;
                sym6 = 0;
                sym7 = 0;
                sym8 = 0;
                sym9 = 0;
                sym10 = 0;
                sym11 = 0;
                sym12 = 0;
                sym13 = 0;
                sym14 = 0;
                mood1 = 0;
                mood2 = 0;
                mood3 = 0;
                mood4 = 0;
                mood5 = 0;
                mood6 = 0;
                mood7 = 0;
                mood8 = 0;
                mood9 = 0;

                //vagina
                discharge1 = 0;
                discharge2 = 0;
                discharge3 = 0;
                discharge4 = 0;
                discharge5 = 0;
                discharge6 = 0;
                discharge7 = 0;
                discharge8 = 0;
                discharge9 = 0;
                test1 = 0;
                test2 = 0;
                test3 = 0;

                // Closed on every path through this callback.
                cursor2s.close();
            }

            // A long-press on a date returns true and does nothing else.
            @Override
            public boolean onDateLongClicked(Calendar date, int position) {
                return true;
            }

            // Scrolling the strip takes no action here.
            @Override
            public void onCalendarScroll(HorizontalCalendarView calendarView, int dx, int dy) {
            }
        });
    }

    // Inflates the note dialogs and wires the click handlers of their cards.
    private void intializeAlertDialogues() {

        // One builder per dialog. Each tap on a card calls create() again, producing a fresh
        // AlertDialog around the same view.
        AlertDialog.Builder addnotesdialog = new AlertDialog.Builder(getActivity());
        AlertDialog.Builder addtestmonitordialog = new AlertDialog.Builder(getActivity());
        AlertDialog.Builder adddischargedialog = new AlertDialog.Builder(getActivity());
        AlertDialog.Builder waterdialog = new AlertDialog.Builder(getActivity());

        // The view names do not follow the layouts: inflatetestmonitors holds addintercoursedata
        // and serves addnotesdialog, while inflaterootview holds testmonitors and serves
        // addtestmonitordialog.
        View inflatetestmonitors = getLayoutInflater().inflate(R.layout.addintercoursedata, null);
        View inflaterootview = getLayoutInflater().inflate(R.layout.testmonitors, null);
        // inflatedischargeview holds positioncervixlayout1 for the discharge dialog, and
        // inflatewaterview holds drinkwater. A null root leaves each view without a parent until a
        // dialog adopts it.
        View inflatedischargeview = getLayoutInflater().inflate(R.layout.positioncervixlayout1, null);
        View inflatewaterview = getLayoutInflater().inflate(R.layout.drinkwater, null);

        // A View can have only one parent, so a new dialog can take the view only after the
        // previous dialog's container has let it go. Every Save, Cancel and cancel path below
        // removes it for that reason.
        addnotesdialog.setView(inflatetestmonitors);
        addtestmonitordialog.setView(inflaterootview);
        adddischargedialog.setView(inflatedischargeview);
        waterdialog.setView(inflatewaterview);
        // Back or a tap outside closes a dialog without its buttons, so its view leaves the
        // dialog there too and can be shown again.
        addnotesdialog.setOnCancelListener(d -> ((ViewGroup) inflatetestmonitors.getParent()).removeView(inflatetestmonitors));
        addtestmonitordialog.setOnCancelListener(d -> ((ViewGroup) inflaterootview.getParent()).removeView(inflaterootview));
        adddischargedialog.setOnCancelListener(d -> ((ViewGroup) inflatedischargeview.getParent()).removeView(inflatedischargeview));
        waterdialog.setOnCancelListener(d -> ((ViewGroup) inflatewaterview.getParent()).removeView(inflatewaterview));

        // Water dialog controls are bound once here, while their listeners are installed on each
        // opening.
        WaterSave = inflatewaterview.findViewById(R.id.WaterSavebtn);
        WaterCancel = inflatewaterview.findViewById(R.id.WaterCancelbtn);
        wateraddimage = inflatewaterview.findViewById(R.id.waterglass);
        watertext = inflatewaterview.findViewById(R.id.watertext);

        gridView = inflatewaterview.findViewById(R.id.watergrid);
        // Created once and kept for the life of the fragment.
        waterarraylist = new ArrayList<>();

        // Intercourse dialog controls. Each option row has a paired image that shows the
        // selection.
        masturbation = inflatetestmonitors.findViewById(R.id.masturbateSw);
        condoff = inflatetestmonitors.findViewById(R.id.condoff);
        imageView27 = inflatetestmonitors.findViewById(R.id.imageView27);
        condon = inflatetestmonitors.findViewById(R.id.condon);
        imageView28 = inflatetestmonitors.findViewById(R.id.imageView28);
        brekfast = inflatetestmonitors.findViewById(R.id.breakfast);
        imageView29 = inflatetestmonitors.findViewById(R.id.imageView29);
        Orgon = inflatetestmonitors.findViewById(R.id.orgasmyes);
        imageView30 = inflatetestmonitors.findViewById(R.id.imageView30);
        Orgoff = inflatetestmonitors.findViewById(R.id.Orgasmno);
        imageView31 = inflatetestmonitors.findViewById(R.id.imageView31);
        // Read only at save time, inside intercourse().
        valueCounterView = inflatetestmonitors.findViewById(R.id.valueCounter);
        save = inflatetestmonitors.findViewById(R.id.btnsave);
        cancel = inflatetestmonitors.findViewById(R.id.btncancel);

        // Test dialog cards and their images: ovulation and pregnancy are pairs, and fertile is a
        // triple.
        ovulation1 = inflaterootview.findViewById(R.id.ovulation1);
        imageView15 = inflaterootview.findViewById(R.id.imageView15);
        ovulation2 = inflaterootview.findViewById(R.id.ovulation2);
        imageView16 = inflaterootview.findViewById(R.id.imageView16);
        pragnancy1 = inflaterootview.findViewById(R.id.pregnancy1);
        imageView17 = inflaterootview.findViewById(R.id.imageView17);
        pragnancy2 = inflaterootview.findViewById(R.id.pregnancy2);
        imageView18 = inflaterootview.findViewById(R.id.imageView18);
        fertile1 = inflaterootview.findViewById(R.id.fertile1);
        imageView19 = inflaterootview.findViewById(R.id.imageView19);
        fertile2 = inflaterootview.findViewById(R.id.fertile2);
        imageView20 = inflaterootview.findViewById(R.id.imageView20);
        fertile3 = inflaterootview.findViewById(R.id.fertile3);
        imageView21 = inflaterootview.findViewById(R.id.imageView21);
        // The test dialog's own buttons; each opening rebinds them.
        testmonitorcancelbtn = inflaterootview.findViewById(R.id.OPFCancelbtn);
        testmonitorsavebtn = inflaterootview.findViewById(R.id.OPFSavebtn);


        // Discharge dialog: three cards each for position, cervix and texture, with images 50 to
        // 58 in the same order.
        positioncard1 = inflatedischargeview.findViewById(R.id.position1);
        imageView50 = inflatedischargeview.findViewById(R.id.imageView50);
        positioncard2 = inflatedischargeview.findViewById(R.id.position2);
        imageView51 = inflatedischargeview.findViewById(R.id.imageView51);
        positioncard3 = inflatedischargeview.findViewById(R.id.position3);
        imageView52 = inflatedischargeview.findViewById(R.id.imageView52);
        cervixcard1 = inflatedischargeview.findViewById(R.id.cervix1);
        imageView53 = inflatedischargeview.findViewById(R.id.imageView53);
        cervixcard2 = inflatedischargeview.findViewById(R.id.cervix2);
        imageView54 = inflatedischargeview.findViewById(R.id.imageView54);
        cervixcard3 = inflatedischargeview.findViewById(R.id.cervix3);
        imageView55 = inflatedischargeview.findViewById(R.id.imageView55);
        texturecard1 = inflatedischargeview.findViewById(R.id.texture1);
        imageView56 = inflatedischargeview.findViewById(R.id.imageView56);
        texturecard2 = inflatedischargeview.findViewById(R.id.texture2);
        imageView57 = inflatedischargeview.findViewById(R.id.imageView57);
        texturecard3 = inflatedischargeview.findViewById(R.id.texture3);
        imageView58 = inflatedischargeview.findViewById(R.id.imageView58);

        // Discharge dialog buttons, rebound on each opening.
        CPSavebtn = inflatedischargeview.findViewById(R.id.CPSavebtn);
        CPCancelbtn = inflatedischargeview.findViewById(R.id.CPCancelbtn);


        // testcard1 and testcard2 install identical listeners, while testcard3 paints colours
        // instead. All three share one view, so the card that opened the dialog last decides how
        // its taps are shown.
        testcard1.setOnClickListener(v -> {

            final AlertDialog show = addtestmonitordialog.create();
            show.show();


            // Queried when the dialog opens and first moved at Save, where it decides between
            // updatetestmonitor and inserttestmonitor.
            final Cursor cursor = dbHelper.gettestdata(theDate);

            // Ovulation is a two-way choice held in test1: 1 for the first card and 2 for the
            // second.
            ovulation1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the card that is already chosen matches neither branch and changes
                    // nothing, so the choice can be switched but not cleared from this dialog.
                    if (test1 == 0) {

                        Test1.setBackground(getResources().getDrawable(R.mipmap.selected));
                        imageView15.setBackground(getResources().getDrawable(R.mipmap.selected));
                        test1 = 1;

                    } else if (test1 == 2) {

                        // Switching over from the second card moves the main-screen Test tiles
                        // along with the dialog images.
                        Test1.setBackground(getResources().getDrawable(R.mipmap.selected));
                        imageView15.setBackground(getResources().getDrawable(R.mipmap.selected));
                        Test2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        imageView16.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        test1 = 1;
                    }

                }
            });
            // Mirror of ovulation1, setting test1 to 2 and moving the main-screen tiles the other
            // way.
            ovulation2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (test1 == 0) {

                        Test2.setBackground(getResources().getDrawable(R.mipmap.selected));
                        imageView16.setBackground(getResources().getDrawable(R.mipmap.selected));
                        test1 = 2;

                    } else if (test1 == 1) {

                        Test2.setBackground(getResources().getDrawable(R.mipmap.selected));
                        imageView16.setBackground(getResources().getDrawable(R.mipmap.selected));
                        Test1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        imageView15.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        test1 = 2;
                    }

                }
            });
            // Pregnancy is held in test2 the same way, but only the dialog images change, not the
            // main-screen tiles.
            pragnancy1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (test2 == 0) {

                        imageView17.setBackground(getResources().getDrawable(R.mipmap.selected));
                        test2 = 1;

                    } else if (test2 == 2) {

                        imageView17.setBackground(getResources().getDrawable(R.mipmap.selected));
                        imageView18.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        test2 = 1;
                    }
                }
            });
            // Mirror of pragnancy1, setting test2 to 2.
            pragnancy2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (test2 == 0) {

                        imageView18.setBackground(getResources().getDrawable(R.mipmap.selected));
                        test2 = 2;

                    } else if (test2 == 1) {

                        imageView18.setBackground(getResources().getDrawable(R.mipmap.selected));
                        imageView17.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        test2 = 2;
                    }
                }
            });
            // Fertile is a three-way choice in test3, with values 1, 2 or 3.
            fertile1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (test3 == 0) {

                        imageView19.setBackground(getResources().getDrawable(R.mipmap.selected));
                        test3 = 1;

                    } else if (test3 == 2) {

                        // From 2 or 3, both other images are cleared. Trace: fertile2 then
                        // fertile1 gives test3 the values 2 then 1, with only imageView19
                        // selected.
                        imageView19.setBackground(getResources().getDrawable(R.mipmap.selected));
                        imageView20.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        imageView21.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        test3 = 1;
                    } else if (test3 == 3) {

                        imageView19.setBackground(getResources().getDrawable(R.mipmap.selected));
                        imageView20.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        imageView21.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        test3 = 1;
                    }
                }
            });
            // Selects the middle fertile card, clearing the first and third.
            fertile2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (test3 == 0) {

                        imageView20.setBackground(getResources().getDrawable(R.mipmap.selected));
                        test3 = 2;

                    } else if (test3 == 1) {

                        imageView20.setBackground(getResources().getDrawable(R.mipmap.selected));
                        imageView21.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        imageView19.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        test3 = 2;
                    } else if (test3 == 3) {

                        imageView20.setBackground(getResources().getDrawable(R.mipmap.selected));
                        imageView19.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        imageView21.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        test3 = 2;
                    }
                }
            });
            // Selects the third fertile card; tapping it again while chosen changes nothing.
            fertile3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (test3 == 0) {

                        imageView21.setBackground(getResources().getDrawable(R.mipmap.selected));
                        test3 = 3;

                    } else if (test3 == 2) {

                        imageView21.setBackground(getResources().getDrawable(R.mipmap.selected));
                        imageView20.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        imageView19.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        test3 = 3;
                    } else if (test3 == 1) {

                        imageView21.setBackground(getResources().getDrawable(R.mipmap.selected));
                        imageView20.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        imageView19.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        test3 = 3;
                    }
                }
            });
            // Cancel writes nothing and leaves test1 to test3 as chosen until a load or date pick
            // resets them.
            testmonitorcancelbtn.setOnClickListener(view -> {
                ((ViewGroup) inflaterootview.getParent()).removeView(inflaterootview);
                show.dismiss();

            });
            // Save writes all three test values for theDate in one call.
            testmonitorsavebtn.setOnClickListener(view -> {
                // A first row means the day already has test data and is updated in place.
                if (cursor.moveToFirst()) {


                    dbHelper.updatetestmonitor(test1, test2, test3, theDate);
                } else {

                    // Example: on a day with no row, with ovulation card one and fertile card
                    // three chosen and pregnancy untouched, the call is inserttestmonitor(1, 0, 3,
                    // theDate).
                    dbHelper.inserttestmonitor(test1, test2, test3, theDate);
                }
                // The toast is shown before the view is detached and the dialog dismissed.
                Toast.makeText(getActivity(), R.string.insert_data_successfully, Toast.LENGTH_SHORT).show();
                ((ViewGroup) inflaterootview.getParent()).removeView(inflaterootview);
                show.dismiss();


                // The rating prompt follows the dismiss, and only when the remote flag is on.
                if (remoteConfigRepository.getEnableNotesSaveRatingTrigger()) {
                    appReview.launchReviewDialog(getActivity());
                }
            });
        });
        // Same dialog and listeners as testcard1, written with anonymous classes.
        testcard2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog show = addtestmonitordialog.create();
                show.show();

                // Row check for Save, queried at opening as in testcard1.
                final Cursor cursor = dbHelper.gettestdata(theDate);

                ovulation1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (test1 == 0) {

                            Test1.setBackground(getResources().getDrawable(R.mipmap.selected));
                            imageView15.setBackground(getResources().getDrawable(R.mipmap.selected));
                            test1 = 1;

                        } else if (test1 == 2) {

                            Test1.setBackground(getResources().getDrawable(R.mipmap.selected));
                            imageView15.setBackground(getResources().getDrawable(R.mipmap.selected));
                            Test2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView16.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            test1 = 1;
                        }

                    }
                });
                ovulation2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (test1 == 0) {

                            Test2.setBackground(getResources().getDrawable(R.mipmap.selected));
                            imageView16.setBackground(getResources().getDrawable(R.mipmap.selected));
                            test1 = 2;

                        } else if (test1 == 1) {

                            Test2.setBackground(getResources().getDrawable(R.mipmap.selected));
                            imageView16.setBackground(getResources().getDrawable(R.mipmap.selected));
                            Test1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView15.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            test1 = 2;
                        }

                    }
                });
                pragnancy1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (test2 == 0) {

                            imageView17.setBackground(getResources().getDrawable(R.mipmap.selected));
                            test2 = 1;

                        } else if (test2 == 2) {

                            imageView17.setBackground(getResources().getDrawable(R.mipmap.selected));
                            imageView18.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            test2 = 1;
                        }
                    }
                });
                pragnancy2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (test2 == 0) {

                            imageView18.setBackground(getResources().getDrawable(R.mipmap.selected));
                            test2 = 2;

                        } else if (test2 == 1) {

                            imageView18.setBackground(getResources().getDrawable(R.mipmap.selected));
                            imageView17.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            test2 = 2;
                        }
                    }
                });
                fertile1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (test3 == 0) {

                            imageView19.setBackground(getResources().getDrawable(R.mipmap.selected));
                            test3 = 1;

                        } else if (test3 == 2) {

                            imageView19.setBackground(getResources().getDrawable(R.mipmap.selected));
                            imageView20.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView21.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            test3 = 1;
                        } else if (test3 == 3) {

                            imageView19.setBackground(getResources().getDrawable(R.mipmap.selected));
                            imageView20.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView21.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            test3 = 1;
                        }
                    }
                });
                fertile2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (test3 == 0) {

                            imageView20.setBackground(getResources().getDrawable(R.mipmap.selected));
                            test3 = 2;

                        } else if (test3 == 1) {

                            imageView20.setBackground(getResources().getDrawable(R.mipmap.selected));
                            imageView21.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView19.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            test3 = 2;
                        } else if (test3 == 3) {

                            imageView20.setBackground(getResources().getDrawable(R.mipmap.selected));
                            imageView19.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView21.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            test3 = 2;
                        }
                    }
                });
                fertile3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (test3 == 0) {

                            imageView21.setBackground(getResources().getDrawable(R.mipmap.selected));
                            test3 = 3;

                        } else if (test3 == 2) {

                            imageView21.setBackground(getResources().getDrawable(R.mipmap.selected));
                            imageView20.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView19.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            test3 = 3;
                        } else if (test3 == 1) {

                            imageView21.setBackground(getResources().getDrawable(R.mipmap.selected));
                            imageView20.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView19.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            test3 = 3;
                        }
                    }
                });
                // Cancel detaches the view first so the next create() can use it.
                testmonitorcancelbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ViewGroup) inflaterootview.getParent()).removeView(inflaterootview);
                        show.dismiss();
                    }
                });
                // Save follows testcard1 step for step: write, toast, detach, dismiss, then the
                // optional rating prompt.
                testmonitorsavebtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cursor.moveToFirst()) {


                            dbHelper.updatetestmonitor(test1, test2, test3, theDate);
                        } else {

                            dbHelper.inserttestmonitor(test1, test2, test3, theDate);
                        }
                        Toast.makeText(getActivity(), R.string.insert_data_successfully, Toast.LENGTH_SHORT).show();
                        ((ViewGroup) inflaterootview.getParent()).removeView(inflaterootview);
                        show.dismiss();


                        if(remoteConfigRepository.getEnableNotesSaveRatingTrigger()){
                            appReview.launchReviewDialog(getActivity());
                        }
                    }
                });

            }
        });
        // testcard3 shows choices by colouring the cards purple and the others colorwhite, rather
        // than swapping image drawables, and leaves the main-screen Test tiles unchanged.
        testcard3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final AlertDialog show = addtestmonitordialog.create();
                show.show();

                // Row check for Save, queried at opening.
                final Cursor cursor = dbHelper.gettestdata(theDate);

                ovulation1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (test1 == 0) {

                            // The card itself turns purple. Its image is not touched, so images
                            // from an earlier opening by another card keep their drawables.
                            ovulation1.setBackgroundColor(getResources().getColor(R.color.purple));

                            test1 = 1;

                        } else if (test1 == 2) {

                            ovulation1.setBackgroundColor(getResources().getColor(R.color.purple));
                            // Switching from the second card paints that card colorwhite.
                            ovulation2.setBackgroundColor(getResources().getColor(R.color.colorwhite));
                            test1 = 1;
                        }

                    }
                });
                ovulation2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (test1 == 0) {

                            ovulation2.setBackgroundColor(getResources().getColor(R.color.purple));
                            test1 = 2;

                        } else if (test1 == 1) {

                            ovulation2.setBackgroundColor(getResources().getColor(R.color.purple));
                            ovulation1.setBackgroundColor(getResources().getColor(R.color.colorwhite));
                            test1 = 2;
                        }
                    }
                });
                // Pregnancy uses the same colour scheme, held in test2.
                pragnancy1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (test2 == 0) {

                            pragnancy1.setBackgroundColor(getResources().getColor(R.color.purple));
                            test2 = 1;

                        } else if (test2 == 2) {

                            pragnancy1.setBackgroundColor(getResources().getColor(R.color.purple));
                            pragnancy2.setBackgroundColor(getResources().getColor(R.color.colorwhite));
                            test2 = 1;
                        }

                    }
                });
                pragnancy2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (test2 == 0) {

                            pragnancy2.setBackgroundColor(getResources().getColor(R.color.purple));
                            test2 = 2;

                        } else if (test2 == 1) {

                            pragnancy2.setBackgroundColor(getResources().getColor(R.color.purple));
                            pragnancy1.setBackgroundColor(getResources().getColor(R.color.colorwhite));
                            test2 = 2;
                        }
                    }
                });
                // The fertile triple also uses colour, clearing both other cards when switching.
                fertile1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (test3 == 0) {

                            fertile1.setBackgroundColor(getResources().getColor(R.color.purple));
                            test3 = 1;

                        } else if (test3 == 2) {

                            fertile1.setBackgroundColor(getResources().getColor(R.color.purple));
                            fertile2.setBackgroundColor(getResources().getColor(R.color.colorwhite));
                            fertile3.setBackgroundColor(getResources().getColor(R.color.colorwhite));
                            test3 = 1;
                        } else if (test3 == 3) {

                            fertile1.setBackgroundColor(getResources().getColor(R.color.purple));
                            fertile2.setBackgroundColor(getResources().getColor(R.color.colorwhite));
                            fertile3.setBackgroundColor(getResources().getColor(R.color.colorwhite));
                            test3 = 1;
                        }
                    }
                });
                fertile2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (test3 == 0) {

                            fertile2.setBackgroundColor(getResources().getColor(R.color.purple));
                            test3 = 2;

                        } else if (test3 == 1) {

                            fertile2.setBackgroundColor(getResources().getColor(R.color.purple));
                            fertile3.setBackgroundColor(getResources().getColor(R.color.colorwhite));
                            fertile1.setBackgroundColor(getResources().getColor(R.color.colorwhite));
                            test3 = 2;
                        } else if (test3 == 3) {

                            fertile2.setBackgroundColor(getResources().getColor(R.color.purple));
                            fertile1.setBackgroundColor(getResources().getColor(R.color.colorwhite));
                            fertile3.setBackgroundColor(getResources().getColor(R.color.colorwhite));
                            test3 = 2;
                        }
                    }
                });
                fertile3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (test3 == 0) {

                            fertile3.setBackgroundColor(getResources().getColor(R.color.purple));
                            test3 = 3;

                        } else if (test3 == 2) {

                            fertile3.setBackgroundColor(getResources().getColor(R.color.purple));
                            fertile2.setBackgroundColor(getResources().getColor(R.color.colorwhite));
                            fertile1.setBackgroundColor(getResources().getColor(R.color.colorwhite));
                            test3 = 3;
                        } else if (test3 == 1) {

                            fertile3.setBackgroundColor(getResources().getColor(R.color.purple));
                            fertile2.setBackgroundColor(getResources().getColor(R.color.colorwhite));
                            fertile1.setBackgroundColor(getResources().getColor(R.color.colorwhite));
                            test3 = 3;
                        }
                    }
                });
                // Cancel writes nothing and keeps the choices in the test fields.
                testmonitorcancelbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ViewGroup) inflaterootview.getParent()).removeView(inflaterootview);
                        show.dismiss();
                    }
                });
                // Save writes the same three values as the other two cards.
                testmonitorsavebtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cursor.moveToFirst()) {


                            dbHelper.updatetestmonitor(test1, test2, test3, theDate);
                        } else {

                            dbHelper.inserttestmonitor(test1, test2, test3, theDate);
                        }
                        Toast.makeText(getActivity(), R.string.insert_data_successfully, Toast.LENGTH_SHORT).show();
                        ((ViewGroup) inflaterootview.getParent()).removeView(inflaterootview);
                        show.dismiss();


                        if(remoteConfigRepository.getEnableNotesSaveRatingTrigger()){
                            appReview.launchReviewDialog(getActivity());
                        }
                    }
                });
            }
        });


        // Discharge dialog opened from card seven. Card eight opens the same dialog with the same
        // rules, differing only in the toast and the rating prompt after Save.
        dischargecard7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog show = adddischargedialog.create();
                show.show();

                // Row check for Save, queried when the dialog opens.
                final Cursor cursor = dbHelper.gettestdata(theDate);

                // Position is one choice held entirely in position1: 1, 2 or 3 for a card, or 0
                // for none.
                positioncard1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In any other state this card becomes selected, and re-tapping it clears
                        // all three. Trace: card two then card one gives 2 then 1, and card one
                        // again gives 0.
                        if (position1 == 0 || position1 == 2 || position1 == 3) {

                            imageView50.setBackground(getResources().getDrawable(R.mipmap.selected));
                            imageView51.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView52.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            position1 = 1;

                        } else if (position1 == 1) {

                            imageView50.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView51.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView52.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            position1 = 0;
                        }
                    }
                });
                // The second position card follows the same rule with the value 2.
                positioncard2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position1 == 0 || position1 == 1 || position1 == 3) {

                            imageView51.setBackground(getResources().getDrawable(R.mipmap.selected));
                            imageView50.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView52.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            position1 = 2;

                        } else if (position1 == 2) {

                            imageView50.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView51.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView52.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            position1 = 0;
                        }
                    }
                });
                // The third position card follows the same rule with the value 3.
                positioncard3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position1 == 0 || position1 == 2 || position1 == 1) {

                            imageView52.setBackground(getResources().getDrawable(R.mipmap.selected));
                            imageView50.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView51.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            position1 = 3;

                        } else if (position1 == 3) {

                            imageView50.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView51.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView52.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            position1 = 0;
                        }
                    }
                });
                cervixcard1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cervix cards follow the same select-or-clear pattern as the position
                        // cards: all three write 1, 2 or 3 into cervix1.
                        if (cervix1 == 0 || cervix1 == 2 || cervix1 == 3) {

                            imageView53.setBackground(getResources().getDrawable(R.mipmap.selected));
                            imageView54.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView55.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            cervix1 = 1;

                        } else if (cervix1 == 1) {

                            imageView53.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView54.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView55.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            cervix1 = 0;
                        }
                    }
                });
                // The second cervix card sets cervix1 to 2, or back to 0 on a re-tap.
                cervixcard2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cervix1 == 0 || cervix1 == 1 || cervix1 == 3) {

                            imageView54.setBackground(getResources().getDrawable(R.mipmap.selected));
                            imageView53.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView55.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            cervix1 = 2;

                        } else if (cervix1 == 2) {

                            imageView53.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView54.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView55.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            cervix1 = 0;
                        }
                    }
                });
                // The third cervix card sets cervix1 to 3, or back to 0 on a re-tap.
                cervixcard3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cervix1 == 0 || cervix1 == 2 || cervix1 == 1) {

                            imageView55.setBackground(getResources().getDrawable(R.mipmap.selected));
                            imageView53.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView54.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            cervix1 = 3;

                        } else if (cervix1 == 3) {

                            imageView53.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView54.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView55.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            cervix1 = 0;
                        }
                    }
                });
                texturecard1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The texture cards follow the same select-or-clear pattern, all three
                        // writing into texture1.
                        if (texture1 == 0 || texture1 == 2 || texture1 == 3) {

                            imageView56.setBackground(getResources().getDrawable(R.mipmap.selected));
                            imageView57.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView58.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            texture1 = 1;

                        } else if (texture1 == 1) {

                            imageView56.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView57.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView58.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            texture1 = 0;
                        }
                    }
                });
                // The second texture card sets texture1 to 2, or back to 0 on a re-tap.
                texturecard2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (texture1 == 0 || texture1 == 1 || texture1 == 3) {

                            imageView57.setBackground(getResources().getDrawable(R.mipmap.selected));
                            imageView56.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView58.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            texture1 = 2;

                        } else if (texture1 == 2) {

                            imageView56.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView57.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView58.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            texture1 = 0;
                        }
                    }
                });
                // The third texture card sets texture1 to 3, or back to 0 on a re-tap.
                texturecard3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (texture1 == 0 || texture1 == 2 || texture1 == 1) {

                            imageView58.setBackground(getResources().getDrawable(R.mipmap.selected));
                            imageView56.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView57.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            texture1 = 3;

                        } else if (texture1 == 3) {

                            imageView56.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView57.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView58.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            texture1 = 0;
                        }
                    }
                });
                // Cancel keeps position1, cervix1 and texture1 as chosen. Date picks do not reset
                // them either, so the next opening starts from them.
                CPCancelbtn.setOnClickListener(view1 -> {

                    ((ViewGroup) inflatedischargeview.getParent()).removeView(inflatedischargeview);
                    show.dismiss();

                });
                // Save picks one value per group and writes it under number 7 for position, 8 for
                // cervix and 9 for texture.
                CPSavebtn.setOnClickListener(view1 -> {
                    // The first row decides between the update path and the insert path.
                    if (cursor.moveToFirst()) {

                        // position2 and position3 are never assigned in this class and stay 0, so
                        // this chain writes 0 when position1 is 0 and position1 otherwise. For
                        // example, position1 = 3 gives updatedischarge(7, 3, theDate).
                        if (position1 == 0 && position2 == 0 && position3 == 0) {

                            dbHelper.updatedischarge(7, 0, theDate);

                        } else if (position1 != 0 && position2 == 0 && position3 == 0) {

                            dbHelper.updatedischarge(7, position1, theDate);

                        } else if (position1 == 0 && position2 != 0 && position3 == 0) {

                            dbHelper.updatedischarge(7, position2, theDate);

                        } else if (position1 == 0 && position2 == 0 && position3 != 0) {

                            dbHelper.updatedischarge(7, position3, theDate);

                        }

                        // The same reduction applies: cervix2 and cervix3 stay 0, so the value
                        // written is cervix1.
                        if (cervix1 == 0 && cervix2 == 0 && cervix3 == 0) {

                            dbHelper.updatedischarge(8, 0, theDate);
                        } else if (cervix1 != 0 && cervix2 == 0 && cervix3 == 0) {

                            dbHelper.updatedischarge(8, cervix1, theDate);

                        } else if (cervix1 == 0 && cervix2 != 0 && cervix3 == 0) {

                            dbHelper.updatedischarge(8, cervix2, theDate);

                        } else if (cervix1 == 0 && cervix2 == 0 && cervix3 != 0) {

                            dbHelper.updatedischarge(8, cervix3, theDate);

                        }

                        // texture2 and texture3 stay 0 as well, so the value written is texture1.
                        if (texture1 == 0 && texture2 == 0 && texture3 == 0) {

                            dbHelper.updatedischarge(9, 0, theDate);
                        } else if (texture1 != 0 && texture2 == 0 && texture3 == 0) {

                            dbHelper.updatedischarge(9, texture1, theDate);

                        } else if (texture1 == 0 && texture2 != 0 && texture3 == 0) {

                            dbHelper.updatedischarge(9, texture2, theDate);

                        } else if (texture1 == 0 && texture2 == 0 && texture3 != 0) {

                            dbHelper.updatedischarge(9, texture3, theDate);
                        }

                    } else {

                        // The insert branch chooses the value from each group by the same rule;
                        // the position makes the day's row and the other two groups update it.
                        if (position1 == 0 && position2 == 0 && position3 == 0) {

                            dbHelper.insertdischarge(7, 0, theDate);

                        } else if (position1 != 0 && position2 == 0 && position3 == 0) {

                            dbHelper.insertdischarge(7, position1, theDate);

                        } else if (position1 == 0 && position2 != 0 && position3 == 0) {

                            dbHelper.insertdischarge(7, position2, theDate);

                        } else if (position1 == 0 && position2 == 0 && position3 != 0) {

                            dbHelper.insertdischarge(7, position3, theDate);

                        }

                        // Cervix and texture are written with updatedischarge on this path as
                        // well.
                        if (cervix1 == 0 && cervix2 == 0 && cervix3 == 0) {

                            dbHelper.updatedischarge(8, 0, theDate);
                        } else if (cervix1 != 0 && cervix2 == 0 && cervix3 == 0) {

                            dbHelper.updatedischarge(8, cervix1, theDate);

                        } else if (cervix1 == 0 && cervix2 != 0 && cervix3 == 0) {

                            dbHelper.updatedischarge(8, cervix2, theDate);

                        } else if (cervix1 == 0 && cervix2 == 0 && cervix3 != 0) {

                            dbHelper.updatedischarge(8, cervix3, theDate);

                        }

                        if (texture1 == 0 && texture2 == 0 && texture3 == 0) {

                            dbHelper.updatedischarge(9, 0, theDate);

                        } else if (texture1 != 0 && texture2 == 0 && texture3 == 0) {

                            dbHelper.updatedischarge(9, texture1, theDate);

                        } else if (texture1 == 0 && texture2 != 0 && texture3 == 0) {

                            dbHelper.updatedischarge(9, texture2, theDate);

                        } else if (texture1 == 0 && texture2 == 0 && texture3 != 0) {

                            dbHelper.updatedischarge(9, texture3, theDate);
                        }
                    }
                    ((ViewGroup) inflatedischargeview.getParent()).removeView(inflatedischargeview);
                    // Detach and dismiss come after the writes, so a write that throws leaves the
                    // dialog on screen.
                    show.dismiss();
                    // Rating prompt after the save, under the remote flag.
                    if(remoteConfigRepository.getEnableNotesSaveRatingTrigger()){
                        appReview.launchReviewDialog(getActivity());
                    }
                });
            }
        });

        // Opens the water dialog for the chosen day and rebuilds its glass grid from the stored
        // amount.
        lifestyle_4.setOnClickListener(view -> {
            // create() wraps the same inflatewaterview each time.
            final AlertDialog show = waterdialog.create();
            show.show();
            // The dialog's views are kept between openings, so each opening starts empty and
            // shows the stored amount of the day alone.
            gridView.removeAllViews();
            newwatlevel = 0;
            watertext.setText("0");
            // Declared without a value; each path below assigns it before use.
            int wateravailablevolume;

            // one glass stands for 350 of the stored quantity
            int selectednumberofglassrequired;
            // Before any pick, thedate2 is null and theDate is used. After a pick both hold the
            // same day, so both branches read the same data.
            if (thedate2 == null) {
                // getwaterdata reports whether the day has water data stored. The glass handlers
                // below capture its result.
                boolean getwaterdata = dbHelper.getwaterdata(theDate);
                // getwatercurrentquantity supplies the stored amount as text in its first column.
                Cursor watercur = dbHelper.getwatercurrentquantity(theDate);
                // When the query returns no rows, the dialog stays empty at 0.
                if (watercur.getCount() != 0) {

                    // A NULL amount leaves everything at 0, and no glasses are drawn.
                    if (watercur.getString(0) != null) {
                        // The stored text must parse as an int; anything else throws
                        // NumberFormatException from this handler.
                        wateravailablevolume = Integer.parseInt(watercur.getString(0));
                        // Integer division: a stored 1000 gives 2 glasses, and the remaining 300
                        // shows in the total without a glass.
                        selectednumberofglassrequired = wateravailablevolume / 350;
                        newwatlevel = Integer.parseInt(watercur.getString(0));
                    } else {
                        // All three are set together, so a NULL amount counts as no water.
                        selectednumberofglassrequired = wateravailablevolume = newwatlevel = 0;
                    }


                    if (getwaterdata) {

                        // The total shows the stored text as it is, such as "1000".
                        watertext.setText(watercur.getString(0));
                        // One glass per whole 350. With 1000 stored, removing both glasses leaves
                        // 300.
                        for (int i = 0; i < selectednumberofglassrequired; i++) {
                            // Glasses are created with the activity as their context and added to
                            // the grid in order.
                            fillglass = new ImageView(getActivity());
                            fillglass.setBackgroundResource(R.drawable.glassempty);
                            gridView.addView(fillglass);

                            fillglass.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A tapped glass is taken off the grid, and the day's
                                    // total, 350 less, is stored at once.
                                    gridView.removeView(v);
                                    newwatlevel = newwatlevel - 350;
                                    if (getwaterdata) {
                                        // Stores newwatlevel as it stands, which includes glasses
                                        // added since opening. From 1000, one add gives 1350, and
                                        // removing an original glass then stores 1000.
                                        dbHelper.updatewaterdata(theDate, newwatlevel);
                                    } else {
                                        dbHelper.insertwaterdata(theDate, newwatlevel);
                                    }
                                    // After each removal the total shows the amount just stored.
                                    watertext.setText(String.valueOf(newwatlevel));
                                }
                            });
                        }
                    } else {
                        // With no water data for the day, the total stays at "0".
                        watertext.setText("0");
                    }
                }
                // Closed whether or not rows came back.
                watercur.close();
            } else {
                // Same steps for the picked day held in thedate2.
                boolean getwaterdata = dbHelper.getwaterdata(thedate2);
                Cursor watercur = dbHelper.getwatercurrentquantity(thedate2);
                if (watercur.getCount() != 0) {

                    // A day whose note row holds no water yet starts at 0, as on the branch above.
                    if (watercur.getString(0) != null) {
                        // The same parse rule applies: the stored text must be an int.
                        wateravailablevolume = Integer.parseInt(watercur.getString(0));
                        // Same division: one glass per whole 350.
                        selectednumberofglassrequired = wateravailablevolume / 350;
                        newwatlevel = Integer.parseInt(watercur.getString(0));
                    } else {
                        selectednumberofglassrequired = wateravailablevolume = newwatlevel = 0;
                    }

                    getString(R.string.water_level);
                    if (getwaterdata) {

                        // The total shows the stored text for the picked day.
                        watertext.setText(watercur.getString(0));
                        // Glasses for the picked day are built the same way as on the other
                        // branch.
                        for (int i = 0; i < selectednumberofglassrequired; i++) {
                            fillglass = new ImageView(getActivity());
                            fillglass.setBackgroundResource(R.drawable.glassempty);
                            gridView.addView(fillglass);

                            fillglass.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A tapped glass is taken off the grid, and the day's
                                    // total, 350 less, is stored at once.
                                    gridView.removeView(v);
                                    newwatlevel = newwatlevel - 350;
                                    if (getwaterdata) {
                                        dbHelper.updatewaterdata(thedate2, newwatlevel);
                                    } else {
                                        dbHelper.insertwaterdata(thedate2, newwatlevel);
                                    }
                                    watertext.setText(String.valueOf(newwatlevel));
                                }
                            });
                        }
                    } else {
                        // With no water data, the total stays at "0".
                        watertext.setText("0");
                    }
                }
                // Closed on both outcomes.
                watercur.close();
            }
            // Each opening replaces this listener, so at most one add handler is active.
            wateraddimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap adds a glass and 350 to the day's amount, so three taps give 1050.
                    fillglass = new ImageView(getActivity());
                    fillglass.setBackgroundResource(R.drawable.glassempty);
                    gridView.addView(fillglass);
                    // The add is held in newwatlevel only until Save.
                    newwatlevel = newwatlevel + 350;
                    watertext.setText(String.valueOf(newwatlevel));
                    // Example: from 1000, two taps append 1350 and then 1700 to the list.
                    waterarraylist.add(Integer.valueOf(newwatlevel));
                    // Tapping an added glass takes it off again, until Save stores the amount.
                    fillglass.setOnClickListener(glass -> {
                        gridView.removeView(glass);
                        // Removing a glass that was just added lowers the pending total by the
                        // same 350 it raised.
                        newwatlevel = newwatlevel - 350;
                        watertext.setText(String.valueOf(newwatlevel));
                    });
                }
            });

            // Save stores the pending total for theDate, choosing update or insert by asking
            // getwaterdata again at save time.
            WaterSave.setOnClickListener(view1 -> {
                // The amount is stored for the day shown, in its row if it has one.
                if (dbHelper.getwaterdata(theDate)) {
                    dbHelper.updatewaterdata(theDate, newwatlevel);
                } else {
                    dbHelper.insertwaterdata(theDate, newwatlevel);
                }
                // Only the card behind the water option turns selected. lifestyle_4 itself is
                // repainted from storage on the next load or pick.
                lifestylecard4.setBackground(getResources().getDrawable(R.mipmap.selected));
                ((ViewGroup) inflatewaterview.getParent()).removeView(inflatewaterview);
                show.dismiss();
            });
            // Cancel writes nothing new, but original glasses removed during this opening have
            // already been stored.
            WaterCancel.setOnClickListener(view1 -> {

                ((ViewGroup) inflatewaterview.getParent()).removeView(inflatewaterview);
                show.dismiss();

            });


        });

        // Opens the intercourse dialog. All four intercourse cards install the same option
        // listeners and differ only in the toasts shown on Save and Cancel.
        intercard1.setOnClickListener(view -> {

            final AlertDialog show = addnotesdialog.create();
            show.show();

            // condint is 1 for condon and 2 for condoff. Neither row returns it to 0, and no reset
            // touches it, so after any choice every later save writes 1 or 2.
            condon.setOnClickListener(view1 -> {

                imageView28.setBackground(getResources().getDrawable(R.mipmap.selected));
                imageView27.setBackground(getResources().getDrawable(R.drawable.roundcard));
                condint = 1;


            });
            // The "off" row of the pair stores 2.
            condoff.setOnClickListener(view12 -> {

                imageView27.setBackground(getResources().getDrawable(R.mipmap.selected));
                imageView28.setBackground(getResources().getDrawable(R.drawable.roundcard));
                condint = 2;


            });
            // Breakfast is a plain toggle between 0 and 1 in breaktoggle, kept across openings and
            // dates.
            brekfast.setOnClickListener(view13 -> {
                if (breaktoggle == 0) {

                    imageView29.setBackground(getResources().getDrawable(R.mipmap.selected));

                    breaktoggle = 1;


                } else {
                    imageView29.setBackground(getResources().getDrawable(R.drawable.roundcard));

                    breaktoggle = 0;

                }

            });
            // orgint is 1 for Orgon and 2 for Orgoff, and it persists like condint.
            Orgon.setOnClickListener(view14 -> {

                imageView30.setBackground(getResources().getDrawable(R.mipmap.selected));
                imageView31.setBackground(getResources().getDrawable(R.drawable.roundcard));
                orgint = 1;
            });
            Orgoff.setOnClickListener(view15 -> {

                imageView31.setBackground(getResources().getDrawable(R.mipmap.selected));
                imageView30.setBackground(getResources().getDrawable(R.drawable.roundcard));
                orgint = 2;
            });

            valueCounterView.getValue();
            // Save targets theDate before any pick and thedate2 after one. It creates the day's
            // row if it is missing, then writes every intercourse field.
            save.setOnClickListener(view16 -> {


                if (thedate2 == null) {


                    // checkifdatealreadyindbornot decides whether insertdate has to run first.
                    if (dbHelper.checkifdatealreadyindbornot(theDate)) {


                        intercourse(theDate);

                    } else {


                        // insertdate runs before intercourse, so the update calls inside it work
                        // on a date that is now stored.
                        dbHelper.insertdate(theDate);

                        intercourse(theDate);

                    }
                } else {

                    if (dbHelper.checkifdatealreadyindbornot(thedate2)) {


                        intercourse(thedate2);


                    } else {


                        dbHelper.insertdate(thedate2);

                        intercourse(thedate2);

                    }

                }
                ((ViewGroup) inflatetestmonitors.getParent()).removeView(inflatetestmonitors);
                // intercard1 dismisses without a toast.
                show.dismiss();


                // The rating prompt comes after the dialog is gone, under the remote flag.
                if(remoteConfigRepository.getEnableNotesSaveRatingTrigger()){
                    appReview.launchReviewDialog(getActivity());
                }
            });
            // Cancel writes nothing and keeps the choices for the next opening.
            cancel.setOnClickListener(view17 -> {

                ((ViewGroup) inflatetestmonitors.getParent()).removeView(inflatetestmonitors);
                show.dismiss();

            });

        });
        // Same as intercard1, plus a success toast on Save and a not-inserted toast on Cancel.
        intercard2.setOnClickListener(view -> {

            final AlertDialog show = addnotesdialog.create();
            show.show();

            condon.setOnClickListener(view12 -> {

                imageView28.setBackground(getResources().getDrawable(R.mipmap.selected));
                imageView27.setBackground(getResources().getDrawable(R.drawable.roundcard));
                condint = 1;


            });
            condoff.setOnClickListener(view13 -> {

                imageView27.setBackground(getResources().getDrawable(R.mipmap.selected));
                imageView28.setBackground(getResources().getDrawable(R.drawable.roundcard));
                condint = 2;


            });
            brekfast.setOnClickListener(view14 -> {
                if (breaktoggle == 0) {

                    imageView29.setBackground(getResources().getDrawable(R.mipmap.selected));

                    breaktoggle = 1;


                } else {
                    imageView29.setBackground(getResources().getDrawable(R.drawable.roundcard));

                    breaktoggle = 0;

                }

            });
            Orgon.setOnClickListener(view15 -> {

                imageView30.setBackground(getResources().getDrawable(R.mipmap.selected));
                imageView31.setBackground(getResources().getDrawable(R.drawable.roundcard));
                orgint = 1;
            });
            Orgoff.setOnClickListener(view16 -> {

                imageView31.setBackground(getResources().getDrawable(R.mipmap.selected));
                imageView30.setBackground(getResources().getDrawable(R.drawable.roundcard));
                orgint = 2;
            });

            valueCounterView.getValue();
            // Same date choice and insert-then-write order as intercard1.
            save.setOnClickListener(view17 -> {


                if (thedate2 == null) {


                    if (dbHelper.checkifdatealreadyindbornot(theDate)) {


                        intercourse(theDate);

                    } else {


                        dbHelper.insertdate(theDate);
                        intercourse(theDate);


                    }
                } else {

                    if (dbHelper.checkifdatealreadyindbornot(thedate2)) {


                        intercourse(thedate2);

                    } else {


                        dbHelper.insertdate(thedate2);

                       intercourse(thedate2);


                    }

                }

                // The success toast is shown once the writes have returned.
                Toast.makeText(getActivity(), R.string.insert_data_successfully, Toast.LENGTH_SHORT).show();
                ((ViewGroup) inflatetestmonitors.getParent()).removeView(inflatetestmonitors);
                show.dismiss();


                if(remoteConfigRepository.getEnableNotesSaveRatingTrigger()){
                    appReview.launchReviewDialog(getActivity());
                }
            });
            cancel.setOnClickListener(view18 -> {
                // Cancel tells the user nothing was saved, though the choices stay in the fields.
                Toast.makeText(getActivity(), R.string.no_inserted, Toast.LENGTH_SHORT).show();
                ((ViewGroup) inflatetestmonitors.getParent()).removeView(inflatetestmonitors);
                show.dismiss();

            });


        });
        // Same behaviour as intercard2.
        intercard3.setOnClickListener(view -> {

            final AlertDialog show = addnotesdialog.create();
            show.show();

            condon.setOnClickListener(view13 -> {

                imageView28.setBackground(getResources().getDrawable(R.mipmap.selected));
                imageView27.setBackground(getResources().getDrawable(R.drawable.roundcard));
                condint = 1;


            });
            condoff.setOnClickListener(view14 -> {

                imageView27.setBackground(getResources().getDrawable(R.mipmap.selected));
                imageView28.setBackground(getResources().getDrawable(R.drawable.roundcard));
                condint = 2;


            });
            brekfast.setOnClickListener(view15 -> {
                if (breaktoggle == 0) {

                    imageView29.setBackground(getResources().getDrawable(R.mipmap.selected));

                    breaktoggle = 1;


                } else {
                    imageView29.setBackground(getResources().getDrawable(R.drawable.roundcard));

                    breaktoggle = 0;

                }

            });
            Orgon.setOnClickListener(view16 -> {

                imageView30.setBackground(getResources().getDrawable(R.mipmap.selected));
                imageView31.setBackground(getResources().getDrawable(R.drawable.roundcard));
                orgint = 1;
            });
            Orgoff.setOnClickListener(view17 -> {

                imageView31.setBackground(getResources().getDrawable(R.mipmap.selected));
                imageView30.setBackground(getResources().getDrawable(R.drawable.roundcard));
                orgint = 2;
            });

            valueCounterView.getValue();
            // Same date choice and insert-then-write order as the other cards.
            save.setOnClickListener(view18 -> {


                if (thedate2 == null) {


                    if (dbHelper.checkifdatealreadyindbornot(theDate)) {


                        intercourse(theDate);

                    } else {


                        dbHelper.insertdate(theDate);
                        intercourse(theDate);


                    }
                } else {

                    if (dbHelper.checkifdatealreadyindbornot(thedate2)) {


                        intercourse(thedate2);

                    } else {


                        dbHelper.insertdate(thedate2);

                        intercourse(thedate2);


                    }

                }

                Toast.makeText(getActivity(), R.string.insert_data_successfully, Toast.LENGTH_SHORT).show();
                ((ViewGroup) inflatetestmonitors.getParent()).removeView(inflatetestmonitors);
                show.dismiss();


                if(remoteConfigRepository.getEnableNotesSaveRatingTrigger()){
                    appReview.launchReviewDialog(getActivity());
                }
            });
            cancel.setOnClickListener(view19 -> {
                Toast.makeText(getActivity(), R.string.no_inserted, Toast.LENGTH_SHORT).show();
                ((ViewGroup) inflatetestmonitors.getParent()).removeView(inflatetestmonitors);
                show.dismiss();

            });

        });
        // Same behaviour as intercard2, written with anonymous classes.
        intercard4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final AlertDialog show = addnotesdialog.create();
                show.show();

                condon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        imageView28.setBackground(getResources().getDrawable(R.mipmap.selected));
                        imageView27.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        condint = 1;


                    }
                });
                condoff.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        imageView27.setBackground(getResources().getDrawable(R.mipmap.selected));
                        imageView28.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        condint = 2;


                    }
                });
                brekfast.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (breaktoggle == 0) {

                            imageView29.setBackground(getResources().getDrawable(R.mipmap.selected));

                            breaktoggle = 1;


                        } else {
                            imageView29.setBackground(getResources().getDrawable(R.drawable.roundcard));

                            breaktoggle = 0;

                        }

                    }
                });
                Orgon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        imageView30.setBackground(getResources().getDrawable(R.mipmap.selected));
                        imageView31.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        orgint = 1;
                    }
                });
                Orgoff.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        imageView31.setBackground(getResources().getDrawable(R.mipmap.selected));
                        imageView30.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        orgint = 2;
                    }
                });

                valueCounterView.getValue();
                // Same date choice and insert-then-write order as the other cards.
                save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (thedate2 == null) {


                            if (dbHelper.checkifdatealreadyindbornot(theDate)) {


                                intercourse(theDate);

                            } else {


                                dbHelper.insertdate(theDate);

                                intercourse(theDate);

                            }
                        } else {

                            if (dbHelper.checkifdatealreadyindbornot(thedate2)) {


                                intercourse(thedate2);

                            } else {


                                dbHelper.insertdate(thedate2);

                                intercourse(thedate2);


                            }

                        }
                        // Success toast, then detach and dismiss.
                        Toast.makeText(getActivity(), R.string.insert_data_successfully, Toast.LENGTH_SHORT).show();
                        ((ViewGroup) inflatetestmonitors.getParent()).removeView(inflatetestmonitors);
                        show.dismiss();


                        if(remoteConfigRepository.getEnableNotesSaveRatingTrigger()){
                            appReview.launchReviewDialog(getActivity());
                        }
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Not-inserted toast on Cancel, as for intercard2 and intercard3.
                        Toast.makeText(getActivity(), R.string.no_inserted, Toast.LENGTH_SHORT).show();
                        ((ViewGroup) inflatetestmonitors.getParent()).removeView(inflatetestmonitors);
                        show.dismiss();

                    }
                });

            }
        });
        // Same discharge dialog as card seven, with identical card rules.
        dischargecard8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final AlertDialog show = adddischargedialog.create();
                show.show();

                // Row check for Save, queried when the dialog opens.
                final Cursor cursor = dbHelper.gettestdata(theDate);

                positioncard1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position1 == 0 || position1 == 2 || position1 == 3) {

                            imageView50.setBackground(getResources().getDrawable(R.mipmap.selected));
                            imageView51.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView52.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            position1 = 1;

                        } else if (position1 == 1) {

                            imageView50.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView51.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView52.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            position1 = 0;
                        }
                    }
                });
                // Same rule as card seven's second position card: 2, or 0 on a re-tap.
                positioncard2.setOnClickListener(view2 -> {
                    if (position1 == 0 || position1 == 1 || position1 == 3) {

                        imageView51.setBackground(getResources().getDrawable(R.mipmap.selected));
                        imageView52.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        imageView50.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        position1 = 2;

                    } else if (position1 == 2) {

                        imageView50.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        imageView51.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        imageView52.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        position1 = 0;
                    }
                });
                positioncard3.setOnClickListener(view3 -> {
                    if (position1 == 0 || position1 == 2 || position1 == 1) {

                        imageView52.setBackground(getResources().getDrawable(R.mipmap.selected));
                        imageView51.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        imageView50.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        position1 = 3;

                    } else if (position1 == 3) {

                        imageView50.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        imageView51.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        imageView52.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        position1 = 0;
                    }
                });
                // The cervix cards again share cervix1.
                cervixcard1.setOnClickListener(view4 -> {
                    if (cervix1 == 0 || cervix1 == 2 || cervix1 == 3) {

                        imageView53.setBackground(getResources().getDrawable(R.mipmap.selected));
                        imageView54.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        imageView55.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        cervix1 = 1;

                    } else if (cervix1 == 1) {

                        imageView53.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        imageView54.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        imageView55.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        cervix1 = 0;
                    }
                });
                cervixcard2.setOnClickListener(view5 -> {
                    if (cervix1 == 0 || cervix1 == 1 || cervix1 == 3) {

                        imageView54.setBackground(getResources().getDrawable(R.mipmap.selected));
                        imageView53.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        imageView55.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        cervix1 = 2;

                    } else if (cervix1 == 2) {

                        imageView53.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        imageView54.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        imageView55.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        cervix1 = 0;
                    }
                });
                cervixcard3.setOnClickListener(view6 -> {
                    if (cervix1 == 0 || cervix1 == 2 || cervix1 == 1) {

                        imageView55.setBackground(getResources().getDrawable(R.mipmap.selected));
                        imageView53.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        imageView54.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        cervix1 = 3;

                    } else if (cervix1 == 3) {

                        imageView53.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        imageView54.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        imageView55.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        cervix1 = 0;
                    }
                });
                // The texture cards again share texture1.
                texturecard1.setOnClickListener(view7 -> {
                    if (texture1 == 0 || texture1 == 2 || texture1 == 3) {

                        imageView56.setBackground(getResources().getDrawable(R.mipmap.selected));
                        imageView57.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        imageView58.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        texture1 = 1;

                    } else if (texture1 == 1) {

                        imageView56.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        imageView57.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        imageView58.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        texture1 = 0;
                    }
                });
                texturecard2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (texture1 == 0 || texture1 == 1 || texture1 == 3) {

                            imageView57.setBackground(getResources().getDrawable(R.mipmap.selected));
                            imageView56.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView58.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            texture1 = 2;

                        } else if (texture1 == 2) {

                            imageView56.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView57.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView58.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            texture1 = 0;
                        }
                    }
                });
                texturecard3.setOnClickListener(view8 -> {
                    if (texture1 == 0 || texture1 == 2 || texture1 == 1) {

                        imageView58.setBackground(getResources().getDrawable(R.mipmap.selected));
                        imageView56.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        imageView57.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        texture1 = 3;

                    } else if (texture1 == 3) {

                        imageView56.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        imageView57.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        imageView58.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        texture1 = 0;
                    }
                });
                // Cancel detaches the view and writes nothing.
                CPCancelbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        ((ViewGroup) inflatedischargeview.getParent()).removeView(inflatedischargeview);
                        show.dismiss();

                    }
                });
                // Same reductions as card seven: the values written are position1, cervix1 and
                // texture1 under numbers 7, 8 and 9.
                CPSavebtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (cursor.moveToFirst()) {

                            if (position1 == 0 && position2 == 0 && position3 == 0) {

                                dbHelper.updatedischarge(7, 0, theDate);

                            } else if (position1 != 0 && position2 == 0 && position3 == 0) {

                                dbHelper.updatedischarge(7, position1, theDate);

                            } else if (position1 == 0 && position2 != 0 && position3 == 0) {

                                dbHelper.updatedischarge(7, position2, theDate);

                            } else if (position1 == 0 && position2 == 0 && position3 != 0) {

                                dbHelper.updatedischarge(7, position3, theDate);

                            }

                            if (cervix1 == 0 && cervix2 == 0 && cervix3 == 0) {

                                dbHelper.updatedischarge(8, 0, theDate);
                            } else if (cervix1 != 0 && cervix2 == 0 && cervix3 == 0) {

                                dbHelper.updatedischarge(8, cervix1, theDate);

                            } else if (cervix1 == 0 && cervix2 != 0 && cervix3 == 0) {

                                dbHelper.updatedischarge(8, cervix2, theDate);

                            } else if (cervix1 == 0 && cervix2 == 0 && cervix3 != 0) {

                                dbHelper.updatedischarge(8, cervix3, theDate);

                            }

                            if (texture1 == 0 && texture2 == 0 && texture3 == 0) {

                                dbHelper.updatedischarge(9, 0, theDate);
                            } else if (texture1 != 0 && texture2 == 0 && texture3 == 0) {

                                dbHelper.updatedischarge(9, texture1, theDate);

                            } else if (texture1 == 0 && texture2 != 0 && texture3 == 0) {

                                dbHelper.updatedischarge(9, texture2, theDate);

                            } else if (texture1 == 0 && texture2 == 0 && texture3 != 0) {

                                dbHelper.updatedischarge(9, texture3, theDate);
                            }

                        } else {

                            // The insert path creates the day's row with the position value, then
                            // updates the other two groups.
                            if (position1 == 0 && position2 == 0 && position3 == 0) {

                                dbHelper.insertdischarge(7, 0, theDate);

                            } else if (position1 != 0 && position2 == 0 && position3 == 0) {

                                dbHelper.insertdischarge(7, position1, theDate);

                            } else if (position1 == 0 && position2 != 0 && position3 == 0) {

                                dbHelper.insertdischarge(7, position2, theDate);

                            } else if (position1 == 0 && position2 == 0 && position3 != 0) {

                                dbHelper.insertdischarge(7, position3, theDate);

                            }

                            if (cervix1 == 0 && cervix2 == 0 && cervix3 == 0) {

                                dbHelper.updatedischarge(8, 0, theDate);
                            } else if (cervix1 != 0 && cervix2 == 0 && cervix3 == 0) {

                                dbHelper.updatedischarge(8, cervix1, theDate);

                            } else if (cervix1 == 0 && cervix2 != 0 && cervix3 == 0) {

                                dbHelper.updatedischarge(8, cervix2, theDate);

                            } else if (cervix1 == 0 && cervix2 == 0 && cervix3 != 0) {

                                dbHelper.updatedischarge(8, cervix3, theDate);

                            }

                            if (texture1 == 0 && texture2 == 0 && texture3 == 0) {

                                dbHelper.updatedischarge(9, 0, theDate);

                            } else if (texture1 != 0 && texture2 == 0 && texture3 == 0) {

                                dbHelper.updatedischarge(9, texture1, theDate);

                            } else if (texture1 == 0 && texture2 != 0 && texture3 == 0) {

                                dbHelper.updatedischarge(9, texture2, theDate);

                            } else if (texture1 == 0 && texture2 == 0 && texture3 != 0) {

                                dbHelper.updatedischarge(9, texture3, theDate);
                            }
                        }
                        // Card eight shows a success toast and has no rating prompt.
                        Toast.makeText(getActivity(), R.string.insert_data_successfully, Toast.LENGTH_SHORT).show();
                        ((ViewGroup) inflatedischargeview.getParent()).removeView(inflatedischargeview);
                        show.dismiss();

                    }
                });
            }
        });

    }

    /**
     * Writes the intercourse dialog's choices for the given date. It issues only update calls,
     * which is why the save handlers call insertdate first for a date that is not yet stored.
     */
    public void intercourse(String date) {

        // The switch state is read at save time: 1 when on, 0 when off.
        if (masturbation.isChecked()) {

            dbHelper.updatemasturbatedata(1, date);
        } else if (!masturbation.isChecked()) {

            dbHelper.updatemasturbatedata(0, date);
        }

        // condint passes straight through: 1 and 2 are stored as they are, and anything else as 0,
        // which happens only before the first choice.
        if (condint == 1) {

            dbHelper.updateconddata(1, date);

        } else if (condint == 2) {

            dbHelper.updateconddata(2, date);

        } else {
            dbHelper.updateconddata(0, date);
        }
        // breaktoggle 1 stores 1, and anything else stores 0.
        if (breaktoggle == 1) {

            dbHelper.updatebreakfastdata(1, date);
        } else {

            dbHelper.updatebreakfastdata(0, date);
        }
        if (breaktoggle == 1) {

            dbHelper.updatebreakfastdata(1, date);
        } else {

            dbHelper.updatebreakfastdata(0, date);
        }
        // orgint follows the same rule as condint.
        if (orgint == 1) {

            dbHelper.updateorgasmdata(1, date);
        } else if (orgint == 2) {

            dbHelper.updateorgasmdata(2, date);
        } else {
            dbHelper.updateorgasmdata(0, date);
        }
        // The counter value is read at save time and stored unchanged.
        int value = valueCounterView.getValue();
        dbHelper.updateintercoursetimedata(value, date);

    }
}
