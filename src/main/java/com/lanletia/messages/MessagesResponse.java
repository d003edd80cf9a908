/*
 * Gson data holder for the notifications reply: a success flag and a list of Message entries, each
 * with a title, body text and creation time. Gson fills the fields by reflection, so the class
 * needs only getters.
 */
package com.lanletia.messages;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of v2/api/notifications/{user_id}: the messages sent to the member. */
public class MessagesResponse {
    private boolean success;
    private List<Message> data;

    public boolean getSuccess() {
        return success;
    }

    public List<Message> getData() {
        return data;
    }

    public static class Message {
        private String title;
        private String message;
        /**
         * Maps the JSON key created_at. The time is kept as the server's text.
         */
        @SerializedName("created_at")
        private String createdAt;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }
}
