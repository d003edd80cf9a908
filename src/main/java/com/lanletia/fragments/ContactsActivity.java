/*
 * LocationPresenter loads the company once, and its contact list fills offices for OfficeAdapter.
 * Each row marks the office whose id equals the saved selected_nearest_office. A row tap goes
 * through onOfficeClicked, which saves the choice and redraws every row so the mark moves.
 * showActions and onOfficeClicked are package-private hooks: NearestOfficeActivity hides the
 * contact buttons and closes after a choice. Contact buttons hand tel:, mailto: or web intents to
 * other apps, and a dialog appears when no app can take them.
 */
package com.lanletia.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.databinding.ActivityContactMenuBinding;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.Company;
import com.lanletia.models.Contact;
import com.lanletia.presenter.LocationPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The company's offices (v2/api/location), each reachable by phone, e-mail or its website. A tap
 * on an office keeps it as the member's nearest office for the screens that read it: its id
 * (selected_nearest_office, sent with the profile), website (the drawer's About link), state and
 * city (the shift profile), and the office itself in DBAccess.
 */
public class ContactsActivity extends AppCompatActivity {
    ActivityContactMenuBinding b;
    /**
     * Filled once in the location callback; getItemCount and onBindViewHolder read it by position.
     */
    final List<Contact> offices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = DataBindingUtil.setContentView(this, R.layout.activity_contact_menu);
        b.topAppBar.setNavigationOnClickListener(v -> finish());
        b.rvContacts.setLayoutManager(new LinearLayoutManager(this));
        b.rvContacts.setAdapter(new OfficeAdapter());
        new LocationPresenter().getLocation(new LocationPresenter.LocationPresenterListener() {
            @Override
            public void onSuccessGetLocation(Company company) {
                if (!isFinishing()) {
                    b.progressBar.setVisibility(View.GONE);
                    // A null contact list leaves zero rows; the progress bar is still hidden and
                    // the adapter notified.
                    if (company.getContactList() != null) {
                        offices.addAll(company.getContactList());
                    }
                    b.rvContacts.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onFailedGetLocation(String errorMsg) {
                if (!isFinishing()) {
                    b.progressBar.setVisibility(View.GONE);
                    // The dialog's callback finishes the activity, so the screen closes once the
                    // error is dismissed.
                    Commons.displayMaterialAlertDialog(ContactsActivity.this, "", errorMsg, true, () -> finish());
                }
            }
        });
    }

    void onOfficeClicked(Contact office) {
        PreferenceHelper pref = PreferenceHelper.getInstance(this);
        // The rows compare their ids with this value when redrawn below.
        pref.save("selected_nearest_office", office.getId());
        // A null website, state or city is saved as an empty string, so readers of these keys get
        // "" rather than null.
        pref.save("SELECTED_OFFICE_WEBSITE_URL", office.getWebsite() == null ? "" : office.getWebsite());
        pref.save("state_office", office.getState() == null ? "" : office.getState());
        pref.save("selected_office_city", office.getCity() == null ? "" : office.getCity());
        AppController.getInstance().getDBAccess().storeContact(office);
        // Full redraw, since the mark must leave the previously chosen row as well as appear on
        // this one.
        b.rvContacts.getAdapter().notifyDataSetChanged();
    }

    /** Whether the rows show the phone, e-mail and website buttons. */
    boolean showActions() {
        // Hook for subclasses; NearestOfficeActivity returns false to hide the row buttons.
        return true;
    }

    private void open(String action, String uri) {
        // ActivityNotFoundException comes when no installed app accepts the intent; a dialog is
        // shown instead of the activity failing.
        try {
            startActivity(new Intent(action, Uri.parse(uri)));
        } catch (android.content.ActivityNotFoundException e) {
            Commons.displayMaterialAlertDialog(this, "", getString(R.string.something_went_wrong), true, () -> {});
        }
    }

    private static void button(View button, String value, Runnable action) {
        // A null or empty value hides the button. The listener is replaced either way, so a
        // recycled row never keeps another office's action.
        button.setVisibility(value == null || value.isEmpty() ? View.GONE : View.VISIBLE);
        button.setOnClickListener(v -> action.run());
    }

    class OfficeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_contact_office, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Contact office = offices.get(position);
            View row = holder.itemView;
            ((TextView) row.findViewById(R.id.tv_office_name)).setText(office.getName());
            String city = office.getCity() == null ? "" : office.getCity();
            // The comma appears only when both parts are present: "Austin" and "TX" give "Austin,
            // TX", a city alone gives "Austin", both empty give "".
            String state = office.getState() == null ? "" : office.getState();
            ((TextView) row.findViewById(R.id.tv_office_address)).setText(
                    city.isEmpty() || state.isEmpty() ? city + state : city + ", " + state);
            // Shown only when the office has an id equal to the saved one; INVISIBLE rather than
            // GONE keeps the mark's space in every row.
            row.findViewById(R.id.iv_selected).setVisibility(office.getId() != null && office.getId().equals(
                    PreferenceHelper.getInstance(row.getContext()).getString("selected_nearest_office")) ? View.VISIBLE : View.INVISIBLE);
            row.findViewById(R.id.ll_office_actions).setVisibility(showActions() ? View.VISIBLE : View.GONE);
            button(row.findViewById(R.id.btn_call), office.getPhone(), () -> open(Intent.ACTION_DIAL, "tel:" + office.getPhone()));
            button(row.findViewById(R.id.btn_email), office.getEmail(), () -> open(Intent.ACTION_SENDTO, "mailto:" + office.getEmail()));
            String site = office.getWebsite();
            button(row.findViewById(R.id.btn_website), site, () -> open(Intent.ACTION_VIEW,
                    site.startsWith("http://") || site.startsWith("https://") ? site : "http://" + site));
            row.setOnClickListener(v -> onOfficeClicked(office));
        }

        @Override
        public int getItemCount() {
            return offices.size();
        }
    }
}
