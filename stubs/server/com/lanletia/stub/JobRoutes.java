package com.lanletia.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanletia.applynow.ApplyJobResponse;
import com.lanletia.fragments.alerts_matches.presenter.JobAlertResponse;
import com.lanletia.fragments.application_status.ApplicationStatusResponse;
import com.lanletia.models.AdvanceSearch;
import com.lanletia.models.Job;
import com.lanletia.models.JobCountUnread;
import com.lanletia.models.SuccessResponse;
import com.lanletia.stub.StubServer.Answer;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.lanletia.stub.StubServer.APP;
import static com.lanletia.stub.StubServer.JOBS;
import static com.lanletia.stub.StubServer.fields;
import static com.lanletia.stub.StubServer.model;
import static com.lanletia.stub.StubServer.text;

/**
 * Stand-in for the jobs of api.workforce.example and of the legacy jobs-api.example over the
 * company's posted jobs: list pages and counters, searches, alert match counts, read marks, apply
 * by mail (kept as the member's applications) and the apply-link settings.
 */
public class JobRoutes implements StubServer.Routes {
    /** Jobs per page of the legacy list (JobListFragment.PER_PAGE). */
    public static final int PAGE_SIZE = 20;
    public final List<Job> jobs = new ArrayList<>();
    /** Job ids each member has read. */
    public final Map<String, Set<String>> read = new HashMap<>();
    /** The application mails sent, their fields plus "path" and, with a resume, "attachment". */
    public final List<Map<String, String>> mails = new ArrayList<>();
    /** The applications by applicant e-mail, newest last. */
    public final Map<String, List<ApplicationStatusResponse>> applications = new HashMap<>();
    /** The company's apply-link settings. */
    public boolean useApplyLink, requiredResume, displayResumeReminder;

    @Override
    public void register(StubServer s) {
        CoreRoutes core = s.routes(CoreRoutes.class);
        // Jobs whose title or description holds one of the comma separated keywords (all jobs
        // without keywords) in the state asked for, one page of per_page at a time.
        s.on("POST", APP, "v2/api/jobs/search", core.withToken(req -> {
            JsonObject body = req.json().getAsJsonObject();
            String state = text(body, "location_state");
            List<Job> found = new ArrayList<>();
            for (Job job : jobs) {
                boolean match = text(body, "keywords").trim().isEmpty();
                for (String keyword : text(body, "keywords").split(",")) {
                    match |= !keyword.trim().isEmpty() && (has(job.getJobTitle(), keyword) || has(job.getJobDesc(), keyword));
                }
                if (match && has(job.getJobLocation(), state)) {
                    found.add(job);
                }
            }
            int perPage = body.has("per_page") ? body.get("per_page").getAsInt() : 20;
            int from = Math.min(found.size(), Math.max(0, (body.has("page") ? body.get("page").getAsInt() : 1) - 1) * perPage);
            return Answer.ok(model(JobAlertResponse.class, "success", true, "total_jobs", found.size(),
                    "data", found.subList(from, Math.min(found.size(), from + perPage))));
        }));
        // The number of jobs matching each keyword alert: keywords_v2 with where to search and the
        // city/state wanted, or plain keywords searched in title and description.
        s.on("POST", APP, "v2/api/jobs/advance/matches", core.withToken(req -> {
            JsonObject body = req.json().getAsJsonObject();
            List<JsonObject> alerts = new ArrayList<>();
            if (body.has("keywords_v2")) {
                body.getAsJsonArray("keywords_v2").forEach(a -> alerts.add(a.getAsJsonObject()));
            } else if (body.has("keywords")) {
                body.getAsJsonArray("keywords").forEach(k -> alerts.add(fieldsOf(k)));
            }
            List<JobCountUnread> counts = new ArrayList<>();
            for (JsonObject alert : alerts) {
                counts.add(model(JobCountUnread.class, "job", text(alert, "keyword"), "count", count(alert)));
            }
            return Answer.ok(fields("success", true, "data", counts));
        }));
        registerMore(s, core);
    }

    private void registerMore(StubServer s, CoreRoutes core) {
        // The legacy list (JobPresenter), pages from 0, and its counters.
        s.on("GET", JOBS, "admin/company/count/{company_id}", req -> Answer.ok(fields("total", jobs.size())));
        s.on("GET", JOBS, "jobs/{company_id}/{page}", req -> {
            int from = Math.min(jobs.size(), Integer.parseInt(req.path.get("page")) * PAGE_SIZE);
            return Answer.ok(jobs.subList(from, Math.min(jobs.size(), from + PAGE_SIZE)));
        });
        s.on("GET", JOBS, "app/jobs/isnew/{company_id}/{date_millis}", req ->
                Answer.ok(fields("job_count", postedAfter(Long.parseLong(req.path.get("date_millis"))))));
        s.on("GET", JOBS, "app/user/matches/{user_id}", req -> {
            JsonObject member = core.live(req.path.get("user_id"));
            return member == null ? Answer.error(404, "User not found.") : Answer.ok(fields("match_count", unreadMatches(member)));
        });
        s.on("GET", JOBS, "app/user/info/{user_id}", req -> {
            JsonObject member = core.live(req.path.get("user_id"));
            return member == null ? Answer.error(404, "User not found.") : Answer.ok(fields("success", true, "data", member));
        });
        // The outside search: keywords in title or description, location in the job's, pages from 1.
        s.on("POST", JOBS, "api/ats/recruitmilitary", req -> {
            JsonObject body = req.json().getAsJsonObject();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Job job : jobs) {
                String q = text(body, "keywords");
                if ((has(job.getJobTitle(), q) || has(job.getJobDesc(), q)) && has(job.getJobLocation(), text(body, "location"))) {
                    found.add(fields("id", job.getId(), "title", job.getJobTitle(), "description", job.getJobDesc(),
                            "url", job.getApplyLink(), "posted_at", job.getCreatedAt(), "location", job.getJobLocation()));
                }
            }
            int perPage = body.get("per_page").getAsInt();
            int from = Math.min(found.size(), (body.get("page").getAsInt() - 1) * perPage);
            return Answer.ok(fields("success", true, "data", fields("total", found.size(),
                    "jobs", found.subList(from, Math.min(found.size(), from + perPage)))));
        });
        s.on("GET", APP, "v2/app/jobs/isnew/{company_id}/{date_millis}", core.withToken(req ->
                Answer.ok(fields("success", true, "total", postedAfter(Long.parseLong(req.path.get("date_millis")))))));
        s.on("GET", APP, "v2/app/user/matches/{user_id}", core.withToken(req -> {
            JsonObject member = core.live(req.path.get("user_id"));
            return member == null ? Answer.error(404, "User not found.") : Answer.ok(fields("success", true, "total", unreadMatches(member)));
        }));
        s.on("GET", APP, "v2/api/jobs/read/{user_id}/{job_id}", core.withToken(this::markRead));
        s.on("GET", APP, "v2/app/jobs/read/{user_id}/{job_id}", core.withToken(this::markRead));
        s.on("POST", APP, "v2/mail/send", core.withToken(req -> {
            Map<String, String> mail = new LinkedHashMap<>();
            req.json().getAsJsonObject().entrySet().forEach(e -> mail.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString()));
            return apply(mail, "v2/mail/send");
        }));
        s.on("POST", APP, "v2/mail/attachment/send", core.withToken(req -> {
            Map<String, String> mail = new LinkedHashMap<>();
            req.parts().forEach((name, bytes) -> mail.put(name.equals("file") ? "attachment" : name, new String(bytes, StandardCharsets.UTF_8)));
            return apply(mail, "v2/mail/attachment/send");
        }));
        s.on("GET", APP, "v2/job/applications/{company_id}/{page_num}/{email}", core.withToken(req -> {
            List<ApplicationStatusResponse> list = applications.getOrDefault(req.path.get("email"), new ArrayList<>());
            int from = Math.min(list.size(), (Integer.parseInt(req.path.get("page_num")) - 1) * 10);
            return Answer.ok(list.subList(from, Math.min(list.size(), from + 10)));
        }));
        s.on("GET", APP, "v2/api/config-settings/apply-link/{company_id}", core.withToken(req -> Answer.ok(fields(
                "use_apply_link", useApplyLink, "required_resume", requiredResume, "display_resume_reminder", displayResumeReminder))));
        // The job categories to filter the list by.
        s.on("GET", APP, "v2/job/custom/filter/{company_id}", core.withToken(req -> {
            Set<String> categories = new LinkedHashSet<>();
            jobs.forEach(j -> categories.add(j.getCategory()));
            categories.remove(null);
            return Answer.ok(fields("success", true, "data", categories));
        }));
        // The city/state pairs jobs are posted in ("City, ST" locations).
        s.on("GET", APP, "v2/api/citystate/{company_id}", core.withToken(req -> {
            Set<List<String>> pairs = new LinkedHashSet<>();
            for (Job job : jobs) {
                String[] parts = String.valueOf(job.getJobLocation()).split(",");
                if (parts.length == 2) {
                    pairs.add(List.of(parts[0].trim(), parts[1].trim()));
                }
            }
            List<AdvanceSearch> data = new ArrayList<>();
            pairs.forEach(p -> data.add(model(AdvanceSearch.class, "city", p.get(0), "state", p.get(1))));
            return Answer.ok(fields("success", true, "data", data));
        }));
    }

    private Answer markRead(StubServer.Req req) {
        read.computeIfAbsent(req.path.get("user_id"), k -> new HashSet<>()).add(req.path.get("job_id"));
        return Answer.ok(model(SuccessResponse.class, "success", true));
    }

    /** Mails an application for a posted job to the recruiter and files it for the applicant. */
    private Answer apply(Map<String, String> mail, String path) {
        Job job = jobs.stream().filter(j -> j.getId().equals(mail.get("job_id"))).findFirst().orElse(null);
        if (job == null || mail.getOrDefault("email", "").isEmpty()) {
            return Answer.ok(model(ApplyJobResponse.class, "success", false, "message", job == null ? "Job not found." : "E-mail is required."));
        }
        mail.put("path", path);
        mails.add(mail);
        applications.computeIfAbsent(mail.get("email"), k -> new ArrayList<>()).add(model(ApplicationStatusResponse.class,
                "job_title", job.getJobTitle(), "status", "Applied", "created_at", LocalDate.now().toString()));
        return Answer.ok(model(ApplyJobResponse.class, "success", true, "message", "Your application has been sent."));
    }

    private int postedAfter(long millis) {
        int n = 0;
        for (Job job : jobs) {
            try {
                n += Instant.parse(job.getCreatedAt()).toEpochMilli() > millis ? 1 : 0;
            } catch (RuntimeException e) {
                // a job without a posting time is not new
            }
        }
        return n;
    }

    /** Jobs matching one of the member's keywords in title or description that it has not read. */
    private int unreadMatches(JsonObject member) {
        Set<String> done = read.getOrDefault(member.get("user_id").getAsString(), Set.of());
        int n = 0;
        for (Job job : jobs) {
            boolean match = false;
            if (member.has("keywords") && member.get("keywords").isJsonArray()) {
                for (JsonElement k : member.getAsJsonArray("keywords")) {
                    match |= !k.getAsString().isEmpty() && (has(job.getJobTitle(), k.getAsString()) || has(job.getJobDesc(), k.getAsString()));
                }
            }
            n += match && !done.contains(job.getId()) ? 1 : 0;
        }
        return n;
    }

    /** Seeds a job posted now. */
    public Job post(String id, String title, String description, String location) {
        Job job = model(Job.class, "id", id, "title", title, "description", description, "location", location,
                "created_at", Instant.now().toString());
        jobs.add(job);
        return job;
    }

    private int count(JsonObject alert) {
        String keyword = text(alert, "keyword");
        JsonObject in = alert.has("search_in") ? alert.getAsJsonObject("search_in") : null;
        JsonObject where = alert.has("advance_search") ? alert.getAsJsonObject("advance_search") : new JsonObject();
        int count = 0;
        for (Job job : jobs) {
            boolean match = in == null
                    ? has(job.getJobTitle(), keyword) || has(job.getJobDesc(), keyword)
                    : on(in, "title") && has(job.getJobTitle(), keyword)
                    || on(in, "description") && has(job.getJobDesc(), keyword)
                    || on(in, "reference") && has(job.getId(), keyword)
                    || (on(in, "city") || on(in, "state")) && has(job.getJobLocation(), keyword);
            if (match && has(job.getJobLocation(), text(where, "city")) && has(job.getJobLocation(), text(where, "state"))) {
                count++;
            }
        }
        return count;
    }

    private static JsonObject fieldsOf(JsonElement keyword) {
        JsonObject alert = new JsonObject();
        alert.add("keyword", keyword);
        return alert;
    }

    private static boolean on(JsonObject o, String name) {
        return o.has(name) && o.get(name).getAsBoolean();
    }

    /** Whether text holds part, ignoring case; an empty part is in every text. */
    private static boolean has(String text, String part) {
        return part.trim().isEmpty() || text != null && text.toLowerCase(Locale.ROOT).contains(part.trim().toLowerCase(Locale.ROOT));
    }
}
