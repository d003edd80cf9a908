/*
 * Shows one rapid-deployment shift passed in through the starting intent, with actions that depend
 * on how the screen was opened. A job offer gets accept and decline buttons, and other shifts may
 * get an interest button. An accepted shift with a time sheet id gets a button that loads the time
 * sheet and opens TimeSheetActivity. Accept, decline and interest go through ShiftPresenter and,
 * on success, finish with RESULT_OK and the shift's list position. The direction icon uses
 * currentLocation, which comes from an intent extra or from the listener that getCurrLocation
 * registers and onDestroy removes.
 */
package com.lanletia.fragments.rapid_deployment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.maps.model.LatLng;
import com.lanletia.MainActivityV4;
import com.lanletia.R;
import com.lanletia.databinding.ActivityRapidDeploymentJobDetailBinding;
import com.lanletia.fragments.rapid_deployment.model.Shift;
import com.lanletia.fragments.rapid_deployment.shift_presenter.ShiftPresenter;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.MapUtils;
import com.lanletia.models.TimeSheet;
import com.lanletia.timesheet.TimeSheetActivity;
import com.lanletia.timesheet.presenter.TimeSheetPresenter;

public class JobDetailActivity extends AppCompatActivity {
    private static final String TAG = "JobDetailActivity";

    private ActivityRapidDeploymentJobDetailBinding binding;

    private Shift shift;
    private boolean showInterestButton;
    private boolean isJobOffer;
    private int shiftPosition;

    private LatLng currentLocation;

    /**
     * Local action codes. Decline sends a fixed reason text and accept sends none.
     */
    private final int ACCEPT = 1;
    private final int DECLINE = 0;

    /**
     * Request code used when getCurrLocation asks for fine location permission.
     */
    private final int REQUEST_PERMISSION_DIRECTION = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rapid_deployment_job_detail);

        // "my_shift" allows the interest button and "job_offer" switches to accept and decline.
        // "position" defaults to -1 when absent and is echoed back in the result.
        showInterestButton = getIntent().getBooleanExtra("my_shift", false);
        isJobOffer = getIntent().getBooleanExtra("job_offer", false);

        if (getIntent().hasExtra("shift")) {
            shift = (Shift) getIntent().getSerializableExtra("shift");
            shiftPosition = getIntent().getIntExtra("position", -1);
            if (getIntent().hasExtra("current_location"))
                currentLocation = getIntent().getParcelableExtra("current_location");
            // The shift is bound only when one was passed. The code below reads shift without a
            // null check, so the "shift" extra is required.
            initShiftDetail();
        }

        binding.ivBack.setColorFilter(BasicUtils.getToolbarIconColor());
        binding.toolbar.setBackgroundColor(BasicUtils.getToolbarColor());

        binding.ivBack.setOnClickListener(view -> finish());

        // The time sheet button appears only for accepted shifts with a non-empty time sheet id.
        if (shift.getStatus().equals("accepted") && shift.getTimesheetId() != null && !shift.getTimesheetId().isEmpty()) {
            binding.btnTimeSheet.setVisibility(View.VISIBLE);
            binding.btnTimeSheet.setOnClickListener(view -> openTimeKeeping(shift.getTimesheetId()));

        }

        if (isJobOffer) {
            binding.llButtons.setVisibility(View.VISIBLE);
            binding.btnAccept.setOnClickListener(view -> callAcceptDeclinePresenter(ACCEPT));
            binding.btnDecline.setOnClickListener(view -> callAcceptDeclinePresenter(DECLINE));
        } else {
            // The button is shown only when the list allows it and no interest is recorded yet.
            binding.btnImInterested.setVisibility(!showInterestButton || shift.hasInterest() ? View.GONE : View.VISIBLE);
            // Showing interest reuses the accept action, with isJobOffer false.
            binding.btnImInterested.setOnClickListener(view -> callAcceptDeclinePresenter(ACCEPT));
        }

    }

    /**
     * Binds the shift to the layout and wires up the direction icon and the distance row.
     */
    private void initShiftDetail() {
        binding.setShift(shift);

        // The icon is shown only when both coordinate strings are non-null and non-empty, since
        // getDirections parses them as doubles.
        if (shift.getLatitude() == null || shift.getLongitude() == null || shift.getLatitude().isEmpty() || shift.getLongitude().isEmpty()) {
            binding.ivDirection.setVisibility(View.GONE);
        } else {
            binding.ivDirection.setVisibility(View.VISIBLE);
        }

        // The distance row is hidden when shiftDistance returns an empty string.
        binding.llDistance.setVisibility(shift.shiftDistance().isEmpty() ? View.GONE : View.VISIBLE);
        binding.ivDirection.setOnClickListener(view -> {
            if (MapUtils.isLocationProviderAvailable(this)) {
                // Without a known position, the first tap only starts a location fetch. A later
                // tap opens directions once the listener has stored a fix.
                if (currentLocation != null)
                    getDirections(shift.getLatitude(), shift.getLongitude());
                else {
                    getCurrLocation();
                    Toast.makeText(JobDetailActivity.this, getString(R.string.getting_current_location), Toast.LENGTH_LONG).show();
                }
            } else {
                // When no location provider is available, the user is sent to the system location
                // settings instead.
                Toast.makeText(JobDetailActivity.this, getString(R.string.no_netwrok_provider_available), Toast.LENGTH_LONG).show();
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });

    }

    /**
     * Runs accept or decline for this shift under a progress dialog and passes isJobOffer on to
     * ShiftPresenter.
     */
    private void callAcceptDeclinePresenter(int actionType) {

        Commons.showProgressDialog(JobDetailActivity.this, getString(R.string.please_wait));
        new ShiftPresenter(JobDetailActivity.this).acceptDeclineShift(isJobOffer, actionType == ACCEPT ? null : "reason here!", shift, new ShiftPresenter.AcceptDeclineShiftListener() {
            @Override
            public void onSuccessAcceptDeclineShift(String strMessage, int status) {
                // The isFinishing checks stop callbacks that arrive after the screen started
                // closing from touching its dialog or result.
                if (!JobDetailActivity.this.isFinishing()) {
                    if (JobDetailActivity.this.isJobOffer) {
                        // For job offers, the main activity's listener is told the returned
                        // status, if that listener is set, before this screen closes.
                        if (MainActivityV4.instance.acceptOnDemandJobOfferListener != null)
                            MainActivityV4.instance.acceptOnDemandJobOfferListener.onAcceptJobOffer(status);
                    }
                    Commons.hideProgressDialog();
                    Toast.makeText(JobDetailActivity.this, strMessage, Toast.LENGTH_LONG).show();
                    // Returns the starting intent with the shift's position, so the caller can
                    // tell which entry changed.
                    Intent intent = JobDetailActivity.this.getIntent();
                    intent.putExtra("position", JobDetailActivity.this.shiftPosition);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onFailedAcceptDeclineShift(String errorMsg, String errorCode) {
                if (!JobDetailActivity.this.isFinishing()) {
                    Commons.hideProgressDialog();
                    Commons.displayMaterialAlertDialog(JobDetailActivity.this, "", errorMsg, true, () -> {
                        // Only the all_slots_filled error closes the screen with RESULT_OK once
                        // the alert is dismissed. Other errors leave the screen open.
                        if (errorCode.equals("all_slots_filled")) {
                            Intent intent = JobDetailActivity.this.getIntent();
                            intent.putExtra("position", JobDetailActivity.this.shiftPosition);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    });
                }
            }
        });
    }

    /**
     * Loads the time sheet data under a progress dialog and opens TimeSheetActivity with both the
     * id and the returned object. A null result shows an alert instead.
     */
    private void openTimeKeeping(String timeSheetId) {
        Commons.showProgressDialog(JobDetailActivity.this, getString(R.string.please_wait));
        new TimeSheetPresenter(JobDetailActivity.this).getTimeSheetCompanyLocation(new TimeSheetPresenter.OnGetTimeRecordListener() {
            @Override
            public void onSuccessGetTimeRecord(TimeSheet timeSheet) {
                if (!JobDetailActivity.this.isFinishing()) {
                    Commons.hideProgressDialog();
                    if (timeSheet != null) {
                        Intent intent = new Intent(JobDetailActivity.this, TimeSheetActivity.class);
                        intent.putExtra("time_sheet_id", timeSheetId);
                        intent.putExtra("time_sheet", timeSheet);
                        startActivity(intent);
                    } else Commons.displayMaterialAlertDialog(JobDetailActivity.this,
                            getString(R.string.error), "No Time Record!", true, () -> {
                            });
                }
            }

            @Override
            public void onFailedGetTimeRecord(String errorMsg) {
                if (!JobDetailActivity.this.isFinishing()) {
                    Commons.hideProgressDialog();
                    Commons.displayMaterialAlertDialog(JobDetailActivity.this,
                            getString(R.string.error), errorMsg, true, () -> {
                            });
                }
            }
        });
    }

    /**
     * Parses the coordinate strings into a destination and passes it, with currentLocation as the
     * start, to BasicUtils.getDirectionIntent.
     */
    private void getDirections(String geoLat, String geoLong) {
        if (!geoLat.isEmpty() || !geoLong.isEmpty()) {
            Log.d(TAG, "current location: " + currentLocation);
            BasicUtils.getDirectionIntent(JobDetailActivity.this, currentLocation,
                    new LatLng(Double.parseDouble(geoLat), Double.parseDouble(geoLong)));
        }
    }

    private void getCurrLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        // Because enabledOnly is false, the best match may be a provider that is currently
        // switched off.
        String provider = locationManager.getBestProvider(criteria, false);
        if (BasicUtils.checkIfMarshmallowOrLater()) {
            // If the permission is missing, only the
            // request is made; the user must tap again after granting it.
            if (ContextCompat.checkSelfPermission(JobDetailActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSION_DIRECTION);
            } else {
                // Updates at most every 1000 ms or 1 m of movement, until onDestroy removes them.
                // A last known network fix is kept meanwhile.
                locationManager.requestLocationUpdates(provider, 1000, (float) 1.0, locationListener);
                Location last = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (last != null) locationListener.onLocationChanged(last);
            }
        } else {
            // Before Marshmallow, permissions are granted at install time, so updates are
            // requested directly.
            locationManager.requestLocationUpdates(provider, 1000, (float) 1.0, locationListener);
            Location last = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (last != null) locationListener.onLocationChanged(last);
        }
    }

    /**
     * Unregisters the listener so location updates stop once the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
    }

    /**
     * Created together with the activity, so it exists before any tap. Each fix overwrites
     * currentLocation, which the direction icon checks.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
            Log.d(TAG, "onLocationChanged: " + location.getLongitude() + " // " + location.getLatitude());
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {
            Log.d(TAG, "onProviderEnabled: " + provider);
        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };
}
