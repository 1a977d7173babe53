package com.evdelia.periodtracker.CalenderActivitySubScreens;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.evdelia.periodtracker.DBHelper;
import com.evdelia.periodtracker.R;
import com.evdelia.periodtracker.WriteNoteScreen;
import com.evdelia.periodtracker.reportsactivitysubscreens.AddTemperatureActivity;
import com.evdelia.periodtracker.reportsactivitysubscreens.AddWeightActivity;
import com.evdelia.periodtracker.sleepactivities.SleepTracker;

/**
 * Fragment for one calendar day where the user toggles symptoms, moods and discharge, and opens
 * the weight, temperature, sleep and diary screens. Each card's state lives in an int flag (0 or
 * 1) held in this fragment. Each tap flips the flag, swaps the card background and writes to
 * DBHelper for theDate.
 */
public class AddNoteScreen extends Fragment {
    /**
     * Symptom cards are the tap targets. The ImageViews in Symptom1..Symptom14 carry the selected
     * or unselected background. Card N pairs with SymptomN and symN.
     */
    RelativeLayout symptomscard1,symptomscard2,symptomscard3,symptomscard4,symptomscard5,
            symptomscard6,symptomscard7,symptomscard8,symptomscard9,symptomscard10,
            symptomscard11,symptomscard12,symptomscard13,symptomscard14;
    ImageView Symptom1,Symptom2,Symptom3,Symptom4,Symptom5,Symptom6,Symptom7,Symptom8,
            Symptom9,Symptom10,Symptom11,Symptom12,Symptom13,Symptom14;
    /**
     * Mood cards pair with mood_N and moodN by the same number. That number is also the first
     * argument passed to updatemood and insertmood.
     */
    RelativeLayout moodscard1,moodscard2,moodscard3,moodscard4,moodscard5,
            moodscard6,moodscard7,moodscard8,moodscard9;
    ImageView mood_1,mood_2,mood_3,mood_4,mood_5,mood_6,mood_7,mood_8,
            mood_9;
    /**
     * Selection flags: 0 means not selected and 1 means selected. They start at 0, so the first
     * tap on any card always takes the "select" branch. The listeners only ever set these flags to
     * 0 or 1.
     */
    int mood1 = 0,mood2 = 0,mood3 = 0,mood4 = 0,mood5 = 0,mood6 = 0,mood7 = 0,mood8 = 0,
            mood9 = 0,sym1 = 0,sym10 = 0,sym11 = 0,sym12 = 0,sym13 = 0,sym14 = 0,sym2 = 0,sym3 = 0,sym4 = 0,
            sym5 = 0,sym6 = 0,sym7 = 0,sym8 = 0,sym9 = 0;
    LinearLayout lineardairy;
    DBHelper dbHelper;
    /**
     * Day key passed to every DBHelper call and to the started screens as the "thedate" extra. It
     * starts as null. Every listener reads it at click time, not at registration, so it must be
     * set before the user taps.
     */
    String theDate = null;

    /**
     * Registers every click listener on the screen. All card and ImageView fields, dbHelper and
     * the lifestyle views must already be assigned, or the first setOnClickListener call throws a
     * NullPointerException. Calling this twice only replaces the listeners, because each view
     * holds one click listener.
     */
    private void clickListnerCall(){

        // Weight entry for the day shown here, keyed by the same "thedate" extra the other screens
        // read.
        lifestyle_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AddWeightActivity.class);
                intent.putExtra("thedate", theDate);
                startActivity(intent);
            }
        });
        lifestyle_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AddTemperatureActivity.class);
                intent.putExtra("thedate", theDate);
                startActivity(intent);
            }
        });
        // This Intent carries no "thedate" extra, unlike the weight, temperature and diary
        // screens.
        lifestyle_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SleepTracker.class);
                startActivity(intent);
            }
        });
        // Every symptom card below follows the same pattern. The flag picks the background and the
        // new flag value. The getsympdata cursor picks update or insert: update when a symptom row
        // for theDate already exists, insert when none does. This keeps one row per date as long
        // as DBHelper keys rows by date.
        symptomscard1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sym1==0){
                    // A new cursor is opened on every tap and never closed here.
                    if (dbHelper.getsympdata(theDate).moveToFirst()) {
                        // Set the view and the flag first, then write to the database. If the DB
                        // call throws, the on-screen state has already changed.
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
                    if (dbHelper.getsympdata(theDate).moveToFirst()) {
                        Symptom1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        sym1 = 0;
                        dbHelper.updatesymptom1(1,theDate);
                    }
                    else {
                        Symptom1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        sym1 = 0;
                        dbHelper.insertsymptom1(1,theDate);
                    }
                }

            }
        });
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
                        dbHelper.updatesymptom2(1,theDate);
                    }
                    else {
                        Symptom2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        sym2 = 0;
                        dbHelper.insertsymptom2(1,theDate);
                    }
                }

            }
        });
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
                        dbHelper.updatesymptom3(1,theDate);
                    }
                    else {
                        Symptom3.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        sym3 = 0;
                        dbHelper.insertsymptom3(1,theDate);
                    }
                }

            }
        });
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
                        dbHelper.updatesymptom4(1,theDate);
                    }
                    else {
                        Symptom4.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        sym4 = 0;
                        dbHelper.insertsymptom4(1,theDate);
                    }
                }

            }
        });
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

                        dbHelper.updatesymptom5(1,theDate);
                    }
                    else {
                        Symptom5.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        sym5 = 0;
                        dbHelper.insertsymptom5(1,theDate);
                    }
                }

            }
        });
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
                        dbHelper.updatesymptom6(1,theDate);
                    }
                    else {
                        Symptom6.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        sym6 = 0;
                        dbHelper.insertsymptom6(1,theDate);
                    }
                }

            }
        });

            // The indentation shifts here, but this listener is registered inside clickListnerCall
            // like the others.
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
                        dbHelper.updatesymptom7(1,theDate);
                    }
                    else {
                        Symptom7.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        sym7 = 0;
                        dbHelper.insertsymptom7(1,theDate);
                    }
                }

                }
            });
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
                            dbHelper.updatesymptom8(1,theDate);
                        }
                        else {
                            Symptom8.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            sym8 = 0;
                            dbHelper.insertsymptom8(1,theDate);
                        }
                    }

                }
            });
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
                            dbHelper.updatesymptom9(1,theDate);
                        }
                        else {
                            Symptom9.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            sym9 = 0;
                            dbHelper.insertsymptom9(1,theDate);
                        }
                    }

                }
            });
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
                            dbHelper.updatesymptom10(1,theDate);
                        }
                        else {
                            Symptom10.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            sym10 = 0;
                            dbHelper.insertsymptom10(1,theDate);
                        }
                    }

                }
            });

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
                            dbHelper.updatesymptom11(1,theDate);
                        }
                        else {
                            Symptom11.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            sym11 = 0;
                            dbHelper.insertsymptom11(1,theDate);
                        }
                    }

                }
            });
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
                            dbHelper.updatesymptom12(1,theDate);
                        }
                        else {
                            Symptom12.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            sym12 = 0;
                            dbHelper.insertsymptom12(1,theDate);
                        }
                    }

                }
            });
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
                            dbHelper.updatesymptom13(1,theDate);
                        }
                        else {
                            Symptom13.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            sym13 = 0;
                            dbHelper.insertsymptom13(1,theDate);
                        }
                    }

                }
            });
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
                            dbHelper.updatesymptom14(1,theDate);
                        }
                        else {
                            Symptom14.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            sym14 = 0;
                            dbHelper.insertsymptom14(1,theDate);
                        }
                    }

                }
            });

        // Mood cards take the same existence check through getmooddata. The first argument is the
        // mood's number (1 to 9). The second is the new state: 1 when selecting, 0 when clearing.
        // Clearing therefore keeps the row and stores 0.
        moodscard1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mood1==0){
                    // Whether a mood row already exists for theDate decides between update and
                    // insert. The flag alone cannot tell, because it starts at 0 even when stored
                    // data exists.
                    if (dbHelper.getmooddata(theDate).moveToFirst()) {
                        // Moods use the selected1 and roundcard1 drawables, so their look differs
                        // from the symptom and discharge cards.
                        mood_1.setBackground(getResources().getDrawable(R.mipmap.selected1));
                        mood1 = 1;
                        // updatemood(moodNumber, state, date). For example, selecting mood 3 calls
                        // updatemood(3,1,theDate).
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

                    // Same pattern as mood 1, with mood number 2.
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
        // The last mood card is number 9. Adding a tenth needs new fields and its own listener
        // block.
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

        // Opens the diary editor for the current day. The date goes under the same "thedate" key
        // as the weight and temperature screens.
        lineardairy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WriteNoteScreen.class);
                intent.putExtra("thedate", theDate);
                startActivity(intent);

            }
        });

        // Discharge cards take the same select and clear pattern. The first argument to
        // updatedischarge and insertdischarge is the card number (1 to 6). The second is the new
        // state.
        dischargecard1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (discharge1 == 0){
                    // The row-existence check here uses getmooddata, so whether a mood row exists
                    // for theDate decides between update and insert for discharge.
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

        // Listeners are registered in the order 1, 3, 2, 4, 5, 6. Order does not matter, since
        // each card has its own listener and flag.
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
     * Discharge and lifestyle views are declared after the method, but Java field order does not
     * affect their use inside clickListnerCall. They still need to be assigned before it runs.
     */
    ImageView Discharge1,Discharge2,Discharge3,Discharge4,Discharge5,Discharge6,lifestyle_2,lifestyle_3,lifestyle_1;
    /**
     * Discharge flags follow the same 0 or 1 rule as the mood and symptom flags, and they also
     * start at 0.
     */
    int discharge1 = 0,discharge2 = 0,discharge3 = 0,discharge4 = 0,discharge5 = 0,discharge6 = 0;
    /**
     * Discharge card N pairs with DischargeN and dischargeN.
     */
    RelativeLayout dischargecard1,dischargecard2,dischargecard3,dischargecard4,dischargecard5,dischargecard6;
}
