package com.evdelia.periodtracker.model;

/**
 * Plain holder for one period record; all three fields are kept as strings, so any date or number
 * format is decided by the caller.
 */
public class PeriodModelClass {


    String fldinitialdate;
    String fldrangeval;
    String fldperiodstartdate;

    public String getldinitialdate() {
        return fldinitialdate;
    }

    public void setldinitialdate(String flddate) {
        this.fldinitialdate = flddate;
    }

    public String getfldrangeval() {
        return fldrangeval;
    }

    /**
     * The parameter name differs from the field it fills, but this setter only ever writes
     * fldrangeval.
     */
    public void setfldrangeval(String fldwaterrangeval) {
        this.fldrangeval = fldwaterrangeval;
    }

    public String getfldperiodstartdate() {
        return fldperiodstartdate;
    }

    public void setfldperiodstartdate(String fldperiodstartdate) {
        this.fldperiodstartdate = fldperiodstartdate;
    }
}
