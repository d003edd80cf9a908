// Stand-in for bignerdranch expandablerecyclerview 3.0.0-RC1 (the builds served are on the old
// support library, and this build has no jetifier): a RecyclerView adapter over a list of parents,
// each row followed by its children's rows while the parent is expanded. Only what the app and a
// plain adapter over it use.
package com.bignerdranch.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public abstract class ExpandableRecyclerAdapter<P extends Parent<C>, C, PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_PARENT = 0;
    public static final int TYPE_CHILD = 1;

    public interface ExpandCollapseListener {
        void onParentExpanded(int parentPosition);

        void onParentCollapsed(int parentPosition);
    }

    private final List<P> parentList;
    // state set by expand/collapse; a parent not in here is as isInitiallyExpanded() says
    private final Map<P, Boolean> expanded = new IdentityHashMap<>();
    // the rows: {parent position, child position or -1 for the parent's own row}
    private final List<int[]> rows = new ArrayList<>();
    private ExpandCollapseListener expandCollapseListener;

    public ExpandableRecyclerAdapter(@NonNull List<P> parentList) {
        this.parentList = parentList;
        build();
    }

    public abstract PVH onCreateParentViewHolder(@NonNull ViewGroup parentViewGroup, int viewType);

    public abstract CVH onCreateChildViewHolder(@NonNull ViewGroup childViewGroup, int viewType);

    public abstract void onBindParentViewHolder(@NonNull PVH parentViewHolder, int parentPosition, @NonNull P parent);

    public abstract void onBindChildViewHolder(@NonNull CVH childViewHolder, int parentPosition, int childPosition, @NonNull C child);

    public List<P> getParentList() {
        return parentList;
    }

    public void setExpandCollapseListener(ExpandCollapseListener listener) {
        expandCollapseListener = listener;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position)[1] < 0 ? TYPE_PARENT : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_CHILD) return onCreateChildViewHolder(viewGroup, viewType);
        PVH holder = onCreateParentViewHolder(viewGroup, viewType);
        holder.adapter = this;
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] row = rows.get(position);
        P parent = parentList.get(row[0]);
        if (row[1] < 0) onBindParentViewHolder((PVH) holder, row[0], parent);
        else onBindChildViewHolder((CVH) holder, row[0], row[1], parent.getChildList().get(row[1]));
    }

    public void expandParent(int parentPosition) {
        setExpanded(parentPosition, true);
    }

    public void collapseParent(int parentPosition) {
        setExpanded(parentPosition, false);
    }

    public void notifyParentInserted(int parentPosition) {
        rebuild(rowOf(parentPosition), 1 + shownChildren(parentList.get(parentPosition)));
    }

    public void notifyChildChanged(int parentPosition, int childPosition) {
        if (isExpanded(parentPosition)) notifyItemChanged(rowOf(parentPosition) + 1 + childPosition);
    }

    /** Rebuilds every row; without preserveExpansionState each parent is back to its initial state. */
    public void notifyParentDataSetChanged(boolean preserveExpansionState) {
        if (!preserveExpansionState) expanded.clear();
        expanded.keySet().retainAll(parentList);
        rebuild(-1, 0);
    }

    boolean isExpanded(int parentPosition) {
        return isExpanded(parentList.get(parentPosition));
    }

    private boolean isExpanded(P parent) {
        Boolean state = expanded.get(parent);
        return state != null ? state : parent.isInitiallyExpanded();
    }

    int parentPositionAt(int position) {
        return rows.get(position)[0];
    }

    private void setExpanded(int parentPosition, boolean expand) {
        if (isExpanded(parentPosition) == expand) return;
        P parent = parentList.get(parentPosition);
        int children = parent.getChildList() == null ? 0 : parent.getChildList().size();
        expanded.put(parent, expand);
        rebuild(rowOf(parentPosition) + 1, expand ? children : -children);
        if (expandCollapseListener != null) {
            if (expand) expandCollapseListener.onParentExpanded(parentPosition);
            else expandCollapseListener.onParentCollapsed(parentPosition);
        }
    }

    private int shownChildren(P parent) {
        List<C> children = parent.getChildList();
        return children != null && isExpanded(parent) ? children.size() : 0;
    }

    private int rowOf(int parentPosition) {
        int row = 0;
        for (int i = 0; i < parentPosition; i++) row += 1 + shownChildren(parentList.get(i));
        return row;
    }

    private void build() {
        rows.clear();
        for (int p = 0; p < parentList.size(); p++) {
            rows.add(new int[]{p, -1});
            for (int c = 0, n = shownChildren(parentList.get(p)); c < n; c++) rows.add(new int[]{p, c});
        }
    }

    /** Rebuilds the rows and tells RecyclerView of the range at 'at' when the count moved by exactly
     *  'delta' (the parent list may have changed unannounced), else of a full change. */
    private void rebuild(int at, int delta) {
        int before = rows.size();
        build();
        if (at < 0 || rows.size() - before != delta) notifyDataSetChanged();
        else if (delta > 0) notifyItemRangeInserted(at, delta);
        else if (delta < 0) notifyItemRangeRemoved(at, -delta);
    }
}
