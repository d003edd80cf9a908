/*
 * Declares a callback that passes its implementer a single integer notification type.
 */
package com.lanletia.fragments.rapid_deployment.listener;

public interface OnDemandPushNotificationListener {
        void onReceivedPushNotification(int notificationType);
    }
