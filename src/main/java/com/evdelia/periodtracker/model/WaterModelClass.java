/*
 * Holds two string values, flddate and fldwaterrangeval, each behind a plain getter and setter,
 * and both stay null until set.
 */
package com.evdelia.periodtracker.model;

public class WaterModelClass {
    String flddate;
    String fldwaterrangeval;

    public String getflddate() {
        return flddate;
    }

    public void setflddate(String flddate) {
        this.flddate = flddate;
    }

    public String getfldwaterrangeval() {
        return fldwaterrangeval;
    }

    public void setfldwaterrangeval(String fldwaterrangeval) {
        this.fldwaterrangeval = fldwaterrangeval;
    }
}
