/*
 * Binds one sleep record to each row of a RecyclerView, from four parallel string lists that share
 * an index: date, total sleep, sleep start and wake time.
 */
package com.evdelia.periodtracker.sleepactivities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdelia.periodtracker.R;

import java.util.ArrayList;

public class SleepAdapter extends RecyclerView.Adapter<SleepAdapter.ViewHolder> {

    /**
     * The constructor replaces these empty lists with the caller's lists, so the adapter shows
     * whatever those lists hold, not a copy.
     */
    ArrayList<String> currentdate = new ArrayList<>();
    ArrayList<String> thours = new ArrayList<>();
    ArrayList<String> sleeptimestart = new ArrayList<>();
    ArrayList<String> awaketime = new ArrayList<>();


    public SleepAdapter(ArrayList<String> currentdate, ArrayList<String> thours, ArrayList<String> sleeptimestart, ArrayList<String> awaketime) {
        this.currentdate = currentdate;
        this.thours = thours;
        this.sleeptimestart = sleeptimestart;
        this.awaketime = awaketime;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {


        // The row is inflated from sleepadapter_design with attachToRoot false, because
        // RecyclerView attaches the view itself.
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sleepadapter_design, parent, false));

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        // All four lists are read at position i, so each must be at least as long as thours, which
        // sets the item count. The total is written to two views in the row.
        viewHolder.dateset.setText(currentdate.get(i));
        viewHolder.tshoursabove.setText(thours.get(i));
        viewHolder.stime.setText(sleeptimestart.get(i));
        viewHolder.atime.setText(awaketime.get(i));
        viewHolder.tshoursbelow.setText(thours.get(i));

    }


    @Override
    public int getItemCount() {
        return thours.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView dateset, tshoursabove, stime, atime, tshoursbelow;


        public ViewHolder(View view) {
            super(view);
            dateset = view.findViewById(R.id.date_set);
            tshoursabove = view.findViewById(R.id.t_s_hours_above);
            stime = view.findViewById(R.id.sleep_time_start);
            atime = view.findViewById(R.id.awake_time);
            tshoursbelow = view.findViewById(R.id.t_s_hours_below);

        }
    }


}
