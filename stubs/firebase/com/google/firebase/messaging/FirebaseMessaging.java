// Stand-in for Firebase Cloud Messaging's client (the push service can't be had here): one token
// per install (given to the app's service on the first start, see autoInit), and the topics
// subscribed, kept so a test can read them.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class FirebaseMessaging {

    private static final String TAG = "FirebaseMessaging";
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final Set<String> topics = new LinkedHashSet<>();
    private String token;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** Forgets the token and the topics (each test starts as a new install). */
    public static void reset() {
        synchronized (INSTANCE) {
            INSTANCE.topics.clear();
            INSTANCE.token = null;
        }
    }

    /**
     * The client's start in the app's process (FirebaseInitProvider): an install without a token
     * gets one, which the app's messaging service receives through onNewToken, as on a device.
     */
    public static void autoInit(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        synchronized (INSTANCE) {
            if (token != null) {
                INSTANCE.token = token;
                return;
            }
            token = INSTANCE.getToken().getResult();
        }
        prefs.edit().putString("token", token).apply();
        FirebaseMessagingService.deliverNewToken(context, token);
    }

    public synchronized Task<String> getToken() {
        // Completes at once with a random token; the real client gets one from the server, so its
        // Task may finish later or fail.
        if (token == null) token = UUID.randomUUID().toString().replace("-", "");
        return Tasks.forResult(token);
    }

    public synchronized Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        Log.d(TAG, "subscribed to " + topic);
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> unsubscribeFromTopic(String topic) {
        topics.remove(topic);
        Log.d(TAG, "unsubscribed from " + topic);
        return Tasks.forResult(null);
    }

    /** The topics subscribed now, in subscription order. */
    public synchronized Set<String> getTopics() {
        return new LinkedHashSet<>(topics);
    }
}
