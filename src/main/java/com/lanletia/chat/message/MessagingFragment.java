/*
 * Chat screen for one conversation. It keeps the newest 20 messages live from Firestore, loads
 * older pages when scrolled to the oldest row, and sends new messages. onViewCreated reads the
 * "inbox" argument, builds the adapter on a reversed layout, and starts the snapshot listener.
 * Each snapshot rebuilds messageList and resets earliestDate, which getOlderMessage uses as its
 * paging cursor and moves further back. Sending puts the message at position 0 locally, adds it to
 * the messages subcollection, and on success merges a lastMessage summary into the conversation
 * document. messageList is shared with the adapter, so each change is followed by a notify call.
 */
package com.lanletia.chat.message;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.SetOptions;
import com.lanletia.AppController;
import com.lanletia.MainActivityV4;
import com.lanletia.R;
import com.lanletia.chat.ChatActivity;
import com.lanletia.databinding.ChatMessagingFragmentBinding;
import com.lanletia.helpers.Commons;
import com.lanletia.models.Inbox;
import com.lanletia.models.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessagingFragment extends Fragment {
    private static final String TAG = "MessagingFragment";

    private ChatMessagingFragmentBinding b;
    private FirebaseFirestore db;
    private Inbox inbox;
    private MessagingAdapter adapter;
    /**
     * Ordered newest first. Index 0 is the newest message, which the reversed layout draws at the
     * bottom.
     */
    private List<Inbox> messageList;
    /**
     * Kept so onDestroyView can stop the snapshot listener.
     */
    private ListenerRegistration messageListener;
    private User user;
    /**
     * Date of the oldest message currently listed. It is the exclusive upper bound for the next
     * older page and stays 0 until a snapshot lists a message.
     */
    private long earliestDate;

    /**
     * Blocks a second older-page request while one is pending. It is cleared only in the success
     * callback of getOlderMessage.
     */
    private boolean isRequestingOlderMessage = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = DataBindingUtil.inflate(inflater, R.layout.chat_messaging_fragment, container, false);
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        db = FirebaseFirestore.getInstance();
        user = AppController.getInstance().getDBAccess().getUser();
        getAvatarImage();

        // The arguments must hold a Serializable Inbox under "inbox", or the calls on inbox below
        // throw.
        inbox = (Inbox) getArguments().getSerializable("inbox");
        Log.d(TAG, "conversation id: " + inbox.getConversationId());

        b.setReceiverName(inbox.displaySenderName());

        b.topAppBar.setNavigationOnClickListener(v -> {
            // Back navigation goes through ChatActivity's static instance rather than this
            // fragment's own host.
            ChatActivity._instance.onBackPressed();
        });

        initAdapter();
        getMessages();

        b.ivSend.setOnClickListener(v -> {
            // Hides the keyboard, sends the current text, then clears the field. Clearing fires
            // onTextChanged with empty text, which hides the send button again.
            InputMethodManager inputMethodManager = (InputMethodManager) b.getRoot().getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(b.getRoot().getWindowToken(), 0);
            sendMsg(b.etMessage.getText().toString());
            b.etMessage.setText("");
        });

        b.etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the send button hidden whenever the field is empty.
                if(s.toString().isEmpty()) {
                    b.ivSend.setVisibility(View.GONE);
                } else {
                    b.ivSend.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
    }

    private void getAvatarImage(){
        // Observed with the view's lifecycle. The latest profile image URL is stored on user so
        // updateLastMsg can write it as receiverAvatar.
        MainActivityV4.instance.profileViewModel.getUserProfile().observe(getViewLifecycleOwner(), userProfile -> {
            if(userProfile == null || userProfile.getProfileImageUrl() == null) return;

            user.setAvatar(userProfile.getProfileImageUrl());
        });
    }
    private void initAdapter() {
        messageList = new ArrayList<>();
        adapter = new MessagingAdapter(messageList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(b.getRoot().getContext());
        // With reverse layout, position 0 (newest) sits at the bottom and the last position
        // (oldest) at the top.
        layoutManager.setReverseLayout(true);
        b.rvChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // On any scroll-state change with the oldest row visible, one older page is
                // requested, and the flag blocks more until it returns. With an empty list both
                // sides are -1, so a scroll gesture also starts a request, using earliestDate 0.
                if(layoutManager.findLastVisibleItemPosition() == (layoutManager.getItemCount() -1) && isRequestingOlderMessage == false) {
                    isRequestingOlderMessage = true;
                   getOlderMessage();
                }
            }
        });
        b.rvChat.setLayoutManager(layoutManager);
        b.rvChat.setAdapter(adapter);
    }

    private void getMessages() {
        Log.d(TAG, "getMessages()");
        // Live query on the 20 newest messages by date. The callback runs again whenever a message
        // in that window changes.
        messageListener = db.collection("careforpeople/careforpeople/conversations")
                .document(inbox.getConversationId())
                .collection("messages")
                .orderBy("date", Query.Direction.DESCENDING).limit(20)
                .addSnapshotListener((value, error) -> {
                    // Skips updates after the fragment is detached, when views and context can no
                    // longer be used.
                    if(!isAdded()) return;
                    // An error keeps the messages already shown.
                    if(error != null) {
                        Log.d(TAG, "getMessages: " + error.getMessage());
                        return;
                    }
                    // The list is rebuilt from this snapshot alone. Older pages appended earlier
                    // and the locally inserted sent message are replaced, and earliestDate is
                    // reset below.
                    messageList.clear();
                    if(value != null) {
                        Log.d(TAG, "value size: " + value.size());
                        for (QueryDocumentSnapshot snapshot : value) {
                            Inbox msg = new Inbox();
                            msg.initMessage(snapshot);

                            // update message seen
                            if(msg.isSeen() == false) {
                                updateMessageToSeen(snapshot.getId());
                            }

                            // A null status is kept. Any other status than "sent" hides the
                            // message.
                            if(msg.getStatus() != null && msg.getStatus().equals("sent") == false) {
                                continue;
                            }
                            Log.d(TAG, "last message: " + msg.getMessage() + " // conversation id: " + msg.getConversationId());
                             messageList.add(msg);
                        }
                    }
                    b.progressBar.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    // Position 0 is the newest message, at the bottom of the reversed list.
                    b.rvChat.scrollToPosition(0);

                    // The last kept entry is the oldest, because the query is in descending date
                    // order. If every message was hidden, earliestDate keeps its previous value.
                    if(messageList.size() > 0) {
                        earliestDate = messageList.get(messageList.size() -1).getDate();
                    }
                });
    }

    private void updateMessageToSeen(String messageId) {
        // Merge writes only "seen" and leaves the message's other fields unchanged.
        Map<String, Object> data = new HashMap<>();
        data.put("seen", true);
        FirebaseFirestore.getInstance().collection("careforpeople/careforpeople/conversations").document(inbox.getConversationId())
                .collection("messages").document(messageId)
                .set(data, SetOptions.merge()).addOnSuccessListener(aVoid -> {
                    Log.d(TAG, "updateMessageToSeen message id: " + messageId);
        });
    }

    private void getOlderMessage() {
        Log.d(TAG, "getOlderMessage()");
        db.collection("careforpeople/careforpeople/conversations")
                .document(inbox.getConversationId())
                .collection("messages").whereLessThan("date", earliestDate)
                .orderBy("date", Query.Direction.DESCENDING).limit(20)
                .get()
                .addOnSuccessListener(value -> {
                    Log.d(TAG, "Success get older message");
                    if(!isAdded()) return;
                    List<Inbox> olderMessageList = new ArrayList<>();
                    if(value != null) {
                        Log.d(TAG, "value size: " + value.size());
                        for (QueryDocumentSnapshot snapshot : value) {
                            Inbox msg = new Inbox();
                            msg.initMessage(snapshot);
                            Log.d(TAG, "Older Msg: " + msg.getMessage());
                            // Hidden as in the live list: a status other than "sent".
                            if(msg.getStatus() != null && msg.getStatus().equals("sent") == false) {
                                continue;
                            }
                            olderMessageList.add(msg);
                        }
                    }
                    Log.d(TAG, "older msg list: " + olderMessageList.size());
                    if(olderMessageList.size() > 0) {
                        // Sorts newest first, matching messageList's order. Appending then puts
                        // these below the current items in the list, which is above them on
                        // screen.
                        Collections.sort(olderMessageList, (inbox1, inbox2) -> {
                            return Long.compare(inbox2.getDate(), inbox1.getDate());
                        });
                        messageList.addAll(olderMessageList);
                        Inbox lastMsg = messageList.get(messageList.size() -1);
                        Log.d(TAG, "last message: " + lastMsg.getMessage());
                        // Moves the cursor back to the oldest appended message, so the next page
                        // starts below it.
                        earliestDate = lastMsg.getDate();
                        adapter.notifyDataSetChanged();
                    }

                    // Also reset when the page was empty, so each further scroll at the top
                    // queries again.
                    isRequestingOlderMessage = false;

                });
    }

    private void sendMsg(String msg) {
        Commons.showProgressDialog(b.getRoot().getContext() ,"Sending...");
        Log.d(TAG, "Message: " + msg);

        Inbox writeMessage = new Inbox();
        writeMessage.setReceiverAndSender(user, inbox);
        writeMessage.setDate(new Date().getTime());
        writeMessage.setMessage(msg);

        // The message is shown at once at position 0, before the write. The next snapshot rebuilds
        // the list from Firestore anyway.
        messageList.add(0, writeMessage);
        adapter.notifyItemInserted(0);
        b.rvChat.scrollToPosition(0);

        // The two entries are the user's email and writeMessage's sender ID.
        List<String> participants = new ArrayList<>();
        participants.add(user.getEmail());
        participants.add(writeMessage.getSenderId());

        Map<String, Object> saveMessage = new HashMap<>();
        // The date is taken again here, so it can differ by a few milliseconds from writeMessage's
        // date.
        saveMessage.put("date",new Date().getTime());
        saveMessage.put("message", msg);
        saveMessage.put("receiverId", writeMessage.getReceiverId());
        saveMessage.put("senderId", writeMessage.getSenderId());
        saveMessage.put("participants", participants);
        saveMessage.put("newMessage", true);
        saveMessage.put("sent", true);
        saveMessage.put("seen", true);
        // Status "sent" makes the filters in getMessages and getOlderMessage keep this message.
        saveMessage.put("status", "sent");

        // add() creates a document with a generated ID. The progress dialog stays up until
        // updateLastMsg's write finishes or this add fails.
        FirebaseFirestore.getInstance().collection("careforpeople/careforpeople/conversations").document(inbox.getConversationId())
                .collection("messages").add(saveMessage).addOnSuccessListener(documentReference -> {
                    Log.d(TAG, "Message ID: " + documentReference.getId());
                    updateLastMsg(writeMessage, documentReference.getId());

        }).addOnFailureListener(e -> {
                    // The message was not stored, so it is taken off the list.
                    Commons.hideProgressDialog();
                    // Removes this exact local entry, which may already be gone if a snapshot has
                    // rebuilt the list.
                    messageList.remove(writeMessage);
                    adapter.notifyDataSetChanged();
        });
    }

    /**
     * Builds a summary of the sent message, including its new document ID, and merges it into the
     * conversation document as "lastMessage". The same merge writes the conversation's
     * participants and the user's avatar as receiverAvatar.
     */
    private void updateLastMsg(Inbox writeMessage, String msgId) {

        List<String> participants = new ArrayList<>();
        participants.add(user.getEmail());
        participants.add(writeMessage.getSenderId());

        Map<String, Object> saveMessage = new HashMap<>();
        Log.d(TAG, "receiverId: " + writeMessage.getReceiverId());
        Log.d(TAG, "receiverEmail: " + user.getEmail());
        saveMessage.put("date",new Date().getTime());
        saveMessage.put("message_id",msgId);
        saveMessage.put("message", writeMessage.getMessage());
        saveMessage.put("messageSanitize", writeMessage.getMessage());
        saveMessage.put("senderId", writeMessage.getSenderId());
        saveMessage.put("senderName", writeMessage.getSenderName());
        // The summary starts with an empty "seenBy" list.
        saveMessage.put("seenBy", new ArrayList<>());
        saveMessage.put("receiverId", writeMessage.getReceiverId());
        saveMessage.put("receiverEmail", writeMessage.getReceiverEmail());
        saveMessage.put("receiverName", writeMessage.getReceiverName());
        saveMessage.put("platform", "android");
        saveMessage.put("sent", true);

        Map<String, Object> saveLastMessage = new HashMap<>();
        saveLastMessage.put("lastMessage", saveMessage);
        // Participants come from the conversation's Inbox, not from the two-entry list built
        // above.
        saveLastMessage.put("participants", inbox.getParticipants());
        saveLastMessage.put("receiverAvatar",user.getAvatar());
        //update last message
       FirebaseFirestore.getInstance().collection("careforpeople/careforpeople/conversations").document(inbox.getConversationId())
                .set(saveLastMessage, SetOptions.merge()).addOnSuccessListener(aVoid -> {
                    // The progress dialog from sendMsg is hidden on both success and failure.
                    Commons.hideProgressDialog();
                    Log.d(TAG, "Success update last message");
                }).addOnFailureListener(e -> {
                    Commons.hideProgressDialog();
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the snapshot listener with the view that started it; a new view starts another.
        messageListener.remove();
    }
}
