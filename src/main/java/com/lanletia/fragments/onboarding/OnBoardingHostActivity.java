/*
 * Shows the member's onboarding packet as a list of forms and opens a tapped form in
 * WebViewActivity. Each load asks OnBoardingPresenter for the packet, refills the shared forms
 * list in place and redraws the adapter. Opening a form first fetches its authenticated URL. The
 * list is reloaded in onResume, so it refreshes when WebViewActivity returns. It is also reloaded
 * whenever the listener published through the static _instance is called.
 */
package com.lanletia.fragments.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;
import com.lanletia.WebViewActivity;
import com.lanletia.databinding.FragmentOnboardingBinding;
import com.lanletia.fragments.onboarding.presenter.OnBoardingForm;
import com.lanletia.fragments.onboarding.presenter.OnBoardingPresenter;
import com.lanletia.fragments.onboarding.presenter.OnBoardingResponse;
import com.lanletia.helpers.Commons;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's onboarding packet and its forms; a tap opens a form through its authenticated URL
 * in WebViewActivity. The list is read again on each return and when the push service reports a
 * new onboarding status (_instance.onBoardingStatusListener). With is_help a tip covers the screen.
 */
public class OnBoardingHostActivity extends AppCompatActivity {
    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no instance exists; callers
     * must check it before use.
     */
    public static OnBoardingHostActivity _instance;
    /**
     * Null until onCreate assigns it to loadForms.
     */
    public OnBoardingStatusListener onBoardingStatusListener;
    FragmentOnboardingBinding b;
    /**
     * The single list FormAdapter reads from; loadForms clears and refills it rather than
     * replacing it, so the adapter always sees the current contents.
     */
    private final List<OnBoardingForm> forms = new ArrayList<>();
    private OnBoardingPresenter presenter;

    public interface OnBoardingStatusListener {
        void onRefreshOnBoarding();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = FragmentOnboardingBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        presenter = new OnBoardingPresenter(this);
        // Assigned before _instance is published on the next line, so anything that reaches the
        // activity through _instance already finds a non-null listener.
        onBoardingStatusListener = this::loadForms;
        _instance = this;
        b.toolbar.setNavigationOnClickListener(v -> finish());
        // The extra defaults to false, so the tip is hidden unless the caller asks for it. It is
        // read on every onCreate, so a recreated activity shows it again.
        b.llHelperParent.setVisibility(getIntent().getBooleanExtra("is_help", false) ? View.VISIBLE : View.GONE);
        b.llHelperParent.setOnClickListener(v -> b.llHelperParent.setVisibility(View.GONE));
        b.rvOnboarding.setLayoutManager(new LinearLayoutManager(this));
        b.rvOnboarding.setAdapter(new FormAdapter());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so no separate initial
        // load is needed.
        loadForms();
    }

    @Override
    protected void onDestroy() {
        // Cleared only when it still points at this activity, so an older instance destroyed after
        // a newer one was created does not wipe the newer reference.
        if (_instance == this) {
            _instance = null;
        }
        super.onDestroy();
    }

    private void loadForms() {
        // Stays visible until one of the two callbacks hides it.
        b.progressBar.setVisibility(View.VISIBLE);
        presenter.getOnBoarding(new OnBoardingPresenter.GetOnBoardingListener() {
            @Override
            public void onSuccessGetOnBoarding(OnBoardingResponse response) {
                // A reply that arrives after finish() is dropped, so the views of a closing
                // activity are not touched.
                if (isFinishing()) {
                    return;
                }
                b.progressBar.setVisibility(View.GONE);
                forms.clear();
                // Without a packet, or with a null form list, the list stays empty. The screen
                // then shows the "no onboarding" text and hides the progress line.
                if (response.getHasPacket() && response.getForms() != null) {
                    forms.addAll(response.getForms());
                }
                b.tvTitle.setText(response.getPacketName());
                b.tvDesc.setText(forms.isEmpty() ? R.string.sd_no_onboarding : R.string.sd_onboarding_desc);
                // Completed count is the form count minus the open forms the server reports. For
                // example, 5 forms with active_forms 2 gives the arguments 3 and 5.
                b.tvProgress.setText(getString(R.string.sd_onboarding_progress,
                        forms.size() - response.getActiveForms(), forms.size()));
                b.tvProgress.setVisibility(forms.isEmpty() ? View.GONE : View.VISIBLE);
                // The whole list was replaced, so a full refresh is used rather than item-level
                // notifications.
                b.rvOnboarding.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onFailedGetOnBoarding(String msg) {
                if (!isFinishing()) {
                    b.progressBar.setVisibility(View.GONE);
                    Commons.displayMaterialAlertDialog(OnBoardingHostActivity.this, "", msg, true, () -> {});
                }
            }
        });
    }

    /**
     * Fetches the form's signed URL and then starts WebViewActivity with it. The progress bar
     * stays visible until one of the callbacks hides it.
     */
    private void openForm(OnBoardingForm form) {
        b.progressBar.setVisibility(View.VISIBLE);
        presenter.getAuthenticationUrl(form, new OnBoardingPresenter.GetAuthenticationListener() {
            @Override
            public void onSuccessGetAuthentication(String url) {
                if (!isFinishing()) {
                    b.progressBar.setVisibility(View.GONE);
                    // The URL goes in the "web_url" extra. Coming back from WebViewActivity
                    // triggers onResume, which reloads the list.
                    startActivity(new Intent(OnBoardingHostActivity.this, WebViewActivity.class).putExtra("web_url", url));
                }
            }

            @Override
            public void onFailedGetAuthentication(String msg) {
                if (!isFinishing()) {
                    b.progressBar.setVisibility(View.GONE);
                    Commons.displayMaterialAlertDialog(OnBoardingHostActivity.this, "", msg, true, () -> {});
                }
            }
        });
    }

    /**
     * Inner class that reads the outer forms list directly, so its item count always follows that
     * list.
     */
    class FormAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around the
            // inflated row.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_onboarding_form, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            OnBoardingForm form = forms.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_form_name)).setText(form.getName());
            ((TextView) holder.itemView.findViewById(R.id.tv_form_status)).setText(
                    form.isCompleted() ? R.string.sd_completed : R.string.sd_to_do);
            // Set again on every bind because rows are recycled; the lambda captures the form at
            // this position.
            holder.itemView.setOnClickListener(v -> openForm(form));
        }

        @Override
        public int getItemCount() {
            return forms.size();
        }
    }
}
