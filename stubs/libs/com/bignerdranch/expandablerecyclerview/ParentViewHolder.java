// Stand-in for bignerdranch expandablerecyclerview's ParentViewHolder (see
// ExpandableRecyclerAdapter): a tap on the row expands or collapses its parent's children.
package com.bignerdranch.expandablerecyclerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.model.Parent;

/**
 * Unlike the library's class, this one has no getParent or setExpanded, and the adapter alone
 * holds the expansion state.
 */
public class ParentViewHolder<P extends Parent<C>, C> extends RecyclerView.ViewHolder {

    ExpandableRecyclerAdapter<?, ?, ?, ?> adapter;

    public ParentViewHolder(@NonNull View itemView) {
        super(itemView);
        itemView.setOnClickListener(v -> {
            if (shouldItemViewClickToggleExpansion() && getParentAdapterPosition() != RecyclerView.NO_POSITION) {
                if (isExpanded()) collapseView();
                else expandView();
            }
        });
    }

    public int getParentAdapterPosition() {
        int position = getBindingAdapterPosition();
        return position == RecyclerView.NO_POSITION ? position : adapter.parentPositionAt(position);
    }

    public boolean isExpanded() {
        return adapter.isExpanded(getParentAdapterPosition());
    }

    public boolean shouldItemViewClickToggleExpansion() {
        return true;
    }

    /** Called after a tap expanded (true) or collapsed (false) the parent. */
    public void onExpansionToggled(boolean expanded) {
    }

    public void expandView() {
        adapter.expandParent(getParentAdapterPosition());
        onExpansionToggled(true);
    }

    public void collapseView() {
        adapter.collapseParent(getParentAdapterPosition());
        onExpansionToggled(false);
    }
}
