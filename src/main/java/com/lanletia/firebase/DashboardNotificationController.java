/*
 * Clears notification state once the user has seen a notification of a given type.
 * initClearNotification either resets a locally stored per-type counter, marks a single Firestore
 * conversation document as cleared by the current user, or, with no document id, scans the
 * notification map held by the running MainActivityV4, marks each matching document and then
 * resets the counter. addUserToClearBy performs the Firestore write, adding the user's email, or
 * the user id when there is no email, to the document's clearBy array.
 */
package com.lanletia.firebase;

import android.util.Log;

import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lanletia.AppController;
import com.lanletia.MainActivityV4;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.User;

import java.util.HashMap;

public class DashboardNotificationController {

    private static final String TAG = "DashboardNotificationCo";

    /**
     * Refreshed from AppController at the start of every initClearNotification call, before any
     * counter is reset.
     */
    private PreferenceHelper preferenceHelper;

    /**
     * Type strings compared both with the type argument and with the values stored in
     * MainActivityV4's notification map.
     */
    public static final String OPEN_PROFILE = "open_profile";
    public static final String RESUME_REVIEW = "resume_review";
    public static final String SHOW_MESSAGES = "show_messages";
    public static final String SHOW_RESOURCES = "show_resources";
    public static final String SHOW_LINK = "show_link";
    public static final String DASHBOARD = "dashboard";
    public static final String TIMESHEET = "timesheet";
    public static final String SHOW_JOB_LIST = "show_joblist";
    public static final String MESSAGE_ACTIVITY = "message_activity";
    public static final String JOB_OFFER = "job_offer";
    public static final String ONBOARDING = "onboarding";
    public static final String SHOW_ONDEMAND = "show_ondemand";


    public DashboardNotificationController() {

    }


    public interface NotificationControllerListener {

        void onSuccess();
    }


    public void initClearNotification(String type, String docId) {

        preferenceHelper = AppController.getInstance().preferenceHelper;

        Log.d(TAG, "docId: " + docId);
        Log.d(TAG, "notification type: " + type);

        // Three cases: the local marker id resets a counter only, any other id clears that one
        // document without touching counters, and a null id clears every matching document and
        // then resets the counter.
        if (docId != null) {

            if (docId.equals("local_notification")) {

                // JOB_OFFER resets nothing, and any type not listed, including MESSAGE_ACTIVITY,
                // falls to default and resets the messages counter.
                switch (type) {

                    case SHOW_ONDEMAND:
                        preferenceHelper.save("com.lanletia.careforpeople_on_demand_count", 0);
                        break;
                    case TIMESHEET:
                        preferenceHelper.save("com.lanletia.careforpeople_time_keeping_count", 0);
                        break;
                    case SHOW_JOB_LIST:
                        preferenceHelper.save("com.lanletia.careforpeople_jobs_count", 0);
                        break;
                    case ONBOARDING:
                        preferenceHelper.save("com.lanletia.careforpeople_on_boarding_notification_count", 0);
                        break;
                    case JOB_OFFER:
                        break;

                    default:
                        preferenceHelper.save("com.lanletia.careforpeople_messages_count", 0);
                        break;
                }

            } else {
                addUserToClearBy(docId);
            }

        } else {

            // Without a running MainActivityV4 there is no map to scan, so this path neither
            // updates documents nor resets any counter.
            if (MainActivityV4.instance != null) {

                // Maps a Firestore document id to that notification's type string; its keys are
                // passed to addUserToClearBy as document ids.
                HashMap<String, String> fsNotif = MainActivityV4.instance.fireStoreNotifications;

                if (fsNotif != null && fsNotif.size() > 0) {

                    for (String key : fsNotif.keySet()) {

                        String value = fsNotif.get(key);
                        if (value != null) {

                            // MESSAGE_ACTIVITY stands for a group of types: for example, an entry
                            // whose value is show_link is cleared when type is message_activity,
                            // while for any other type only an entry whose value equals type is
                            // cleared.
                            if (type.equals(MESSAGE_ACTIVITY)) {

                                switch (value) {

                                    case SHOW_MESSAGES:
                                    case RESUME_REVIEW:
                                    case DASHBOARD:
                                    case SHOW_LINK:

                                        addUserToClearBy(key);
                                        break;
                                }

                            } else if (value.equals(type)) {
                                addUserToClearBy(key);
                            }

                        }
                    }
                }

                // Same counter reset as the local case, run only after the matching documents have
                // been sent for update.
                switch (type) {

                    case JOB_OFFER:
                        break;
                    case TIMESHEET:
                        preferenceHelper.save("com.lanletia.careforpeople_time_keeping_count", 0);
                        break;
                    case SHOW_JOB_LIST:
                        preferenceHelper.save("com.lanletia.careforpeople_jobs_count", 0);
                        break;
                    case SHOW_ONDEMAND:
                        preferenceHelper.save("com.lanletia.careforpeople_on_demand_count", 0);
                        break;
                    case ONBOARDING:
                        preferenceHelper.save("com.lanletia.careforpeople_on_boarding_notification_count", 0);
                        break;
                    default:
                        preferenceHelper.save("com.lanletia.careforpeople_messages_count", 0);
                }
            }
        }
    }


    private void addUserToClearBy(String key) {

        // Skips the local marker id, which names no Firestore document.
        if (key != null && !key.equals("local_notification")) {

            User user = AppController.getInstance().getDBAccess().getUser();

            String clearBy;

            // A null or empty email falls back to the user id, so a user without an email is
            // recorded by id.
            if (user.getEmail() != null && !user.getEmail().isEmpty()) {
                clearBy = user.getEmail();
            } else {
                clearBy = user.getUserID();
            }

            // arrayUnion adds clearBy only if it is not already in the array, so clearing the same
            // document twice leaves one entry. update fails rather than creating the document when
            // it does not exist, and it completes asynchronously after this method returns.
            FirebaseFirestore.getInstance().collection("careforpeople/careforpeople/conversations")
                    .document(key)
                    .update(
                            "clearBy", FieldValue.arrayUnion(clearBy)
                    ).addOnSuccessListener(aVoid -> {

            });
        }
    }

}
