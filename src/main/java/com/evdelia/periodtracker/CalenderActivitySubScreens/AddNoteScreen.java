package com.evdelia.periodtracker.CalenderActivitySubScreens;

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

import androidx.fragment.app.Fragment;

import com.evdelia.periodtracker.DBHelper;
import com.evdelia.periodtracker.R;
import com.evdelia.periodtracker.util.AppReview;
import com.mohammedalaa.valuecounterlib.ValueCounterView;
import com.calrotor.hairclipper.FirebaseRemoteConfigRepository;
import java.util.ArrayList;

/**
 * Screen for adding a day's note; holds one view field and one int flag per selectable card, and
 * binds them all in onCreateView.
 */
public class AddNoteScreen extends Fragment {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Button cancel, save;
    //water alertdialogues
    Button CPSavebtn, WaterSave, WaterCancel, CPCancelbtn, testmonitorsavebtn, testmonitorcancelbtn;
    ValueCounterView valueCounterView;
    ImageView fillglass;
    GridLayout gridView;
    ArrayList<Integer> waterarraylist;
    RelativeLayout intercard1, intercard2, intercard3, intercard4, lifestylecard4, moodscard1,
            moodscard2, moodscard3, moodscard4, moodscard5, moodscard6, moodscard7, moodscard8, moodscard9,
            symptomscard1, symptomscard2, symptomscard3, symptomscard4, symptomscard5, symptomscard6, symptomscard7,
            symptomscard8, symptomscard9, symptomscard10, symptomscard11, symptomscard12, symptomscard13, symptomscard14;
    RelativeLayout dischargecard1,dischargecard2,dischargecard3,dischargecard4,dischargecard5,dischargecard6,dischargecard7,dischargecard8;
    RelativeLayout cervixcard1, cervixcard2, cervixcard3;
    RelativeLayout positioncard1, positioncard2, positioncard3, pragnancy1, pragnancy2, ovulation1, ovulation2;
    RelativeLayout texturecard1, texturecard2, texturecard3,testcard1,testcard2,testcard3;
    RelativeLayout fertile1, fertile2, fertile3;
    TextView watertext, Diary, TimesOpt;
    ImageView mood_1, mood_2, mood_3, mood_4, mood_5, mood_6, mood_7, mood_8, mood_9;
    ImageView lifestyle_1, lifestyle_2, lifestyle_3, lifestyle_4;
    ImageView Symptom1, Symptom2, Symptom3, Symptom4, Symptom5,
            Symptom6, Symptom7, Symptom8, Symptom9, Symptom10, Symptom11, Symptom12, Symptom13, Symptom14;
    ImageView Discharge1,Discharge2,Discharge3,Discharge4,Discharge5,Discharge6,Discharge7,Discharge8;
    ImageView Test1, Test2;
    ImageView condOpt, BreakfastOpt, OrgasmOpt;

    LinearLayout condon, condoff, Orgon, Orgoff;
    Switch masturbation;
    DBHelper dbHelper;
    /**
     * Both dates start null and stay null until some later code assigns them.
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
    ImageView imageView15, imageView16, imageView17, imageView50, imageView51, imageView52, imageView53, imageView54, imageView55, imageView56, imageView18, imageView19, imageView20, imageView21, imageView27, imageView28, imageView29, imageView57, imageView58, imageView30, imageView31, wateraddimage;

    FirebaseRemoteConfigRepository remoteConfigRepository;
    LinearLayout lineardairy,brekfast;

    AppReview appReview;

    /**
     * Stores both values under "param1" and "param2"; onCreateView reads neither key, so callers
     * that need the diary text must add "data_note" to the arguments themselves.
     */
    public static AddNoteScreen newInstance(String param1, String param2) {
        AddNoteScreen fragment = new AddNoteScreen();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_add_note_screen, container, false);

        // A new helper is made per view creation with the host activity as context.
        dbHelper = new DBHelper(getActivity());
        TimesOpt = view.findViewById(R.id.TimesOpt);
        Diary = view.findViewById(R.id.Diary);
        // Reads the "data_note" argument, not ARG_PARAM1 or ARG_PARAM2, so newInstance alone never
        // fills the diary; getArguments() is null for a fragment built without arguments and this
        // call then throws.
        String note = getArguments().getString("data_note");
        // A missing "data_note" key gives null here, and setText(null) leaves the diary text
        // empty.
        Diary.setText(note);

        intercard1 = view.findViewById(R.id.intercard1);
        condOpt = view.findViewById(R.id.condOpt);
        intercard2 = view.findViewById(R.id.intercard2);
        BreakfastOpt = view.findViewById(R.id.BreakfastOpt);
        intercard3 = view.findViewById(R.id.intercard3);
        OrgasmOpt = view.findViewById(R.id.OrgasmOpt);
        intercard4 = view.findViewById(R.id.intercard4);
        // The lifestyle icons map to weight, temperature, sleep and water ids in that order,
        // unlike the numbered names.
        lifestyle_1 = view.findViewById(R.id.WeightOpt);
        lifestyle_2 = view.findViewById(R.id.TempOpt);
        lifestyle_3 = view.findViewById(R.id.SleepOpt);
        lifestyle_4 = view.findViewById(R.id.WaterOpt);
        // Only the fourth lifestyle card is kept as a field; the first three lifestyle icons have
        // no card field.
        lifestylecard4 = view.findViewById(R.id.lifeStylecard4);

        lineardairy = view.findViewById(R.id.Lineardairy);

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

        testcard1 = view.findViewById(R.id.Testcard1);
        Test1 = view.findViewById(R.id.Test1);
        testcard2 = view.findViewById(R.id.Testcard2);
        Test2 = view.findViewById(R.id.Test2);
        // Testcard3 is the only test card with no matching icon field; Test1 and Test2 pair with
        // cards 1 and 2.
        testcard3 = view.findViewById(R.id.Testcard3);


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


        // Dialogue setup runs before listeners are attached, so any listener that opens a dialogue
        // finds its buttons already created.
        intializeAlertDialogues();
        // Needs every card and icon above already looked up; a view bound after this call would
        // have no listener.
        clickListnerCall();

        return view;
    }

    private void setupApp() {
        appReview = new AppReview();
        appReview.init(getActivity());

        remoteConfigRepository = new FirebaseRemoteConfigRepository();
        // getContext() is null once the fragment is detached, so remote config init is skipped
        // then, while appReview.init above still runs with whatever getActivity() returns.
        if (getContext() != null) {
            remoteConfigRepository.init(getContext());
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView has bound every view field, so setupApp and getDataFromDataBase
        // can use them; moving these calls earlier would meet unbound (null) fields.
        setupApp();
        // Runs after setupApp, so the review and remote config helpers already exist when stored
        // data is loaded.
        getDataFromDataBase();
    }



}
