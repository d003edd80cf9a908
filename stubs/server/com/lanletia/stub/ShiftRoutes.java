package com.lanletia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanletia.stub.StubServer.Answer;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import static com.lanletia.stub.StubServer.RAPID;
import static com.lanletia.stub.StubServer.fields;
import static com.lanletia.stub.StubServer.text;

/**
 * Stand-in for the shift server rapid-deployment.example: worker accounts (each one also a member
 * of CoreRoutes under the same id, so deleting the member deletes the account), their tokens
 * (expired ones answer 401 session_expired), phone verification, the company's industries, and
 * shifts with interest, offers and accepted assignments. Tests seed through the public methods.
 */
public class ShiftRoutes implements StubServer.Routes {
    private static final SecureRandom RANDOM = new SecureRandom();
    private CoreRoutes core;
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Set<String> expired = new HashSet<>();
    /** Codes mailed by api/user/register/request/otp, by user id. */
    public final Map<String, String> mailedCodes = new HashMap<>();
    private final JsonArray industries = new JsonArray();
    private final Map<String, JsonObject> shifts = new LinkedHashMap<>();
    private final Map<String, Set<String>> interest = new HashMap<>();
    /** Offers and their outcome: id, shift_id, user_id, status offered|accepted|declined|filled. */
    private final List<JsonObject> assignments = new ArrayList<>();

    interface UserHandler {
        Answer handle(StubServer.Req req, String userId) throws Exception;
    }

    @Override
    public void register(StubServer s) {
        core = s.routes(CoreRoutes.class);
        s.on("GET", RAPID, "api/public/categories/{company_id}", req -> Answer.ok(fields("success", true, "data", industries)));
        s.on("POST", RAPID, "api/user/register/check/account", req -> {
            String id = idOf(req.json().getAsJsonObject().get("email").getAsString());
            if (id == null) {
                return Answer.ok(fields("success", false, "message", "No account with this e-mail."));
            }
            JsonObject account = accounts.get(id), user = account.deepCopy();
            user.add("verified", account.get("completed_registration"));
            boolean incomplete = !(account.has("first_name") && account.has("phone") && account.has("industry"));
            return Answer.ok(fields("success", true, "message", "The account exists.",
                    "data", fields("user_id", id, "token", issueToken(id), "incomplete", incomplete, "user", user)));
        });
        s.on("POST", RAPID, "api/user/register", req -> {
            JsonObject body = req.json().getAsJsonObject();
            for (String field : new String[]{"email", "first_name", "last_name", "phone"}) {
                if (text(body, field).isEmpty()) {
                    return error(400, "invalid", "The " + field.replace('_', ' ') + " is required.");
                }
            }
            if (idOf(text(body, "email")) != null) {
                return error(409, "email_exists", "Email already exists");
            }
            String id = addAccount(body);
            return Answer.ok(fields("success", true, "message", "Registered. Please verify your phone number.",
                    "user_id", id, "token", issueToken(id)));
        });
        s.on("PUT", RAPID, "api/user/account", auth((req, id) -> {
            JsonObject body = req.json().getAsJsonObject();
            String owner = idOf(text(body, "email"));
            if (owner != null && !owner.equals(id)) {
                return error(409, "email_exists", "Email already exists");
            }
            for (String kept : new String[]{"_id", "user_id", "completed_registration", "pending"}) {
                body.remove(kept);
            }
            body.entrySet().forEach(e -> accounts.get(id).add(e.getKey(), e.getValue()));
            return Answer.ok(fields("success", true, "message", "Your profile was updated."));
        }));
        s.on("GET", RAPID, "api/user/register/request/otp/{user_id}", req -> {
            String id = req.path.get("user_id");
            if (account(id) == null) {
                return error(404, "not_found", "User not found");
            }
            mailedCodes.put(id, String.format(Locale.US, "%06d", RANDOM.nextInt(1000000)));
            return Answer.ok(fields("success", true, "message", "A verification code was sent to your e-mail."));
        });
        // Passes with the Firebase user of the account's phone (the app signed in with the SMS
        // code) or with the code mailed to the account.
        s.on("POST", RAPID, "api/user/register/verify/otp", req -> {
            JsonObject body = req.json().getAsJsonObject();
            String id = text(body, "userID");
            JsonObject account = account(id);
            if (account == null) {
                return error(404, "not_found", "User not found");
            }
            boolean phone = text(body, "firebaseUID").equals(firebaseUid(text(account, "phone")));
            boolean mailed = !text(body, "otp").isEmpty() && text(body, "otp").equals(mailedCodes.get(id));
            if (!phone && !mailed) {
                return Answer.ok(fields("success", false, "message", "The verification code is not valid."));
            }
            mailedCodes.remove(id);
            account.addProperty("completed_registration", true);
            return Answer.ok(fields("success", true, "data", fields("token", issueToken(id), "message", "Your phone number is verified.")));
        });
        s.on("GET", RAPID, "api/user/account", auth((req, id) -> Answer.ok(fields("success", true, "data", accounts.get(id)))));
        // A new token for the account of the (possibly expired) token sent.
        s.on("GET", RAPID, "api/user/reauthenticate/{user_id}", req -> {
            String id = req.path.get("user_id");
            if (account(id) == null) {
                return error(404, "not_found", "User not found");
            }
            String token = req.header("Authorization");
            if (token == null || !id.equals(tokens.remove(token))) {
                return error(401, "unauthorized", "Unauthorized");
            }
            return Answer.ok(fields("success", true, "data", fields("token", issueToken(id))));
        });

        // "accepted" before {industry_id}: the first matching route answers.
        s.on("GET", RAPID, "api/shifts/accepted", auth((req, id) -> list(req, id, "accepted")));
        // Open shifts of the industry that still have a free slot and are not offered to the worker.
        s.on("GET", RAPID, "api/shifts/{industry_id}", auth((req, id) -> {
            JsonArray list = new JsonArray();
            for (JsonObject shift : shifts.values()) {
                String shiftId = text(shift, "id");
                if (text(shift, "industry").equals(req.path.get("industry_id")) && !filled(shiftId) && assignment(shiftId, id, null) == null) {
                    JsonObject view = view(req, shift, id);
                    view.addProperty("status", "open");
                    list.add(view);
                }
            }
            return Answer.ok(fields("success", true, "data", list));
        }));
        s.on("GET", RAPID, "api/shifts", auth((req, id) -> list(req, id, "offered")));
        s.on("GET", RAPID, "api/shifts/interest/{shift_id}/{status}", auth((req, id) -> {
            String shiftId = req.path.get("shift_id");
            if (!shifts.containsKey(shiftId)) {
                return error(404, "not_found", "Shift not found");
            }
            Set<String> workers = interest.computeIfAbsent(shiftId, k -> new HashSet<>());
            boolean on = "1".equals(req.path.get("status"));
            if (on) {
                workers.add(id);
            } else {
                workers.remove(id);
            }
            return Answer.ok(fields("success", true, "message", on ? "We noted your interest in this shift." : "Your interest was withdrawn."));
        }));
        // Accepts (status 1) or declines (status 2) the worker's offer of the shift.
        s.on("POST", RAPID, "api/shifts/{shift_id}", auth((req, id) -> {
            String shiftId = req.path.get("shift_id");
            JsonObject offer = assignment(shiftId, id, "offered");
            if (offer == null) {
                return error(404, "not_found", "There is no offer of this shift.");
            }
            JsonObject body = req.json().getAsJsonObject();
            if ("2".equals(text(body, "status"))) {
                offer.addProperty("status", "declined");
                offer.addProperty("reason", text(body, "reason"));
                return Answer.ok(fields("success", true, "message", "You declined the shift."));
            }
            if (filled(shiftId)) {
                offer.addProperty("status", "filled");
                return Answer.ok(fields("success", false, "message", "All slots of this shift are filled.", "error_code", "all_slots_filled"));
            }
            offer.addProperty("status", "accepted");
            interest.getOrDefault(shiftId, new HashSet<>()).remove(id);
            return Answer.ok(fields("success", true, "message", "You accepted the shift."));
        }));
    }

    /** The worker's assignments in this status, each as its shift. */
    private Answer list(StubServer.Req req, String userId, String status) {
        JsonArray list = new JsonArray();
        for (JsonObject a : assignments) {
            if (text(a, "user_id").equals(userId) && text(a, "status").equals(status)) {
                JsonObject view = view(req, shifts.get(text(a, "shift_id")), userId);
                for (String field : new String[]{"id", "shift_id", "status", "date_assigned", "timesheet_id"}) {
                    if (a.has(field)) {
                        view.add(field, a.get(field));
                    }
                }
                list.add(view);
            }
        }
        return Answer.ok(fields("success", true, "data", list));
    }

    /** The shift as the worker sees it: interest and, with lat/lng, the distance in meters. */
    private JsonObject view(StubServer.Req req, JsonObject shift, String userId) {
        JsonObject view = shift.deepCopy();
        view.remove("slots");
        view.addProperty("shift_id", text(shift, "id"));
        view.addProperty("has_interest", interest.getOrDefault(text(shift, "id"), new HashSet<>()).contains(userId) ? 1 : 0);
        String lat = req.query.get("lat"), lng = req.query.get("lng");
        if (lat != null && lng != null && shift.has("latitude")) {
            double la1 = Math.toRadians(Double.parseDouble(lat)), la2 = Math.toRadians(shift.get("latitude").getAsDouble());
            double dLng = Math.toRadians(shift.get("longitude").getAsDouble() - Double.parseDouble(lng));
            double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLng / 2), 2);
            view.addProperty("distance", 2 * 6371000 * Math.asin(Math.sqrt(h)));
        }
        return view;
    }

    private boolean filled(String shiftId) {
        int taken = 0;
        for (JsonObject a : assignments) {
            if (text(a, "shift_id").equals(shiftId) && text(a, "status").equals("accepted")) {
                taken++;
            }
        }
        return taken >= shifts.get(shiftId).get("slots").getAsInt();
    }

    /** The worker's assignment of the shift in this status (any status that holds the shift when null). */
    private JsonObject assignment(String shiftId, String userId, String status) {
        for (JsonObject a : assignments) {
            String st = text(a, "status");
            if (text(a, "shift_id").equals(shiftId) && text(a, "user_id").equals(userId)
                    && (status == null ? st.equals("offered") || st.equals("accepted") : st.equals(status))) {
                return a;
            }
        }
        return null;
    }

    private Answer error(int status, String error, String message) {
        return new Answer(status, fields("success", false, "error", error, "message", message));
    }

    /** Runs the handler for the account of a live token; 401 otherwise. */
    private StubServer.Handler auth(UserHandler handler) {
        return req -> {
            String token = req.header("Authorization");
            String id = token == null ? null : tokens.get(token);
            if (id == null || account(id) == null) {
                return error(401, "unauthorized", "Unauthorized");
            }
            if (expired.contains(token)) {
                return error(401, "session_expired", "Your session has expired.");
            }
            return handler.handle(req, id);
        };
    }

    private String issueToken(String id) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, id);
        return token;
    }

    private String idOf(String email) {
        for (String id : accounts.keySet()) {
            if (account(id) != null && text(accounts.get(id), "email").equalsIgnoreCase(email)) {
                return id;
            }
        }
        return null;
    }

    /** The user id Firebase phone sign-in gives this number (as the Auth stand-in names its users). */
    private static String firebaseUid(String phone) {
        return UUID.nameUUIDFromBytes(phone.replaceAll("\\D", "").getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    // Seeding and state for tests.

    /** The account, or null when there is none or its member was deleted. */
    public JsonObject account(String id) {
        return core.live(id) == null ? null : accounts.get(id);
    }

    /** A new unverified account with the profile's fields; its id is also a member id. */
    public String addAccount(JsonObject profile) {
        JsonObject member = new JsonObject();
        for (String field : new String[]{"first_name", "last_name", "email", "phone", "company_id"}) {
            member.add(field, profile.get(field));
        }
        String id = core.addMember(member);
        JsonObject account = profile.deepCopy();
        account.addProperty("_id", id);
        account.addProperty("user_id", id);
        account.addProperty("completed_registration", false);
        accounts.put(id, account);
        return id;
    }

    /** A new token of the account, as a sign-in gives it. */
    public String signIn(String id) {
        return issueToken(id);
    }

    /** Makes every token issued so far answer session_expired (they can still be renewed). */
    public void expireTokens() {
        expired.addAll(tokens.keySet());
    }

    /** An industry with its positions, given as job id / title pairs. */
    public void addIndustry(String id, String name, String... positions) {
        JsonArray titles = new JsonArray();
        for (int i = 0; i < positions.length; i += 2) {
            titles.add(StubServer.GSON.toJsonTree(fields("job_id", positions[i], "title", positions[i + 1])));
        }
        industries.add(StubServer.GSON.toJsonTree(fields("id", id, "name", name, "job_titles", titles)));
    }

    /** A shift with one slot (dates yyyy-MM-dd); tests may change its other fields. */
    public JsonObject addShift(String industry, String position, String title, String startDate, String endDate) {
        JsonObject shift = StubServer.GSON.toJsonTree(fields("id", "s" + (shifts.size() + 1), "industry", industry,
                "job_position_id", position, "title", title, "start_date", startDate, "end_date", endDate,
                "start_time", "08:00", "end_time", "16:00", "rate", "25", "slots", 1, "created_at", now())).getAsJsonObject();
        shifts.put(text(shift, "id"), shift);
        return shift;
    }

    /** Offers the shift to the worker. */
    public JsonObject offer(String shiftId, String userId) {
        JsonObject offer = StubServer.GSON.toJsonTree(fields("id", "a" + (assignments.size() + 1), "shift_id", shiftId,
                "user_id", userId, "status", "offered", "date_assigned", now())).getAsJsonObject();
        assignments.add(offer);
        return offer;
    }

    /** The workers interested in the shift. */
    public Set<String> interested(String shiftId) {
        return interest.getOrDefault(shiftId, new HashSet<>());
    }

    /** The status of the worker's offer of the shift, or null. */
    public String offerStatus(String shiftId, String userId) {
        for (JsonObject a : assignments) {
            if (text(a, "shift_id").equals(shiftId) && text(a, "user_id").equals(userId)) {
                return text(a, "status");
            }
        }
        return null;
    }
}
