/*
 * Renders grouped menu entries with a sectioned RecyclerView adapter. Each NamedStringList
 * supplies one section: its header binds the whole list through HeaderMoreMenuVH, and each row
 * binds one string through ItemMoreMenuVH. Item holders receive this adapter and report taps
 * through onItemClicked. That method looks up the string by section and index and passes it, with
 * both indexes, to the MoreMenuListener. The library callbacks only delegate to the protected
 * create and bind helpers, which cast holders to the types those helpers create.
 */
package com.brabetix.settrade.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brabetix.settrade.R;
import com.brabetix.settrade.models.NamedStringList;
import com.brabetix.settrade.viewholders.moremenu.HeaderMoreMenuVH;
import com.brabetix.settrade.viewholders.moremenu.ItemMoreMenuVH;
import com.brabetix.settrade.views.MoreMenuListener;

import java.util.List;

/**
 * Each NamedStringList becomes a header followed by its items; no section has a footer.
 */
public class MoreMenuAdapter extends com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter {
    private Context context;
    /**
     * Package-visible and replaced whole by setSections; the library's section and row indexes
     * index straight into it.
     */
    List<NamedStringList> sections;
    private MoreMenuListener listener;

    public MoreMenuAdapter(Context context, List<NamedStringList> sections, MoreMenuListener listener) {
        this.context = context;
        this.sections = sections;
        this.listener = listener;
    }

    // binds a menu item of a section
    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int section, int row) {
        bindItemViewHolder((ItemMoreMenuVH) holder, section, row);
    }

    protected void bindHeaderViewHolder(HeaderMoreMenuVH holder, int section) {
        holder.bindHeader(
                sections.get(section));
    }

    protected void bindItemViewHolder(ItemMoreMenuVH holder, int section, int index) {
        holder.bindItem(sections.get(section), section, index);
    }

    public void setSections(List<NamedStringList> sections) {
        // No refresh is triggered here, so the caller must notify the adapter before the new
        // sections are drawn.
        this.sections = sections;
    }

    protected HeaderMoreMenuVH createHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.more_menu_header, parent, false);
        return new HeaderMoreMenuVH(view);
    }

    public void onItemClicked(int section, int index) {
        // The indexes are read against the current sections, so a list swapped in by setSections
        // after the row was bound is what this lookup uses.
        String item = sections.get(section).getItems().get(index);
        listener.onMenuItemClick(item, section, index);
    }

    // number of sections
    @Override
    protected int getSectionCount() {
        return sections.size();
    }

    // number of items in a section
    @Override
    protected int getItemCountForSection(int groupPosition) {
        return sections.get(groupPosition).getItems().size();
    }

    // creates a section header view holder
    @Override
    protected RecyclerView.ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        return createHeaderViewHolder(parent, viewType);
    }

    protected ItemMoreMenuVH createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.more_menu_item, parent, false);
        // Passing this adapter lets the row call back into onItemClicked when it is tapped.
        return new ItemMoreMenuVH(view, this);
    }

    // sections have no footer view
    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        // Null here relies on hasFooterInSection returning false for every section.
        return null;
    }

    // whether a section has a footer
    @Override
    protected boolean hasFooterInSection(int groupPosition) {
        return false;
    }

    // creates a menu item view holder
    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    // binds a section header
    @Override
    protected void onBindSectionHeaderViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        bindHeaderViewHolder((HeaderMoreMenuVH) holder, groupPosition);
    }

    // binds a section footer
    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {

    }
}
