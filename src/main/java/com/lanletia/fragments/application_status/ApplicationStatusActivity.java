/*
 * Lists the member's job applications, fetching one server page at a time as the list reaches its
 * bottom. The list, page counter and two flags are shared by reload, loadPage and the callbacks.
 * reload resets them and starts at page 1. Each successful page is appended, and an empty page or
 * a failure ends paging until the next reload. A push handled in MainActivityV4 can call reload
 * while the screen is open.
 */
package com.lanletia.fragments.application_status;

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
import com.lanletia.MainActivityV4;
import com.lanletia.R;
import com.lanletia.databinding.ActivityApplicationStatusBinding;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.presenter.AppSettingsPresenter;

import java.util.ArrayList;
import java.util.List;

/** The member's job applications and where each stands, page by page as the list is scrolled. */
public class ApplicationStatusActivity extends AppCompatActivity {
    private ActivityApplicationStatusBinding b;
    /**
     * Holds every row loaded since the last reload; the inline adapter reads this list directly,
     * so each change is followed by notifyDataSetChanged in show.
     */
    private final List<ApplicationStatusResponse> applications = new ArrayList<>();
    /**
     * Counts pages already loaded; requests ask for page + 1, so the first request after reload
     * asks for page 1.
     */
    private int page;
    /**
     * isLoading stops a second request while one is in flight; isLastPage stops paging after an
     * empty page or a failure, and only reload clears it.
     */
    private boolean isLoading, isLastPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = DataBindingUtil.setContentView(this, R.layout.activity_application_status);
        b.toolbar.setNavigationOnClickListener(v -> finish());
        b.rvApplications.setLayoutManager(new LinearLayoutManager(this));
        b.rvApplications.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_2, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // text1 gets the job title; text2 gets the status and creation date through the
                // jb_status_date format string.
                ApplicationStatusResponse a = applications.get(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(a.getJobTitle());
                ((TextView) holder.itemView.findViewById(android.R.id.text2))
                        .setText(getString(R.string.jb_status_date, a.getStatus(), a.getCreatedAt()));
            }

            @Override
            public int getItemCount() {
                return applications.size();
            }
        });
        b.rvApplications.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // canScrollVertically(1) is false at the bottom of the list, so each scroll event
                // there calls loadPage, whose guards drop the repeats.
                if (!rv.canScrollVertically(1)) {
                    loadPage();
                }
            }
        });
        // An application_status push reloads the list while it is open.
        if (MainActivityV4.instance != null) {
            MainActivityV4.instance.setOnApplicationStatusUpdateListener(this::reload);
        }
        reload();
    }

    /**
     * Starts over from the first page; resetting isLastPage here is what lets loadPage run again
     * after a failure or an empty page.
     */
    private void reload() {
        page = 0;
        isLastPage = false;
        applications.clear();
        loadPage();
    }

    private void loadPage() {
        if (isLoading || isLastPage) {
            return;
        }
        isLoading = true;
        b.progressBar.setVisibility(View.VISIBLE);
        // A user without an email is sent as an empty string instead of null.
        String email = AppController.getInstance().getDBAccess().getUser().getEmail();
        AppSettingsPresenter.enqueue(this, RetrofitRequest.getInstance(this).getApi().getApplicationStatus(AppSettingsPresenter.COMPANY,
                String.valueOf(page + 1), email == null ? "" : email, AppSettingsPresenter.language(this)),
                new AppSettingsPresenter.Result<List<ApplicationStatusResponse>>() {
                    @Override
                    public void onSuccess(List<ApplicationStatusResponse> body) {
                        isLoading = false;
                        page++;
                        // An empty page ends paging: if pages 1 and 2 return rows and page 3
                        // returns none, page becomes 3 and no later scroll sends a request.
                        isLastPage = body.isEmpty();
                        applications.addAll(body);
                        show();
                    }

                    @Override
                    public void onFailed(String error) {
                        isLoading = false;
                        // A failure also ends paging, so scrolling does not resend the failing
                        // request; the rows already loaded stay shown.
                        isLastPage = true;
                        show();
                        // The error dialog is skipped once the activity is finishing, when there
                        // is nothing left to show it on.
                        if (!isFinishing()) {
                            Commons.displayMaterialAlertDialog(ApplicationStatusActivity.this, "", error, true, () -> {
                            });
                        }
                    }
                });
    }

    private void show() {
        b.progressBar.setVisibility(View.GONE);
        // The empty-state text shows only when no rows have loaded at all, whether the list ended
        // empty or the first request failed.
        b.tvNoApplication.setVisibility(applications.isEmpty() ? View.VISIBLE : View.GONE);
        b.rvApplications.getAdapter().notifyDataSetChanged();
    }
}
