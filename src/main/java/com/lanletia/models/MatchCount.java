package com.lanletia.models;

/** Answer of v2/app/user/matches/{user_id}: how many jobs match the member's alerts. */
public class MatchCount {
    private boolean success;
    /**
     * A missing total reads as 0, the same as no matches.
     */
    private int total;

    public boolean getSuccess() {
        return success;
    }

    public int getTotal() {
        return total;
    }
}
