package com.lanletia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanletia.fragments.onboarding.presenter.AuthenticationResponse;
import com.lanletia.fragments.onboarding.presenter.OnBoardingResponse;
import com.lanletia.stub.StubServer.Answer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static com.lanletia.stub.StubServer.APP;
import static com.lanletia.stub.StubServer.model;

/**
 * Stand-in for the onboarding part of api.workforce.example: the packet assigned to each member,
 * its forms (name, status, workflow_instance_id, step_id) and the signed URL that opens a form.
 */
public class OnBoardingRoutes implements StubServer.Routes {
    private final Map<String, String> packetNames = new HashMap<>();
    private final Map<String, JsonArray> packetForms = new HashMap<>();
    /** The signed form URLs handed out, to the member they were signed for. */
    public final Map<String, String> signedUrls = new HashMap<>();

    @Override
    public void register(StubServer s) {
        CoreRoutes core = s.routes(CoreRoutes.class);
        s.on("GET", APP, "v2/api/onboarding/{company_id}/{user_id}", core.withToken(req -> {
            String user = req.path.get("user_id");
            JsonArray forms = packetForms.get(user);
            int open = 0;
            if (forms != null) {
                for (int i = 0; i < forms.size(); i++) {
                    open += "completed".equals(forms.get(i).getAsJsonObject().get("status").getAsString()) ? 0 : 1;
                }
            }
            return Answer.ok(model(OnBoardingResponse.class, "success", true,
                    "has_packet", forms != null, "active_forms", open,
                    "packet_name", packetNames.get(user), "forms", forms));
        }));
        s.on("GET", APP, "v2/api/onboarding/authenticated/url/{workflow_instance_id}/{step_id}", core.withToken(req -> {
            String user = core.memberOf(req);
            JsonObject form = form(user, req.path.get("workflow_instance_id"), req.path.get("step_id"));
            if (form == null) {
                return Answer.error(404, "Form not found.");
            }
            String url = "https://forms.example/onboarding/" + req.path.get("workflow_instance_id") + "/"
                    + req.path.get("step_id") + "?signature=" + UUID.randomUUID();
            signedUrls.put(url, user);
            return Answer.ok(model(AuthenticationResponse.class, "success", true, "url", url));
        }));
    }

    private JsonObject form(String user, String workflowInstanceId, String stepId) {
        JsonArray forms = packetForms.get(user);
        for (int i = 0; forms != null && i < forms.size(); i++) {
            JsonObject form = forms.get(i).getAsJsonObject();
            if (form.get("workflow_instance_id").getAsString().equals(workflowInstanceId)
                    && form.get("step_id").getAsString().equals(stepId)) {
                return form;
            }
        }
        return null;
    }

    // Seeding for tests.

    /** Assigns the member a packet with these forms, all still to do; each is its own step. */
    public void assignPacket(String user, String packetName, String... formNames) {
        JsonArray forms = new JsonArray();
        for (int i = 0; i < formNames.length; i++) {
            JsonObject form = new JsonObject();
            form.addProperty("name", formNames[i]);
            form.addProperty("status", "pending");
            form.addProperty("workflow_instance_id", "wf-" + user);
            form.addProperty("step_id", "step" + (i + 1));
            forms.add(form);
        }
        packetNames.put(user, packetName);
        packetForms.put(user, forms);
    }

    /** Marks the member's form (its step id) as filled out. */
    public void complete(String user, String stepId) {
        form(user, "wf-" + user, stepId).addProperty("status", "completed");
    }
}
