package com.evdelia.periodtracker.CalenderActivitySubScreens;

import android.app.AlertDialog;
import android.database.Cursor;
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

import com.evdelia.periodtracker.DBHelper;
import com.evdelia.periodtracker.R;
import com.evdelia.periodtracker.util.AppReview;
import com.mohammedalaa.valuecounterlib.ValueCounterView;
import com.calrotor.hairclipper.FirebaseRemoteConfigRepository;
import java.util.ArrayList;

/**
 * A fragment that hosts the note dialogs for a date: test results, discharge details, water intake
 * and intercourse details. The selection state lives in int fields, where 0 means no choice and 1
 * to 3 is the card picked.
 */
public class AddNoteScreen extends Fragment {


    DBHelper dbHelper;
    LinearLayout condoff;
    LinearLayout condon;
    LinearLayout brekfast;
    LinearLayout Orgon;
    LinearLayout Orgoff;
    Switch masturbation;

    Button save;
    Button cancel;

    int condint;
    int breaktoggle;
    int orgint;
    int newwatlevel;

    RelativeLayout dischargecard8;
    RelativeLayout dischargecard7;
    RelativeLayout testcard1;
    RelativeLayout testcard2;
    RelativeLayout testcard3;
    RelativeLayout intercard1;
    RelativeLayout intercard2;
    RelativeLayout intercard3;
    RelativeLayout intercard4;

    String theDate = null;
    String thedate2 = null;
    Button testmonitorcancelbtn;
    Button testmonitorsavebtn;

    RelativeLayout ovulation1;
    RelativeLayout ovulation2;
    RelativeLayout pragnancy1;
    RelativeLayout pragnancy2;
    RelativeLayout fertile1;
    RelativeLayout fertile2;
    RelativeLayout fertile3;

    ImageView imageView15;
    ImageView imageView16;
    ImageView imageView17;
    ImageView imageView18;
    ImageView imageView19;
    ImageView imageView20;
    ImageView imageView21;
    ImageView imageView27;
    ImageView imageView28;
    ImageView imageView29;
    ImageView imageView30;
    ImageView imageView31;

    int test1 =0;
    int test2=0;
    int test3=0;

    Button CPCancelbtn;
    Button CPSavebtn;

    RelativeLayout positioncard1;
    RelativeLayout positioncard2;
    RelativeLayout positioncard3;
    RelativeLayout cervixcard1;
    RelativeLayout cervixcard2;
    RelativeLayout cervixcard3;
    RelativeLayout texturecard1;
    RelativeLayout texturecard2;
    RelativeLayout texturecard3;

    ImageView imageView50;
    ImageView imageView51;
    ImageView imageView52;
    ImageView imageView53;
    ImageView imageView54;
    ImageView imageView55;
    ImageView imageView56;
    ImageView imageView57;
    ImageView imageView58;

    int position1=0;
    int position2=0;
    int position3=0;
    int cervix1=0;
    int cervix2=0;
    int cervix3=0;
    int texture1=0;
    int texture2=0;
    int texture3=0;

    AppReview appReview;
    FirebaseRemoteConfigRepository remoteConfigRepository;
    ImageView lifestyle_4;


    Button WaterSave;
    Button WaterCancel;
    ImageView wateraddimage;
    TextView watertext;
    GridLayout gridView;
    ImageView fillglass;
    ArrayList<Integer> waterarraylist;
    ValueCounterView valueCounterView;

    // Inflates the note dialogs and wires the click handlers of their cards.
    private void intializeAlertDialogues() {

        // There are four builders, one per dialog kind, and each is bound below to a layout that
        // is inflated once.
        AlertDialog.Builder addnotesdialog = new AlertDialog.Builder(getActivity());
        AlertDialog.Builder addtestmonitordialog = new AlertDialog.Builder(getActivity());
        AlertDialog.Builder adddischargedialog = new AlertDialog.Builder(getActivity());
        AlertDialog.Builder waterdialog = new AlertDialog.Builder(getActivity());

        // Each layout is inflated a single time with no parent. The same view objects are reused
        // every time the related dialog opens, which is why each close path removes the view from
        // its parent.
        View inflatetestmonitors = getLayoutInflater().inflate(R.layout.addintercoursedata, null);
        View inflaterootview = getLayoutInflater().inflate(R.layout.testmonitors, null);
        View inflatedischargeview = getLayoutInflater().inflate(R.layout.positioncervixlayout1, null);
        View inflatewaterview = getLayoutInflater().inflate(R.layout.drinkwater, null);

        addnotesdialog.setView(inflatetestmonitors);
        addtestmonitordialog.setView(inflaterootview);
        adddischargedialog.setView(inflatedischargeview);
        waterdialog.setView(inflatewaterview);

        // The water views come from the drinkwater layout, and the glass images are added to
        // watergrid at run time.
        WaterSave = (Button) inflatewaterview.findViewById(R.id.WaterSavebtn);
        WaterCancel = (Button) inflatewaterview.findViewById(R.id.WaterCancelbtn);
        wateraddimage = (ImageView) inflatewaterview.findViewById(R.id.waterglass);
        watertext = (TextView) inflatewaterview.findViewById(R.id.watertext);

        gridView = (GridLayout) inflatewaterview.findViewById(R.id.watergrid);
        waterarraylist = new ArrayList<>();

        masturbation = (Switch) inflatetestmonitors.findViewById(R.id.masturbateSw);
        condoff = (LinearLayout) inflatetestmonitors.findViewById(R.id.condoff);
        imageView27 = (ImageView) inflatetestmonitors.findViewById(R.id.imageView27);
        condon = (LinearLayout) inflatetestmonitors.findViewById(R.id.condon);
        imageView28 = (ImageView) inflatetestmonitors.findViewById(R.id.imageView28);
        brekfast = (LinearLayout) inflatetestmonitors.findViewById(R.id.breakfast);
        imageView29 = (ImageView) inflatetestmonitors.findViewById(R.id.imageView29);
        Orgon = (LinearLayout) inflatetestmonitors.findViewById(R.id.orgasmyes);
        imageView30 = (ImageView) inflatetestmonitors.findViewById(R.id.imageView30);
        Orgoff = (LinearLayout) inflatetestmonitors.findViewById(R.id.Orgasmno);
        imageView31 = (ImageView) inflatetestmonitors.findViewById(R.id.imageView31);
        valueCounterView = (ValueCounterView) inflatetestmonitors.findViewById(R.id.valueCounter);
        save = (Button) inflatetestmonitors.findViewById(R.id.btnsave);
        cancel = (Button) inflatetestmonitors.findViewById(R.id.btncancel);

        ovulation1 = (RelativeLayout) inflaterootview.findViewById(R.id.ovulation1);
        imageView15 = (ImageView) inflaterootview.findViewById(R.id.imageView15);
        ovulation2 = (RelativeLayout) inflaterootview.findViewById(R.id.ovulation2);
        imageView16 = (ImageView) inflaterootview.findViewById(R.id.imageView16);
        pragnancy1 = (RelativeLayout) inflaterootview.findViewById(R.id.pregnancy1);
        imageView17 = (ImageView) inflaterootview.findViewById(R.id.imageView17);
        pragnancy2 = (RelativeLayout) inflaterootview.findViewById(R.id.pregnancy2);
        imageView18 = (ImageView) inflaterootview.findViewById(R.id.imageView18);
        fertile1 = (RelativeLayout) inflaterootview.findViewById(R.id.fertile1);
        imageView19 = (ImageView) inflaterootview.findViewById(R.id.imageView19);
        fertile2 = (RelativeLayout) inflaterootview.findViewById(R.id.fertile2);
        imageView20 = (ImageView) inflaterootview.findViewById(R.id.imageView20);
        fertile3 = (RelativeLayout) inflaterootview.findViewById(R.id.fertile3);
        imageView21 = (ImageView) inflaterootview.findViewById(R.id.imageView21);
        testmonitorcancelbtn = (Button) inflaterootview.findViewById(R.id.OPFCancelbtn);
        testmonitorsavebtn = (Button) inflaterootview.findViewById(R.id.OPFSavebtn);


        positioncard1 = (RelativeLayout) inflatedischargeview.findViewById(R.id.position1);
        imageView50 = (ImageView) inflatedischargeview.findViewById(R.id.imageView50);
        positioncard2 = (RelativeLayout) inflatedischargeview.findViewById(R.id.position2);
        imageView51 = (ImageView) inflatedischargeview.findViewById(R.id.imageView51);
        positioncard3 = (RelativeLayout) inflatedischargeview.findViewById(R.id.position3);
        imageView52 = (ImageView) inflatedischargeview.findViewById(R.id.imageView52);
        cervixcard1 = (RelativeLayout) inflatedischargeview.findViewById(R.id.cervix1);
        imageView53 = (ImageView) inflatedischargeview.findViewById(R.id.imageView53);
        cervixcard2 = (RelativeLayout) inflatedischargeview.findViewById(R.id.cervix2);
        imageView54 = (ImageView) inflatedischargeview.findViewById(R.id.imageView54);
        cervixcard3 = (RelativeLayout) inflatedischargeview.findViewById(R.id.cervix3);
        imageView55 = (ImageView) inflatedischargeview.findViewById(R.id.imageView55);
        texturecard1 = (RelativeLayout) inflatedischargeview.findViewById(R.id.texture1);
        imageView56 = (ImageView) inflatedischargeview.findViewById(R.id.imageView56);
        texturecard2 = (RelativeLayout) inflatedischargeview.findViewById(R.id.texture2);
        imageView57 = (ImageView) inflatedischargeview.findViewById(R.id.imageView57);
        texturecard3 = (RelativeLayout) inflatedischargeview.findViewById(R.id.texture3);
        imageView58 = (ImageView) inflatedischargeview.findViewById(R.id.imageView58);

        CPSavebtn = (Button) inflatedischargeview.findViewById(R.id.CPSavebtn);
        CPCancelbtn = (Button) inflatedischargeview.findViewById(R.id.CPCancelbtn);


        testcard1.setOnClickListener(v -> {

            // A fresh AlertDialog is created on every tap, but the builder still holds the one
            // layout inflated in this method. The cards, the image views and the test1..test3
            // state are therefore shared between openings, and earlier selections stay visible.
            final AlertDialog show = addtestmonitordialog.create();
            show.show();


            // The cursor is read once, when the dialog opens. Save relies on it to decide between
            // updating and inserting, so a row added for theDate while the dialog is open is not
            // seen.
            final Cursor cursor = dbHelper.gettestdata(theDate);

            ovulation1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // test1 is 0 when no ovulation card is chosen, 1 for the first card and 2 for
                    // the second. Tapping the already-selected card matches neither branch and
                    // changes nothing, so the choice can be switched but not cleared.
                    if (test1 == 0) {

                        imageView15.setBackground(getResources().getDrawable(R.mipmap.selected));
                        test1 = 1;

                    } else if (test1 == 2) {

                        imageView15.setBackground(getResources().getDrawable(R.mipmap.selected));
                        imageView16.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        test1 = 1;
                    }

                }
            });
            ovulation2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is the mirror of the first ovulation card. Choosing the second card
                    // stores 2 and resets the first card's image.
                    if (test1 == 0) {

                        imageView16.setBackground(getResources().getDrawable(R.mipmap.selected));
                        test1 = 2;

                    } else if (test1 == 1) {

                        imageView16.setBackground(getResources().getDrawable(R.mipmap.selected));
                        imageView15.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        test1 = 2;
                    }

                }
            });
            pragnancy1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // test2 uses the same 0/1/2 encoding for the two pregnancy cards.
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
                    // test3 covers three fertile cards with the values 1, 2 and 3. Choosing one
                    // resets the images of the other two, and re-tapping the current one changes
                    // nothing.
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
            testmonitorcancelbtn.setOnClickListener(view -> {
                ((ViewGroup) inflaterootview.getParent()).removeView(inflaterootview);
                show.dismiss();

            });
            testmonitorsavebtn.setOnClickListener(view -> {
                // moveToFirst() returns true only when the query produced at least one row for
                // theDate. In that case the existing record is updated; otherwise a new one is
                // inserted, so one date never gets a second insert from this path.
                if (cursor.moveToFirst()) {


                    dbHelper.updatetestmonitor(test1, test2, test3, theDate);
                } else {

                    dbHelper.inserttestmonitor(test1, test2, test3, theDate);
                }
                ((ViewGroup) inflaterootview.getParent()).removeView(inflaterootview);
                show.dismiss();


                // The review prompt is shown after saving only when the remote config flag is on,
                // and it runs after the dialog has been dismissed.
                if (remoteConfigRepository.getEnableNotesSaveRatingTrigger()) {
                    appReview.launchReviewDialog(getActivity());
                }
            });
        });
        testcard2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog show = addtestmonitordialog.create();
                show.show();

                final Cursor cursor = dbHelper.gettestdata(theDate);

                ovulation1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (test1 == 0) {

                            imageView15.setBackground(getResources().getDrawable(R.mipmap.selected));
                            test1 = 1;

                        } else if (test1 == 2) {

                            imageView15.setBackground(getResources().getDrawable(R.mipmap.selected));
                            imageView16.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            test1 = 1;
                        }

                    }
                });
                ovulation2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (test1 == 0) {

                            imageView16.setBackground(getResources().getDrawable(R.mipmap.selected));
                            test1 = 2;

                        } else if (test1 == 1) {

                            imageView16.setBackground(getResources().getDrawable(R.mipmap.selected));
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
                testmonitorcancelbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ViewGroup) inflaterootview.getParent()).removeView(inflaterootview);
                        show.dismiss();
                    }
                });
                testmonitorsavebtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cursor.moveToFirst()) {


                            dbHelper.updatetestmonitor(test1, test2, test3, theDate);
                        } else {

                            dbHelper.inserttestmonitor(test1, test2, test3, theDate);
                        }
                        ((ViewGroup) inflaterootview.getParent()).removeView(inflaterootview);
                        show.dismiss();


                        if(remoteConfigRepository.getEnableNotesSaveRatingTrigger()){
                            appReview.launchReviewDialog(getActivity());
                        }
                    }
                });

            }
        });
        testcard3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final AlertDialog show = addtestmonitordialog.create();
                show.show();

                final Cursor cursor = dbHelper.gettestdata(theDate);

                ovulation1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (test1 == 0) {

                            // In this copy the selection is shown by the card's background colour
                            // instead of the image beside it, while the stored test values are the
                            // same.
                            ovulation1.setBackgroundColor(getResources().getColor(R.color.purple));

                            test1 = 1;

                        } else if (test1 == 2) {

                            ovulation1.setBackgroundColor(getResources().getColor(R.color.purple));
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
                testmonitorcancelbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ViewGroup) inflaterootview.getParent()).removeView(inflaterootview);
                        show.dismiss();
                    }
                });
                testmonitorsavebtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cursor.moveToFirst()) {


                            dbHelper.updatetestmonitor(test1, test2, test3, theDate);
                        } else {

                            dbHelper.inserttestmonitor(test1, test2, test3, theDate);
                        }
                        ((ViewGroup) inflaterootview.getParent()).removeView(inflaterootview);
                        show.dismiss();


                        if(remoteConfigRepository.getEnableNotesSaveRatingTrigger()){
                            appReview.launchReviewDialog(getActivity());
                        }
                    }
                });
            }
        });


        dischargecard7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog show = adddischargedialog.create();
                show.show();

                final Cursor cursor = dbHelper.gettestdata(theDate);

                positioncard1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The three position cards act as a radio group with deselect. Tapping an
                        // unselected card selects it and clears the other two, and tapping the
                        // selected card clears all three and stores 0. position1 holds 1, 2 or 3
                        // for the chosen card.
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
                positioncard2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This card writes 2 into the same position1 field, so the save rule sees
                        // a single non-zero position value.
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
                        // cards. Each card keeps its value in its own cervix field.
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
                cervixcard2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cervix2 == 0 || cervix2 == 1 || cervix2 == 3) {

                            imageView54.setBackground(getResources().getDrawable(R.mipmap.selected));
                            imageView53.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView55.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            cervix2 = 2;

                        } else if (cervix2 == 2) {

                            imageView53.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView54.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView55.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            cervix2 = 0;
                        }
                    }
                });
                cervixcard3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cervix3 == 0 || cervix3 == 2 || cervix3 == 1) {

                            imageView55.setBackground(getResources().getDrawable(R.mipmap.selected));
                            imageView53.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView54.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            cervix3 = 3;

                        } else if (cervix3 == 3) {

                            imageView53.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView54.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView55.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            cervix3 = 0;
                        }
                    }
                });
                texturecard1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The texture cards follow the same select-or-clear pattern, and each
                        // keeps its own texture field.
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
                texturecard2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (texture2 == 0 || texture2 == 1 || texture2 == 3) {

                            imageView57.setBackground(getResources().getDrawable(R.mipmap.selected));
                            imageView56.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView58.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            texture2 = 2;

                        } else if (texture2 == 2) {

                            imageView56.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView57.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView58.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            texture2 = 0;
                        }
                    }
                });
                texturecard3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (texture3 == 0 || texture3 == 2 || texture3 == 1) {

                            imageView58.setBackground(getResources().getDrawable(R.mipmap.selected));
                            imageView56.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView57.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            texture3 = 3;

                        } else if (texture3 == 3) {

                            imageView56.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView57.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView58.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            texture3 = 0;
                        }
                    }
                });
                CPCancelbtn.setOnClickListener(view1 -> {

                    ((ViewGroup) inflatedischargeview.getParent()).removeView(inflatedischargeview);
                    show.dismiss();

                });
                CPSavebtn.setOnClickListener(view1 -> {
                    if (cursor.moveToFirst()) {

                        // Each group is saved only when exactly one of its three fields is
                        // non-zero, or all three are zero, which stores 0. If two or more are
                        // non-zero, none of the four branches matches and nothing is written for
                        // the group.
                        if (position1 == 0 && position2 == 0 && position3 == 0) {

                            dbHelper.updatedischarge(7, 0, theDate);

                        } else if (position1 != 0 && position2 == 0 && position3 == 0) {

                            dbHelper.updatedischarge(7, position1, theDate);

                        } else if (position1 == 0 && position2 != 0 && position3 == 0) {

                            dbHelper.updatedischarge(7, position2, theDate);

                        } else if (position1 == 0 && position2 == 0 && position3 != 0) {

                            dbHelper.updatedischarge(7, position3, theDate);

                        }

                        // The cervix group is saved with 8 as the first argument, and its single
                        // non-zero value or 0 as the second.
                        if (cervix1 == 0 && cervix2 == 0 && cervix3 == 0) {

                            dbHelper.updatedischarge(8, 0, theDate);
                        } else if (cervix1 != 0 && cervix2 == 0 && cervix3 == 0) {

                            dbHelper.updatedischarge(8, cervix1, theDate);

                        } else if (cervix1 == 0 && cervix2 != 0 && cervix3 == 0) {

                            dbHelper.updatedischarge(8, cervix2, theDate);

                        } else if (cervix1 == 0 && cervix2 == 0 && cervix3 != 0) {

                            dbHelper.updatedischarge(8, cervix3, theDate);

                        }

                        // The texture group is saved with 9 as the first argument, using the same
                        // one-non-zero rule as the position group.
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

                        // The insert branch mirrors the update branch above, choosing the value
                        // from each group by the same rule.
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

                            dbHelper.insertdischarge(8, 0, theDate);
                        } else if (cervix1 != 0 && cervix2 == 0 && cervix3 == 0) {

                            dbHelper.insertdischarge(8, cervix1, theDate);

                        } else if (cervix1 == 0 && cervix2 != 0 && cervix3 == 0) {

                            dbHelper.insertdischarge(8, cervix2, theDate);

                        } else if (cervix1 == 0 && cervix2 == 0 && cervix3 != 0) {

                            dbHelper.insertdischarge(8, cervix3, theDate);

                        }

                        if (texture1 == 0 && texture2 == 0 && texture3 == 0) {

                            dbHelper.insertdischarge(9, 0, theDate);

                        } else if (texture1 != 0 && texture2 == 0 && texture3 == 0) {

                            dbHelper.insertdischarge(9, texture1, theDate);

                        } else if (texture1 == 0 && texture2 != 0 && texture3 == 0) {

                            dbHelper.insertdischarge(9, texture2, theDate);

                        } else if (texture1 == 0 && texture2 == 0 && texture3 != 0) {

                            dbHelper.insertdischarge(9, texture3, theDate);
                        }
                    }
                    ((ViewGroup) inflatedischargeview.getParent()).removeView(inflatedischargeview);
                    show.dismiss();
                    // Saving from this discharge card can also trigger the review prompt when the
                    // remote config flag is enabled.
                    if(remoteConfigRepository.getEnableNotesSaveRatingTrigger()){
                        appReview.launchReviewDialog(getActivity());
                    }
                });
            }
        });

        lifestyle_4.setOnClickListener(view -> {
            final AlertDialog show = waterdialog.create();
            show.show();
            int wateravailablevolume;

            // one glass stands for 350 of the stored quantity
            int selectednumberofglassrequired;
            // A non-null thedate2 takes precedence over theDate for reading the water data. The
            // same choice is made for intercourse saves, while the test and discharge dialogs
            // always use theDate.
            if (thedate2 == null) {
                boolean getwaterdata = dbHelper.getwaterdata(theDate);
                Cursor watercur = dbHelper.getwatercurrentquantity(theDate);
                // When the query returns no rows, the text and the grid are left as they were from
                // any earlier opening, and newwatlevel keeps its previous value.
                if (watercur.getCount() != 0) {

                    if (watercur.getString(0) != null) {
                        wateravailablevolume = Integer.parseInt(watercur.getString(0));
                        // Integer division drops any remainder, so only whole glasses are counted.
                        // For example, 1050 / 350 = 3 glasses, and 1000 / 350 = 2 glasses, with
                        // 300 left over.
                        selectednumberofglassrequired = wateravailablevolume / 350;
                        newwatlevel = Integer.parseInt(watercur.getString(0));
                    } else {
                        // A stored quantity of null is treated as nothing drunk. The count, the
                        // volume and the running level all start at 0, so no glasses are drawn and
                        // later taps on the add image count up from zero.
                        selectednumberofglassrequired = wateravailablevolume = newwatlevel = 0;
                    }


                    // The glasses are drawn only when getwaterdata reports data for the date.
                    // Otherwise the text is reset to "0" while newwatlevel still holds the parsed
                    // quantity.
                    if (getwaterdata) {

                        watertext.setText(watercur.getString(0));
                        // Each drawn glass gets its own click listener. Any glass subtracts the
                        // same 350 from the shared newwatlevel, whichever one is tapped.
                        for (int i = 0; i < selectednumberofglassrequired; i++) {
                            fillglass = new ImageView(getActivity());
                            fillglass.setBackgroundResource(R.drawable.glassempty);
                            gridView.addView(fillglass);

                            fillglass.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (getwaterdata) {

                                        // Tapping a glass takes 350 off the running level. For
                                        // example, 1050 becomes 700, the text shows 700, and then
                                        // 700 / 350 = 2 glass images are appended to the grid.
                                        newwatlevel = newwatlevel - 350;

                                        watertext.setText(String.valueOf(newwatlevel));

                                        // This count is taken from the level after subtracting.
                                        // With a level below 350 it is 0 and the loop adds
                                        // nothing, and a negative level also gives a count of 0 or
                                        // less.
                                        int newselectednumberofglassrequired = newwatlevel / 350;
                                        for (int i = 0; i < newselectednumberofglassrequired; i++) {

                                            fillglass = new ImageView(getActivity());
                                            fillglass.setBackgroundResource(R.drawable.glassempty);
                                            gridView.addView(fillglass);
                                        }
                                    }
                                }
                            });
                        }
                    } else {
                        watertext.setText("0");
                    }
                }
            } else {
                boolean getwaterdata = dbHelper.getwaterdata(thedate2);
                Cursor watercur = dbHelper.getwatercurrentquantity(thedate2);
                if (watercur.getCount() != 0) {

                    // Integer.parseInt throws NumberFormatException for a null or non-numeric
                    // string. On this branch the stored quantity must therefore be a number for
                    // the dialog to open without an exception.
                    wateravailablevolume = Integer.parseInt(watercur.getString(0));
                    selectednumberofglassrequired = wateravailablevolume / 350;
                    newwatlevel = Integer.parseInt(watercur.getString(0));

                    getString(R.string.water_level);
                    if (getwaterdata) {

                        watertext.setText(watercur.getString(0));
                        for (int i = 0; i < selectednumberofglassrequired; i++) {
                            fillglass = new ImageView(getActivity());
                            fillglass.setBackgroundResource(R.drawable.glassempty);
                            gridView.addView(fillglass);

                            fillglass.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (getwaterdata) {

                                        newwatlevel = newwatlevel - 350;

                                        watertext.setText(String.valueOf(newwatlevel));

                                        int newselectednumberofglassrequired = newwatlevel / 350;
                                        for (int i = 0; i < newselectednumberofglassrequired; i++) {

                                            fillglass = new ImageView(getActivity());
                                            fillglass.setBackgroundResource(R.drawable.glassempty);
                                            gridView.addView(fillglass);
                                        }
                                    }
                                }
                            });
                        }
                    } else {
                        watertext.setText("0");
                    }
                }
            }
            wateraddimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap on the add image adds one glass of 350. For example, 700 becomes
                    // 1050, and the grid is then redrawn with 1050 / 350 = 3 glasses.
                    newwatlevel = newwatlevel + 350;
                    int newselectednumberofglassrequired = newwatlevel / 350;


                    watertext.setText(String.valueOf(newwatlevel));

                    // The grid is cleared before it is refilled, so the number of glass images
                    // always equals newwatlevel / 350 and never the old count plus the new one.
                    gridView.removeAllViews();
                    for (int i = 0; i < newselectednumberofglassrequired; i++) {
                        fillglass = new ImageView(getActivity());
                        fillglass.setBackgroundResource(R.drawable.glassempty);
                        gridView.addView(fillglass);
                    }


                }
            });

            // This handler only detaches the layout and closes the dialog. Nothing in it writes
            // newwatlevel to the database.
            WaterSave.setOnClickListener(view1 -> {

                ((ViewGroup) inflatewaterview.getParent()).removeView(inflatewaterview);
                show.dismiss();

            });
            WaterCancel.setOnClickListener(view1 -> {

                ((ViewGroup) inflatewaterview.getParent()).removeView(inflatewaterview);
                show.dismiss();

            });


        });

        intercard1.setOnClickListener(view -> {

            final AlertDialog show = addnotesdialog.create();
            show.show();

            condon.setOnClickListener(view1 -> {

                imageView28.setBackground(getResources().getDrawable(R.mipmap.selected));
                imageView27.setBackground(getResources().getDrawable(R.drawable.roundcard));
                // condon and condoff form a two-way choice. Each tap marks its own image, resets
                // the other's image and overwrites condint.
                condint = 1;


            });
            condoff.setOnClickListener(view12 -> {

                imageView27.setBackground(getResources().getDrawable(R.mipmap.selected));
                imageView28.setBackground(getResources().getDrawable(R.drawable.roundcard));
                condint = 2;


            });
            brekfast.setOnClickListener(view13 -> {
                // The breakfast card is a plain toggle between 0 and 1, switching its image each
                // time.
                if (breaktoggle == 0) {

                    imageView29.setBackground(getResources().getDrawable(R.mipmap.selected));

                    breaktoggle = 1;


                } else {
                    imageView29.setBackground(getResources().getDrawable(R.drawable.roundcard));

                    breaktoggle = 0;

                }

            });
            Orgon.setOnClickListener(view14 -> {

                // Orgon and Orgoff form the same kind of two-way choice as the condon and condoff
                // pair.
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
            save.setOnClickListener(view16 -> {


                if (thedate2 == null) {


                    // The date row is inserted before intercourse() runs because every write in
                    // intercourse() is an update keyed by the date. The updates need an existing
                    // row for the date to act on.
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
                ((ViewGroup) inflatetestmonitors.getParent()).removeView(inflatetestmonitors);
                show.dismiss();


                if(remoteConfigRepository.getEnableNotesSaveRatingTrigger()){
                    appReview.launchReviewDialog(getActivity());
                }
            });
            cancel.setOnClickListener(view17 -> {

                ((ViewGroup) inflatetestmonitors.getParent()).removeView(inflatetestmonitors);
                show.dismiss();

            });

        });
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

                // The toast is shown after the writes return, whether the date row was just
                // inserted or already existed.
                Toast.makeText(getActivity(), R.string.insert_data_successfully, Toast.LENGTH_SHORT).show();
                ((ViewGroup) inflatetestmonitors.getParent()).removeView(inflatetestmonitors);
                show.dismiss();


                if(remoteConfigRepository.getEnableNotesSaveRatingTrigger()){
                    appReview.launchReviewDialog(getActivity());
                }
            });
            cancel.setOnClickListener(view18 -> {
                // Cancel writes nothing. Selections made in the dialog stay in the fields and are
                // used by the next save.
                Toast.makeText(getActivity(), R.string.no_inserted, Toast.LENGTH_SHORT).show();
                ((ViewGroup) inflatetestmonitors.getParent()).removeView(inflatetestmonitors);
                show.dismiss();

            });


        });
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
                        Toast.makeText(getActivity(), R.string.no_inserted, Toast.LENGTH_SHORT).show();
                        ((ViewGroup) inflatetestmonitors.getParent()).removeView(inflatetestmonitors);
                        show.dismiss();

                    }
                });

            }
        });
        dischargecard8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final AlertDialog show = adddischargedialog.create();
                show.show();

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
                    if (cervix2 == 0 || cervix2 == 1 || cervix2 == 3) {

                        imageView54.setBackground(getResources().getDrawable(R.mipmap.selected));
                        imageView53.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        imageView55.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        cervix2 = 2;

                    } else if (cervix2 == 2) {

                        imageView53.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        imageView54.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        imageView55.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        cervix2 = 0;
                    }
                });
                cervixcard3.setOnClickListener(view6 -> {
                    if (cervix3 == 0 || cervix3 == 2 || cervix3 == 1) {

                        imageView55.setBackground(getResources().getDrawable(R.mipmap.selected));
                        imageView53.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        imageView54.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        cervix3 = 3;

                    } else if (cervix3 == 3) {

                        imageView53.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        imageView54.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        imageView55.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        cervix3 = 0;
                    }
                });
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
                        if (texture2 == 0 || texture2 == 1 || texture2 == 3) {

                            imageView57.setBackground(getResources().getDrawable(R.mipmap.selected));
                            imageView56.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView58.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            texture2 = 2;

                        } else if (texture2 == 2) {

                            imageView56.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView57.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            imageView58.setBackground(getResources().getDrawable(R.drawable.roundcard));
                            texture2 = 0;
                        }
                    }
                });
                texturecard3.setOnClickListener(view8 -> {
                    if (texture3 == 0 || texture3 == 2 || texture3 == 1) {

                        imageView58.setBackground(getResources().getDrawable(R.mipmap.selected));
                        imageView56.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        imageView57.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        texture3 = 3;

                    } else if (texture3 == 3) {

                        imageView56.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        imageView57.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        imageView58.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        texture3 = 0;
                    }
                });
                CPCancelbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        ((ViewGroup) inflatedischargeview.getParent()).removeView(inflatedischargeview);
                        show.dismiss();

                    }
                });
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

                                dbHelper.insertdischarge(8, 0, theDate);
                            } else if (cervix1 != 0 && cervix2 == 0 && cervix3 == 0) {

                                dbHelper.insertdischarge(8, cervix1, theDate);

                            } else if (cervix1 == 0 && cervix2 != 0 && cervix3 == 0) {

                                dbHelper.insertdischarge(8, cervix2, theDate);

                            } else if (cervix1 == 0 && cervix2 == 0 && cervix3 != 0) {

                                dbHelper.insertdischarge(8, cervix3, theDate);

                            }

                            if (texture1 == 0 && texture2 == 0 && texture3 == 0) {

                                dbHelper.insertdischarge(9, 0, theDate);

                            } else if (texture1 != 0 && texture2 == 0 && texture3 == 0) {

                                dbHelper.insertdischarge(9, texture1, theDate);

                            } else if (texture1 == 0 && texture2 != 0 && texture3 == 0) {

                                dbHelper.insertdischarge(9, texture2, theDate);

                            } else if (texture1 == 0 && texture2 == 0 && texture3 != 0) {

                                dbHelper.insertdischarge(9, texture3, theDate);
                            }
                        }
                        // This discharge save shows a success toast before closing, and it does
                        // not check the review flag.
                        Toast.makeText(getActivity(), R.string.insert_data_successfully, Toast.LENGTH_SHORT).show();
                        ((ViewGroup) inflatedischargeview.getParent()).removeView(inflatedischargeview);
                        show.dismiss();

                    }
                });
            }
        });

    }

    /**
     * Writes every field of the intercourse note for the given date on each save. An option the
     * user never touched is stored as 0, so a later save overwrites all of them, not only the ones
     * changed.
     */
    public void intercourse(String date) {

        // The switch is mapped to 1 when checked and 0 otherwise. One of the two branches always
        // runs.
        if (masturbation.isChecked()) {

            dbHelper.updatemasturbatedata(1, date);
        } else if (!masturbation.isChecked()) {

            dbHelper.updatemasturbatedata(0, date);
        }

        // condint is 1 after the condon card was tapped and 2 after condoff. It is 0 only if
        // neither was tapped since the field was last reset, and that case is stored as 0.
        if (condint == 1) {

            dbHelper.updateconddata(1, date);

        } else if (condint == 2) {

            dbHelper.updateconddata(2, date);

        } else {
            dbHelper.updateconddata(0, date);
        }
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
        // orgint follows the same encoding as condint: 1 for Orgon, 2 for Orgoff and 0 for no
        // choice.
        if (orgint == 1) {

            dbHelper.updateorgasmdata(1, date);
        } else if (orgint == 2) {

            dbHelper.updateorgasmdata(2, date);
        } else {
            dbHelper.updateorgasmdata(0, date);
        }
        // The counter is read at save time, so the stored value is whatever the counter shows when
        // Save is pressed.
        int value = valueCounterView.getValue();
        dbHelper.updateintercoursetimedata(value, date);

    }
}
