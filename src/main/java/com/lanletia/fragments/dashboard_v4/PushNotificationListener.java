package com.lanletia.fragments.dashboard_v4;

/**
 * Receives the current message count when a push notification arrives.
 */
public interface PushNotificationListener {
    void onReceivedPushNotification(int messageCount);
}
