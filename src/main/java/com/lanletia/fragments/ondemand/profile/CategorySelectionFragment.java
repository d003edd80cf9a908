/*
 * Shows the job categories fetched by ProfilePresenter, each as a list item with one check box per
 * sub-category. Every tick goes straight into the selectedCategories set of the host
 * OnDemandProfileActivity. The adapter holds that set rather than a copy, so the ticks outlive
 * this fragment being replaced by the next step, and the activity later checks them and sends
 * them. The list is filled only once the fetch answers; a failed fetch shows its message in a
 * dialog instead.
 */
package com.lanletia.fragments.ondemand.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;
import com.lanletia.databinding.FragmentOndemandCategorySelectionBinding;
import com.lanletia.databinding.ItemOndemandCategoryBinding;
import com.lanletia.databinding.ItemOndemandSelectedJobCategoryBinding;
import com.lanletia.fragments.ondemand.profile.presenter.ProfilePresenter;
import com.lanletia.helpers.Commons;
import com.lanletia.models.OnDemandJobCategory;

import java.util.List;
import java.util.Set;

/** Profile step 1: each category with a check box per sub-category. */
public class CategorySelectionFragment extends Fragment {
    /**
     * View binding set in onCreateView and read by the fetch callbacks, which use it only while
     * isAdded holds.
     */
    private FragmentOndemandCategorySelectionBinding b;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = FragmentOndemandCategorySelectionBinding.inflate(inflater, container, false);
        b.setTitle(getString(R.string.od_select_categories));
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast means OnDemandProfileActivity is the only host that works; any other activity
        // throws ClassCastException here.
        Set<String> selected = ((OnDemandProfileActivity) requireActivity()).selectedCategories;
        b.rvCategory.setLayoutManager(new LinearLayoutManager(requireContext()));
        new ProfilePresenter().getJobCategoryList(new ProfilePresenter.OnGetJobCategoryListListener() {
            @Override
            public void onSuccessGetJobCategory(List<OnDemandJobCategory> jobCategories) {
                // The reply can come back after the fragment is gone. isAdded then skips the
                // adapter, and in the failure branch it keeps requireContext from throwing.
                if (isAdded()) b.rvCategory.setAdapter(new Adapter(jobCategories, selected));
            }

            @Override
            public void onFailedGetJobCategory(String errorMsg) {
                if (isAdded()) Commons.displayMaterialAlertDialog(requireContext(), "", errorMsg, true, () -> {
                });
            }
        });
    }

    /**
     * Binds one category per row and rebuilds that category's sub-category rows on every bind.
     */
    static class Adapter extends RecyclerView.Adapter<Adapter.Holder> {
        private final List<OnDemandJobCategory> categories;
        private final Set<String> selected;

        Adapter(List<OnDemandJobCategory> categories, Set<String> selected) {
            this.categories = categories;
            this.selected = selected;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemOndemandCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            OnDemandJobCategory category = categories.get(position);
            holder.b.setCategory(category);
            // A recycled holder still carries the rows of the category it showed before, so they
            // are cleared before new ones are inflated; without this, rows would pile up as the
            // list scrolls.
            holder.b.llSubCategories.removeAllViews();
            for (OnDemandJobCategory sub : category.getSubCategories()) {
                // With attachToParent true the row is added to llSubCategories directly, so no
                // addView is needed.
                ItemOndemandSelectedJobCategoryBinding row = ItemOndemandSelectedJobCategoryBinding.inflate(
                        LayoutInflater.from(holder.itemView.getContext()), holder.b.llSubCategories, true);
                row.setCategory(sub);
                // The box is set from the set before the listener is attached, so restoring a tick
                // does not run add or remove. For example, with selected holding "12",
                // sub-category "12" shows ticked and "13" unticked.
                row.cbCategory.setChecked(selected.contains(sub.getId()));
                row.cbCategory.setOnCheckedChangeListener((v, checked) -> {
                    // Adding an id already present leaves the set unchanged, so ticking twice, or
                    // the same id under two categories, keeps one entry; unticking removes it for
                    // every row with that id.
                    if (checked) selected.add(sub.getId());
                    else selected.remove(sub.getId());
                });
                // Applies the row's bindings now rather than on the next frame, so the row shows
                // its sub-category before the list lays it out.
                row.executePendingBindings();
            }
            holder.b.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final ItemOndemandCategoryBinding b;

            Holder(ItemOndemandCategoryBinding b) {
                super(b.getRoot());
                this.b = b;
            }
        }
    }
}
