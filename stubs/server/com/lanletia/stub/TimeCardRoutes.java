package com.lanletia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanletia.models.SuccessResponse;
import com.lanletia.timesheet.presenter.UpdateTimeCardResponse;
import com.lanletia.stub.StubServer.Answer;

import static com.lanletia.stub.StubServer.APP;
import static com.lanletia.stub.StubServer.model;

/**
 * Stand-in for the time card writes of api.workforce.example (the cards live in TimeSheetRoutes):
 * one time set or reset at a time (clock in / out, a break's start or end at break_index), kept in
 * order, and the comments of a day. Only a new or denied timesheet takes changes.
 */
public class TimeCardRoutes implements StubServer.Routes {
    private TimeSheetRoutes sheets;

    @Override
    public void register(StubServer s) {
        sheets = s.routes(TimeSheetRoutes.class);
        CoreRoutes core = s.routes(CoreRoutes.class);
        s.on("PUT", APP, "app/timerecord/timecard", core.withToken(req -> write(req.json().getAsJsonObject(), true)));
        s.on("PUT", APP, "app/timerecord/timecard-reset", core.withToken(req -> write(req.json().getAsJsonObject(), false)));
        s.on("POST", APP, "v2/app/timerecord/timecard/comment", core.withToken(req -> {
            JsonObject body = req.json().getAsJsonObject();
            return comment(body.get("timecard_id").getAsString(), body.get("comment"));
        }));
        // The bulk form: {"comments": [{timecard_id, comment}, ...]}, every list of the body.
        s.on("POST", APP, "app/timerecord/timecard/comment/v2", core.withToken(req -> {
            for (var list : req.json().getAsJsonObject().entrySet()) {
                for (JsonElement e : list.getValue().getAsJsonArray()) {
                    Answer a = comment(e.getAsJsonObject().get("timecard_id").getAsString(), e.getAsJsonObject().get("comment"));
                    if (a.status != 200) {
                        return a;
                    }
                }
            }
            return Answer.ok(model(SuccessResponse.class, "success", true, "message", "Comments saved."));
        }));
    }

    /** The card when its timesheet can still change, else null. */
    private JsonObject open(String cardId) {
        JsonObject card = sheets.card(cardId);
        if (card == null) {
            return null;
        }
        String status = sheets.timeSheets.get(card.get("timesheet_id").getAsString()).get("status").getAsString();
        return "new".equals(status) || "denied".equals(status) ? card : null;
    }

    private Answer comment(String cardId, JsonElement comment) {
        JsonObject card = open(cardId);
        if (card == null) {
            return Answer.error(400, "This day cannot be changed.");
        }
        card.add("comment", comment);
        return Answer.ok(model(SuccessResponse.class, "success", true, "message", "Comment saved."));
    }

    /** Sets (body time, coordinates) or clears the time named by type; refuses times out of order. */
    private Answer write(JsonObject body, boolean set) {
        JsonObject card = open(body.get("timecard_id").getAsString());
        if (card == null) {
            return Answer.error(400, "This day cannot be changed.");
        }
        JsonObject edited = card.deepCopy();
        String type = body.get("type").getAsString();
        JsonObject target = edited;
        if (type.startsWith("break")) {
            JsonArray breaks = edited.getAsJsonArray("breaks");
            int index = body.has("break_index") ? body.get("break_index").getAsInt() : breaks.size() - 1;
            while (set && breaks.size() <= index) {
                breaks.add(new JsonObject());
            }
            if (index < 0 || index >= breaks.size()) {
                return Answer.error(404, "Break not found.");
            }
            target = breaks.get(index).getAsJsonObject();
        }
        if (set) {
            JsonObject time = new JsonObject();
            time.add("time", body.get("time"));
            time.add("coordinates", body.get("coordinates"));
            target.add(type, time);
        } else {
            target.remove(type);
            if (target != edited && target.size() == 0) {
                edited.getAsJsonArray("breaks").remove(target);
            }
        }
        String error = order(edited);
        if (error != null) {
            return Answer.error(400, error);
        }
        for (String key : edited.keySet()) {
            card.add(key, edited.get(key));
        }
        card.keySet().retainAll(edited.keySet());
        return Answer.ok(model(UpdateTimeCardResponse.class, "success", true, "message", "Time saved."));
    }

    private static String order(JsonObject card) {
        long in = time(card, "time_in", Long.MIN_VALUE), out = time(card, "time_out", Long.MAX_VALUE);
        if (out <= in) {
            return "The clock out must be after the clock in.";
        }
        for (JsonElement b : card.getAsJsonArray("breaks")) {
            long start = time(b.getAsJsonObject(), "break_out", in), end = time(b.getAsJsonObject(), "break_in", out);
            if (start < in || end > out || end <= start) {
                return "A break must be within the shift and end after it starts.";
            }
        }
        return null;
    }

    private static long time(JsonObject o, String name, long otherwise) {
        return o.has(name) && o.getAsJsonObject(name).has("time") ? o.getAsJsonObject(name).get("time").getAsLong() : otherwise;
    }
}
