/*
 * Holds three string values for a period entry, fldinitialdate, fldrangeval and
 * fldperiodstartdate, each behind a plain getter and setter. Nothing is parsed or checked, so each
 * field stays null until its setter runs.
 */
package com.evdelia.periodtracker.model;

public class PeriodModelClass {


    String fldinitialdate;
    String fldrangeval;
    String fldperiodstartdate;

    public String getfldinitialdate() {
        return fldinitialdate;
    }

    public void setfldinitialdate(String fldinitialdate) {
        this.fldinitialdate = fldinitialdate;
    }

    public String getfldrangeval() {
        return fldrangeval;
    }

    public void setfldrangeval(String fldrangeval) {
        this.fldrangeval = fldrangeval;
    }

    public String getfldperiodstartdate() {
        return fldperiodstartdate;
    }

    public void setfldperiodstartdate(String fldperiodstartdate) {
        this.fldperiodstartdate = fldperiodstartdate;
    }
}
