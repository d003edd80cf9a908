/*
 * Builds an updated copy of one time card for a clock in, break start, break end or clock out,
 * checks that its times stay in order, and then sends one or two update requests to the server in
 * turn. With no network it stores them as local entries for TimeKeepingService instead. On success
 * the copy replaces the card at its position in the timesheet's list; on failure only the listener
 * hears and the list keeps the old card. deleteTime clears one time the same way, and sendNotes
 * posts the stored day notes of a timesheet in one request. save's listener calls are skipped once
 * the lifecycle owner is destroyed.
 */
package com.lanletia.timesheet.bulk_timekeeping;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.DeviceCoordinate;
import com.lanletia.helpers.LiveDataUtil;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.Break;
import com.lanletia.models.BreakIn;
import com.lanletia.models.BreakOut;
import com.lanletia.models.BulkTimeKeepingNotePerDay;
import com.lanletia.models.GetTimeSheetData;
import com.lanletia.models.SuccessResponse;
import com.lanletia.models.TimeCard;
import com.lanletia.models.TimeIn;
import com.lanletia.models.TimeOut;
import com.lanletia.presenter.AppSettingsPresenter;
import com.lanletia.timesheet.TimeKeepingService;
import com.lanletia.timesheet.dao.BulkTimeKeepingNote;
import com.lanletia.timesheet.dao.TimeSheetEntry;
import com.lanletia.timesheet.presenter.BodyCoordinate;
import com.lanletia.timesheet.presenter.BodyUpdateTimeCard;
import com.lanletia.timesheet.presenter.UpdateTimeCardResponse;
import com.lanletia.timesheet.view_model.TimeSheetRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Sets or deletes one time of a time card: action 0 clock in, 1 start break, 2 end break,
 * 3 clock out. The times of the day must stay in order. Online the server gets it at once;
 * offline it is kept on the device and TimeKeepingService sends it later. Either way the updated
 * card then replaces the one at its position in the timesheet's list.
 */
public class TimeKeepingProcessor {
    private static final String TAG = "TimeKeepingProcessor";
    /**
     * Indexed by action 0-3. The string is the type sent to the server and stored in local
     * entries. For example, action 1 gives break_out, because starting a break is its break-out
     * time.
     */
    public static final String[] TYPES = {"time_in", "break_out", "break_in", "time_out"};

    public interface TimeKeepingProcessorListener {
        void onSuccessUpdatingTime();

        void onFailedAddingTime(String errorMsg);
    }

    public interface OnDeleteTimeListener {
        void onDeleted(TimeCard timeCard, int position);
    }

    /**
     * Defaults to the application instance, so an object made with the no-argument constructor can
     * still run deleteTime and sendNotes, which take their other inputs as arguments.
     */
    private Context context = AppController.getInstance();
    /**
     * May be null; isAlive then always lets the listener be called.
     */
    private LifecycleOwner owner;
    private GetTimeSheetData data;
    /**
     * save copies this card and puts the copy back at position in data's list, so both should
     * refer to the same card.
     */
    private TimeCard timeCard;
    private int position;
    private TimeKeepingProcessorListener listener;

    public TimeKeepingProcessor() {
    }

    public TimeKeepingProcessor(Context context, LifecycleOwner owner, GetTimeSheetData data, TimeCard timeCard,
                                int position, TimeKeepingProcessorListener listener) {
        this.context = context;
        this.owner = owner;
        this.data = data;
        this.timeCard = timeCard;
        this.position = position;
        this.listener = listener;
    }

    /**
     * Saves the time at once. isUpdate: the field has a time already. Account type 2 keeps times
     * without the device position; otherwise the position goes with the time when it can be had.
     * breakMinutes (for a start of break) above 0 also ends the break that many minutes later.
     */
    public TimeKeepingProcessor(Context context, boolean isUpdate, int position, LifecycleOwner owner, boolean accType2,
                                GetTimeSheetData data, TimeCard timeCard, int action, long millis, int breakMinutes,
                                TimeKeepingProcessorListener listener) {
        this(context, owner, data, timeCard, position, listener);
        if (accType2) {
            save(action, isUpdate, millis, breakMinutes, null);
            return;
        }
        // The device position arrives asynchronously, so this constructor returns before anything
        // is saved. When no position can be had, the time is still saved, without coordinates.
        new DeviceCoordinate().init(context, new DeviceCoordinate.DeviceCoordinateListener() {
            @Override
            public void onSuccessGetLongLat(LatLng coordinate) {
                save(action, isUpdate, millis, breakMinutes, new BodyCoordinate(coordinate.latitude, coordinate.longitude));
            }

            @Override
            public void onFailureGetLongLat(String msg) {
                Log.d(TAG, "no position: " + msg);
                save(action, isUpdate, millis, breakMinutes, null);
            }
        });
    }

    /**
     * Needs the fields set by a constructor that takes a card. All edits go to a Gson copy, so the
     * card on screen stays unchanged until the save succeeds.
     */
    public void save(int action, boolean isUpdate, long millis, int breakMinutes, BodyCoordinate coordinate) {
        TimeCard card = copy(timeCard);
        List<Break> breaks = card.getBreaks() == null ? new ArrayList<>() : card.getBreaks();
        card.setBreaks(breaks);
        // Ending a break needs a break to end. With none, nothing is built or sent.
        if (action == 2 && breaks.isEmpty()) {
            failed(context.getString(R.string.tc_start_break_first));
            return;
        }
        // A new break start appends at index breaks.size(); anything else targets the last break.
        // Example with two breaks: a new start gives index 2, and editing the start gives index 1.
        int breakIndex = action == 1 && (!isUpdate || breaks.isEmpty()) ? breaks.size() : Math.max(breaks.size() - 1, 0);
        List<BodyUpdateTimeCard> bodies = new ArrayList<>();
        // The first body always carries the chosen time. A fixed-length break adds a second body
        // below.
        bodies.add(body(action, breakIndex, millis, coordinate, isUpdate));
        switch (action) {
            case 0:
                // The existing TimeIn object is reused when present, so only its time and
                // coordinate change.
                TimeIn timeIn = card.getTimeIn() == null ? new TimeIn() : card.getTimeIn();
                timeIn.setTime(millis);
                timeIn.setCoordinate(coordinate);
                card.setTimeIn(timeIn);
                break;
            case 1:
                // For a new start, breakIndex equals the old size, so an empty Break is appended
                // to make that index valid.
                if (breakIndex == breaks.size()) {
                    breaks.add(new Break());
                }
                BreakOut breakOut = new BreakOut();
                breakOut.setTime(millis);
                breakOut.setCoordinate(coordinate);
                breaks.get(breakIndex).setBreakOut(breakOut);
                if (breakMinutes <= 0) {
                    break;
                }
                // Example: a 30-minute break started at millis gives an end 1,800,000 ms later.
                // Both the second body and the break-in below use that later time.
                millis += breakMinutes * 60000L;
                bodies.add(body(2, breakIndex, millis, coordinate, isUpdate));
                // falls through: the fixed break ends breakMinutes later
            case 2:
                BreakIn breakIn = new BreakIn();
                breakIn.setTime(millis);
                breakIn.setCoordinate(coordinate);
                breaks.get(breakIndex).setBreakIn(breakIn);
                break;
            // Reached by action 3 and by any other action value.
            default:
                TimeOut timeOut = card.getTimeOut() == null ? new TimeOut() : card.getTimeOut();
                timeOut.setTime(millis);
                timeOut.setCoordinate(coordinate);
                card.setTimeOut(timeOut);
                break;
        }
        // The order is checked on the fully updated copy, including a fixed break's end. A fixed
        // break running past clock out therefore fails before anything is sent or stored.
        String error = checkOrder(card, action);
        if (error != null) {
            failed(error);
        } else if (BasicUtils.isNetworkAvailable(context)) {
            send(bodies, 0, card);
        } else {
            // Offline, each body becomes one local entry. An edit is stored with action 1, a new
            // time with action 0, isSynced is 0, and a missing coordinate is stored as 0, 0.
            TimeSheetRepository repository = new TimeSheetRepository((Application) context.getApplicationContext());
            for (BodyUpdateTimeCard b : bodies) {
                BodyCoordinate c = b.getEmployeeTimeCoordinate();
                TimeSheetEntry entry = new TimeSheetEntry(data.getId(), card.getId(), b.getType(), b.getTime(),
                        c == null ? 0 : c.getLatitude(), c == null ? 0 : c.getLongitude(), isUpdate ? 1 : 0, 0);
                // An edit replaces a matching stored entry or adds one; a new time is always
                // inserted.
                if (isUpdate) {
                    repository.updateOrInsertTimeSheetEntry(entry);
                } else {
                    repository.insertTimeSheetEntry(entry);
                }
            }
            // The service sends the stored entries later. Locally this then ends like an online
            // success: the list is updated and the listener is told.
            TimeKeepingService.start(context);
            Toast.makeText(context, R.string.tc_saved_offline, Toast.LENGTH_SHORT).show();
            done(card);
        }
    }

    /** The first time that is out of order (clock in, then breaks, then clock out), or null. */
    private String checkOrder(TimeCard card, int action) {
        Long in = card.getTimeIn() == null ? null : card.getTimeIn().getTime();
        Long out = card.getTimeOut() == null ? null : card.getTimeOut().getTime();
        if (in != null && out != null && out <= in) {
            // The message blames whichever side was just set: clock out for action 3, clock in
            // otherwise.
            return context.getString(action == 3 ? R.string.tc_clock_out_before_clock_in : R.string.tc_clock_in_after_clock_out);
        }
        // Every break is checked, not only the one just edited.
        for (Break b : card.getBreaks()) {
            Long start = b.getBreakOut() == null ? null : b.getBreakOut().getTime();
            Long end = b.getBreakIn() == null ? null : b.getBreakIn().getTime();
            if (start != null && end != null && end <= start) {
                return context.getString(R.string.tc_end_break_before_start);
            }
            for (Long t : new Long[]{start, end}) {
                if (t != null && ((in != null && t < in) || (out != null && t > out))) {
                    return context.getString(R.string.tc_break_outside_shift);
                }
            }
        }
        return null;
    }

    /**
     * Sends the bodies one at a time by recursion; the next request starts only after the previous
     * one reports success. For a fixed break, break_out goes before break_in. Any failure stops
     * the chain, leaves the remaining bodies unsent and leaves the list unchanged.
     */
    private void send(List<BodyUpdateTimeCard> bodies, int index, TimeCard card) {
        if (index == bodies.size()) {
            done(card);
            return;
        }
        AppSettingsPresenter.enqueue(context, RetrofitRequest.getInstance(context).getApi().updateTimeCard(bodies.get(index)),
                new AppSettingsPresenter.Result<UpdateTimeCardResponse>() {
                    @Override
                    public void onSuccess(UpdateTimeCardResponse res) {
                        // A reply that arrives but is not marked successful is treated as a
                        // failure with the server's message.
                        if (res.getSuccess()) {
                            send(bodies, index + 1, card);
                        } else {
                            failed(res.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        failed(error);
                    }
                });
    }

    /** Clears the time of the action (0-3) on the card; offline the reset is kept for later. */
    public void deleteTime(GetTimeSheetData data, TimeCard timeCard, int position, int action, OnDeleteTimeListener listener) {
        TimeCard card = copy(timeCard);
        List<Break> breaks = card.getBreaks();
        // Only the most recent break can have its times cleared.
        int breakIndex = breaks == null || breaks.isEmpty() ? 0 : breaks.size() - 1;
        Long time;
        switch (action) {
            case 0:
                time = card.getTimeIn().getTime();
                card.setTimeIn(null);
                break;
            case 1:
                time = breaks.get(breakIndex).getBreakOut().getTime();
                breaks.get(breakIndex).setBreakOut(null);
                // A break left with neither start nor end is removed. One that still has an end
                // keeps only its break-in.
                if (breaks.get(breakIndex).getBreakIn() == null) {
                    breaks.remove(breakIndex);
                }
                break;
            case 2:
                time = breaks.get(breakIndex).getBreakIn().getTime();
                breaks.get(breakIndex).setBreakIn(null);
                break;
            default:
                time = card.getTimeOut().getTime();
                card.setTimeOut(null);
                break;
        }
        String type = TYPES[action];
        if (!BasicUtils.isNetworkAvailable(context)) {
            TimeSheetRepository repository = new TimeSheetRepository((Application) context.getApplicationContext());
            // Unboxed once so the lambda can capture it and the stored reset entry gets a plain
            // long.
            long deletedTime = time;
            LiveDataUtil.observeOnce(repository.getTimeSheetEntryList(data.getId()), entries -> {
                // A time made offline (action 0) never reached the server: dropping it is enough.
                boolean onServer = true;
                // Every local entry of this card and type is removed. When none match, onServer
                // stays true, so a reset is queued for a time the server already has.
                for (TimeSheetEntry e : entries) {
                    if (card.getId().equals(e.getTimeCardId()) && type.equals(e.getType())) {
                        repository.deleteTimeCardEntry(e);
                        onServer &= e.getAction() != 0;
                    }
                }
                if (onServer) {
                    // The reset entry keeps the deleted time, with action 2, isSynced 1 and
                    // coordinates 0, 0.
                    repository.insertTimeSheetEntry(new TimeSheetEntry(data.getId(), card.getId(), type, deletedTime, 0, 0, 2, 1));
                    TimeKeepingService.start(context);
                }
                // The list and listener are updated whether or not a reset was queued.
                data.getTimecards().set(position, card);
                listener.onDeleted(card, position);
            });
            return;
        }
        HashMap<String, String> body = new HashMap<>();
        body.put("timecard_id", card.getId());
        body.put("type", type);
        // The break index is the last break's, or 0 when the card has no breaks, as computed
        // above.
        body.put("break_index", String.valueOf(breakIndex));
        AppSettingsPresenter.enqueue(context, RetrofitRequest.getInstance(context).getApi().deleteTime(body),
                new AppSettingsPresenter.Result<UpdateTimeCardResponse>() {
                    @Override
                    public void onSuccess(UpdateTimeCardResponse res) {
                        // Online, the list changes only after the server confirms. A failure shows
                        // a toast and the listener is not called.
                        if (res.getSuccess()) {
                            data.getTimecards().set(position, card);
                            listener.onDeleted(card, position);
                        } else {
                            Toast.makeText(context, res.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        Toast.makeText(context, error, Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Sends the day notes of the timesheet kept on the device in one bulk request (the general
     * note goes with the submission); the listener hears the result.
     */
    public void sendNotes(String timeSheetId, TimeKeepingProcessorListener listener) {
        TimeSheetRepository repository = new TimeSheetRepository((Application) context.getApplicationContext());
        // Notes with no time card id, the general note, are skipped. With no day notes left,
        // success is reported without any request.
        LiveDataUtil.observeOnce(repository.getBulkTimeKeepingNote(timeSheetId), notes -> {
            List<BulkTimeKeepingNotePerDay> days = new ArrayList<>();
            for (BulkTimeKeepingNote note : notes) {
                if (note.getTimeCardId() != null) {
                    days.add(new BulkTimeKeepingNotePerDay(note.getTimeCardId(), note.getNote()));
                }
            }
            if (days.isEmpty()) {
                listener.onSuccessUpdatingTime();
                return;
            }
            HashMap<String, List<BulkTimeKeepingNotePerDay>> body = new HashMap<>();
            body.put("comments", days);
            AppSettingsPresenter.enqueue(context, RetrofitRequest.getInstance(context).getApi().writeCommentForBulkTimeKeeping(body),
                    new AppSettingsPresenter.Result<SuccessResponse>() {
                        @Override
                        public void onSuccess(SuccessResponse res) {
                            if (res.isSuccess()) {
                                listener.onSuccessUpdatingTime();
                            } else {
                                listener.onFailedAddingTime(res.getMessage());
                            }
                        }

                        @Override
                        public void onFailed(String error) {
                            listener.onFailedAddingTime(error);
                        }
                    });
        });
    }

    /**
     * Uses the original card's id, which the Gson copy shares. setUpdate tells the server whether
     * the field is being edited or set for the first time.
     */
    private BodyUpdateTimeCard body(int action, int breakIndex, long millis, BodyCoordinate coordinate, boolean isUpdate) {
        BodyUpdateTimeCard body = new BodyUpdateTimeCard(timeCard.getId(), TYPES[action], breakIndex, millis, coordinate);
        body.setUpdate(isUpdate);
        return body;
    }

    /**
     * A JSON round trip builds new objects for the card and its nested breaks and times, so edits
     * to the copy never reach the original.
     */
    private static TimeCard copy(TimeCard card) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(card), TimeCard.class);
    }

    /**
     * A null owner counts as alive.
     */
    private boolean isAlive() {
        return owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    /**
     * The list is replaced even when the owner is destroyed; only the listener call is skipped.
     */
    private void done(TimeCard card) {
        data.getTimecards().set(position, card);
        if (isAlive()) {
            listener.onSuccessUpdatingTime();
        }
    }

    private void failed(String error) {
        if (isAlive()) {
            listener.onFailedAddingTime(error);
        }
    }
}
