package com.lanletia.stub;

import com.lanletia.models.ClientDashboard;
import com.lanletia.models.ClientDashboardResponse;
import com.lanletia.models.JobSubmission;
import com.lanletia.models.JobSubmissionResponse;
import com.lanletia.stub.StubServer.Answer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static com.lanletia.stub.StubServer.APP;
import static com.lanletia.stub.StubServer.model;

/**
 * Stand-in for the main screen's part of api.workforce.example: the client dashboards of client
 * staff (by e-mail) and the "request staff" job submission page with a one-use access token.
 */
public class ShellRoutes implements StubServer.Routes {
    /** Client staff e-mail to its dashboard. */
    public final Map<String, ClientDashboard> clients = new HashMap<>();
    public boolean showJobSubmission;
    public String jobSubmissionMenuName = "Request Staff";
    public String jobSubmissionUrl = "https://app.example/job-submissions/careforpeople?token=";
    /** The page tokens handed out (the page accepts each once). */
    public final Set<String> submissionTokens = new HashSet<>();

    @Override
    public void register(StubServer s) {
        CoreRoutes core = s.routes(CoreRoutes.class);
        s.on("GET", APP, "v2/app/client-dashboard/{company_id}/{email}", core.withToken(req -> {
            ClientDashboard dashboard = clients.get(req.path.get("email").toLowerCase());
            return dashboard == null ? Answer.error(404, "Not a client account.")
                    : Answer.ok(model(ClientDashboardResponse.class, "success", true, "data", dashboard));
        }));
        s.on("GET", APP, "v2/api/job-submission/{company_id}", core.withToken(req -> {
            String token = UUID.randomUUID().toString();
            submissionTokens.add(token);
            return Answer.ok(model(JobSubmissionResponse.class, "success", true, "data", model(JobSubmission.class,
                    "show_btn", showJobSubmission, "menu_name", jobSubmissionMenuName, "url", jobSubmissionUrl, "token", token)));
        }));
    }

    // Seeding for tests.

    public void addClient(String email, String clientName, String companyName) {
        clients.put(email.toLowerCase(), model(ClientDashboard.class, "client_name", clientName, "company_name", companyName));
    }
}
