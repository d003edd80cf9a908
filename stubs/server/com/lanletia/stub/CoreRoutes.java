package com.lanletia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.lanletia.applynow.UpdateMemberResponse;
import com.lanletia.models.EmailVerified;
import com.lanletia.models.SuccessResponse;
import com.lanletia.models.UserResponse;
import com.lanletia.presenter.EmailVerifiedResponse;
import com.lanletia.presenter.ForceUpdateResponse;
import com.lanletia.presenter.MemberAuthorizeResponse;
import com.lanletia.stub.StubServer.Answer;
import com.lanletia.stub.StubServer.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static com.lanletia.stub.StubServer.APP;
import static com.lanletia.stub.StubServer.fields;
import static com.lanletia.stub.StubServer.model;

/**
 * Stand-in for the member part of api.workforce.example: members, member tokens (which the other
 * Routes check through withToken), e-mail verification, the app version check and the action log.
 */
public class CoreRoutes implements StubServer.Routes {
    private final Map<String, JsonObject> members = new LinkedHashMap<>();
    private final Set<String> deleted = new HashSet<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Set<String> expired = new HashSet<>();
    private final Set<String> verified = new HashSet<>();
    /** The members a verification mail was sent to, in order. */
    public final List<String> verificationMails = new ArrayList<>();
    /** The actions logged through v2/api/log-action, in order. */
    public final List<JsonObject> actions = new ArrayList<>();
    private String minimumVersion = "1.0.0";
    public static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.lanletia.careforpeople";

    @Override
    public void register(StubServer s) {
        s.on("POST", APP, "v2/app/addmember", this::addMember);
        s.on("POST", APP, "v2/api/member/authorize", this::authorize);
        s.on("GET", APP, "v2/api/member/refresh-token", this::refreshToken);
        s.on("GET", APP, "v2/app/user/info/{user_id}", withToken(req -> {
            JsonObject member = live(req.path.get("user_id"));
            return member == null ? notFound() : Answer.ok(model(UserResponse.class, "success", true, "data", member));
        }));
        s.on("POST", APP, "v2/app/updatemember/{user_id}", withToken(req -> {
            JsonObject member = live(req.path.get("user_id"));
            if (member == null) {
                return notFound();
            }
            put(member, req.json().getAsJsonObject());
            return Answer.ok(model(UpdateMemberResponse.class, "success", true, "message", "Profile updated."));
        }));
        s.on("DELETE", APP, "v2/api/delete/{user_id}", withToken(req -> {
            String id = req.path.get("user_id");
            if (live(id) == null) {
                return notFound();
            }
            deleteMember(id);
            return Answer.ok(model(SuccessResponse.class, "success", true, "message", "Your account was deleted."));
        }));
        s.on("GET", APP, "v2/api/email_verified/{user_id}", withToken(req -> {
            String id = req.path.get("user_id");
            if (live(id) == null) {
                return notFound();
            }
            boolean isVerified = verified.contains(id);
            if (!isVerified && Boolean.parseBoolean(req.query.get("send_if_not"))) {
                verificationMails.add(id);
            }
            return Answer.ok(model(EmailVerifiedResponse.class, "success", true, "data", model(EmailVerified.class, "verified", isVerified)));
        }));
        s.on("POST", APP, "v2/api/log-action", req -> {
            actions.add(req.json().getAsJsonObject());
            return Answer.ok(model(SuccessResponse.class, "success", true));
        });
        s.on("GET", APP, "v2/api/settings/{company_id}/{app_version}", req -> {
            boolean latest = compareVersions(req.path.get("app_version"), minimumVersion) >= 0;
            return Answer.ok(model(ForceUpdateResponse.class, "success", true, "latest_version", latest,
                    "message", latest ? "" : "A new version of the app is available. Please update to continue.",
                    "playstore_url", STORE_URL));
        });
    }

    private Answer addMember(StubServer.Req req) {
        return Answer.ok(fields("success", true, "user_id", addMember(req.json().getAsJsonObject())));
    }

    /** A new member with these fields (ShiftRoutes' accounts are members too); returns its id. */
    public String addMember(JsonObject fields) {
        JsonObject member = new JsonObject();
        String id = "m" + (members.size() + 1);
        member.addProperty("user_id", id);
        put(member, fields);
        members.put(id, member);
        return id;
    }

    private Answer authorize(StubServer.Req req) {
        String id = req.json().getAsJsonObject().get("user_id").getAsString();
        if (live(id) == null) {
            return new Answer(deleted.contains(id) ? 403 : 404, model(MemberAuthorizeResponse.class, "success", false,
                    "message", deleted.contains(id) ? "This account was deleted." : "User not found."));
        }
        return Answer.ok(model(MemberAuthorizeResponse.class, "success", true, "token", issueToken(id)));
    }

    /** A new token for the member of the (possibly expired) token sent; the old one stops working. */
    private Answer refreshToken(StubServer.Req req) {
        String id = tokens.remove(String.valueOf(req.header("Authorization")));
        if (id == null || live(id) == null) {
            return Answer.error(401, "Unauthorized");
        }
        return Answer.ok(model(MemberAuthorizeResponse.class, "success", true, "token", issueToken(id)));
    }

    private String issueToken(String id) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, id);
        return token;
    }

    /** The member whose live token the request carries, or null. */
    public String memberOf(StubServer.Req req) {
        String token = req.header("Authorization");
        return token == null || expired.contains(token) ? null : tokens.get(token);
    }

    /** Answers 401 unless the request carries a live member token. */
    public Handler withToken(Handler handler) {
        return req -> memberOf(req) == null ? Answer.error(401, "Unauthorized") : handler.handle(req);
    }

    /** Stores the posted fields; "keywords" comes as comma separated text and is kept as a list. */
    private static void put(JsonObject member, JsonObject fields) {
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            JsonElement value = e.getValue();
            if (e.getKey().equals("password")) {
                continue;
            }
            if (e.getKey().equals("keywords") && value.isJsonPrimitive()) {
                JsonArray list = new JsonArray();
                for (String k : value.getAsString().split(",")) {
                    if (!k.trim().isEmpty()) {
                        list.add(new JsonPrimitive(k.trim()));
                    }
                }
                value = list;
            }
            member.add(e.getKey(), value);
        }
    }

    /** The member, or null when there is none or it was deleted. */
    public JsonObject live(String id) {
        return deleted.contains(id) ? null : members.get(id);
    }

    private static Answer notFound() {
        return Answer.error(404, "User not found.");
    }

    /** Dotted versions compared number by number: 4.3.10 is newer than 4.3.9. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    // Seeding and state for tests.

    public JsonObject member(String id) {
        return members.get(id);
    }

    public void deleteMember(String id) {
        deleted.add(id);
        tokens.values().removeIf(id::equals);
    }

    /** Makes every token issued so far answer 401 (they can still be refreshed). */
    public void expireTokens() {
        expired.addAll(tokens.keySet());
    }

    /** The member followed the link of the verification mail. */
    public void verifyEmail(String id) {
        verified.add(id);
    }

    public void setMinimumVersion(String version) {
        this.minimumVersion = version;
    }
}
