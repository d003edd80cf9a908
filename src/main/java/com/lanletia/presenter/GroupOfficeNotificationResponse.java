/*
 * Gson model for the server's reply to adding a user to the office notification group. It holds a
 * success flag, an optional message, the main group id, and lists of group ids to subscribe to and
 * unsubscribe from.
 */
package com.lanletia.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupOfficeNotificationResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("notificationGroupId")
    @Expose
    private String notificationGroupId;
    /**
     * The JSON key is subsribeGroupId, spelled exactly as written here; the reply must use that
     * key for this list to be filled.
     */
    @SerializedName("subsribeGroupId")
    @Expose
    private List<String> subscribeGroupId = null;
    /**
     * Both lists stay null when their key is missing from the reply, so callers check for null
     * before iterating, as the notification presenter does.
     */
    @SerializedName("unsubcribeGroupId")
    @Expose
    private List<String> unSubscribeGroupId = null;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNotificationGroupId() {
        return notificationGroupId;
    }

    public void setNotificationGroupId(String notificationGroupId) {
        this.notificationGroupId = notificationGroupId;
    }

    public List<String> getSubscribeGroupId() {
        return subscribeGroupId;
    }

    public void setSubscribeGroupId(List<String> subscribeGroupId) {
        this.subscribeGroupId = subscribeGroupId;
    }

    public List<String> getUnSubscribeGroupId() {
        return unSubscribeGroupId;
    }

    public void setUnSubscribeGroupId(List<String> unSubscribeGroupId) {
        this.unSubscribeGroupId = unSubscribeGroupId;
    }

}
