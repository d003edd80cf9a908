/*
 * Gson sets each flag from the JSON key of the same name, su through sa, and the getters use the
 * get prefix rather than is. A day missing from the answer reads as false.
 */
package com.lanletia.models;

import java.io.Serializable;

/** The working days of a location, Sunday (su) to Saturday (sa). */
public class WorkWeek implements Serializable {
    private boolean su;
    private boolean m;
    private boolean tu;
    private boolean w;
    private boolean th;
    private boolean f;
    private boolean sa;

    public boolean getSu() {
        return su;
    }

    public boolean getM() {
        return m;
    }

    public boolean getTu() {
        return tu;
    }

    public boolean getW() {
        return w;
    }

    public boolean getTh() {
        return th;
    }

    public boolean getF() {
        return f;
    }

    public boolean getSa() {
        return sa;
    }
}
