// Stand-in for bignerdranch expandablerecyclerview's ChildViewHolder (see ExpandableRecyclerAdapter).
package com.bignerdranch.expandablerecyclerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Unlike the library's class, this one has no getChild, getParentAdapterPosition or
 * getChildAdapterPosition.
 */
public class ChildViewHolder<C> extends RecyclerView.ViewHolder {

    public ChildViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
