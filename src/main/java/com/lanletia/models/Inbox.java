/*
 * Holds one inbox message or conversation entry and fills it from stored data in two ways:
 * initMessage reads a Firestore query document, including any attached files, while setInboxData
 * reads a plain key/value map plus a participant list. Both paths use the same key constants, so a
 * renamed stored field needs only its constant changed. The display helpers turn the stored HTML
 * body, the timestamp and the sender or receiver names into text for the screen.
 * setReceiverAndSender rewrites names and ids from another entry depending on whether a given user
 * is its receiver.
 */
package com.lanletia.models;

import android.text.Html;
import android.text.format.DateUtils;
import android.util.Log;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.lanletia.AppController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Firebase database mapping skips stored properties that have no matching field or setter here
 * instead of failing.
 */
@IgnoreExtraProperties
public class Inbox implements Serializable
{
    private final static String TAG = "InboxModel";

    /**
     * Set only through setDocumentId; initMessage puts the Firestore document id into
     * conversationId instead, so this stays null on that path.
     */
    private String documentId;
    /**
     * Starts at zero and changes only through its setter; it takes part in equals and hashCode.
     */
    private int jobOfferCount = 0;

    /**
     * Stored field names shared by initMessage and setInboxData; CREATED_AT maps to the stored key
     * "date", and MESSAGE_ID uses an underscore unlike the others.
     */
    private static final String CREATED_AT = "date";
    private static final String MESSAGE = "message";
    private static final String RECEIVER_ID = "receiverId";
    private static final String RECEIVER_EMAIL = "receiverEmail";
    private static final String RECEIVER_NAME = "receiverName";
    private static final String SENDER_ID = "senderId";
    private static final String SENDER_NAME = "senderName";
    private static final String MESSAGE_ID = "message_id";
    private static final String IS_NEW = "isNew";
    private static final String PRIORITY = "priority";
    private static final String TITLE = "title";
    private static final String TYPE = "type";
    private static final String IS_ONE_WAY = "isOneWay";
    private static final String STATUS = "status";
    private static final String SEEN = "seen";

    /**
     * Epoch milliseconds as handed to DateUtils; null when the stored record has no date, which
     * displayFullDate turns into an empty string.
     */
    private Long date;
    /**
     * Raw HTML as stored; getMessage returns rendered, trimmed text rather than this value, while
     * equals compares this raw form.
     */
    private String message;
    private String message_id;
    private String receiverId;
    private String receiverEmail;
    private String receiverName;
    private String senderId;
    private String senderName;
    private String status;

    /**
     * Email of the signed-in user captured at construction and never changed afterwards; it is
     * part of equality, so two entries built under different user emails never compare equal.
     */
    private final String userEmail;
    private String conversationId;

    /**
     * Assigned by reference in setParticipants and setInboxData, so later changes to the caller's
     * list show up here too.
     */
    private ArrayList<String> participants;
    private ArrayList<String> clearBy;


    private boolean isOneWay;


    private String title;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getJobOfferCount() {
        return jobOfferCount;
    }

    public void setJobOfferCount(int jobOfferCount) {
        this.jobOfferCount = jobOfferCount;
    }

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public boolean isUnread() {
        return isUnread;
    }

    public void setUnread(boolean unread) {
        isUnread = unread;
    }

    private String type;
    private boolean isNew;
    private boolean isUnread;

    public void setClearBy(ArrayList<String> clearBy) {
        this.clearBy = clearBy;
    }

    public boolean isSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    /**
     * Read from storage only by initMessage, and only when the document has the key; it is left
     * out of equals and hashCode.
     */
    private boolean seen;

    /**
     * Priority levels; setInboxData falls back to NORMAL when the map has no priority key, and any
     * other stored long passes through as is.
     */
    public final static int NORMAL = 1;
    public final static int IMPORTANT = 2;
    public final static int URGENT = 3;

    private long priority;

    /**
     * Null until initMessage finds a selectedFiles field or the setter is called.
     */
    private List<InboxFile> inboxFileList;

    /**
     * Copies the query document's fields onto this object; absent string fields become null and
     * overwrite earlier values, while seen and the file list keep their previous values when their
     * keys are missing.
     */
    public void initMessage(QueryDocumentSnapshot snapshot) {
        String cId = snapshot.getId();
        Long date = snapshot.getLong(CREATED_AT);
        String message = snapshot.getString(MESSAGE);
        String receiverId = snapshot.getString(RECEIVER_ID);
        String senderId = snapshot.getString(SENDER_ID);
        String senderName = snapshot.getString(SENDER_NAME);
        String receiverEmail = (String) snapshot.get(RECEIVER_EMAIL);
        String receiverName = (String) snapshot.get(RECEIVER_NAME);
        String status = (String) snapshot.get(STATUS);

        // Checking the key first leaves seen untouched for documents that never stored it.
        if(snapshot.contains(SEEN)) {
            boolean seen = snapshot.getBoolean(SEEN);
            setSeen(seen);
        }


        // The document id becomes the conversation id here, not documentId.
        this.setConversationId(cId);
        this.setDate(date);
        this.setMessage(message);
        this.setReceiverId(receiverId);
        this.setSenderId(senderId);
        this.setSenderName(senderName);
        this.setReceiverEmail(receiverEmail);
        this.setReceiverName(receiverName);
        this.setStatus(status);

        // A fresh list replaces any earlier one; each array element is expected to be a map, which
        // the JSONArray constructor wraps as a JSON object.
        if(snapshot.contains("selectedFiles")) {
            inboxFileList = new ArrayList<>();
            Map<String, Object> selected = snapshot.getData();
            JSONArray ja = new JSONArray((ArrayList) selected.get("selectedFiles"));
            for (int i = 0; i < ja.length(); i++) {
                // A missing key or a non-object element throws JSONException, which skips only
                // that element; for example three elements with the second lacking url yield a
                // list of two files.
                try {
                    JSONObject jo = ja.getJSONObject(i);
                    String ext = jo.getString(InboxFile.EXTENSION_NAME);
                    String filename = jo.getString(InboxFile.FILENAME);
                    String originalName = jo.getString(InboxFile.ORIGINAL_NAME);
                    String type = jo.getString(InboxFile.TYPE);
                    String url = jo.getString(InboxFile.URL);

                    InboxFile inboxFile = new InboxFile(ext, filename, originalName, type, url);

                    Log.d(TAG, "Adding fileName: "+filename);

                    inboxFileList.add(inboxFile);


                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d(TAG, "SELECTED FILE PARSING ERROR: "+e.getMessage());

                }
            }
        }
    }

    public List<InboxFile> getInboxFileList() {
        return inboxFileList;
    }

    public void setInboxFileList(List<InboxFile> inboxFileList) {
        this.inboxFileList = inboxFileList;
    }

    public ArrayList<String> getClearBy() {
        return clearBy;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * Reads the signed-in user's email from the app-wide controller, so that chain must yield a
     * user object whenever any Inbox is built.
     */
    public Inbox() {
        userEmail = AppController.getInstance().getDBAccess().getUser().email;
    }

    /**
     * Exclude keeps this derived flag out of Firebase serialization; it reports true exactly when
     * no receiver email is set.
     */
    @Exclude
    public boolean isReceiver() {
        return receiverEmail == null;
    }

    public void setPriority(long priority) {
        this.priority = priority;
    }

    public long getPriority() {
        return priority;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isOneWay() {
        return isOneWay;
    }

    public void setOneWay(boolean oneWay) {
        isOneWay = oneWay;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getMessageId() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }



    /**
     * Chooses which party's name to show: the sender's when a receiver email is present, otherwise
     * the receiver's.
     */
    public String displaySenderName() {
        if(receiverEmail != null) {
            return senderName;
        } else {
            return receiverName;
        }
    }

    /**
     * Orients this entry around the given user: when that user's email equals the other entry's
     * receiver email, that entry's sender name and id become this entry's receiver name and id and
     * its receiver name and id become the sender ones; otherwise they are copied across in place.
     * The other entry's receiver email must be non-null, since equals is called on it.
     */
    public void setReceiverAndSender(User user, Inbox inbox) {
        boolean isIncoming = inbox.getReceiverEmail().equals(user.getEmail()); // true if the current user is the receiver
        Log.d(TAG, "Receiver Email: "+inbox.getReceiverEmail() + " // User Email: "+ user.getEmail());
        Log.d(TAG, "is incoming: "+isIncoming);
        String receiverName= isIncoming ? inbox.getSenderName() : inbox.getReceiverName();
        String receiverId= isIncoming ? inbox.getSenderId() : inbox.getReceiverId();
        String receiverEmail= isIncoming ? inbox.getSenderId() : inbox.getReceiverEmail();
        Log.d(TAG, "receiverName: "+receiverName + " // receiverId: "+receiverId + " // receiverEmail: "+receiverEmail);
        setReceiverName(receiverName);
        setReceiverId(receiverId);
        setReceiverEmail(receiverEmail);
        String senderId = isIncoming ? inbox.getReceiverId() : inbox.getSenderId();
        String senderName = isIncoming ? inbox.getReceiverName() : inbox.getSenderName();
        Log.d(TAG, "sender Id: "+senderId + " // sender name: "+senderName);
        setSenderId(senderId);
        setSenderName(senderName);
    }

    /**
     * Formats the date relative to the current time through DateUtils; the exact English phrases
     * for zero minutes in either direction are replaced by "now", and a null date gives "".
     */
    public String displayFullDate() {
        if (this.date != null) {
            String relativeTime = DateUtils.getRelativeTimeSpanString(date).toString();
            if(relativeTime.equals("0 minutes ago") || relativeTime.equals("In 0 minutes")) {
                return "now";
            } else {
                return DateUtils.getRelativeTimeSpanString(date).toString();
            }
        }
        return "";
    }


    public String getReceiverEmail() {
        return receiverEmail;
    }

    public void setReceiverEmail(String receiverEmail) {
        this.receiverEmail = receiverEmail;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    /**
     * The stored message is treated as HTML. It is rendered to styled text, and the trailing
     * whitespace that rendering leaves behind, such as a final newline, is dropped. A record without
     * message text gives "".
     */
    public String getMessage() {
        return message == null ? "" : trimTrailingWhitespace(Html.fromHtml(message)).toString();
    }

    /**
     * Returns the part up to the last non-whitespace character. Example: "hi\n\n" has length 4;
     * the loop passes indexes 3 and 2, stops at 1, and subSequence(0, 2) gives "hi". Empty or
     * all-whitespace input ends with i at -1 and gives an empty sequence; null gives "".
     */
    public static CharSequence trimTrailingWhitespace(CharSequence source) {

        if(source == null)
            return "";

        int i = source.length();

        // loop back to the last non-whitespace character
        while(--i >= 0 && Character.isWhitespace(source.charAt(i))) {
        }

        return source.subSequence(0, i+1);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public ArrayList<String> getParticipants() {
        return participants;
    }

    public void setParticipants(ArrayList<String> participants) {
        this.participants = participants;
    }




    /**
     * Fills this entry from a plain map; missing keys leave fields null, and a value of another
     * type throws ClassCastException at its cast. Unlike initMessage it reads message_id, title,
     * type, priority and the one-way flag, but not seen or attached files, and it leaves
     * conversationId alone.
     */
    public void setInboxData(HashMap<String, Object> objectData, ArrayList<String> participants) {
        this.date = (Long) objectData.get(CREATED_AT);
        this.message_id = (String) objectData.get(MESSAGE_ID);
        this.message = (String) objectData.get(MESSAGE);
        this.senderId = (String) objectData.get(SENDER_ID);
        this.senderName = (String) objectData.get(SENDER_NAME);
        this.receiverId = (String) objectData.get(RECEIVER_ID);
        this.receiverEmail = (String) objectData.get(RECEIVER_EMAIL);
        this.receiverName = (String) objectData.get(RECEIVER_NAME);
        // The key's presence alone sets the flag, whatever value is stored under it.
        this.isOneWay = objectData.containsKey(IS_ONE_WAY);
        this.title = (String) objectData.get(TITLE);
        this.type = (String) objectData.get(TYPE);
        this.status = (String) objectData.get(STATUS);

        // A map without a priority key yields NORMAL, that is 1.
        if (objectData.containsKey(PRIORITY)) {
            long priority = (Long) objectData.get(PRIORITY);
            this.setPriority(priority);
        } else {
            this.setPriority(NORMAL);
        }

        this.setParticipants(participants);
    }






    /**
     * Compares every field except status, seen and the attached file list, so entries that differ
     * only in those count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Inbox)) return false;
        Inbox inbox = (Inbox) o;
        return isOneWay == inbox.isOneWay &&
                isNew == inbox.isNew &&
                isUnread == inbox.isUnread &&
                priority == inbox.priority &&
                jobOfferCount == inbox.jobOfferCount &&
                Objects.equals(date, inbox.date) &&
                Objects.equals(message, inbox.message) &&
                Objects.equals(message_id, inbox.message_id) &&
                Objects.equals(receiverId, inbox.receiverId) &&
                Objects.equals(receiverEmail, inbox.receiverEmail) &&
                Objects.equals(receiverName, inbox.receiverName) &&
                Objects.equals(senderId, inbox.senderId) &&
                Objects.equals(senderName, inbox.senderName) &&
                Objects.equals(userEmail, inbox.userEmail) &&
                Objects.equals(conversationId, inbox.conversationId) &&
                Objects.equals(participants, inbox.participants) &&
                Objects.equals(clearBy, inbox.clearBy) &&
                Objects.equals(title, inbox.title) &&
                Objects.equals(type, inbox.type) &&
                Objects.equals(documentId, inbox.documentId);
    }

    /**
     * Hashes exactly the fields equals compares, so equal entries always share a hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(date, message, message_id, receiverId, receiverEmail, receiverName, senderId, senderName, userEmail, conversationId, participants, clearBy, isOneWay, title, type, isNew, isUnread, priority, jobOfferCount, documentId);
    }
}
