package com.lanletia.timesheet.presenter;

import java.util.List;

/** Body of v2/app/timerecord/timecard/v2: the entries recorded offline, written in one request. */
public class SyncTimeCardsBody {
    /**
     * Serialized under the key body, one element per entry in list order.
     */
    private List<BodyUpdateTimeCard> body;

    public SyncTimeCardsBody(List<BodyUpdateTimeCard> body) {
        this.body = body;
    }

    public List<BodyUpdateTimeCard> getBody() {
        return body;
    }
}
