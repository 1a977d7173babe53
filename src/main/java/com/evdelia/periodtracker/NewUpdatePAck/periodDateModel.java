/*
 * Holds one saved period entry (row id, start date string, period length, month and cycle length)
 * as it passes between MyNewDatabase and the two screens.
 */
package com.evdelia.periodtracker.NewUpdatePAck;

public class periodDateModel {
    int id;
    String start_date;
    int date_range;
    int month;
    int cycle_date;

    /**
     * Leaves id at 0; a row id is set only when getStartData reads the row back and calls setId.
     */
    public periodDateModel(String start_date,int date_range, int month, int cycle_date) {

        this.start_date = start_date;
        this.date_range = date_range;
        this.month = month;
        this.cycle_date = cycle_date;
    }

    public periodDateModel(){}

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public int getDate_range() {
        return date_range;
    }

    public void setDate_range(int date_range) {
        this.date_range = date_range;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getCycle_date() {
        return cycle_date;
    }

    public void setCycle_date(int cycle_date) {
        this.cycle_date = cycle_date;
    }
}
