/*
 * Declares a callback with one no-argument method that an implementer supplies.
 */
package com.lanletia.fragments.rapid_deployment.listener;

public interface OnCancelShiftNotificationListener {
        void onCancelShift();
    }
