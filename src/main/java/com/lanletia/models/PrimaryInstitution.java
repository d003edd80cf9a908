package com.lanletia.models;

/** Answer of v2/app/get-primary-institution/{routing_number}: the bank of a routing number. */
public class PrimaryInstitution {
    private boolean success;
    /**
     * Null when the reply omits it, so check success before showing it.
     */
    private String name;

    public boolean getSuccess() {
        return success;
    }

    public String getName() {
        return name;
    }
}
