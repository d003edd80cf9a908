package com.lanletia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanletia.models.AppSettingsResponse;
import com.lanletia.models.Contact;
import com.lanletia.models.ProfileSettingsResponse;
import com.lanletia.models.TwilioNumber;
import com.lanletia.presenter.AboutMenuResponse;
import com.lanletia.presenter.GroupOfficeNotificationResponse;
import com.lanletia.presenter.LocationResponse;
import com.lanletia.presenter.SocialMediaResponse;
import com.lanletia.stub.StubServer.Answer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.lanletia.stub.StubServer.APP;
import static com.lanletia.stub.StubServer.fields;
import static com.lanletia.stub.StubServer.model;

/**
 * Stand-in for the company settings of api.workforce.example: app settings, About menu, configs,
 * Twilio number, social links, custom profile questions, offices and the members' office
 * notification groups. Tests set the company's values through the public fields.
 */
public class SettingsRoutes implements StubServer.Routes {
    /** App settings: show_on_demand, show_job_list, dashboard_label. */
    public final JsonObject appSettings = new JsonObject();
    /** About menu entries (menu_name, website_address, is_sub_menu...); the first is the menu itself. */
    public final JsonArray aboutMenu = new JsonArray();
    public final JsonObject applyNowReferAFriendConfig = new JsonObject();
    public final JsonObject messageConfig = new JsonObject();
    /** facebook, twitter, instagram, linkedin, youtube. */
    public final JsonObject socialMedia = new JsonObject();
    /** Custom profile questions: slug, name, type, required. */
    public final JsonArray profileSettings = new JsonArray();
    public final List<Contact> offices = new ArrayList<>();
    public boolean showNearestJob;
    public String twilioNumber;
    /** Office (location id) to notification group id. */
    public final Map<String, String> officeGroups = new HashMap<>();
    private final Map<String, String> memberGroups = new HashMap<>();

    @Override
    public void register(StubServer s) {
        CoreRoutes core = s.routes(CoreRoutes.class);
        s.on("GET", APP, "v2/api/app/settings/{company_id}", core.withToken(req -> {
            JsonObject answer = appSettings.deepCopy();
            answer.addProperty("success", true);
            return Answer.ok(StubServer.GSON.fromJson(answer, AppSettingsResponse.class));
        }));
        s.on("GET", APP, "v2/api/about-menu/{company_id}", core.withToken(req ->
                Answer.ok(model(AboutMenuResponse.class, "success", true, "data", aboutMenu))));
        s.on("GET", APP, "v2/api/config-settings/{company_id}", core.withToken(req ->
                Answer.ok(fields("success", true, "data", applyNowReferAFriendConfig))));
        s.on("GET", APP, "v2/api/config-settings/messages/{company_id}", core.withToken(req ->
                Answer.ok(fields("success", true, "data", messageConfig))));
        s.on("GET", APP, "v2/api/twilio/{company_id}", core.withToken(req -> twilioNumber == null
                ? Answer.error(404, "The company has no Twilio number.")
                : Answer.ok(model(TwilioNumber.class, "success", true, "twilio_number", twilioNumber))));
        s.on("GET", APP, "v2/api/social-media/{company_id}", core.withToken(req ->
                Answer.ok(model(SocialMediaResponse.class, "success", true, "data", socialMedia))));
        s.on("GET", APP, "v2/api/user/profile/settings/{company_id}", core.withToken(req ->
                Answer.ok(model(ProfileSettingsResponse.class, "success", true, "data", profileSettings))));
        s.on("GET", APP, "v2/api/location/{company_id}", core.withToken(req ->
                Answer.ok(model(LocationResponse.class, "success", true,
                        "data", fields("show_nearest_job", showNearestJob, "contact_list", offices)))));
        s.on("GET", APP, "v2/group/office-notification/{user_id}", core.withToken(req -> {
            String userId = req.path.get("user_id");
            JsonObject member = core.member(userId);
            JsonElement office = member == null ? null : member.get("location_id");
            String group = office == null || office.isJsonNull() ? null : officeGroups.get(office.getAsString());
            if (group == null) {
                return Answer.ok(model(GroupOfficeNotificationResponse.class, "success", false,
                        "message", "The member has no office with a notification group."));
            }
            // The member also joins its own groups, and leaves the office group it had before.
            String before = memberGroups.put(userId, group);
            List<String> leave = new ArrayList<>();
            if (before != null && !before.equals(group)) {
                leave.add(before);
            }
            return Answer.ok(model(GroupOfficeNotificationResponse.class, "success", true, "notificationGroupId", group,
                    "subsribeGroupId", member.has("groups") ? member.get("groups") : new JsonArray(), "unsubcribeGroupId", leave));
        }));
    }
}
