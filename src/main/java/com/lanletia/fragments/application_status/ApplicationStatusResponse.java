/*
 * Read-only reply row that Gson fills from JSON, mapping job_title and created_at by annotation
 * and status by its own field name.
 */
package com.lanletia.fragments.application_status;

import com.google.gson.annotations.SerializedName;

/** One job application of the member and where it stands. */
public class ApplicationStatusResponse {
    @SerializedName("job_title")
    private String jobTitle;
    private String status;
    @SerializedName("created_at")
    private String createdAt;

    public String getJobTitle() {
        return jobTitle;
    }

    public String getStatus() {
        return status;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
