// Stand-in for Firebase Cloud Messaging's receiving service (see FirebaseMessaging). A push reaches
// the app's subclass as an intent to it (the manifest declares it for
// com.google.firebase.MESSAGING_EVENT): action NEW_TOKEN with extra "token" -> onNewToken,
// otherwise the string extras are the data, and "notification_title" / "notification_body" the
// notification part -> onMessageReceived. Handled on the main thread.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public class FirebaseMessagingService extends Service {

    public static final String NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent == null || intent.getExtras() == null ? new Bundle() : intent.getExtras();
        if (NEW_TOKEN.equals(intent == null ? null : intent.getAction())) {
            onNewToken(extras.getString("token"));
        } else {
            Map<String, String> data = new HashMap<>();
            for (String key : extras.keySet()) {
                Object v = extras.get(key);
                if (v instanceof String && !key.startsWith("notification_")) data.put(key, (String) v);
            }
            onMessageReceived(new RemoteMessage(data, extras.getString("notification_title"),
                    extras.getString("notification_body")));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** Hands a new token to the app's service for MESSAGING_EVENT (the system runs it on a device). */
    static void deliverNewToken(Context context, String token) {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(event, 0)) {
            try {
                // A bare instance: unlike a service the system starts, it gets no onCreate before
                // onNewToken.
                FirebaseMessagingService service = (FirebaseMessagingService) Class.forName(info.serviceInfo.name)
                        .getDeclaredConstructor().newInstance();
                service.attachBaseContext(context);
                service.onNewToken(token);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
