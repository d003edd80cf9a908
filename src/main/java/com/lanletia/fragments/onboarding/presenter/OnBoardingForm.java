package com.lanletia.fragments.onboarding.presenter;

import com.google.gson.annotations.SerializedName;

/** One form of the member's onboarding packet; it opens through its workflow instance and step. */
public class OnBoardingForm {
    /**
     * Gson fills these fields; a key missing from the reply leaves its field null.
     */
    private String name;
    private String status;
    @SerializedName("workflow_instance_id")
    private String workflowInstanceId;
    @SerializedName("step_id")
    private String stepId;

    public String getName() {
        return name;
    }

    /**
     * Only the exact, case-sensitive "completed" counts as done; a null status reads as to do.
     */
    public boolean isCompleted() {
        return "completed".equals(status);
    }

    public String getWorkflowInstanceId() {
        return workflowInstanceId;
    }

    public String getStepId() {
        return stepId;
    }
}
