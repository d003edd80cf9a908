/*
 * Shows one timesheet user's archived timesheets as a list that grows as it scrolls. The first
 * page loads when the view is created with an empty list, and the next page of LIMIT entries is
 * requested each time scrolling reaches the bottom. isLoading blocks overlapping requests, and a
 * page shorter than LIMIT marks the end so no further requests go out. The entries live in the
 * fragment's fields, so a view re-created on return from a detail screen reuses them without
 * reloading.
 */
package com.lanletia.timesheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;
import com.lanletia.models.GetTimeSheetData;
import com.lanletia.models.TimeSheet;
import com.lanletia.timesheet.adapter.TimeSheetAdapter;
import com.lanletia.timesheet.presenter.TimeSheetPresenter;

import java.util.ArrayList;
import java.util.List;

/** The archived timesheets (argument time_sheet_user), a page at a time as the list is scrolled; a tap opens one. */
public class ArchiveFragment extends Fragment {
    /**
     * Page size; a reply shorter than this is taken as the final page.
     */
    private static final int LIMIT = 20;
    private final List<GetTimeSheetData> archives = new ArrayList<>();
    private TimeSheetAdapter adapter;
    private TimeSheet timeSheet;
    /**
     * Pages loaded so far; the request asks for page + 1, so the first request asks for page 1.
     */
    private int page;
    private boolean isLoading, isLastPage;
    private View progress, tvNoData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ts_archive, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment requires this argument; the user id for every page request comes from it.
        timeSheet = (TimeSheet) getArguments().getSerializable("time_sheet_user");
        progress = view.findViewById(R.id.progress);
        tvNoData = view.findViewById(R.id.tv_no_data);
        // Back is handed to the hosting TimeSheetActivity.
        view.findViewById(R.id.iv_back).setOnClickListener(v -> TimeSheetActivity.getInstance().onBackPressed());
        RecyclerView rv = view.findViewById(R.id.rv_time_sheet);
        adapter = new TimeSheetAdapter(view.getContext(), true, archives, new TimeSheetAdapter.OnSelectTimeSheetListener() {
            @Override
            public void onSelectTimeSheet(GetTimeSheetData data, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("time_sheet_data", data);
                NavHostFragment.findNavController(ArchiveFragment.this).navigate(R.id.timeRecordsFragment, bundle);
            }

            @Override
            public void onDeleteTimeSheet(GetTimeSheetData data, int position) {
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(view.getContext()));
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Reaching the bottom can fire on many scroll events in a row; the guards in
                // loadPage let only one request through.
                if (!recyclerView.canScrollVertically(1)) {
                    loadPage();
                }
            }
        });
        // Only a fresh fragment starts loading; a re-created view keeps the pages already fetched.
        if (archives.isEmpty()) {
            page = 0;
            isLastPage = false;
            loadPage();
        } else {
            // The existing entries are shown at once, so the progress indicator is hidden.
            progress.setVisibility(View.GONE);
        }
    }

    private void loadPage() {
        // This guard drops duplicate requests while one is in flight and all requests after the
        // last page.
        if (isLoading || isLastPage) {
            return;
        }
        isLoading = true;
        new TimeSheetPresenter(requireContext()).getArchives(timeSheet.getTimesheetUserId(), page + 1, LIMIT, new TimeSheetPresenter.OnGetTimeSheetsListener() {
            @Override
            public void onSuccessGetTimeSheets(List<GetTimeSheetData> list) {
                // Reset before the isAdded check, so that a later view of this fragment can still
                // load.
                isLoading = false;
                if (!isAdded()) {
                    return;
                }
                page++;
                // With LIMIT 20, replies of 20, 20 and then 7 entries stop loading after the third
                // page.
                isLastPage = list.size() < LIMIT;
                for (GetTimeSheetData data : list) {
                    // Each entry's location is prepared for display before the entry is added to
                    // the list.
                    data.getLocation().initTimeSheetFormat();
                }
                archives.addAll(list);
                adapter.notifyDataSetChanged();
                progress.setVisibility(View.GONE);
                // The empty message shows only when no page has returned any entry.
                tvNoData.setVisibility(archives.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailedGetTimeSheets(String errorMessage) {
                // The page count is unchanged on failure, so the next scroll to the bottom retries
                // the same page.
                isLoading = false;
                if (isAdded()) {
                    progress.setVisibility(View.GONE);
                    TimeSheetActivity.getInstance().showMsgDialog(errorMessage);
                }
            }
        });
    }
}
