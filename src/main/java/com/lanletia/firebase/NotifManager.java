/*
 * Posts a system notification that opens MainActivityV4, carrying the notification type and
 * selected payload fields as intent extras. sendNotification builds the intent and its
 * PendingIntent, then on Android O and later creates or reuses a channel named after the type,
 * with importance and vibration chosen from the type and status. Older versions instead set sound
 * and vibration directly on the builder. NotificationID supplies a fresh id on each call, so
 * posted notifications stack rather than replace one another.
 */
package com.lanletia.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.lanletia.MainActivityV4;
import com.lanletia.R;
import com.lanletia.models.NotificationPayload;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

public class NotifManager {

    private static final String TAG = "NotifManager";


    /**
     * Steps run in a fixed order: intent and extras, the PendingIntent wrapping them, then channel
     * and builder, and finally notify; payload is read only when notificationType is non-empty.
     */
    public static void sendNotification(Context context, String title, String body, String notificationType, String statusType, NotificationPayload payload) {

        Intent intent = new Intent(context, MainActivityV4.class);

        // Extras and FLAG_ACTIVITY_CLEAR_TOP are added only for a non-empty type; otherwise the
        // notification opens MainActivityV4 with no extras. CLEAR_TOP brings an existing
        // MainActivityV4 in the task to the top, finishing activities above it.
        if (notificationType != null && !notificationType.isEmpty()) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("notification_type", notificationType);

            if (payload != null) {

                // worker_pending_time is sent only for manager_signature, while the other payload
                // fields are sent whenever they are non-null.
                if (notificationType.equals("manager_signature")) {
                    intent.putExtra("worker_pending_time", payload.getWorkerPendingTime());
                }

                if (payload.getUrl() != null) {
                    intent.putExtra("notification_url", payload.getUrl());
                }

                if (payload.getTimeSheetId() != null) {
                    intent.putExtra("time_sheet_id", payload.getTimeSheetId());
                }

                if (payload.getShiftId() != null) {
                    intent.putExtra("shift_id", payload.getShiftId());
                }
            }
        }

        // A request code from the current time gives each notification its own PendingIntent with
        // its own extras instead of one matching an earlier intent; the cast keeps only the low 32
        // bits of the millisecond count.
        int requestID = (int) System.currentTimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestID, intent, PendingIntent.FLAG_IMMUTABLE);

        Bitmap largeImage = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // the channel is named after the notification type; a message without one uses "Default"
        String channelId = notificationType != null && !notificationType.isEmpty() ? notificationType : "Default";
        Log.d(TAG, "Notification Type: " + notificationType);

        // Taken before the version branch so both paths post under a fresh id.
        int notificationId = NotificationID.getID();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Lower-case "urgent" status type redirects to a shared channel; the capitalised "Urgent"
            // check below only changes importance.
            if (statusType != null && statusType.equals("urgent")) {
                channelId = "Urgent Notifications";
            }

            // Created at default importance and adjusted below before registration. Once a channel
            // with this id exists, the system keeps its original importance, sound and vibration,
            // so these settings only take effect on the first creation for that id.
            NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setShowBadge(true);

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();

            channel.setSound(soundUri, audioAttributes);

            if (notificationType != null) {

                // new_shift, urgent and assign_shift get high importance and the long pattern
                // whatever statusType is; a null type skips this switch, leaving default
                // importance and no pattern.
                switch (notificationType) {

                    case "new_shift":
                    case "urgent":
                    case "assign_shift":

                        Log.d(TAG, "Set vibration new shift and assigned shift: ");
                        channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
                        // Pattern alternates off and on durations in milliseconds: no delay,
                        // vibrate 2000, pause 500, vibrate 2000, pause 500.
                        channel.setVibrationPattern(new long[]{0, 2000, 500, 2000, 500});
                        break;

                    default:

                        if (statusType != null && statusType.equals("Urgent")) {

                            channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
                            channel.setVibrationPattern(new long[]{0, 2000, 500, 2000, 500});

                        } else {
                            Log.d(TAG, "Default Vibration:");
                            channel.setImportance(NotificationManager.IMPORTANCE_DEFAULT);
                            channel.setVibrationPattern(new long[]{0, 1000, 500});
                        }
                }
            }

            Log.d(TAG, "Vibration Pattern: " + Arrays.toString(channel.getVibrationPattern()));

            // Uses the channel's id, which is the type, Default or Urgent Notifications. Priority
            // only matters below O; from O onward the channel importance decides.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel.getId())
                    .setContentTitle(title)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setLargeIcon(largeImage)
                    .setContentIntent(pendingIntent)
                    .setColor(ContextCompat.getColor(context, R.color.primary_dark))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setSmallIcon(R.drawable.ic_notif_logo_trans);

            builder.setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE);

            NotificationManager manager = context.getSystemService(NotificationManager.class);
            // The channel is registered before notify so the notification is posted to a channel
            // that exists.
            manager.createNotificationChannel(channel);

            manager.notify(notificationId, builder.build());

        } else {

            // The channel id is ignored below O, so sound and vibration are set on the
            // notification itself.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Default")
                    .setContentTitle(title)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setSound(soundUri)
                    .setLargeIcon(largeImage)
                    .setContentIntent(pendingIntent)
                    .setColor(ContextCompat.getColor(context, R.color.primary_dark))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setSmallIcon(R.drawable.ic_notif_logo_trans);

            // No vibration is set when the type is null, and urgent has no case here, so it gets
            // the short default pattern.
            if (notificationType != null) {

                switch (notificationType) {

                    case "new_shift":
                    case "assign_shift":

                        // set stronger vibration to indicate a new shift
                        builder.setVibrate(new long[]{0, 500, 1000, 500, 1000, 500, 1000});
                        break;
                    default:
                        builder.setVibrate(new long[]{0, 500, 1000});
                }
            }

            NotificationManagerCompat managerCompat = NotificationManagerCompat.from(context);
            managerCompat.notify(notificationId, builder.build());
        }
    }


    public static class NotificationID {

        /**
         * Starts at 1 and increments before returning, so the first id is 2; ids restart when the
         * process restarts.
         */
        private final static AtomicInteger c = new AtomicInteger(1);

        /**
         * incrementAndGet is atomic, so concurrent callers each receive a distinct id.
         */
        public static int getID() {
            return c.incrementAndGet();
        }
    }
}
