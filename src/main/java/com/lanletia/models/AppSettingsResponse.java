/*
 * Gson reads the settings reply into these fields. The two booleans decide whether the on-demand
 * and job list cards appear, and dashboardLabel carries their texts.
 */
package com.lanletia.models;

import com.google.gson.annotations.SerializedName;

/** Answer of v2/api/app/settings/{company_id}: which home cards show and their labels. */
public class AppSettingsResponse {
    private boolean success;
    @SerializedName("show_on_demand")
    private boolean showOnDemand;
    @SerializedName("show_job_list")
    private boolean showJobList;
    /**
     * Gson leaves this null when the reply has no dashboard_label key, so check it before reading
     * any label.
     */
    @SerializedName("dashboard_label")
    private DashboardLabel dashboardLabel;

    public boolean getSuccess() {
        return success;
    }

    public boolean isShowOnDemand() {
        return showOnDemand;
    }

    public boolean isShowJobList() {
        return showJobList;
    }

    public DashboardLabel getDashboardLabel() {
        return dashboardLabel;
    }
}
