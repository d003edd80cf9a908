package com.lanletia.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanletia.fragments.ondemand.jobs_presenter.models.ActiveJob;
import com.lanletia.fragments.ondemand.jobs_presenter.models.Job;
import com.lanletia.models.OnDemandJobCategory;
import com.lanletia.models.OnDemandJobRequirement;
import com.lanletia.stub.StubServer.Answer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.lanletia.stub.StubServer.GSON;
import static com.lanletia.stub.StubServer.ONDEMAND;
import static com.lanletia.stub.StubServer.fields;
import static com.lanletia.stub.StubServer.model;
import static com.lanletia.stub.StubServer.text;

/**
 * Stand-in for ondemand-api.example: the companies' job categories and requirements, the workers'
 * on-demand profiles (by company and e-mail), the posted jobs, and each worker's jobs by status.
 */
public class OnDemandRoutes implements StubServer.Routes {
    /** "company/email" to the stored profile (email, user_id, categories, requirements). */
    public final Map<String, JsonObject> profiles = new LinkedHashMap<>();
    private final Map<String, List<OnDemandJobCategory>> categories = new LinkedHashMap<>();
    private final List<OnDemandJobRequirement> requirements = new ArrayList<>();
    /** Job id to {job, sub_category id, requirement ids}. */
    private final Map<String, Object[]> jobs = new LinkedHashMap<>();
    /** Worker's user id, job id, status (applied, offered, accepted). */
    private final List<String[]> links = new ArrayList<>();

    /** A category of the company with its sub-categories, given as id, name, id, name ... */
    public void category(String company, String id, String name, String... subIdsAndNames) {
        List<Object> subs = new ArrayList<>();
        for (int i = 0; i < subIdsAndNames.length; i += 2) {
            subs.add(fields("id", subIdsAndNames[i], "name", subIdsAndNames[i + 1]));
        }
        categories.computeIfAbsent(company, c -> new ArrayList<>())
                .add(model(OnDemandJobCategory.class, "id", id, "name", name, "sub_categories", subs));
    }

    public void requirement(String company, String id, String name, String typeId, String typeName) {
        requirements.add(model(OnDemandJobRequirement.class, "id", id, "name", name, "company_id", company,
                "type", fields("id", typeId, "name", typeName)));
    }

    /** A posted job in a sub-category that asks for the given requirement ids. */
    public void job(String id, String title, String type, String description, String subCategoryId, String... requirementIds) {
        jobs.put(id, new Object[]{model(Job.class, "id", id, "title", title, "job_type", type, "description", description),
                subCategoryId, Arrays.asList(requirementIds)});
    }

    public void link(String userId, String jobId, String status) {
        links.add(new String[]{userId, jobId, status});
    }

    @Override
    public void register(StubServer s) {
        s.on("GET", ONDEMAND, "user-on-demand/profile/info", req -> Answer.ok(fields("success", true,
                "data", profiles.get(req.query.get("company_id") + "/" + req.query.get("email")))));
        // Creates or replaces the profile of the body's e-mail; every category must be a known sub-category.
        s.on("PUT", ONDEMAND, "user-on-demand/{user_id}", req -> {
            JsonObject body = req.json().getAsJsonObject();
            String email = text(body, "email");
            if (email.isEmpty()) {
                return Answer.error(422, "The email field is required.");
            }
            if (!req.path.get("user_id").isEmpty()) {
                body.addProperty("user_id", req.path.get("user_id"));
            }
            for (JsonElement id : body.getAsJsonArray("categories")) {
                if (subCategory(id.getAsString()) == null) {
                    return Answer.error(422, "Unknown category " + id.getAsString());
                }
            }
            profiles.put(req.query.get("company_id") + "/" + email, body);
            return Answer.ok(fields("success", true, "message", "Profile saved."));
        });
        s.on("GET", ONDEMAND, "categories/list/{company_id}", req -> Answer.ok(fields("success", true,
                "data", categories.getOrDefault(req.path.get("company_id"), new ArrayList<>()))));
        s.on("GET", ONDEMAND, "job-requirements", req -> Answer.ok(fields("success", true, "data", requirements)));
        // Jobs in one of the profile's sub-categories whose requirements the profile all has.
        s.on("GET", ONDEMAND, "jobs-on-demand/match/{user_id}", req -> {
            JsonObject profile = profileOf(req.path.get("user_id"));
            if (profile == null) {
                return Answer.error(404, "No on-demand profile.");
            }
            List<String> has = GSON.fromJson(profile.get("requirements"), List.class);
            List<String> in = GSON.fromJson(profile.get("categories"), List.class);
            List<ActiveJob> found = new ArrayList<>();
            for (Object[] job : jobs.values()) {
                if (in.contains(job[1]) && has.containsAll((List<?>) job[2])) {
                    found.add(activeJob(null, job));
                }
            }
            return Answer.ok(fields("success", true, "data", found));
        });
        s.on("GET", ONDEMAND, "user-interested-job/list/{user_id}", req -> {
            List<ActiveJob> found = new ArrayList<>();
            for (String[] link : links) {
                if (link[0].equals(req.path.get("user_id")) && link[2].equals(req.query.get("job_status"))) {
                    found.add(activeJob(link[2], jobs.get(link[1])));
                }
            }
            return Answer.ok(fields("success", true, "data", found));
        });
    }

    private ActiveJob activeJob(String status, Object[] job) {
        return model(ActiveJob.class, "status", status,
                "job_info", fields("job", job[0], "sub_category", subCategory((String) job[1])));
    }

    private OnDemandJobCategory subCategory(String id) {
        for (List<OnDemandJobCategory> list : categories.values()) {
            for (OnDemandJobCategory category : list) {
                for (OnDemandJobCategory sub : category.getSubCategories()) {
                    if (sub.getId().equals(id)) {
                        return sub;
                    }
                }
            }
        }
        return null;
    }

    private JsonObject profileOf(String userId) {
        for (JsonObject profile : profiles.values()) {
            if (userId.equals(text(profile, "user_id"))) {
                return profile;
            }
        }
        return null;
    }
}
