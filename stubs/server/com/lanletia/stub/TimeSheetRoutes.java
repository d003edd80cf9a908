package com.lanletia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanletia.models.SuccessResponse;
import com.lanletia.models.TimeSheet;
import com.lanletia.models.TimeSheetCompanyLocation;
import com.lanletia.timesheet.manager_selection.response.WorkerPendingTimeResponse;
import com.lanletia.timesheet.presenter.AddTimeCardResponse;
import com.lanletia.timesheet.presenter.CreateTimeSheetResponse;
import com.lanletia.timesheet.presenter.GetTimeSheetResponse;
import com.lanletia.timesheet.presenter.ManagersDataResponse;
import com.lanletia.timesheet.presenter.TimeSheetSubmissionResponse;
import com.lanletia.timesheet.presenter.TimeSheetTimeRecordResponse;
import com.lanletia.timesheet.presenter.UpdateTimeCardResponse;
import com.lanletia.stub.StubServer.Answer;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.lanletia.stub.StubServer.APP;
import static com.lanletia.stub.StubServer.GSON;
import static com.lanletia.stub.StubServer.model;

/**
 * Stand-in for the timekeeping part of api.workforce.example: who keeps time where (by e-mail), the
 * timesheets (the JSON of GetTimeSheetData) with their time cards, creating, submitting, approving
 * and rejecting them (approved ones are archived), hours-only hours, and the managers: their
 * positions, the nearest ones, the times waiting for their signature, and signing.
 */
public class TimeSheetRoutes implements StubServer.Routes {
    public final Map<String, TimeSheet> timeSheetUsers = new HashMap<>();
    /** Timesheet user id to {first_name, last_name, email, member_id}. */
    public final Map<String, JsonObject> people = new HashMap<>();
    /** Timesheet id to its JSON, which needs "timesheet_user_id" and a "timecards" array. */
    public final Map<String, JsonObject> timeSheets = new LinkedHashMap<>();
    /** Manager member id to its last posted {lat, long}. */
    public final Map<String, Map<String, String>> managerLocations = new HashMap<>();
    /** Manager member id to the times waiting for the manager's signature. */
    public final Map<String, List<JsonObject>> pendingSignatures = new HashMap<>();
    private int lastId;

    @Override
    public void register(StubServer s) {
        CoreRoutes core = s.routes(CoreRoutes.class);
        s.on("GET", APP, "v2/app/timerecord/timesheet-user/{company_id}/{email}", core.withToken(req ->
                Answer.ok(model(TimeSheetTimeRecordResponse.class, "success", true, "data", timeSheetUsers.get(req.path.get("email"))))));
        s.on("GET", APP, "v2/app/timerecord/timesheets/{timesheet_user_id}", core.withToken(this::timeSheetsOf));
        s.on("POST", APP, "v2/app/timerecord/timesheet", core.withToken(this::create));
        s.on("PUT", APP, "v2/app/timerecord/timesheet", core.withToken(this::submit));
        s.on("DELETE", APP, "v2/app/timerecord/timesheet/{timesheet_id}", core.withToken(req -> {
            JsonObject sheet = timeSheets.get(req.path.get("timesheet_id"));
            if (sheet == null) {
                return Answer.error(404, "Timesheet not found.");
            }
            if (!"new".equals(sheet.get("status").getAsString())) {
                return Answer.error(400, "Only a new timesheet can be deleted.");
            }
            timeSheets.remove(req.path.get("timesheet_id"));
            return done();
        }));
        s.on("POST", APP, "v2/app/timerecord/timecard", core.withToken(req -> {
            JsonObject body = req.json().getAsJsonObject();
            JsonObject sheet = timeSheets.get(body.get("timesheet_id").getAsString());
            if (sheet == null) {
                return Answer.error(404, "Timesheet not found.");
            }
            long date = body.get("date").getAsLong();
            for (JsonElement c : sheet.getAsJsonArray("timecards")) {
                if (day(c.getAsJsonObject().get("date").getAsLong(), sheet) == day(date, sheet)) {
                    return Answer.error(400, "The timesheet already contains that date.");
                }
            }
            JsonObject card = newCard(sheet, date);
            return Answer.ok(model(AddTimeCardResponse.class, "success", true, "message", "Time card added.", "data", card));
        }));
        s.on("DELETE", APP, "v2/app/timerecord/timecard/{timecard_id}", core.withToken(req -> {
            for (JsonObject sheet : timeSheets.values()) {
                if (sheet.getAsJsonArray("timecards").remove(card(req.path.get("timecard_id")))) {
                    return done();
                }
            }
            return Answer.error(404, "Time card not found.");
        }));
        // Each entry sets (sync) or clears (reset) one time of a card: time_in, time_out, or
        // break_in / break_out of the break at break_index.
        s.on("PUT", APP, "v2/app/timerecord/timecard/v2", core.withToken(req -> entries(req, true)));
        s.on("PUT", APP, "v2/app/timerecord/timecard-reset/v2", core.withToken(req -> entries(req, false)));
        s.on("PUT", APP, "v2/app/timerecord/timecard/hours-only", core.withToken(req -> {
            for (JsonElement e : req.json().getAsJsonObject().getAsJsonArray("timecards")) {
                JsonObject hours = e.getAsJsonObject();
                JsonObject card = card(hours.get("timecard_id").getAsString());
                if (card == null) {
                    return Answer.error(404, "Time card not found.");
                }
                card.add("hours_worked", hours.get("hours_worked"));
                card.add("hours_worked_comment", hours.get("hours_worked_comment"));
            }
            return done();
        }));
        s.on("POST", APP, "v2/app/timerecord/manager/location", core.withToken(req -> {
            Map<String, String> body = GSON.fromJson(req.text(), HashMap.class);
            managerLocations.put(body.get("user_id"), body);
            return done();
        }));
        s.on("POST", APP, "v2/app/timerecord/manager/nearest", core.withToken(this::nearest));
        s.on("POST", APP, "v2/app/timerecord/manager/notify", core.withToken(this::notifyManager));
        s.on("GET", APP, "v2/app/timerecord/manager/{manager_id}/signatures", core.withToken(req ->
                Answer.ok(model(WorkerPendingTimeResponse.class, "success", true,
                        "data", pendingSignatures.getOrDefault(req.path.get("manager_id"), new ArrayList<>())))));
        s.on("POST", APP, "v2/app/timerecord/manager/sign", core.withToken(this::sign));
    }

    /** The user's own timesheets, and those at the locations the user manages (is_manager true). */
    private Answer timeSheetsOf(StubServer.Req req) {
        String id = req.path.get("timesheet_user_id");
        boolean archives = "true".equals(req.query.get("showArchives"));
        List<JsonObject> list = new ArrayList<>();
        List<String> managedLocations = locations(id);
        for (JsonObject sheet : timeSheets.values()) {
            boolean own = id.equals(sheet.get("timesheet_user_id").getAsString());
            boolean managed = managedLocations.contains(sheet.getAsJsonObject("location").get("location_id").getAsString());
            if ((own || managed) && archives == "approved".equals(sheet.get("status").getAsString())) {
                JsonObject copy = sheet.deepCopy();
                copy.addProperty("is_manager", !own);
                list.add(copy);
            }
        }
        if (archives) {
            int limit = Integer.parseInt(req.query.getOrDefault("limit", "20"));
            int from = Math.min(list.size(), (Integer.parseInt(req.query.getOrDefault("page", "1")) - 1) * limit);
            list = list.subList(from, Math.min(list.size(), from + limit));
        }
        return Answer.ok(model(GetTimeSheetResponse.class, "success", true, "data", list));
    }

    /** A timesheet of the worker at one of the worker's locations, for the week of date. */
    private Answer create(StubServer.Req req) {
        JsonObject body = req.json().getAsJsonObject();
        String userId = body.get("user_id").getAsString();
        TimeSheetCompanyLocation location = null;
        for (TimeSheet ts : timeSheetUsers.values()) {
            if (userId.equals(ts.getTimesheetUserId()) && ts.isUser()) {
                for (TimeSheetCompanyLocation l : ts.getTimeSheetUserAt()) {
                    if (l.getLocationId().equals(body.get("location_id").getAsString())) {
                        location = l;
                    }
                }
            }
        }
        if (location == null) {
            return Answer.error(400, "You keep no time at this location.");
        }
        JsonObject sheet = new JsonObject();
        sheet.addProperty("id", "ts" + ++lastId);
        sheet.addProperty("status", "new");
        sheet.addProperty("timesheet_user_id", userId);
        sheet.add("location", GSON.toJsonTree(location));
        sheet.add("timesheet_user", people.getOrDefault(userId, new JsonObject()));
        sheet.add("comments", new JsonArray());
        sheet.add("timecards", new JsonArray());
        ZonedDateTime day = Instant.ofEpochMilli(body.get("date").getAsLong()).atZone(zone(sheet)).truncatedTo(ChronoUnit.DAYS);
        for (JsonObject other : timeSheets.values()) {
            if (userId.equals(other.get("timesheet_user_id").getAsString()) && location.getLocationId().equals(other.getAsJsonObject("location").get("location_id").getAsString())
                    && other.has("week") && other.get("week").getAsLong() == week(day)) {
                return Answer.error(400, "A timesheet for that week already exists.");
            }
        }
        sheet.addProperty("week", week(day));
        boolean userDefined = location.getStrict() != null && location.getStrict().getStrictWorkWeek() != null
                && "user-defined".equals(location.getStrict().getStrictWorkWeek().getEnabled());
        if (userDefined) {
            newCard(sheet, day.toInstant().toEpochMilli());
        } else {
            ZonedDateTime d = day.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
            JsonObject workWeek = GSON.toJsonTree(location.getWorkWeek()).getAsJsonObject();
            String[] names = {"su", "m", "tu", "w", "th", "f", "sa"};
            for (String name : names) {
                if (workWeek.has(name) && workWeek.get(name).getAsBoolean()) {
                    newCard(sheet, d.toInstant().toEpochMilli());
                }
                d = d.plusDays(1);
            }
        }
        timeSheets.put(sheet.get("id").getAsString(), sheet);
        return Answer.ok(model(CreateTimeSheetResponse.class, "success", true, "message", "Timesheet created.", "data", sheet));
    }

    /** The worker submits a new or denied timesheet; a manager of its location approves or denies a submitted one. */
    private Answer submit(StubServer.Req req) {
        Map<String, String> parts = req.textParts();
        JsonObject sheet = timeSheets.get(parts.get("timesheet_id"));
        if (sheet == null) {
            return Answer.error(404, "Timesheet not found.");
        }
        if (parts.getOrDefault("signature", "").isEmpty()) {
            return Answer.error(400, "Signature is required.");
        }
        String status = parts.get("status"), current = sheet.get("status").getAsString();
        String location = sheet.getAsJsonObject("location").get("location_id").getAsString();
        boolean manager = !"submitted".equals(status);
        String by = manager ? parts.get("manager_id") : parts.get("user_id");
        if (manager ? !locations(by).contains(location) : !by.equals(sheet.get("timesheet_user_id").getAsString())) {
            return Answer.error(403, "You cannot change this timesheet.");
        }
        boolean allowed = manager ? "submitted".equals(current) && ("approved".equals(status) || "denied".equals(status))
                : "new".equals(current) || "denied".equals(current);
        if (!allowed) {
            return Answer.error(400, "A " + current + " timesheet cannot be " + status + ".");
        }
        sheet.addProperty("status", status);
        String comment = parts.getOrDefault("comment", "");
        if (!comment.isEmpty()) {
            JsonObject c = new JsonObject();
            c.addProperty("comment", comment);
            JsonObject person = people.get(by);
            c.addProperty("name", person == null ? "" : (person.get("first_name").getAsString() + " " + person.get("last_name").getAsString()));
            c.addProperty("manager", manager);
            sheet.getAsJsonArray("comments").add(c);
        }
        return Answer.ok(model(TimeSheetSubmissionResponse.class, "success", true, "message", "Timesheet " + status + "."));
    }

    /** The managers of the location, those who shared their position first, nearest first. */
    private Answer nearest(StubServer.Req req) {
        Map<String, String> body = GSON.fromJson(req.text(), HashMap.class);
        double lat = Double.parseDouble(body.getOrDefault("lat", "0")), lng = Double.parseDouble(body.getOrDefault("long", "0"));
        List<JsonObject> managers = new ArrayList<>();
        Map<JsonObject, Double> distance = new HashMap<>();
        for (Map.Entry<String, JsonObject> person : people.entrySet()) {
            if (locations(person.getKey()).contains(body.get("location_id"))) {
                JsonObject m = person.getValue().deepCopy();
                m.add("id", m.remove("member_id"));
                Map<String, String> at = managerLocations.get(m.get("id").getAsString());
                distance.put(m, at == null ? Double.MAX_VALUE
                        : Math.hypot(Double.parseDouble(at.get("lat")) - lat, Double.parseDouble(at.get("long")) - lng));
                managers.add(m);
            }
        }
        managers.sort((a, b) -> Double.compare(distance.get(a), distance.get(b)));
        return Answer.ok(model(ManagersDataResponse.class, "success", true, "data", managers));
    }

    /** Puts the worker's time (timecard_id, signature_type) on the chosen manager's list of times to sign. */
    private Answer notifyManager(StubServer.Req req) {
        JsonObject body = req.json().getAsJsonObject();
        String managerId = body.get("manager_id").getAsString();
        JsonObject card = card(body.get("timecard_id").getAsString());
        JsonObject sheet = card == null ? null : timeSheets.get(card.get("timesheet_id").getAsString());
        String type = body.get("signature_type").getAsString();
        if (sheet == null || !card.has(type)) {
            return Answer.error(400, "There is no time to sign.");
        }
        JsonObject manager = null;
        for (Map.Entry<String, JsonObject> person : people.entrySet()) {
            if (managerId.equals(person.getValue().get("member_id").getAsString())
                    && locations(person.getKey()).contains(sheet.getAsJsonObject("location").get("location_id").getAsString())) {
                manager = person.getValue();
            }
        }
        if (manager == null) {
            return Answer.error(400, "This manager cannot sign for this location.");
        }
        JsonObject worker = people.getOrDefault(sheet.get("timesheet_user_id").getAsString(), new JsonObject());
        JsonObject pending = new JsonObject();
        pending.addProperty("worker_name", worker.has("first_name") ? worker.get("first_name").getAsString() + " " + worker.get("last_name").getAsString() : "");
        pending.add("time", card.getAsJsonObject(type).get("time"));
        pending.addProperty("signature_type", type);
        pending.add("timecard_id", card.get("id"));
        pending.add("date", card.get("date"));
        pending.add("timezone", sheet.getAsJsonObject("location").get("timezone"));
        pending.add("timesheet_id", sheet.get("id"));
        pending.addProperty("status", "pending");
        pendingSignatures.computeIfAbsent(managerId, k -> new ArrayList<>()).add(pending);
        return Answer.ok(model(SuccessResponse.class, "success", true, "message", "The manager was notified."));
    }

    /** Signs the time: it is marked signed with the manager's name and leaves every list of times to sign. */
    private Answer sign(StubServer.Req req) {
        Map<String, byte[]> parts = req.parts();
        Map<String, String> text = req.textParts();
        if (parts.getOrDefault("signature_image", new byte[0]).length == 0) {
            return Answer.error(400, "Signature is required.");
        }
        JsonObject card = card(text.get("timecard_id"));
        String type = text.get("signature_type");
        if (card == null || !card.has(type)) {
            return Answer.error(404, "Time not found.");
        }
        String name = text.get("first_name") + " " + text.get("last_name");
        for (JsonObject person : people.values()) {
            if (person.get("member_id").getAsString().equals(text.get("manager_id"))) {
                name = person.get("first_name").getAsString() + " " + person.get("last_name").getAsString();
            }
        }
        card.getAsJsonObject(type).addProperty("signed", true);
        card.getAsJsonObject(type).addProperty("manager_name", name.trim());
        for (List<JsonObject> list : pendingSignatures.values()) {
            list.removeIf(p -> p.get("timecard_id").getAsString().equals(card.get("id").getAsString())
                    && p.get("signature_type").getAsString().equals(type));
        }
        return Answer.ok(model(SuccessResponse.class, "success", true, "message", "Time approved."));
    }

    private Answer entries(StubServer.Req req, boolean set) {
        for (JsonElement e : req.json().getAsJsonObject().getAsJsonArray("body")) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject card = card(entry.get("timecard_id").getAsString());
            if (card == null) {
                return Answer.error(404, "Time card not found.");
            }
            String type = entry.get("type").getAsString();
            JsonObject time = new JsonObject();
            if (set) {
                time.add("time", entry.get("time"));
                time.add("coordinates", entry.get("coordinates"));
            }
            if (type.startsWith("break")) {
                JsonArray breaks = card.getAsJsonArray("breaks");
                int index = entry.has("break_index") ? entry.get("break_index").getAsInt() : breaks.size() - 1;
                while (breaks.size() <= index) {
                    breaks.add(new JsonObject());
                }
                put(breaks.get(index).getAsJsonObject(), type, set ? time : null);
            } else {
                put(card, type, set ? time : null);
            }
        }
        return Answer.ok(model(UpdateTimeCardResponse.class, "success", true, "message", "Time cards saved."));
    }

    private static void put(JsonObject o, String name, JsonObject value) {
        if (value == null) {
            o.remove(name);
        } else {
            o.add(name, value);
        }
    }

    private JsonObject newCard(JsonObject sheet, long date) {
        JsonObject card = new JsonObject();
        card.addProperty("id", "tc" + ++lastId);
        card.add("timesheet_id", sheet.get("id"));
        card.addProperty("date", date);
        card.add("breaks", new JsonArray());
        sheet.getAsJsonArray("timecards").add(card);
        return card;
    }

    /** The location ids that the timesheet user, or the member with this id, manages. */
    private List<String> locations(String id) {
        List<String> ids = new ArrayList<>();
        for (TimeSheet ts : timeSheetUsers.values()) {
            JsonObject person = people.get(ts.getTimesheetUserId());
            boolean match = id.equals(ts.getTimesheetUserId()) || (person != null && id.equals(person.get("member_id").getAsString()));
            List<TimeSheetCompanyLocation> at = ts.getTimesheetManagerAt();
            if (match && at != null) {
                for (TimeSheetCompanyLocation l : at) {
                    ids.add(l.getLocationId());
                }
            }
        }
        return ids;
    }

    private static ZoneId zone(JsonObject sheet) {
        JsonElement tz = sheet.getAsJsonObject("location").get("timezone");
        return tz == null ? ZoneId.of("UTC") : ZoneId.of(tz.getAsString());
    }

    private static long day(long millis, JsonObject sheet) {
        return Instant.ofEpochMilli(millis).atZone(zone(sheet)).toLocalDate().toEpochDay();
    }

    private static long week(ZonedDateTime day) {
        return day.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY)).toLocalDate().toEpochDay();
    }

    /** The time card with the id, in any timesheet, or null. */
    public JsonObject card(String id) {
        for (JsonObject sheet : timeSheets.values()) {
            for (JsonElement card : sheet.getAsJsonArray("timecards")) {
                if (id.equals(card.getAsJsonObject().get("id").getAsString())) {
                    return card.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static Answer done() {
        return Answer.ok(model(SuccessResponse.class, "success", true, "message", "Done."));
    }

    // Seeding for tests.

    /** A member who keeps time (and / or manages) as described by timeSheet. */
    public void addUser(String memberId, String firstName, String lastName, String email, TimeSheet timeSheet) {
        JsonObject person = new JsonObject();
        person.addProperty("member_id", memberId);
        person.addProperty("first_name", firstName);
        person.addProperty("last_name", lastName);
        person.addProperty("email", email);
        people.put(timeSheet.getTimesheetUserId(), person);
        timeSheetUsers.put(email, timeSheet);
    }
}
