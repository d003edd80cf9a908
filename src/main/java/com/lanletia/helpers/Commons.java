/*
 * Gathers UI and data helpers: one shared progress dialog, alert dialogs built through a common
 * builder path, unit and date conversions, geocoding, bitmap storage and a sum of worked hours.
 * Every date format is built fresh for each call with Locale.US, in the named zone when one is
 * passed, so results do not depend on the device language. Parse failures surface as
 * IllegalArgumentException rather than as a checked exception. The worked-hours sum turns time
 * cards into minutes and then reuses the minutes formatter.
 */
package com.lanletia.helpers;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lanletia.R;
import com.lanletia.models.Break;
import com.lanletia.models.TimeCard;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** Dialogs, date/time formatting in a given time zone, working hours, geocoding, files. */
public class Commons {
    private static final String TAG = "Commons";
    private static final String FULL_DATE = "EEE, MMM dd, yyyy";
    private static final String TIME_12 = "hh:mm a";
    /**
     * Only one progress dialog exists at a time; it is static, so any screen can hide the one that
     * another screen showed.
     */
    private static ProgressDialog progressDialog;

    public interface LatLngListener {
        void onLatLng(LatLng latLng);
    }

    public static void showProgressDialog(Context context, String message) {
        // Any earlier dialog is dismissed first, so showing twice never leaves an orphan on
        // screen.
        hideProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared in every case, so the dialog and its context are not held after hiding.
        progressDialog = null;
    }

    /** okOnly: a single OK button; otherwise OK and Cancel. onOk runs on OK. */
    public static void displayMaterialAlertDialog(Context context, String title, String message, boolean okOnly, Runnable onOk) {
        showDialog(new MaterialAlertDialogBuilder(context), title, message, okOnly, onOk);
    }

    public static void displayAlertDialog(Context context, String title, String message, boolean okOnly, Runnable onOk) {
        showDialog(new AlertDialog.Builder(context), title, message, okOnly, onOk);
    }

    /**
     * Takes AlertDialog.Builder, so the Material builder, which is a subclass, goes through the
     * same steps.
     */
    private static void showDialog(AlertDialog.Builder builder, String title, String message, boolean okOnly, Runnable onOk) {
        builder.setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onOk.run());
        if (!okOnly) {
            // A null listener makes Cancel just close the dialog.
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        builder.show();
    }

    /** Warns about an incomplete timesheet; "Submit" still submits it. */
    public static void getTimesheetNoClockOut(Context context, String message, boolean hasIncompleteTime, Runnable onSubmit) {
        new MaterialAlertDialogBuilder(context)
                .setTitle(hasIncompleteTime ? context.getString(R.string.incomplete_timesheet) : null)
                .setMessage(message)
                .setPositiveButton("Submit", (dialog, which) -> onSubmit.run())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static void showSyncDialogMsg(Context context, Runnable onOk) {
        new MaterialAlertDialogBuilder(context)
                .setMessage("Your offline hours are being sent now.")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onOk.run())
                .show();
    }

    public static float convertDpToPixel(int dp, Context context) {
        // Example: 8 dp at density 2.0 is 16.0 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** Metres as miles, e.g. 1609 -> "1.0 mi". */
    public static String distanceDisplay(float meters) {
        // One mile is 1609.344 m; 4023 m gives 2.4997, printed as "2.5 mi".
        return String.format(Locale.US, "%.1f mi", meters / 1609.344f);
    }

    public static LatLng getLocationFromAddress(Context context, String address) {
        try {
            // Geocoder blocks while it looks up, so call this off the main thread; at most one
            // match is asked for.
            List<Address> found = new Geocoder(context).getFromLocationName(address, 1);
            if (found != null && !found.isEmpty()) {
                return new LatLng(found.get(0).getLatitude(), found.get(0).getLongitude());
            }
        } catch (IOException e) {
            Log.d(TAG, "geocoding failed: " + e.getMessage());
        }
        // Null covers both no match and a failed lookup.
        return null;
    }

    /** Geocodes off the main thread; the listener gets the point (or null) on the main thread. */
    public static void getLatLngFromAddress(Context context, String address, LatLngListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        // Each call starts a new thread; the result is posted back so that the listener can touch
        // views.
        new Thread(() -> {
            LatLng latLng = getLocationFromAddress(context, address);
            main.post(() -> listener.onLatLng(latLng));
        }).start();
    }

    /** Writes the bitmap as a PNG into the app's files and returns its path. */
    public static String storeBitMapImage(Context context, Bitmap bitmap, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.d(TAG, "storeBitMapImage: " + e.getMessage());
        }
        return file.getPath();
    }

    private static SimpleDateFormat format(String pattern, String timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        // Without a zone, the format keeps the device's default zone.
        if (timeZone != null) {
            format.setTimeZone(TimeZone.getTimeZone(timeZone));
        }
        return format;
    }

    public static String millisToFullDate(long millis, String timeZone) {
        // Example: 0 in "UTC" gives "Thu, Jan 01, 1970".
        return format(FULL_DATE, timeZone).format(new Date(millis));
    }

    public static String millisToTimeAmPm(Long millis, String timeZone) {
        // new Date unboxes the Long, so null throws.
        return format(TIME_12, timeZone).format(new Date(millis));
    }

    public static String millisToMMMdd(long millis, String timeZone) {
        return format("MMM dd", timeZone).format(new Date(millis));
    }

    /** A date picker's UTC day as MM/dd/yyyy. */
    public static String millisToDate(Long millis) {
        // UTC keeps the day the picker chose, because midnight UTC falls on the previous evening
        // in zones west of UTC.
        return format("MM/dd/yyyy", "UTC").format(new Date(millis));
    }

    /** The wall clock time now in the zone, e.g. "14:05". */
    public static String getCurrentTime24HrFormat(String timeZone) {
        return format("HH:mm", timeZone).format(new Date());
    }

    /** Today at the given time of day. */
    public static Date getDate(int hour, int minute) {
        // Uses the device's zone and today's date, with seconds and milliseconds zeroed so that
        // equal times compare equal.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** "14:5" -> "02:05 PM". */
    public static String time24HrsTo12HrsFormatter(String time) {
        // The "H:m" parser takes unpadded hours and minutes; text it cannot read throws
        // IllegalArgumentException from parse.
        return format(TIME_12, null).format(parse(format("H:m", null), time));
    }

    /** Reads millisToFullDate + " " + a 12-hour time as a moment in the zone. */
    public static long fullDateTimeToMillisWith12HrTimeFormat(String dateTime, String timeZone) {
        // Example: "Thu, Jan 01, 1970 12:00 AM" in "UTC" gives 0.
        return parse(format(FULL_DATE + " " + TIME_12, timeZone), dateTime).getTime();
    }

    private static Date parse(SimpleDateFormat format, String text) {
        try {
            return format.parse(text);
        } catch (ParseException e) {
            // Turns the checked ParseException into an unchecked one, so callers need no try
            // block.
            throw new IllegalArgumentException(e);
        }
    }

    /** Minutes as hours and minutes, e.g. 930 -> "15:30". */
    public static String getTotalWorkingHours(int minutes) {
        // Integer division gives the hours, and abs keeps a negative total readable: -90 gives
        // "-1:30".
        return String.format(Locale.US, "%d:%02d", minutes / 60, Math.abs(minutes % 60));
    }

    /** Clocked time of the complete cards, less their complete breaks. */
    public static String getTotalWorkingHours(List<TimeCard> timeCards) {
        long millis = 0;
        for (TimeCard card : timeCards) {
            // A card lacking a time in or a time out is skipped entirely, breaks included.
            if (card.getTimeIn() == null || card.getTimeOut() == null
                    || card.getTimeIn().getTime() == null || card.getTimeOut().getTime() == null) {
                continue;
            }
            millis += card.getTimeOut().getTime() - card.getTimeIn().getTime();
            if (card.getBreaks() != null) {
                for (Break b : card.getBreaks()) {
                    if (b.getBreakOut() != null && b.getBreakIn() != null
                            && b.getBreakOut().getTime() != null && b.getBreakIn().getTime() != null) {
                        // A break runs from break out to break in. Example: 09:00 to 17:00 with a
                        // 12:00 to 12:30 break is 480 - 30 = 450 minutes, shown as "7:30".
                        millis -= b.getBreakIn().getTime() - b.getBreakOut().getTime();
                    }
                }
            }
        }
        // Dividing by 60000 drops partial minutes before formatting.
        return getTotalWorkingHours((int) (millis / 60000));
    }
}
