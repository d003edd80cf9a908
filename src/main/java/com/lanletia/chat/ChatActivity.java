package com.lanletia.chat;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.lanletia.R;
import com.lanletia.databinding.ActivityChatBinding;

/**
 * Messages: the inbox, and over it (on the back stack) the conversation opened from it. The
 * dashboard gets the number of unread conversations back as total_unread_counts.
 */
public class ChatActivity extends AppCompatActivity {

    /**
     * Holds the live instance. It is null after that instance is destroyed, and a newer instance
     * replaces it.
     */
    public static ChatActivity _instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _instance = this;
        ActivityChatBinding b = DataBindingUtil.setContentView(this, R.layout.activity_chat);
        // Added only on first creation. After recreation, the fragment manager restores the inbox
        // and any open conversation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(b.chatContainer.getId(), new ChatInboxFragment())
                    .commit();
        }
    }

    void setTotalUnread(int total) {
        // Each call replaces the result, so the caller gets the last count set.
        setResult(RESULT_OK, new Intent().putExtra("total_unread_counts", total));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (_instance == this) _instance = null;
    }
}
