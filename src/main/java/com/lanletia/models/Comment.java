package com.lanletia.models;

import java.io.Serializable;

/** A note on a timesheet, by its worker or a reviewing manager. */
public class Comment implements Serializable {
    private String comment;
    private String name;
    /**
     * True for a manager's note. GetTimeSheetData.getCommentDisplay picks comments by this flag.
     */
    private boolean manager;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getName() {
        return name;
    }

    public boolean isManager() {
        return manager;
    }
}
