package com.lanletia.fragments.dashboard_v4;

/**
 * Receives the notification type code (DashboardFragment's *_NOTIFICATION and shift codes) when a
 * push notification arrives.
 */
public interface PushNotificationListener {
    void onReceivedPushNotification(int notificationType);
}
