/*
 * Gson fills each card's label object from its own JSON key inside dashboard_label. When a key is
 * absent, the matching getter returns null, so check every getter's result for null before use.
 */
package com.lanletia.models;

import com.google.gson.annotations.SerializedName;

/** Server texts and icons for the home dashboard cards; a missing part keeps the default. */
public class DashboardLabel {
    @SerializedName("more_jobs")
    private MoreJobs moreJobs;
    /**
     * The JSON key onboarding maps to OnBoardingLabel.
     */
    @SerializedName("onboarding")
    private OnBoardingLabel onBoardingLabel;
    @SerializedName("messages")
    private MessagesLabel messagesLabel;
    @SerializedName("refer_us")
    private ReferUsLabel referUsLabel;
    /**
     * The on_demand key supplies OnDemandLabel, the texts of the shifts card.
     */
    @SerializedName("on_demand")
    private OnDemandLabel onDemandLabel;
    @SerializedName("time_keeping")
    private TimeKeepingLabel timeKeepingLabel;

    public MoreJobs getMoreJobs() {
        return moreJobs;
    }

    public OnBoardingLabel getOnBoardingLabel() {
        return onBoardingLabel;
    }

    public MessagesLabel getMessagesLabel() {
        return messagesLabel;
    }

    public ReferUsLabel getReferUsLabel() {
        return referUsLabel;
    }

    public OnDemandLabel getOnDemandLabel() {
        return onDemandLabel;
    }

    public TimeKeepingLabel getTimeKeepingLabel() {
        return timeKeepingLabel;
    }
}
