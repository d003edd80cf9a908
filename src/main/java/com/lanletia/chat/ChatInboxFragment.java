/*
 * Each Firestore snapshot of the conversations that list the user's key or all rebuilds inboxList
 * from scratch, keeping documents with a lastMessage whose status is missing or sent. One-way
 * entries get their unread state from seenBy at once; two-way ones start a separate read of their
 * messages that can mark them later. inboxList is shared with InboxAdapter, and showUnread redraws
 * it and reports the unread total to ChatActivity. b is nulled in onDestroyView, and the snapshot
 * callback and showUnread return early without it.
 */
package com.lanletia.chat;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.chat.message.MessageDetailActivity;
import com.lanletia.chat.message.MessagingFragment;
import com.lanletia.databinding.ChatInboxFragmentBinding;
import com.lanletia.messages.MessageActivity;
import com.lanletia.models.Inbox;
import com.lanletia.models.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The user's conversations (and the one-way messages sent to everyone), newest first, each marked
 * while unread: a one-way message until the user is in its seenBy, a conversation while one of its
 * messages is not seen.
 */
public class ChatInboxFragment extends Fragment {
    private static final String TAG = "ChatInboxFragment";
    private static final String CONVERSATIONS = "careforpeople/careforpeople/conversations";

    private ChatInboxFragmentBinding b;
    private final List<Inbox> inboxList = new ArrayList<>();
    private InboxAdapter adapter;
    private ListenerRegistration listener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = DataBindingUtil.inflate(inflater, R.layout.chat_inbox_fragment, container, false);
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        User user = AppController.getInstance().getDBAccess().getUser();
        // the same key MessageDetailActivity writes to seenBy
        String userKey = user.getEmail() != null && !user.getEmail().isEmpty() ? user.getEmail() : user.getUserID();

        b.topAppBar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        b.tvNotifications.setOnClickListener(v -> startActivity(new Intent(getContext(), MessageActivity.class)));
        // inboxList is a field that outlives the view, so it is emptied before the new adapter is
        // given it.
        inboxList.clear();
        adapter = new InboxAdapter(inboxList, this::openInbox);
        b.rvInbox.setLayoutManager(new LinearLayoutManager(getContext()));
        b.rvInbox.setAdapter(adapter);

        listener = FirebaseFirestore.getInstance().collection(CONVERSATIONS)
                .whereArrayContainsAny("participants", Arrays.asList(userKey, "all"))
                .addSnapshotListener((value, error) -> {
                    // Drops snapshots that arrive once the view is gone.
                    if (b == null) return;
                    b.progressBar.setVisibility(View.GONE);
                    // On an error the previous list stays on screen; only the spinner is hidden.
                    if (error != null || value == null) {
                        Log.d(TAG, "conversations: " + (error != null ? error.getMessage() : null));
                        return;
                    }
                    inboxList.clear();
                    for (QueryDocumentSnapshot doc : value) {
                        if (!doc.contains("lastMessage")) continue;
                        Inbox inbox = new Inbox();
                        inbox.setDocumentId(doc.getId());
                        inbox.setConversationId(doc.getId());
                        inbox.setInboxData((HashMap<String, Object>) doc.get("lastMessage"), (ArrayList<String>) doc.get("participants"));
                        // A missing status passes; any status other than sent hides the
                        // conversation.
                        if (inbox.getStatus() != null && !inbox.getStatus().equals("sent")) continue;
                        if (inbox.isOneWay()) {
                            List<String> seenBy = (List<String>) doc.get("seenBy");
                            inbox.setUnread(seenBy == null || !seenBy.contains(userKey));
                        } else {
                            // The result comes later: the conversation is added now and marked
                            // only if the message check finds an unseen one.
                            markIfUnseen(inbox);
                        }
                        inboxList.add(inbox);
                    }
                    // Newest first: comparing i2 to i1 reverses Long order, e.g. dates 200 and 100
                    // list as 200 then 100.
                    inboxList.sort((i1, i2) -> Long.compare(i2.getDate(), i1.getDate()));
                    b.tvNoData.setVisibility(inboxList.isEmpty() ? View.VISIBLE : View.GONE);
                    showUnread();
                });
    }

    /** A conversation is unread while one of its messages is not seen. */
    private void markIfUnseen(Inbox inbox) {
        // Reads the whole messages subcollection once rather than listening; a message counts as
        // unseen when seen is false or missing, and the first such message ends the scan.
        FirebaseFirestore.getInstance().collection(CONVERSATIONS).document(inbox.getConversationId())
                .collection("messages").get()
                .addOnSuccessListener(messages -> {
                    for (QueryDocumentSnapshot m : messages) {
                        if (!Boolean.TRUE.equals(m.getBoolean("seen"))) {
                            inbox.setUnread(true);
                            // Redraws with the new count because the snapshot pass has already
                            // reported its total.
                            showUnread();
                            return;
                        }
                    }
                });
    }

    private void showUnread() {
        if (b == null) return;
        int total = 0;
        for (Inbox inbox : inboxList) {
            if (inbox.isUnread()) total++;
        }
        adapter.notifyDataSetChanged();
        ((ChatActivity) requireActivity()).setTotalUnread(total);
    }

    private void openInbox(Inbox inbox) {
        if (inbox.isOneWay()) {
            // One-way messages open in their own activity with the Inbox as an extra; two-way ones
            // replace this fragment in chat_container, and addToBackStack makes back return to the
            // inbox.
            startActivity(new Intent(getContext(), MessageDetailActivity.class).putExtra("inbox", inbox));
            return;
        }
        Bundle args = new Bundle();
        args.putSerializable("inbox", inbox);
        MessagingFragment fragment = new MessagingFragment();
        fragment.setArguments(args);
        getParentFragmentManager().beginTransaction()
                .replace(R.id.chat_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listener.remove();
        b = null;
    }
}
