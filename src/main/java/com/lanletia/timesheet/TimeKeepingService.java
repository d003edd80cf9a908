/*
 * Sends time entries stored on the device to the server once a network is available, and stops
 * when nothing is left to send. start sets a shared AppController flag so that repeated calls
 * start the service only once. onCreate registers a network callback that posts sync to the main
 * thread whenever a network with internet capability becomes available. sync reads all stored
 * entries once, builds update bodies with updates and reset maps with resets, then either stops
 * the service or passes both lists to the view model. TimeSheetActivity.syncTimeSheet also calls
 * the two static builders, so both paths send the same request shapes.
 */
package com.lanletia.timesheet;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.lanletia.AppController;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.LiveDataUtil;
import com.lanletia.timesheet.dao.TimeSheetEntry;
import com.lanletia.timesheet.presenter.BodyCoordinate;
import com.lanletia.timesheet.presenter.BodyUpdateTimeCard;
import com.lanletia.timesheet.presenter.SyncTimeCardsBody;
import com.lanletia.timesheet.view_model.TimeSheetViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Runs while time entries are kept offline: when the network is back it sends them through
 * TimeSheetViewModel.syncTimeSheets, which stops this service once the server has them.
 */
public class TimeKeepingService extends Service {
    private static final String TAG = "TimeKeepingService";
    private TimeSheetViewModel viewModel;
    private ConnectivityManager.NetworkCallback networkCallback;

    /** Starts the service unless it runs already. */
    public static void start(Context context) {
        // The flag is set before startService so that a quick second call does not start the
        // service again; sync clears it when nothing is left.
        if (!AppController.isTimeKeepingServiceRunning) {
            AppController.isTimeKeepingServiceRunning = true;
            context.startService(new Intent(context, TimeKeepingService.class));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        viewModel = new TimeSheetViewModel(getApplication());
        Handler main = new Handler(Looper.getMainLooper());
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // The callback runs on a connectivity thread; sync observes LiveData, which must
                // be observed on the main thread.
                main.post(TimeKeepingService.this::sync);
            }
        };
        ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).registerNetworkCallback(
                new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), networkCallback);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The flag is set here as well because the system can restart a sticky service without
        // going through start.
        AppController.isTimeKeepingServiceRunning = true;
        sync();
        // START_STICKY asks the system to recreate the service after it is killed, so pending
        // entries are retried without the app calling start.
        return START_STICKY;
    }

    /** Sends the entries kept offline when online and no other sync is under way. */
    private void sync() {
        // With no network, or while another sync request is running, it returns at once; a later
        // network callback or start tries again.
        if (!BasicUtils.isNetworkAvailable(this) || AppController.isTimeKeepingRequesting) {
            return;
        }
        LiveDataUtil.observeOnce(viewModel.getAllTimeSheetEntries(), entries -> {
            List<TimeSheetEntry> deleted = new ArrayList<>();
            for (TimeSheetEntry e : entries) {
                // Only deletions of times the server already has (action 2, synced) become resets;
                // unsynced deletions are neither reset here nor sent by updates.
                if (e.getAction() == 2 && e.getIsSynced() == 1) {
                    deleted.add(e);
                }
            }
            List<BodyUpdateTimeCard> body = updates(entries);
            List<HashMap<String, String>> deletes = resets(deleted);
            Log.d(TAG, "sending " + body.size() + " entries, " + deletes.size() + " resets");
            // The flag is cleared before stopSelf so that the next start launches the service
            // again.
            if (body.isEmpty() && deletes.isEmpty()) {
                AppController.isTimeKeepingServiceRunning = false;
                stopSelf();
                return;
            }
            viewModel.syncTimeSheets(new SyncTimeCardsBody(body), deletes);
        });
    }

    /**
     * The new and edited times (action 0/1) of the entries kept offline as the update body. A
     * break's number is that of the card's last break started offline.
     */
    static List<BodyUpdateTimeCard> updates(List<TimeSheetEntry> entries) {
        List<BodyUpdateTimeCard> body = new ArrayList<>();
        // Counts, for each time card id, the breaks started in new (action 0) entries seen so far.
        HashMap<String, Integer> breaks = new HashMap<>();
        for (TimeSheetEntry e : entries) {
            Integer index = breaks.get(e.getTimeCardId());
            // Entries must come in time order for each card. For example, a card's entries
            // break_out, break_in, break_out, break_in get break numbers 0, 0, 1, 1: each
            // break_out takes the count before incrementing it, and every other entry takes the
            // count minus one, floored at 0.
            int breakIndex = index == null ? 0 : index;
            if ("break_out".equals(e.getType()) && e.getAction() == 0) {
                breaks.put(e.getTimeCardId(), breakIndex + 1);
            } else {
                breakIndex = Math.max(breakIndex - 1, 0);
            }
            // Deleted entries (action 2) send no update; they do not change the break count
            // either, since only new break_out entries do.
            if (e.getAction() != 2) {
                BodyUpdateTimeCard card = new BodyUpdateTimeCard(e.getTimeCardId(), e.getType(), breakIndex,
                        e.getTime(), new BodyCoordinate(e.getLatitude(), e.getLongitude()));
                // Action 1 marks the change of an existing time; action 0 marks a new time.
                card.setUpdate(e.getAction() == 1);
                body.add(card);
            }
        }
        return body;
    }

    /** The times deleted offline that the server has, as resets. */
    static List<HashMap<String, String>> resets(List<TimeSheetEntry> deleted) {
        List<HashMap<String, String>> deletes = new ArrayList<>();
        for (TimeSheetEntry e : deleted) {
            HashMap<String, String> reset = new HashMap<>();
            // A reset names only the time card and the type of time; it carries no break number.
            reset.put("timecard_id", e.getTimeCardId());
            reset.put("type", e.getType());
            deletes.add(reset);
        }
        return deletes;
    }

    @Override
    public void onDestroy() {
        ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
