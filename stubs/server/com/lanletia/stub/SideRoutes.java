package com.lanletia.stub;

import com.lanletia.models.Career;
import com.lanletia.presenter.ReferAFriendResponse;
import com.lanletia.stub.StubServer.Answer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.lanletia.stub.StubServer.APP;
import static com.lanletia.stub.StubServer.fields;
import static com.lanletia.stub.StubServer.model;

/**
 * Stand-in for the side screens' part of api.workforce.example: the company's career resources and
 * their icon, and the referrals members send by e-mail or SMS.
 */
public class SideRoutes implements StubServer.Routes {
    public final List<Career> careerResources = new ArrayList<>();
    public String careerResourceIcon;
    /** The referrals received, each with its form fields and "by" (email or sms). */
    public final List<Map<String, String>> referrals = new ArrayList<>();

    @Override
    public void register(StubServer s) {
        CoreRoutes core = s.routes(CoreRoutes.class);
        s.on("GET", APP, "v2/api/career-resources/{company_id}", core.withToken(req -> Answer.ok(careerResources)));
        s.on("GET", APP, "v2/api/career-resources/icon/{company_id}", core.withToken(req ->
                Answer.ok(fields("success", true, "icon", careerResourceIcon))));
        s.on("POST", APP, "v2/api/refer-now", core.withToken(req -> refer(req, "email")));
        s.on("POST", APP, "v2/api/refer-now/sms", core.withToken(req -> refer(req, "sms")));
    }

    /** Needs the friend's name and, by e-mail, an address or, by SMS, a phone number. */
    private Answer refer(StubServer.Req req, String by) {
        Map<String, String> form = req.form();
        String to = by.equals("email") ? form.get("email") : form.get("phone");
        if (isBlank(form.get("referal_first_name")) || isBlank(form.get("referal_last_name")) || isBlank(to)
                || (by.equals("email") && !to.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) {
            return new Answer(422, model(ReferAFriendResponse.class, "success", false,
                    "message", "Please enter your friend's name and " + (by.equals("email") ? "e-mail address." : "phone number.")));
        }
        form.put("by", by);
        referrals.add(form);
        return Answer.ok(model(ReferAFriendResponse.class, "success", true,
                "message", "Thank you! We sent your referral to " + form.get("referal_first_name") + "."));
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
