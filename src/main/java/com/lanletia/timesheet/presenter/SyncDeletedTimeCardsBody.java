package com.lanletia.timesheet.presenter;

import java.util.HashMap;
import java.util.List;

/** Body of v2/app/timerecord/timecard-reset/v2: the entries deleted offline, one map each. */
public class SyncDeletedTimeCardsBody {
    /**
     * Serialized under the key body; each map's keys are sent unchanged.
     */
    private List<HashMap<String, String>> body;

    public void setBody(List<HashMap<String, String>> body) {
        this.body = body;
    }
}
