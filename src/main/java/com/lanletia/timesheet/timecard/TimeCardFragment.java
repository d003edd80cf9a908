/*
 * Shows one time card of the timesheet passed in the arguments and records punches on it. A tap
 * calls punch, which reads the location's rules and the device position, then either refuses or
 * saves through TimeKeepingProcessor. After a save the screen is redrawn and askSignature may
 * launch a signing or manager-selection screen, whose result marks the time in or out as signed or
 * notified. Actions are coded 0 clock in, 1 start break, 2 end break and 3 clock out; the same
 * number indexes TimeKeepingProcessor.TYPES and the row labels. The card inside data is changed in
 * place, and refresh always redraws from it.
 */
package com.lanletia.timesheet.timecard;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.lanletia.R;
import com.lanletia.databinding.FragmentTsCreationBinding;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.DeviceCoordinate;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.Break;
import com.lanletia.models.GetTimeSheetData;
import com.lanletia.models.SuccessResponse;
import com.lanletia.models.TimeCard;
import com.lanletia.models.TimeIn;
import com.lanletia.models.TimeOut;
import com.lanletia.models.TimeSheetCompanyLocation;
import com.lanletia.models.TimeSheetGeoFencing;
import com.lanletia.presenter.AppSettingsPresenter;
import com.lanletia.timesheet.TimeSheetActivity;
import com.lanletia.timesheet.bulk_timekeeping.TimeKeepingProcessor;
import com.lanletia.timesheet.dialog.WriteCommentDialog;
import com.lanletia.timesheet.manager_selection.ManagerSelectionActivity;
import com.lanletia.timesheet.manager_selection.ManagerSignatureActivity;
import com.lanletia.timesheet.presenter.BodyCoordinate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The punch clock of one day (args time_sheet_data, time_card_position): clock in, breaks and
 * clock out at the present time with the device position, under the location's geolocation and
 * geofence rules; a manager signs a clock in / out where the location asks for it, on site or
 * after being notified. The day's comment is written here too.
 */
public class TimeCardFragment extends Fragment {
    /**
     * Set to null in onDestroyView; onManagerResult checks it because a result can arrive while
     * the view is gone.
     */
    private FragmentTsCreationBinding b;
    private GetTimeSheetData data;
    private TimeSheetCompanyLocation location;
    /**
     * Index into data's time card list; card() reads the list again on every call instead of
     * keeping a card reference.
     */
    private int position;
    /**
     * True only for a worker's own timesheet in status new or denied; for example a submitted one
     * is read-only. It gates clocking, breaks, comments and repeated signature requests.
     */
    private boolean isEditable;
    /**
     * Kept in a field so the save callback can dismiss the dialog once the server has accepted the
     * comment.
     */
    private WriteCommentDialog writeCommentDialog;

    /**
     * Registered when the fragment is constructed, as registerForActivityResult requires; the flag
     * tells onManagerResult whether the manager signed on site (true) or was only notified
     * (false).
     */
    private final ActivityResultLauncher<Intent> signLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> onManagerResult(result, true));
    private final ActivityResultLauncher<Intent> notifyLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> onManagerResult(result, false));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = FragmentTsCreationBinding.inflate(inflater, container, false);
        return b.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        data = (GetTimeSheetData) getArguments().getSerializable("time_sheet_data");
        position = getArguments().getInt("time_card_position");
        location = data.getLocation();
        // A manager viewing the sheet never gets an editable card, whatever its status.
        isEditable = !data.isManager() && ("new".equals(data.getStatus()) || "denied".equals(data.getStatus()));

        b.ivBack.setOnClickListener(v -> TimeSheetActivity.getInstance().onBackPressed());
        b.tvLocation.setText(location.getLocationName());
        boolean hasUser = data.getTimeSheetUser() != null;
        b.tvWorkerName.setVisibility(hasUser ? View.VISIBLE : View.GONE);
        b.tvWorkerEmail.setVisibility(hasUser ? View.VISIBLE : View.GONE);
        if (hasUser) {
            b.tvWorkerName.setText(data.getTimeSheetUser().getFullName());
            b.tvWorkerEmail.setText(data.getTimeSheetUser().getEmail());
        }
        b.ivWriteComment.setVisibility(isEditable ? View.VISIBLE : View.GONE);
        b.ivWriteComment.setOnClickListener(v -> writeComment());
        // Clock in (0) while there is no time in, otherwise clock out (3); once clocked out,
        // refresh disables this button.
        b.rlClockButton.setOnClickListener(v -> punch(card().getTimeIn() == null ? 0 : 3));
        // Ends the break (2) when one is open, otherwise starts one (1).
        b.rlBreak.setOnClickListener(v -> punch(isOnBreak(card()) ? 2 : 1));
        b.rvTimeRecord.setLayoutManager(new LinearLayoutManager(view.getContext()));
        refresh();
    }

    private TimeCard card() {
        return data.getTimecards().get(position);
    }

    /**
     * A break is open when the last break has a break-out but no break-in; for example a last
     * break with out at 12:00 and no in gives true.
     */
    private static boolean isOnBreak(TimeCard card) {
        List<Break> breaks = card.getBreaks();
        return breaks != null && !breaks.isEmpty() && breaks.get(breaks.size() - 1).getBreakOut() != null
                && breaks.get(breaks.size() - 1).getBreakIn() == null;
    }

    private void refresh() {
        TimeCard card = card();
        String tz = location.getTimeZone();
        boolean in = card.getTimeIn() != null, out = card.getTimeOut() != null;
        b.tvDate.setText(Commons.millisToFullDate(card.getDate(), tz));
        b.tvTime.setText(Commons.millisToTimeAmPm(System.currentTimeMillis(), tz));
        // Three states: clocked out, waiting for clock out, or waiting for clock in.
        b.tvClockLabel.setText(out ? R.string.tc_clocked_out : in ? R.string.clock_out : R.string.clock_in);
        b.rlClockButton.setEnabled(isEditable && !out);
        b.rlClockButton.setAlpha(isEditable && !out ? 1f : 0.5f);
        // Breaks are offered only between clock in and clock out.
        b.rlBreak.setVisibility(isEditable && in && !out ? View.VISIBLE : View.GONE);
        b.tvBreaks.setText(isOnBreak(card) ? R.string.end_break : R.string.start_break);
        // Total hours are counted over this single card only.
        b.tvWorkingHours.setText(String.format(getString(R.string.total_hours), Commons.getTotalWorkingHours(Collections.singletonList(card))));
        b.tvComment.setText(card.getComment());
        // A new adapter on every refresh rebuilds the rows from the card's current state.
        b.rvTimeRecord.setAdapter(new RecordAdapter(card));
    }

    /** Takes the device position, applies the location's rules, then saves the time. */
    private void punch(int action) {
        // Position rules apply only to clock in and out; breaks are saved with or without a
        // position.
        boolean isClock = action == 0 || action == 3;
        // The older flag covers both clock actions, while V2 decides per action; for example V2
        // with clock-in true and clock-out false gives false for action 3 unless the older flag is
        // true.
        boolean enforce = isClock && (Boolean.TRUE.equals(location.isEnforceGeoLocation()) || (location.getEnforceGeoLocationV2() != null
                && (action == 0 ? location.getEnforceGeoLocationV2().isClockIn() : location.getEnforceGeoLocationV2().isClockOut())));
        TimeSheetGeoFencing fence = location.getGeofencing();
        // A fence check also needs a configured geofence; without one, inFence is false whatever
        // the flags say.
        boolean inFence = isClock && fence != null && (Boolean.TRUE.equals(location.isRequiredGeoFencing()) || (location.getRequiredGeoFencingV2() != null
                && (action == 0 ? location.getRequiredGeoFencingV2().isClockIn() : location.getRequiredGeoFencingV2().isClockOut())));
        Commons.showProgressDialog(requireContext(), getString(R.string.getting_current_location));
        new DeviceCoordinate().init(requireContext(), new DeviceCoordinate.DeviceCoordinateListener() {
            @Override
            public void onSuccessGetLongLat(LatLng p) {
                // The position arrives asynchronously; if the fragment has been detached by then,
                // nothing is saved or shown.
                if (!isAdded()) {
                    return;
                }
                // Filled only when the fence is checked; otherwise it stays 0 and is not read.
                float[] distance = new float[1];
                if (inFence) {
                    Location.distanceBetween(p.latitude, p.longitude, fence.getLatitude(), fence.getLongitude(), distance);
                }
                // Location.distanceBetween gives metres, and only a distance strictly above the
                // radius is refused; for example, with radius 100, a distance of 100.0 saves and
                // 100.5 refuses.
                if (inFence && distance[0] > fence.getRadius()) {
                    refuse(R.string.tc_outside_geofence);
                } else {
                    save(action, new BodyCoordinate(p.latitude, p.longitude));
                }
            }

            @Override
            public void onFailureGetLongLat(String msg) {
                if (!isAdded()) {
                    return;
                }
                // Without a position, the time is refused if either rule applies; otherwise it is
                // saved with a null coordinate.
                if (enforce || inFence) {
                    refuse(R.string.tc_location_required);
                } else {
                    save(action, null);
                }
            }
        });
    }

    /**
     * The location's own message, when not empty, replaces the default text.
     */
    private void refuse(int defaultMsg) {
        Commons.hideProgressDialog();
        String msg = location.getGeolocationMsg();
        TimeSheetActivity.getInstance().showMaterialDialog(msg == null || msg.isEmpty() ? getString(defaultMsg) : msg);
    }

    private void save(int action, BodyCoordinate coordinate) {
        Commons.showProgressDialog(requireContext(), getString(R.string.please_wait));
        // The time is stamped with the current clock time, and the processor works on the same
        // data and card as the screen.
        new TimeKeepingProcessor(requireContext(), getViewLifecycleOwner(), data, card(), position,
                new TimeKeepingProcessor.TimeKeepingProcessorListener() {
                    @Override
                    public void onSuccessUpdatingTime() {
                        Commons.hideProgressDialog();
                        refresh();
                        // Asked only after a successful save and redraw, so the card already holds
                        // the new time in or out whose time and coordinate are forwarded.
                        askSignature(action);
                    }

                    @Override
                    public void onFailedAddingTime(String errorMsg) {
                        Commons.hideProgressDialog();
                        TimeSheetActivity.getInstance().showMaterialDialogNoAlertIcon(errorMsg);
                    }
                }).save(action, false, System.currentTimeMillis(), -1, coordinate);
    }

    /** Where the location asks for it, a manager signs the clock in (0) or out (3) when online. */
    private void askSignature(int action) {
        TimeCard card = card();
        boolean isIn = action == 0;
        // Breaks never need a signature; clock in and clock out each follow their own location
        // flag. Offline, nothing is launched, and tapping the unsigned row later tries again.
        if (!(isIn ? location.isManagerSignatureClockIn() : action == 3 && location.isManagerSignatureClockOut())
                || !BasicUtils.isNetworkAvailable(requireContext())) {
            return;
        }
        TimeIn timeIn = card.getTimeIn();
        TimeOut timeOut = card.getTimeOut();
        // A time saved without a position has a null coordinate, which is sent as 0, 0.
        BodyCoordinate where = isIn ? timeIn.getCoordinate() : timeOut.getCoordinate();
        boolean notify = location.isNotifyManagerToSign();
        // When the location asks to notify a manager, a manager is picked to sign later; otherwise
        // the manager signs on this device.
        Intent intent = new Intent(requireContext(), notify ? ManagerSelectionActivity.class : ManagerSignatureActivity.class);
        intent.putExtra(ManagerSignatureActivity.TIME_SHEET_DATA, data);
        intent.putExtra(ManagerSignatureActivity.TIME_CARD, card);
        intent.putExtra(ManagerSignatureActivity.TIME_CARD_ID, card.getId());
        // The type string taken from TYPES[action] is sent as signature_type and compared to
        // "time_in" in onManagerResult.
        intent.putExtra(ManagerSignatureActivity.TYPE, TimeKeepingProcessor.TYPES[action]);
        intent.putExtra(ManagerSignatureActivity.MANAGER_ID, "");
        intent.putExtra(ManagerSignatureActivity.TIME, isIn ? timeIn.getTime() : timeOut.getTime());
        intent.putExtra("latitude", where == null ? 0 : where.getLatitude());
        intent.putExtra("longitude", where == null ? 0 : where.getLongitude());
        (notify ? notifyLauncher : signLauncher).launch(intent);
    }

    /** Signed on site, or a manager was notified to sign later. */
    private void onManagerResult(ActivityResult result, boolean signed) {
        // A cancelled screen, missing data or a destroyed view leaves the card unchanged.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null || b == null) {
            return;
        }
        String name = result.getData().getStringExtra(ManagerSignatureActivity.MANAGER_NAME);
        TimeCard card = card();
        // Read from the returned intent; any value other than time_in is treated as a clock out.
        if ("time_in".equals(result.getData().getStringExtra(ManagerSignatureActivity.TYPE))) {
            // After a notify the time stays unsigned but records the manager's name.
            card.getTimeIn().setSigned(signed);
            card.getTimeIn().setManagerName(name);
        } else {
            card.getTimeOut().setSigned(signed);
            card.getTimeOut().setManagerName(name);
        }
        refresh();
    }

    private void writeComment() {
        writeCommentDialog = new WriteCommentDialog();
        // The dialog opens with the current comment, and Save sends the trimmed text; the dialog
        // stays open until the server accepts it.
        writeCommentDialog.setWriteCommentDialogListener(card().getComment(), comment -> {
            HashMap<String, String> body = new HashMap<>();
            body.put("timecard_id", card().getId());
            body.put("comment", comment);
            Commons.showProgressDialog(requireContext(), getString(R.string.please_wait));
            AppSettingsPresenter.enqueue(requireContext(), RetrofitRequest.getInstance(requireContext()).getApi().writeComment(body),
                    new AppSettingsPresenter.Result<SuccessResponse>() {
                        @Override
                        public void onSuccess(SuccessResponse res) {
                            // A reply with success false takes the same path as a transport
                            // failure, using the server message.
                            if (!res.isSuccess()) {
                                onFailed(res.getMessage());
                            } else if (isAdded()) {
                                Commons.hideProgressDialog();
                                // The comment is stored on the card only after the server accepts
                                // it, then the screen is redrawn.
                                card().setComment(comment);
                                writeCommentDialog.dismiss();
                                refresh();
                            }
                        }

                        @Override
                        public void onFailed(String error) {
                            if (isAdded()) {
                                Commons.hideProgressDialog();
                                TimeSheetActivity.getInstance().showMsgDialog(error);
                            }
                        }
                    });
        });
        writeCommentDialog.show(getChildFragmentManager(), "write_comment_dialog");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released so the destroyed view hierarchy is not kept alive; later callbacks check b or
        // isAdded.
        b = null;
    }

    /** The day's clock events; tapping an unsigned clock in / out that needs a manager asks again. */
    private class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Each row is {action, time, manager name, signed}, in the order time in, breaks in the
         * card's order, then time out.
         */
        private final List<Object[]> rows = new ArrayList<>();

        RecordAdapter(TimeCard card) {
            if (card.getTimeIn() != null) {
                rows.add(new Object[]{0, card.getTimeIn().getTime(), card.getTimeIn().getManagerName(), card.getTimeIn().isSigned()});
            }
            for (Break br : card.getBreaks() == null ? Collections.<Break>emptyList() : card.getBreaks()) {
                if (br.getBreakOut() != null) {
                    // Break rows have an empty name and count as signed, so they never take a tap.
                    rows.add(new Object[]{1, br.getBreakOut().getTime(), "", true});
                }
                if (br.getBreakIn() != null) {
                    rows.add(new Object[]{2, br.getBreakIn().getTime(), "", true});
                }
            }
            if (card.getTimeOut() != null) {
                rows.add(new Object[]{3, card.getTimeOut().getTime(), card.getTimeOut().getManagerName(), card.getTimeOut().isSigned()});
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            Object[] row = rows.get(i);
            int action = (int) row[0];
            // Indexed by the action code, so the order must stay clock in, start break, end break,
            // clock out.
            int[] labels = {R.string.clock_in, R.string.start_break, R.string.end_break, R.string.clock_out};
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(labels[action]);
            String name = (String) row[2];
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(
                    Commons.millisToTimeAmPm((Long) row[1], location.getTimeZone()) + (name.isEmpty() ? "" : " · " + name));
            // A tap asks for a signature again only on an editable card's unsigned clock row;
            // askSignature still returns early when the location needs no signature or the device
            // is offline.
            holder.itemView.setOnClickListener(isEditable && !(boolean) row[3] ? v -> askSignature(action) : null);
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
