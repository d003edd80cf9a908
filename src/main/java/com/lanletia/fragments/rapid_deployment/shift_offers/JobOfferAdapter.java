/*
 * Binds a list of job offer shifts to data-bound cards in a RecyclerView and sends each card's two
 * button taps to a listener along with the shift and its position. A device location can be set at
 * any time. During binding it is used to show the straight-line distance from the device to the
 * shift's address. It is read only when a row binds, so rows already on screen change only after a
 * notify call rebinds them.
 */
package com.lanletia.fragments.rapid_deployment.shift_offers;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.lanletia.R;
import com.lanletia.databinding.ItemRapidDeploymentMyShiftBinding;
import com.lanletia.fragments.rapid_deployment.model.Shift;
import com.lanletia.helpers.Commons;

import java.util.List;

public class JobOfferAdapter extends RecyclerView.Adapter<JobOfferAdapter.ViewHolder> {

    /**
     * Keeps the constructor's list reference without copying it, so the owner edits this same list
     * and must call a notify method afterwards for getItemCount and binding to reflect the change.
     */
    private List<Shift> list;
    /**
     * Null until setCurrentLocation is called; while it is null, every row hides its distance
     * views.
     */
    private LatLng currentLocation;
    private JobOfferAdapterListener listener;

    /**
     * Both callbacks receive the position captured when the row was bound, not the row's position
     * at the time of the tap.
     */
    public interface JobOfferAdapterListener {
        void onSelectShift(Shift shift, int position);

        void onAcceptJobOffer(Shift shift, int position);
    }

    public JobOfferAdapter(List<Shift> list, JobOfferAdapterListener listener) {
        this.listener = listener;
        this.list = list;
    }

    public void setCurrentLocation(LatLng currentLocation) {
        this.currentLocation = currentLocation;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public JobOfferAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view, which defines the UI of the list item
        ItemRapidDeploymentMyShiftBinding b = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_rapid_deployment_my_shift, parent, false);
        return new JobOfferAdapter.ViewHolder(b.getRoot(), b);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(JobOfferAdapter.ViewHolder holder, int position) {
        // The current location and listener are passed in on every bind, so a location set later
        // takes effect on the next bind.
        holder.bind(list.get(position), position, currentLocation, listener);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemRapidDeploymentMyShiftBinding b;

        public ViewHolder(View v, ItemRapidDeploymentMyShiftBinding b) {
            super(v);
            this.b = b;
        }

        public void bind(Shift shift, int pos, LatLng currentLocation, JobOfferAdapterListener listener) {
            b.setShift(shift);
            // Forced visible on every bind because recycled views may carry state left over from
            // an earlier row.
            b.btnAcceptJobOffer.setVisibility(View.VISIBLE);
            b.btnAcceptJobOffer.setOnClickListener(view -> {
                listener.onAcceptJobOffer(shift, pos);
            });
            b.btnViewDetails.setOnClickListener(view -> {
                listener.onSelectShift(shift, pos);
            });

            // Hides the location row only when the location is non-null and empty; a null location
            // leaves the row visible.
            if (shift.getLocation() != null && shift.getLocation().isEmpty())
                b.llLocation.setVisibility(View.GONE);
            else
                b.llLocation.setVisibility(View.VISIBLE);

            // Relies on rate() returning a non-null string, since isEmpty is called on it
            // directly.
            b.tvRate.setVisibility(shift.rate().isEmpty() ? View.GONE : View.VISIBLE);

            if (currentLocation != null && shift.getAddress() != null && !shift.getAddress().isEmpty()) {
                // Turns the address text into coordinates through the helper; a null result means
                // no distance is shown.
                final LatLng destinationLatLng = Commons.getLocationFromAddress(b.getRoot().getContext(), shift.getAddress());

                // The animation view is hidden in both branches, so it never shows once a row has
                // been bound.
                b.lottieDistance.setVisibility(View.GONE);

                if (destinationLatLng != null) {
                    Location locationA = new Location("Point A");
                    locationA.setLatitude(currentLocation.latitude);
                    locationA.setLongitude(currentLocation.longitude);

                    Location locationB = new Location("Point B");
                    locationB.setLatitude(destinationLatLng.latitude);
                    locationB.setLongitude(destinationLatLng.longitude);

                    // Location.distanceTo returns metres along the ellipsoid; the helper then
                    // formats that float for display.
                    float distance = locationA.distanceTo(locationB);
                    b.tvDistance.setText(Commons.distanceDisplay(distance));
                    b.llDistance.setVisibility(View.VISIBLE);
                } else {
                    b.llDistance.setVisibility(View.GONE);
                }
            } else {
                b.lottieDistance.setVisibility(View.GONE);
                b.llDistance.setVisibility(View.GONE);
            }
        }
    }
}
