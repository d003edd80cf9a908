/*
 * Adapts a list of MenuTitles to the expandable RecyclerView library: parents and children inflate
 * the same row layout, with children indented, and both fill it through one bind helper. Parent
 * taps are wired once in TitleHolder and toggle expansion when the entry has children, while child
 * taps are wired at each bind so the listener gets the child's current position, link and name.
 * Icons come from a drawable first, then from a URL through Picasso, then from a default.
 */
package com.lanletia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.lanletia.R;
import com.lanletia.helpers.Commons;
import com.lanletia.models.AboutMenu;
import com.lanletia.models.MenuTitles;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/** The drawer menu: top-level entries (MenuTitles) with their links (AboutMenu) below them. */
public class MenuListAdapter extends ExpandableRecyclerAdapter<MenuTitles, AboutMenu, MenuListAdapter.TitleHolder, MenuListAdapter.ChildHolder> {

    /**
     * Implemented by the screen hosting the drawer; the adapter only reports taps and never
     * navigates itself.
     */
    public interface OnSelectViewListener {
        /** A top-level entry was tapped (position in the entry list). */
        void onSelectView(int position);

        /** A child link was tapped (position among its siblings). */
        void onSelectAboutTitle(int position, String webUrl, String menuName);
    }

    private final LayoutInflater inflater;
    private final OnSelectViewListener listener;

    public MenuListAdapter(Context context, ArrayList<MenuTitles> menuTitles, OnSelectViewListener listener) {
        super(menuTitles);
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @NonNull
    @Override
    public TitleHolder onCreateParentViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TitleHolder(inflater.inflate(R.layout.item_drawer_menu, parent, false));
    }

    @NonNull
    @Override
    public ChildHolder onCreateChildViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_drawer_menu, parent, false);
        // Indents children relative to parents, which keep the layout's own padding;
        // setPaddingRelative takes pixels, hence the dp conversion.
        v.setPaddingRelative((int) Commons.convertDpToPixel(56, v.getContext()), 0, (int) Commons.convertDpToPixel(16, v.getContext()), 0);
        return new ChildHolder(v);
    }

    @Override
    public void onBindParentViewHolder(@NonNull TitleHolder holder, int parentPosition, @NonNull MenuTitles menu) {
        bind(holder.itemView, menu.getTitle(), menu.getIcon(), menu.getIconUrl(), menu.getCounter(), menu.hasUpdates());
    }

    @Override
    public void onBindChildViewHolder(@NonNull ChildHolder holder, int parentPosition, int childPosition, @NonNull AboutMenu menu) {
        bind(holder.itemView, menu.getMenuName(), menu.getIcon(), menu.getIconUrl(), menu.getCount(), false);
        // The click listener is replaced on each bind so a recycled row reports the item now
        // shown, not the one it was created for.
        holder.itemView.setOnClickListener(v -> listener.onSelectAboutTitle(childPosition, menu.getWebsiteAddress(), menu.getMenuName()));
    }

    private void bind(View row, String title, android.graphics.drawable.Drawable icon, String iconUrl, int count, boolean hasUpdates) {
        ((TextView) row.findViewById(R.id.tv_menu_title)).setText(title);
        ImageView iv = row.findViewById(R.id.iv_menu_icon);
        // A local drawable wins over a URL; a null or empty URL falls back to the default icon,
        // which also serves as Picasso's placeholder while loading.
        if (icon != null) {
            iv.setImageDrawable(icon);
        } else if (iconUrl != null && !iconUrl.isEmpty()) {
            Picasso.get().load(iconUrl).placeholder(R.drawable.ic_about_us).into(iv);
        } else {
            iv.setImageResource(R.drawable.ic_about_us);
        }
        TextView counter = row.findViewById(R.id.tv_menu_counter);
        // A count shows in the badge; an update without a count shows an empty red dot.
        counter.setText(count > 0 ? String.valueOf(count) : "");
        counter.setVisibility(count > 0 || hasUpdates ? View.VISIBLE : View.GONE);
    }

    public class TitleHolder extends ParentViewHolder<MenuTitles, AboutMenu> {
        TitleHolder(View itemView) {
            super(itemView);
            // An entry with children opens or closes them; every entry is also reported.
            itemView.setOnClickListener(v -> {
                // The position is negative when the row has no adapter position, as while it is
                // being removed; the tap is ignored then.
                int position = getParentAdapterPosition();
                if (position < 0) return;
                MenuTitles menu = getParentList().get(position);
                if (menu.getChildList() != null && !menu.getChildList().isEmpty()) {
                    if (isExpanded()) collapseView();
                    else expandView();
                }
                // Reported after any toggle, and for entries without children too, so the host
                // decides what a tap does.
                listener.onSelectView(position);
            });
        }
    }

    public static class ChildHolder extends ChildViewHolder<AboutMenu> {
        ChildHolder(View itemView) {
            super(itemView);
        }
    }
}
