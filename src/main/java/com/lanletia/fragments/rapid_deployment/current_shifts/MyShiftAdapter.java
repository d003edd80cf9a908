/*
 * Binds each Shift to a card and forwards the details and time-keeping clicks to a listener. When
 * a device location has been set and the shift has an address, it geocodes that address and shows
 * the straight-line distance. filter swaps in a new list and redraws every row.
 */
package com.lanletia.fragments.rapid_deployment.current_shifts;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.lanletia.R;
import com.lanletia.databinding.ItemRapidDeploymentMyShiftBinding;
import com.lanletia.fragments.rapid_deployment.model.Shift;
import com.lanletia.helpers.Commons;

import java.util.List;

public class MyShiftAdapter extends RecyclerView.Adapter<MyShiftAdapter.ViewHolder> {

    /**
     * The list is held by reference and is not copied, so filter replaces it and later changes to
     * the passed list show on the next redraw.
     */
    private List<Shift> list;
    private LatLng currentLocation;
    private MyShiftAdapterListener listener;

    public MyShiftAdapter(List<Shift> list, MyShiftAdapterListener listener) {
        this.list = list;
        this.listener = listener;
    }

    /**
     * No refresh is triggered here, so the new location only affects rows bound after this call.
     */
    public void setCurrentLocation(LatLng location) {
        this.currentLocation = location;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRapidDeploymentMyShiftBinding b = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_rapid_deployment_my_shift, parent, false);
        return new ViewHolder(b.getRoot(), b);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Shift shift = list.get(position);
        holder.bind(shift, currentLocation, listener);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ItemRapidDeploymentMyShiftBinding b;

        public ViewHolder(@NonNull View itemView, ItemRapidDeploymentMyShiftBinding b) {
            super(itemView);

            this.b = b;
        }

        /**
         * Every binding sets each visibility explicitly, because recycled holders keep whatever
         * state the previous shift left on them.
         */
        public void bind(Shift shift, LatLng currentLocation, MyShiftAdapterListener listener) {
            b.setShift(shift);
            b.btnViewDetails.setOnClickListener(v -> listener.onSelectShift(shift));

            // The time-keeping icon appears only for a non-null, non-empty timesheet id, and
            // tapping it passes that id to the listener.
            if (shift.getTimesheetId() != null && !shift.getTimesheetId().isEmpty()) {
                b.ivTimeKeeping.setVisibility(View.VISIBLE);
                b.ivTimeKeeping.setOnClickListener(v -> listener.onSelectTimeKeeping(shift.getTimesheetId()));
            } else {
                b.ivTimeKeeping.setVisibility(View.GONE);
            }

            // The location row is hidden only for an empty string; a null location still shows the
            // row.
            if (shift.getLocation() != null && shift.getLocation().isEmpty()) {
                b.llLocation.setVisibility(View.GONE);
            } else {
                b.llLocation.setVisibility(View.VISIBLE);
            }

            // rate() is called directly, so it must not return null.
            b.tvRate.setVisibility(shift.rate().isEmpty() ? View.GONE : View.VISIBLE);

            /**
             * Calculate distance from device to work location if available
             * */
            if (currentLocation != null && shift.getAddress() != null && !shift.getAddress().isEmpty()) {
                // Geocoding runs again on every bind of a shift with an address, and a null result
                // hides the distance row.
                LatLng latLng = Commons.getLocationFromAddress(b.getRoot().getContext(), shift.getAddress());

                // disable lottie distance
                b.lottieDistance.setVisibility(View.GONE);

                // display the distance from device to job location
                if (latLng != null) {
                    // The provider strings are only labels; distanceTo returns the distance
                    // between the two coordinates in meters.
                    Location locationA = new Location("Point A");
                    locationA.setLatitude(currentLocation.latitude);
                    locationA.setLongitude(currentLocation.longitude);

                    Location locationB = new Location("Point B");
                    locationB.setLatitude(latLng.latitude);
                    locationB.setLongitude(latLng.longitude);
                    float distance_in_mtr = locationA.distanceTo(locationB); // In Meters
                    b.tvDistance.setText(Commons.distanceDisplay(distance_in_mtr)); // Display the distance
                    b.llDistance.setVisibility(View.VISIBLE);
                } else {
                    b.llDistance.setVisibility(View.GONE);
                }
            } else {
                // Without a device location or an address, both the animation and the distance row
                // are hidden.
                b.lottieDistance.setVisibility(View.GONE);
                b.llDistance.setVisibility(View.GONE);
            }
        }
    }

    public interface MyShiftAdapterListener {
        void onSelectShift(Shift shift);

        void onSelectTimeKeeping(String timeSheetId);
    }

    /**
     * Passes the caller's list straight in and redraws all rows with notifyDataSetChanged, with no
     * per-item diffing.
     */
    public void filter(List<Shift> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
