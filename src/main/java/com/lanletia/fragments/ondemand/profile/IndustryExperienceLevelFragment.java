/*
 * Second profile step: fetches requirement groups through ProfilePresenter and lists each
 * JobRequirement with a check box per OnDemandJobRequirement inside it. Ticks go straight into the
 * selectedRequirements set of the host OnDemandProfileActivity, which sends them when the user
 * saves. Because the set belongs to the activity, going back to the category step and forward
 * again creates a fresh fragment that reads the same ticks. A failed fetch shows its message in a
 * dialog and leaves the list empty.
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

import com.lanletia.databinding.FragmentOndemandIndustryExperienceLevelBinding;
import com.lanletia.databinding.ItemOndemandJobRequirementBinding;
import com.lanletia.databinding.ItemOndemandCertificationQualificationBinding;
import com.lanletia.fragments.ondemand.profile.presenter.ProfilePresenter;
import com.lanletia.helpers.Commons;
import com.lanletia.fragments.ondemand.profile.presenter.JobRequirement;
import com.lanletia.models.OnDemandJobRequirement;

import java.util.List;
import java.util.Set;

/** Profile step 2: each requirement type (certification, qualification, experience level) with a check box per requirement. */
public class IndustryExperienceLevelFragment extends Fragment {
    /**
     * View binding set in onCreateView; the fetch callbacks reach it only while isAdded holds.
     */
    private FragmentOndemandIndustryExperienceLevelBinding b;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = FragmentOndemandIndustryExperienceLevelBinding.inflate(inflater, container, false);
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires the host to be OnDemandProfileActivity; the set is used by reference, so ticks
        // land in the activity.
        Set<String> selected = ((OnDemandProfileActivity) requireActivity()).selectedRequirements;
        b.rvRequirement.setLayoutManager(new LinearLayoutManager(requireContext()));
        new ProfilePresenter().getJobRequirements(new ProfilePresenter.OnGetJobRequirementsListener() {
            @Override
            public void onSuccessGetJobRequirements(List<JobRequirement> requirementList) {
                // The fetch answers asynchronously and may arrive after the user has left the
                // step. isAdded then drops the adapter, and on failure it keeps requireContext
                // from throwing.
                if (isAdded()) b.rvRequirement.setAdapter(new Adapter(requirementList, selected));
            }

            @Override
            public void onFailedGetJobRequirements(String errorMsg) {
                if (isAdded()) Commons.displayMaterialAlertDialog(requireContext(), "", errorMsg, true, () -> {
                });
            }
        });
    }

    /**
     * One row per requirement group, with the group's requirements inflated as check-box rows
     * inside it.
     */
    static class Adapter extends RecyclerView.Adapter<Adapter.Holder> {
        private final List<JobRequirement> groups;
        private final Set<String> selected;

        Adapter(List<JobRequirement> groups, Set<String> selected) {
            this.groups = groups;
            this.selected = selected;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemOndemandJobRequirementBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            JobRequirement group = groups.get(position);
            holder.b.setRequirement(group);
            // Holders are recycled, so the rows of the group bound before are removed first;
            // otherwise a reused holder would show two groups' requirements.
            holder.b.llRequirements.removeAllViews();
            for (OnDemandJobRequirement sub : group.getRequirementList()) {
                // Inflated with attachToParent true, so each row is appended to llRequirements in
                // list order.
                ItemOndemandCertificationQualificationBinding row = ItemOndemandCertificationQualificationBinding.inflate(
                        LayoutInflater.from(holder.itemView.getContext()), holder.b.llRequirements, true);
                row.setRequirement(sub);
                // The tick is restored from the set before the listener is set, so setChecked does
                // not write back. For example, if selected holds "7", requirement "7" shows ticked
                // after scrolling away and back.
                row.cbRequirement.setChecked(selected.contains(sub.getId()));
                row.cbRequirement.setOnCheckedChangeListener((v, checked) -> {
                    // The set ignores a repeated add and the removal of an absent id, so its state
                    // simply follows the last click.
                    if (checked) selected.add(sub.getId());
                    else selected.remove(sub.getId());
                });
                row.executePendingBindings();
            }
            // Forces the group binding to apply now, so the group's bound values appear at once
            // rather than on the next frame.
            holder.b.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return groups.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final ItemOndemandJobRequirementBinding b;

            Holder(ItemOndemandJobRequirementBinding b) {
                super(b.getRoot());
                this.b = b;
            }
        }
    }
}
