/*
 * Binds available shifts into cards. The fragment supplies the list, the verification flag (fixed
 * at construction) and the listener. The device location arrives later through setCurrentLocation
 * and is read only at bind time, so rows bound before it is set show no distance until they are
 * bound again. Each bind sets the interest card and button, the location row with a geocoded
 * distance, and the rate, and it forwards every click with the shift and the position captured at
 * that bind.
 */
package com.lanletia.fragments.rapid_deployment.available_shifts;

import android.location.Location;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.lanletia.R;
import com.lanletia.databinding.ItemRapidDeploymentAvailableShiftBinding;
import com.lanletia.fragments.rapid_deployment.model.Shift;
import com.lanletia.helpers.Commons;

import java.util.List;

public class AvailableShiftAdapter extends RecyclerView.Adapter<AvailableShiftAdapter.ViewHolder> {
    private static final String TAG = "AvailableShiftAdapter";
    /**
     * Held by reference, not copied, so the fragment's clear, addAll and sort show up here once it
     * notifies.
     */
    private List<Shift> shiftList;
    /**
     * Null until setCurrentLocation is called; while null, no distance is computed.
     */
    private LatLng currentLocation;
    /**
     * Decides whether the interest button and the location row can appear at all.
     */
    private boolean isAccountVerified;

    private AvailableShiftListener listener;

    public AvailableShiftAdapter(boolean isAccountVerified, List<Shift> shiftList, AvailableShiftListener listener){
        this.isAccountVerified = isAccountVerified;
        this.shiftList = shiftList;
        this.listener = listener;
    }

    public void setCurrentLocation(LatLng currentLocation) {
        Log.d(TAG, "setCurrentLocation: " + currentLocation);
        // Does not notify; the new location only takes effect on rows bound after this call.
        this.currentLocation = currentLocation;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRapidDeploymentAvailableShiftBinding b = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_rapid_deployment_available_shift,
                parent,
                false
        );

        return new ViewHolder(b.getRoot(), b);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position passed is the one at bind time, and it is the index the listener later
        // receives.
        holder.bind(shiftList.get(position), isAccountVerified, currentLocation, position, listener);
    }

    @Override
    public int getItemCount() {
        return shiftList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemRapidDeploymentAvailableShiftBinding b;

        public ViewHolder(View itemView, ItemRapidDeploymentAvailableShiftBinding b) {
            super(itemView);
            this.b = b;
        }

        public void bind(Shift s,
                         boolean isAccountVerified,
                         LatLng currentLocation,
                         int position,
                         AvailableShiftListener listener) {
            // A null element collapses its card instead of throwing.
            if(s == null) {
                b.cardParent.setVisibility(View.GONE);
                return;
            }

            b.cardParent.setVisibility(View.VISIBLE);
            b.setShift(s);

            // already interested card visibility
            b.cardInterested.setVisibility(s.hasInterest() ? View.VISIBLE : View.GONE);
            // Tapping the already-interested card asks the listener to withdraw the interest.
            b.cardInterested.setOnClickListener(view -> listener.onCancelInterest(s, position));

            // Interested button listener
            b.btnInterested.setOnClickListener(view -> listener.onInterested(s, position));

            // View location click listener
            b.llLocation.setOnClickListener(view -> listener.onGetDirection(s, position));

            // View details button listener; the interest button is hidden for unverified accounts
            b.btnViewDetails.setOnClickListener(view -> listener.onSelectShift(!isAccountVerified, s, position));

            // Interested button visibility setting
            if(!s.hasInterest() && isAccountVerified) {
                b.btnInterested.setVisibility(View.VISIBLE);
            } else {
                b.btnInterested.setVisibility(View.GONE);
            }

            // location and distance from my current location layout visibility setting
            if(isAccountVerified && s.getLocation() != null && !s.getLocation().isEmpty()) {
                b.llLocation.setVisibility(View.VISIBLE);
                // The animated distance view is hidden in every branch, so it is never shown by
                // this binding.
                b.lottieDistance.setVisibility(View.GONE);

                Log.d(TAG, "shift address: " + s.getAddress());

                if(currentLocation != null && s.getAddress() != null && !s.getAddress().isEmpty()) {
                    if(s.getAddress() != null) {
                        // Hidden until the geocode answer arrives, so a recycled card does not
                        // keep the previous shift's distance meanwhile.
                        b.llDistance.setVisibility(View.GONE);
                        // Geocoding answers asynchronously. If the holder has been recycled to
                        // another shift by then, the answer is dropped.
                        Commons.getLatLngFromAddress(b.getRoot().getContext(), s.getAddress(), address -> {
                            if(b.getShift() != s) return;
                            if(address != null) {
                                /// get distance from current location ////////////////////
                                Location locationA = new Location("Point A");
                                locationA.setLatitude(currentLocation.latitude);
                                locationA.setLongitude(currentLocation.longitude);

                                Location locationB = new Location("Point B");
                                locationB.setLatitude(address.latitude);
                                locationB.setLongitude(address.longitude);

                                // Location.distanceTo gives the ellipsoidal distance in metres;
                                // formatting is left to Commons.distanceDisplay.
                                float distance = locationA.distanceTo(locationB); // Distance in meters

                                /////////////////////////////////////////////////////////
                                b.tvDistance.setText(Commons.distanceDisplay(distance));

                                b.llDistance.setVisibility(View.VISIBLE);
                            } else b.llDistance.setVisibility(View.GONE);
                        });
                    } else b.llDistance.setVisibility(View.GONE);
                } else {
                    b.lottieDistance.setVisibility(View.GONE);
                    b.llDistance.setVisibility(View.GONE);
                }
            } else {
                b.llLocation.setVisibility(View.GONE);
                b.lottieDistance.setVisibility(View.GONE);
            }

            // rate visibility setting
            b.tvRate.setVisibility(s.rate().isEmpty() ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * isHideInterestButton is true exactly when the account is unverified, because bind passes
     * !isAccountVerified.
     */
    public interface AvailableShiftListener {
        void onSelectShift(boolean isHideInterestButton, Shift shift, int position);
        void onInterested(Shift s, int position);
        void onCancelInterest(Shift s, int position);
        void onGetDirection(Shift s, int position);
    }
}
