package com.lanletia.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A break of a time card: break out starts it, break in ends it. */
public class Break implements Serializable {
    /**
     * Either side may be null. While a break is open, break_out is set and break_in is not yet.
     */
    @SerializedName("break_in")
    private BreakIn breakIn;
    @SerializedName("break_out")
    private BreakOut breakOut;

    public BreakIn getBreakIn() {
        return breakIn;
    }

    public void setBreakIn(BreakIn breakIn) {
        this.breakIn = breakIn;
    }

    public BreakOut getBreakOut() {
        return breakOut;
    }

    public void setBreakOut(BreakOut breakOut) {
        this.breakOut = breakOut;
    }
}
