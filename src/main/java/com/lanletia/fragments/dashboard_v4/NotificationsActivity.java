/*
 * Shows the full notification list passed in the intent and appends new one-way conversation
 * messages from Firestore while the screen is open. onCreate builds the adapter over the passed
 * list, then fetches the member profile. The profile's groups, plus either "all" and the user's
 * e-mail or "anonymous", become the participant values for a conversations query. The snapshot
 * listener skips its first delivery; after that it turns added or modified one-way conversations
 * into Inbox items, re-sorts the shared list and refreshes the adapter. The registration is
 * removed in onDestroy.
 */
package com.lanletia.fragments.dashboard_v4;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.databinding.ActivityDashboardNotificationsBinding;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.models.Inbox;
import com.lanletia.models.MemberItem;
import com.lanletia.models.User;
import com.lanletia.presenter.ProfileInfoPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class NotificationsActivity extends AppCompatActivity {

    private static final String TAG = "NotificationsActivity";
    ActivityDashboardNotificationsBinding b;
    private NotificationAdapter adapter;
    private List<Inbox> inboxList;

    ListenerRegistration messageListener;

    /**
     * True until the first snapshot arrives. That first snapshot, including any error in it, is
     * ignored, so only changes after the listener attaches are added to the list from the intent.
     */
    boolean isInitial = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = DataBindingUtil.setContentView(this, R.layout.activity_dashboard_notifications);

        b.ivBack.setOnClickListener(view -> finish());

        b.rlToolbar.setBackgroundColor(BasicUtils.getToolbarColor());
        b.ivBack.setColorFilter(BasicUtils.getToolbarIconColor());
        BasicUtils.systemBarLollipop(this);

        // The adapter wraps this same list object, so items the snapshot listener adds appear
        // after notifyDataSetChanged.
        inboxList = (List<Inbox>) getIntent().getSerializableExtra("inbox_list");

        initAdapter();
        getUserInfo();
    }

    private void initAdapter() {
        // isDashboard false shows each message in full, and the listener is a no-op, so items
        // cannot be removed or opened here.
        adapter = new NotificationAdapter(inboxList, false, (inbox, action, index) -> {});
        b.rvNotification.setLayoutManager(new LinearLayoutManager(this));
        b.rvNotification.setAdapter(adapter);
    }

    private void getUserInfo() {
        ProfileInfoPresenter presenter = new ProfileInfoPresenter(b.getRoot().getContext());
        presenter.getUserInfo(new ProfileInfoPresenter.OnGetProfileListener() {
            @Override
            public void onSuccessGetProfile(MemberItem result) {
                // When the profile has groups, that same list is passed and extended in place;
                // otherwise a fresh empty list is used. On failure only an error dialog is shown
                // and no listener is started.
                if (result.getGroups() != null && result.getGroups().size() > 0) {
                    initNotificationListener(result.getGroups());
                } else {
                    initNotificationListener(new ArrayList<>());
                }
            }

            @Override
            public void onFailedGetProfile(String errorMsg) {
                Commons.displayMaterialAlertDialog(b.getRoot().getContext(), getString(R.string.error), errorMsg, true, () -> {});
            }
        });
    }

    private void initNotificationListener(List<String> topicOrGroup) {
        User user = AppController.getInstance().getDBAccess().getUser();

        if (user.getEmail() != null && !user.getEmail().isEmpty()) {
            topicOrGroup.add("all");
            topicOrGroup.add(user.getEmail());
        } else {
            topicOrGroup.add("anonymous");
        }

        // keep the first 8 entries plus "all" and the user's e-mail
        if (topicOrGroup.size() > 10) {
            // Worked example: 12 groups plus "all" and the e-mail give 14 entries. newList takes
            // indices 0 to 7, the first eight groups, and the rebuilt list is "all", the e-mail,
            // then those eight, 10 entries in total. The loop stops at index 8, so the trailing
            // "all" and e-mail are dropped before being re-added at the front.
            List<String> newList = new ArrayList<>();
            for (int i = 0; i < topicOrGroup.size(); i++) {
                if (i != 8) {
                    newList.add(topicOrGroup.get(i));
                } else {
                    break;
                }
            }
            topicOrGroup.clear();
            topicOrGroup.add("all");
            topicOrGroup.add(user.getEmail());
            topicOrGroup.addAll(newList);
        }

        messageListener = FirebaseFirestore.getInstance()
                .collection("careforpeople/careforpeople/conversations")
                .whereArrayContainsAny("participants", topicOrGroup)
                .addSnapshotListener((value, error) -> {
                    // isFinishing stops updates to the list and adapter of an activity that is
                    // closing; isInitial is still cleared below either way.
                    if (!isFinishing()) {
                        if (!isInitial) {
                            if (error != null) {
                                Log.d(TAG, "Error getting message: " + error.getMessage());
                                return;
                            }

                            if (value != null) {
                                for (DocumentChange dc : value.getDocumentChanges()) {
                                    Log.d(TAG, "DC TYPE: " + dc.getType());
                                    switch (dc.getType()) {
                                        case ADDED:
                                        case MODIFIED:
                                            Inbox inbox = new Inbox();
                                            // Each conversation document's lastMessage map and
                                            // participants array feed one new Inbox. Only messages
                                            // whose map has an isOneWay key are kept, and each
                                            // such ADDED or MODIFIED change appends another entry.
                                            // REMOVED changes leave the list as it is.
                                            HashMap<String, Object> lastMessageMap = (HashMap<String, Object>) dc.getDocument().get("lastMessage");
                                            inbox.setInboxData(lastMessageMap, (ArrayList<String>) dc.getDocument().get("participants"));

                                            if (lastMessageMap.containsKey("isOneWay")) {
                                                inbox.setOneWay(true);
                                                inboxList.add(inbox);
                                            }
                                            break;
                                        case REMOVED:
                                            break;
                                    }
                                }

                                // Sorts by priority, highest first, then by date, newest first.
                                // For example, priority 2 comes before priority 1 whatever the
                                // dates; two items of equal priority with dates 500 and 300 are
                                // ordered 500, then 300.
                                Collections.sort(inboxList, (i1, i2) -> {
                                    int comparePriority = Long.compare(i2.getPriority(), i1.getPriority());

                                    if (comparePriority == 0) {
                                        return Long.compare(i2.getDate(), i1.getDate());
                                    }

                                    return comparePriority;
                                });
                                adapter.notifyDataSetChanged();
                            }
                            Log.d(TAG, "inbox list: " + inboxList.size());
                        }
                    }
                    isInitial = false;
                });
    }

    @Override
    protected void onDestroy() {
        // The conversation listener would otherwise outlive the screen and keep its list updated.
        if (messageListener != null) {
            messageListener.remove();
        }
        super.onDestroy();
    }

}
