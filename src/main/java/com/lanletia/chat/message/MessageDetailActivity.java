/*
 * Shows one conversation entry passed in the launching intent under the "inbox" extra. Before
 * binding it to the layout, it adds the current user's email to that conversation's "seenBy" array
 * in Firestore. If the email is null or empty, the user ID is added instead.
 */
package com.lanletia.chat.message;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.databinding.ActivityChatMessageDetailBinding;
import com.lanletia.models.Inbox;
import com.lanletia.models.User;

public class MessageDetailActivity extends AppCompatActivity {

    private ActivityChatMessageDetailBinding b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        b = DataBindingUtil.setContentView(this, R.layout.activity_chat_message_detail);
        b.topAppBar.setNavigationOnClickListener(view -> finish());
        // getExtras() must be non-null and hold a Serializable Inbox under "inbox", or this cast
        // and the calls on inbox below throw.
        Inbox inbox = (Inbox) getIntent().getExtras().getSerializable("inbox");

        setSeenByValue(inbox);

        b.setInbox(inbox);

    }

    private void setSeenByValue(Inbox inbox){
        User user = AppController.getInstance().getDBAccess().getUser();
        // Email is preferred. For example, a user with email "" and ID "u1" is recorded as "u1".
        String emailOrUserID = (user.getEmail() != null && !user.getEmail().isEmpty()) ? user.getEmail() : user.getUserID();
        DocumentReference docRef = FirebaseFirestore.getInstance().collection("careforpeople/careforpeople/conversations").document(inbox.getDocumentId());
        // arrayUnion adds the value only if it is not already in the array, so reopening the same
        // conversation leaves a single entry for this user.
        docRef.update("seenBy", FieldValue.arrayUnion(emailOrUserID)).addOnSuccessListener(v -> {

        });
    }
}
