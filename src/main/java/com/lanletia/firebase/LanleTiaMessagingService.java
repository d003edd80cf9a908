/*
 * Handles incoming Firebase Cloud Messaging messages and token refreshes for the app.
 * onMessageReceived reads the message's data map, derives a status type, then runs two switch
 * statements on the "type" value. These save count flags through PreferenceHelper, build a
 * NotificationPayload, and post callbacks to the static listeners on MainActivityV4's or
 * OnBoardingHostActivity's UI thread, but only when that activity instance is non-null. It then
 * increments a stored counter and, if a title and body exist, hands everything to
 * NotifManager.sendNotification. onNewToken stores the new token and a flag, then subscribes to a
 * topic.
 */
package com.lanletia.firebase;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lanletia.AppController;
import com.lanletia.MainActivityV4;
import com.lanletia.fragments.dashboard_v4.DashboardFragment;
import com.lanletia.fragments.dashboard_v4.PushNotificationListener;
import com.lanletia.fragments.onboarding.OnBoardingHostActivity;
import com.lanletia.fragments.rapid_deployment.listener.OnAssignShiftListener;
import com.lanletia.fragments.rapid_deployment.listener.OnCancelShiftNotificationListener;
import com.lanletia.fragments.rapid_deployment.listener.OnDemandPushNotificationListener;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.NotificationPayload;
import com.lanletia.presenter.ProfileInfoPresenter;
import com.lanletia.timesheet.manager_selection.models.WorkerPendingTime;

import java.util.Date;

public class LanleTiaMessagingService extends FirebaseMessagingService {

    /**
     * Tag shared by every Log.d call in this class, so all of its output can be filtered together.
     */
    private final static String TAG = "LanleTiaMessagingService";

    /**
     * These fields are per-instance but are only assigned on some paths. Each message clears the
     * type and payload first, so one with no "type" or with a type that sets no payload does not
     * carry those of an earlier message handled by the same service instance.
     */
    private String messageType;
    /**
     * Unlike the other two fields, this one is reassigned on every message before it is read, so
     * it needs no clearing.
     */
    private String notificationStatusType = null;
    /**
     * Passed to NotifManager as is, so it stays null for any type that builds no payload.
     */
    private NotificationPayload notificationPayload;
	
	/**
	 * Nothing in this class assigns these public static listeners. Every callback reads them
	 * inside the posted Runnable and skips a null one, so a listener that is not registered when
	 * the Runnable runs is silently ignored.
	 */
	public static OnDemandPushNotificationListener onDemandPushNotificationListener;
	public static PushNotificationListener pushNotificationListener;
	public static OnAssignShiftListener onAssignShiftListener;
    public static OnCancelShiftNotificationListener onCancelShiftNotificationListener;
	
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Clearing both fields here keeps a payload or type from the previous message out of this
        // message's system notification.
        Log.d(TAG, "Remote message " + remoteMessage.toString());
        messageType = null;
        notificationPayload = null;

        // The notification block is only logged; the displayed title and body come from the data
        // map further down.
        if(remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // The status depends on the presence of "body", not of "notification_type". For example,
        // {"body":"x"} with no "notification_type" yields null, while
        // {"notification_type":"urgent"} with no body yields "normal".
        if (remoteMessage.getData().containsKey("body")) {
            notificationStatusType = remoteMessage.getData().get("notification_type");
        } else {
            notificationStatusType = "normal";
        }

        Log.d(TAG, "notificationStatusType: " + notificationStatusType);

        // Defaults to showing. Only the onboarding_new_status case below turns it off.
        boolean isShowPushNotf = true;

        // With no "type" key, both switches are skipped, but the counter is still bumped and a
        // notification can still be sent, with a null messageType.
        if (remoteMessage.getData().containsKey("type")) {
            messageType = remoteMessage.getData().get("type");
            // The guard is required because a switch on a null String throws NullPointerException.
            if(messageType != null) {
                Log.d(TAG, "Message Type: " + messageType);
                // The first switch covers most types. The dashboard, approve_profile and
                // resume_review cases do nothing here, but such messages still reach the counter
                // and notification steps below.
                switch (messageType) {
                    case "dashboard":
						break;
                    case "show_messages":
                        // The count key is set to 1 rather than incremented, so several message
                        // pushes in a row still leave it at 1.
                        PreferenceHelper.getInstance(this).save("com.lanletia.careforpeople_messages_count", 1);
                        if (MainActivityV4.instance != null) {
                            // The listener call is posted to the activity's UI thread, because FCM
                            // runs onMessageReceived on a background thread and listeners
                            // typically touch views.
                            MainActivityV4.instance.runOnUiThread(new Runnable() {
                                public void run() {
                                    if(pushNotificationListener != null)
                                        pushNotificationListener.onReceivedPushNotification(DashboardFragment.MESSAGE_NOTIFICATION);
                                }
                            });
                        }
                        break;
                    case "show_joblist":
                        PreferenceHelper.getInstance(this).save("com.lanletia.careforpeople_jobs_count", 1);
                        if (MainActivityV4.instance != null) {
                            MainActivityV4.instance.runOnUiThread(new Runnable() {
                                public void run() {
                                    if(pushNotificationListener != null)
                                        pushNotificationListener.onReceivedPushNotification(DashboardFragment.JOB_LIST_NOTIFICATION);
                                }
                            });
                        }
                        break;
                    // This case sets the on-demand flag and signals the dashboard; unlike
                    // new_shift, it builds no payload.
                    case "show_ondemand":
                        PreferenceHelper.getInstance(this).save("com.lanletia.careforpeople_on_demand_count", 1);

                        if (MainActivityV4.instance != null) {
                            MainActivityV4.instance.runOnUiThread(new Runnable() {
                                public void run() {
                                    if(pushNotificationListener != null)
                                        pushNotificationListener.onReceivedPushNotification(DashboardFragment.ON_DEMAND_NOTIFICATION);
                                }
                            });
                        }

                        break;
                    // If "url" is absent, the payload carries a null URL.
                    case "show_link":
                        String url = remoteMessage.getData().get("url");
                        Log.d(TAG, "SHOW LINK URL: " + url);

                        notificationPayload = new NotificationPayload();
                        notificationPayload.setUrl(url);
                        break;
                    // Stores shiftID in the payload and notifies both the dashboard and the
                    // on-demand listener with the same ASSIGNED_SHIFT code, in that order, inside
                    // one Runnable.
                    case "new_shift":
                        PreferenceHelper.getInstance(this).save("com.lanletia.careforpeople_on_demand_count", 1);
                        notificationPayload = new NotificationPayload();

                        String shiftId = remoteMessage.getData().get("shiftID");
                        notificationPayload.setShiftId(shiftId);

                        if (MainActivityV4.instance != null) {
                            MainActivityV4.instance.runOnUiThread(new Runnable() {
                                public void run() {
                                    if(pushNotificationListener != null)
                                        pushNotificationListener.onReceivedPushNotification(DashboardFragment.ASSIGNED_SHIFT);

                                    if(onDemandPushNotificationListener != null)
                                        onDemandPushNotificationListener.onReceivedPushNotification(DashboardFragment.ASSIGNED_SHIFT);
                                }
                            });
                        }
                        break;
                    case "approve_profile":
                        break;
                    // Sets the job count and the has_new_jobs flag, then queues two UI posts. The
                    // update-checker callback runs before the dashboard listener. refreshJobs
                    // starts even when no activity instance exists.
                    case "new_jobs":
                        PreferenceHelper.getInstance(this).save("com.lanletia.careforpeople_jobs_count", 1);
                        PreferenceHelper.getInstance(this).save("has_new_jobs", true);

                        if (MainActivityV4.instance != null) {
                            MainActivityV4.instance.runOnUiThread(new Runnable() {
                                public void run() {
                                    MainActivityV4.updateCheckerCallback.onJobsHasUpdates();
                                }
                            });
                        }

                        if (MainActivityV4.instance != null) {
                            MainActivityV4.instance.runOnUiThread(new Runnable() {
                                public void run() {
                                    if(pushNotificationListener != null)
                                        pushNotificationListener.onReceivedPushNotification(DashboardFragment.JOB_LIST_NOTIFICATION);
                                }
                            });
                        }

                        refreshJobs();
                        break;
                    // Only sets the has_new_matches flag and triggers the update checker; this
                    // case sends no dashboard listener call.
                    case "new_matches":
                        PreferenceHelper.getInstance(this).save("has_new_matches", true);

                        if (MainActivityV4.instance != null) {
                            MainActivityV4.instance.runOnUiThread(new Runnable() {
                                public void run() {
                                    MainActivityV4.updateCheckerCallback.onMatchesHasUpdates();
                                }
                            });
                        }

                        break;
                    // The timesheet id goes into the payload so the notification can carry it; the
                    // dashboard is signalled with TIME_KEEPING_NOTIFICATION.
                    case "timesheet":
                        PreferenceHelper.getInstance(this).save("com.lanletia.careforpeople_time_keeping_count", 1);

                        String timeSheetId = remoteMessage.getData().get("timesheet_id");

                        notificationPayload = new NotificationPayload();
                        notificationPayload.setTimeSheetId(timeSheetId);

                        if (MainActivityV4.instance != null) {
                            MainActivityV4.instance.runOnUiThread(new Runnable() {
                                public void run() {
                                    if(pushNotificationListener != null)
                                        pushNotificationListener.onReceivedPushNotification(DashboardFragment.TIME_KEEPING_NOTIFICATION);
                                }
                            });
                        }
                        break;
                    case "resume_review":

                        break;
                    // "onboarding" falls through to new_chat, and it is matched again in the
                    // second switch. So one onboarding message sets both the messages and
                    // on-boarding counts and sends MESSAGE_NOTIFICATION and then
                    // ON_BOARDING_NOTIFICATION.
                    case "onboarding":
                    case "new_chat":
                        PreferenceHelper.getInstance(this).save("com.lanletia.careforpeople_messages_count", 1);

                        if (MainActivityV4.instance != null) {
                            MainActivityV4.instance.runOnUiThread(new Runnable() {
                                public void run() {
                                    if(pushNotificationListener != null)
                                        pushNotificationListener.onReceivedPushNotification(DashboardFragment.MESSAGE_NOTIFICATION);
                                }
                            });
                        }
                        break;
                    // This case only calls the cancel-shift listener; it saves no count flag and
                    // builds no payload.
                    case "cancel_shift":

                        if (MainActivityV4.instance != null) {
                            MainActivityV4.instance.runOnUiThread(()-> {
                                if(onCancelShiftNotificationListener != null)
                                    onCancelShiftNotificationListener.onCancelShift();
                            });
                        }

                        break;
                    // Same on-demand flag as new_shift, but it passes SHIFT_FILLED to both
                    // listeners and builds no payload.
                    case "shift_filled":

                        PreferenceHelper.getInstance(this).save("com.lanletia.careforpeople_on_demand_count", 1);
                        if (MainActivityV4.instance != null) {
                            MainActivityV4.instance.runOnUiThread(()-> {
                                if(pushNotificationListener != null)
                                    pushNotificationListener.onReceivedPushNotification(DashboardFragment.SHIFT_FILLED);

                                if(onDemandPushNotificationListener != null)
                                    onDemandPushNotificationListener.onReceivedPushNotification(DashboardFragment.SHIFT_FILLED);
                            });
                        }
                        break;
                    // shiftId is the variable declared in the new_shift case. A switch body is one
                    // scope, so later cases can assign it, though not read a value left by an
                    // earlier case.
                    case "accepted_shift":
                        notificationPayload = new NotificationPayload();
                        shiftId = remoteMessage.getData().get("shiftID");
                        notificationPayload.setShiftId(shiftId);

                        if (MainActivityV4.instance != null) {
                            MainActivityV4.instance.runOnUiThread(()-> {
                                if(onAssignShiftListener != null)
                                    onAssignShiftListener.onAssignShift();
                            });
                        }
                        break;
                    // Stores shiftID in the payload and sends JOB_OFFER to the dashboard and to
                    // the on-demand listener, whose call is also logged as a refresh of available
                    // shifts.
                    case "assign_shift":
                        notificationPayload = new NotificationPayload();
                        shiftId = remoteMessage.getData().get("shiftID");
                        notificationPayload.setShiftId(shiftId);

                        if (MainActivityV4.instance != null) {
                            MainActivityV4.instance.runOnUiThread(()-> {
                                if(pushNotificationListener != null)
                                    pushNotificationListener.onReceivedPushNotification(DashboardFragment.JOB_OFFER);

                                if(onDemandPushNotificationListener != null) {
                                    Log.d(TAG, "Refreshing the available shifts");
                                    onDemandPushNotificationListener.onReceivedPushNotification(DashboardFragment.JOB_OFFER);
                                }
                            });
                        }
                        break;
                    // Copies the signature fields into a WorkerPendingTime carried only in the
                    // payload; no listener is called. Long.parseLong throws NumberFormatException
                    // if "date" or "time" is missing or not numeric, which ends this method before
                    // the counter and notification steps.
                    case "manager_signature":
                        String timesheetId = remoteMessage.getData().get("timesheet_id");
                        String timecardId = remoteMessage.getData().get("timecard_id");
                        String signatureType = remoteMessage.getData().get("signature_type");
                        String workerName = remoteMessage.getData().get("worker_name");
                        String timeZone = remoteMessage.getData().get("timezone");
                        long date = Long.parseLong(remoteMessage.getData().get("date"));
                        long time = Long.parseLong(remoteMessage.getData().get("time"));

                        WorkerPendingTime workerPendingTime = new WorkerPendingTime();
                        workerPendingTime.setTimeCardId(timecardId);
                        workerPendingTime.setSignatureType(signatureType);
                        workerPendingTime.setTimeSheetId(timesheetId);
                        workerPendingTime.setDate(date);
                        workerPendingTime.setTime(time);
                        workerPendingTime.setWorkerName(workerName);
                        workerPendingTime.setTimeZone(timeZone);

                        notificationPayload = new NotificationPayload();
                        notificationPayload.setWorkerPendingTime(workerPendingTime);

                        Log.d(TAG, "timesheet id: " + timesheetId + " // timecard id: " + timecardId);
                        break;

                    // Unknown types end up here, and so do application_status,
                    // onboarding_new_status and timekeeping, which are handled by the second
                    // switch.
                    default:
                        Log.d(TAG, "onMessageReceived: default");
                }

                // The second switch runs for every non-null type. It has no default, so types it
                // does not list pass through unchanged, keeping isShowPushNotf at true.
                switch (messageType) {
                    case "application_status":
                        // application_status only triggers the update checker on the UI thread; it
                        // saves no count flag.
                        if (MainActivityV4.instance != null) {
                            MainActivityV4.instance.runOnUiThread(new Runnable() {
                                public void run() {
                                    MainActivityV4.updateCheckerCallback.onApplicationStatusUpdated();
                                }
                            });
                        }
                        break;
                    case "onboarding_new_status":
                        // Refreshes the onboarding host screen and the dashboard's on-boarding
                        // indicator, then suppresses the system notification.
                        PreferenceHelper.getInstance(this).save("com.lanletia.careforpeople_on_boarding_notification_count", 1);
                        Log.d(TAG,"Setting push notif to false");
                        if (OnBoardingHostActivity._instance != null) {
                            OnBoardingHostActivity._instance.runOnUiThread(new Runnable() {
                                public void run() {
                                    OnBoardingHostActivity._instance.onBoardingStatusListener.onRefreshOnBoarding();
                                }
                            });
                        }

                        if (MainActivityV4.instance != null) {
                            MainActivityV4.instance.runOnUiThread(new Runnable() {
                                public void run() {
                                    if(pushNotificationListener != null)
                                        pushNotificationListener.onReceivedPushNotification(DashboardFragment.ON_BOARDING_NOTIFICATION);

                                }
                            });
                        }

                        // With this false, the check at the end skips sendNotification even when
                        // the title and body are both present.
                        isShowPushNotf = false;
                        break;
                    case "timekeeping":
                        isShowPushNotf = true;
                        // The time-keeping count key is the same one the timesheet case uses, so
                        // both types light the same indicator.
                        PreferenceHelper.getInstance(this).save("com.lanletia.careforpeople_time_keeping_count", 1);

                        if (MainActivityV4.instance != null) {
                            MainActivityV4.instance.runOnUiThread(new Runnable() {
                                public void run() {
                                    if(pushNotificationListener != null)
                                        pushNotificationListener.onReceivedPushNotification(DashboardFragment.TIME_KEEPING_NOTIFICATION);
                                }
                            });
                        }
                        break;
                    case "onboarding":

                        // This second onboarding handling sets the on-boarding count, on top of
                        // the messages count set by the first switch.
                        PreferenceHelper.getInstance(this).save("com.lanletia.careforpeople_on_boarding_notification_count", 1);

                        isShowPushNotf = true;
                        if (MainActivityV4.instance != null) {
                            MainActivityV4.instance.runOnUiThread(new Runnable() {
                                public void run() {
                                    if(pushNotificationListener != null)
                                        pushNotificationListener.onReceivedPushNotification(DashboardFragment.ON_BOARDING_NOTIFICATION);
                                }
                            });
                        }
                        break;
                }
            }
        }

        // Starts from 0 when the key is missing, so the first message stores 1. A stored 4 becomes
        // 5. It is bumped for every message that gets this far, including suppressed ones and ones
        // with no title.
        int notificationCounter = 0;

        // increment the stored notification counter
        if(PreferenceHelper.getInstance(this).contains("notif_counter")) {
            notificationCounter = PreferenceHelper.getInstance(this).getInt("notif_counter");
        }

        notificationCounter++;
        PreferenceHelper.getInstance(this).save("notif_counter", notificationCounter);

        // send notification
        String title = remoteMessage.getData().get("title");
        // "message" is used only when "body" is absent or null. Such a message still got "normal"
        // as its status type, because that choice looks only for the "body" key.
        String body = remoteMessage.getData().get("body");

        if(body == null && remoteMessage.getData().containsKey("message")) {
            body = remoteMessage.getData().get("message");
        }

        Log.d(TAG, "isShowPushNotf: " + isShowPushNotf);
        Log.d(TAG, "title: " + title);
        Log.d(TAG, "body: " + body);
        Log.d(TAG, "message type: " + messageType);
        Log.d(TAG, "notificationStatusType: " + notificationStatusType);

        // All four text checks must pass. For example, the title "Hi" with an empty body sends
        // nothing, and so does a null title, even for types that set flags or called listeners.
        if(title != null && body != null && !title.isEmpty() && !body.isEmpty() && isShowPushNotf) {
            Log.d(TAG, "sendNotification() ");
            // messageType, the status type and the payload may each be null here.
            NotifManager.sendNotification(this, title, body, messageType, notificationStatusType, notificationPayload);
        }
    }

    /**
     * Asks ProfileInfoPresenter for the latest job count. Only a total above 0 clears the local DB
     * entries, stores the current time in milliseconds, then updates city states, in that order. A
     * total of 0 or less does nothing, and a failure is only logged.
     */
    private void refreshJobs() {
        new ProfileInfoPresenter(this)
                .getLatestJobCount(new ProfileInfoPresenter.NewJobCountListener() {
                    @Override
                    public void onSuccessGetNewJobCount(int total) {
                        if (total > 0) {
                            AppController.getInstance().getDBAccess().deleteEntries();

                            // The timestamp is taken after deleteEntries, so it records when the
                            // local entries were last cleared.
                            PreferenceHelper.getInstance(AppController.getInstance()).save("com.lanletia.fragments.DATE_IN_MS", new Date().getTime());

                            AppController.getInstance().getDBAccess().updateCityStates();
                        }
                    }

                    @Override
                    public void onFailedGetJobCount(String message) {
                        Log.d(TAG, "onFailedGetJobCount: " + message);
                    }
                });
    }

    @Override
    public void onNewToken(String token) {
        // Calls the superclass first, before this class's own token handling.
        super.onNewToken(token);
        Log.d(TAG, "onNewToken = " + token);

        // The flag and the token are saved separately, so the saved token is replaced on each new
        // token while the flag is set to true each time.
        PreferenceHelper.getInstance(AppController.getInstance()).save("has_new_fcm_token", true);
        PreferenceHelper.getInstance(AppController.getInstance()).save("com.lanletia.helpers.FIREBASE_TOKEN.careforpeople", token);

        // Subscribes to the topic on every new token. The returned Task is neither awaited nor
        // checked, so a failed subscription is not seen here.
        FirebaseMessaging.getInstance().subscribeToTopic("careforpeople-android");
    }
}
