package com.lanletia.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One timesheet of a worker at a location: its days (time cards), status (new, submitted,
 * denied, approved) and review comments. The two comment setters keep what the worker typed
 * until the timesheet is submitted.
 */
public class GetTimeSheetData implements Serializable {
    private String id;
    private String status;
    @SerializedName("is_manager")
    private boolean manager;
    /**
     * A raw int with no named values defined in this class.
     */
    @SerializedName("account_type")
    private int accountType;
    private TimeSheetCompanyLocation location;
    private List<TimeCard> timecards;
    @SerializedName("timesheet_user")
    private TimeSheetUser timeSheetUser;
    private List<Comment> comments;
    /**
     * These two fields hold what the worker typed locally and have no SerializedName.
     */
    private Comment bulkTimeKeepingComment;
    private String hoursWorkedComment;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public boolean isManager() {
        return manager;
    }

    public int getAccountType() {
        return accountType;
    }

    public TimeSheetCompanyLocation getLocation() {
        return location;
    }

    public List<TimeCard> getTimecards() {
        return timecards;
    }

    public TimeSheetUser getTimeSheetUser() {
        return timeSheetUser;
    }

    public List<Comment> getComments() {
        return comments;
    }

    /**
     * The newest comment by a manager (managerComment true) or by the worker, as "name: text";
     * "" when there is none.
     */
    public String getCommentDisplay(boolean managerComment) {
        if (comments != null) {
            // Walks backward, so the last matching entry in the list is the one shown.
            for (int i = comments.size() - 1; i >= 0; i--) {
                Comment c = comments.get(i);
                if (c.isManager() == managerComment) {
                    // A null text shows as "", so a named comment with no text gives "name: ".
                    String text = c.getComment() == null ? "" : c.getComment();
                    // Without a name only the text is returned, e.g. "Done" rather than ": Done".
                    return c.getName() == null || c.getName().isEmpty() ? text : c.getName() + ": " + text;
                }
            }
        }
        return "";
    }

    public Comment getBulkTimeKeepingComment() {
        return bulkTimeKeepingComment;
    }

    public void setBulkTimeKeepingComment(Comment bulkTimeKeepingComment) {
        this.bulkTimeKeepingComment = bulkTimeKeepingComment;
    }

    public String getHoursWorkedComment() {
        return hoursWorkedComment;
    }

    public void setHoursWorkedComment(String hoursWorkedComment) {
        this.hoursWorkedComment = hoursWorkedComment;
    }

    /** The worker a manager sees the timesheet of. */
    public static class TimeSheetUser implements Serializable {
        @SerializedName("first_name")
        private String firstName;
        @SerializedName("last_name")
        private String lastName;
        private String email;

        /**
         * Missing parts become "" and trim drops the joining space. A first name alone gives just
         * that name, and both null gives "".
         */
        public String getFullName() {
            return ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
        }

        public String getEmail() {
            return email;
        }
    }
}
