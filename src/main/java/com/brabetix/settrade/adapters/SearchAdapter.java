/*
 * Shows symbols grouped into sections, with a search filter that rebuilds the displayed groups.
 * groups holds the full data, and filteredGroups holds what the sectioned RecyclerView reads for
 * counts, headers and rows. filter refills filteredGroups from groups, and the caller must refresh
 * the adapter afterwards. Header and item holders get this adapter, and a tap on an item comes
 * back through onItemClicked. That method passes the symbol's abbreviation, English name and
 * product type to the InfoView listener.
 */
package com.brabetix.settrade.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brabetix.settrade.R;
import com.brabetix.settrade.models.FavoriteGroup;
import com.brabetix.settrade.models.SymbolItem;
import com.brabetix.settrade.viewholders.BasicViewHolder;
import com.brabetix.settrade.viewholders.ItemSearchVH;
import com.brabetix.settrade.viewholders.SearchHeaderVH;
import com.brabetix.settrade.views.InfoView;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter {
    private Context context;
    private List<FavoriteGroup> groups;
    private List<FavoriteGroup> filteredGroups;
    private InfoView listener;

    public SearchAdapter(Context context, InfoView listener, List<FavoriteGroup> groups) {
        this.context = context;
        this.listener = listener;
        this.groups = groups;
        // A new list holding the same FavoriteGroup objects, so filtering can clear it without
        // emptying groups.
        this.filteredGroups = new ArrayList<>(groups);
    }

    /**
     * Finds the displayed group whose name equals the item's product type, and returns -1 when
     * none does.
     */
    private Integer findGroupIndex(List<FavoriteGroup> list, SymbolItem item) {

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals(item.getProductType())) {
                return i;
            }
        }
        return -1;
    }

    private void addToGroup(List<FavoriteGroup> list, SymbolItem item, Integer groupId) {
        // A found group gets the item appended, with a new list if its symbols are null; otherwise
        // a group named after the product type is added at the end.
        if (groupId >= 0) {
            List<SymbolItem> symbols = list.get(groupId).getSymbols();
            if (symbols == null) {
                symbols = new ArrayList<>();
            }
            symbols.add(item);
            list.get(groupId).setSymbols(symbols);
        } else {
            FavoriteGroup group = new FavoriteGroup();
            group.setName(item.getProductType());
            List<SymbolItem> symbols = new ArrayList<>();
            symbols.add(item);
            group.setSymbols(symbols);
            list.add(group);
        }
    }

    private LayoutInflater getInflater() {
        return LayoutInflater.from(context);
    }

    // binds a child item of a group
    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int groupPosition, int childPosition) {
        bindChildViewHolder((ItemSearchVH) viewHolder, groupPosition, childPosition);
    }

    protected void bindChildViewHolder(ItemSearchVH viewHolder, int groupPosition, int childPosition) {
        // A missing group leaves the holder unbound instead of throwing.
        if (filteredGroups == null)
            return;
        if (filteredGroups.size() <= 0) {
            return;
        }
        if (groupPosition >= filteredGroups.size())
            return;
        // childPosition is not range-checked here; it comes from getItemCountForSection for the
        // same group.
        SymbolItem symbolInfo = filteredGroups.get(groupPosition).getSymbols().get(childPosition);
        viewHolder.bindItem(symbolInfo, groupPosition, childPosition);
    }

    protected void bindGroupHeader(SearchHeaderVH viewHolder, int groupPosition) {
        FavoriteGroup group = filteredGroups.get(groupPosition);
        viewHolder.bind(group);
    }

    protected void bindGroupFooter(BasicViewHolder viewHolder, int groupPosition) {
    }

    /**
     * filteredGroups keeps the old groups until filter runs again.
     */
    public void setGroups(List<FavoriteGroup> groups) {
        this.groups = groups;
    }

    public boolean filter(String query) {
        if (this.filteredGroups != null) {
            // Cleared in place, so the list the sections are built from is reused.
            this.filteredGroups.clear();
        } else {
            this.filteredGroups = new ArrayList<>();
        }
        if (query != null && query.length() > 0) {
            // Lowercased and trimmed, then compared as a prefix of each lowercased abbreviation: "
            // pT" matches "PTT" and "PTTEP" but not "SPT".
            query = query.toLowerCase().trim();
            for (FavoriteGroup group : groups) {
                for (SymbolItem symbolItem : group.getSymbols()) {
                    if (symbolItem.getAbbrName().toLowerCase().startsWith(query)) {
                        // Matches are regrouped by product type rather than by source group, so a
                        // symbol found in two source groups with the same product type appears
                        // twice in that group.
                        Integer groupId = findGroupIndex(filteredGroups, symbolItem);
                        addToGroup(filteredGroups, symbolItem, groupId);
                    }
                }
            }
        } else {
            // An empty or null query shows every group again, sharing the source FavoriteGroup
            // objects.
            filteredGroups.addAll(groups);
        }
        // True means nothing is displayed, for example when no abbreviation starts with the query.
        return filteredGroups.size() == 0;
    }

    public SymbolItem findItemByName(String name) {
        // Exact, case-sensitive match on the abbreviation, where the first displayed group in
        // order wins. "Recent Search" is skipped so its entries resolve to another group.
        for (FavoriteGroup group : filteredGroups) {
            if (!group.getName().equals("Recent Search")) {
                for (SymbolItem item : group.getSymbols()) {
                    if (item.getAbbrName().equals(name)) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    protected SearchHeaderVH createHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.search_header, parent, false);
        return new SearchHeaderVH(view, this);
    }

    protected ItemSearchVH createChildViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.search_item, parent, false);
        return new ItemSearchVH(view, this);
    }

    /**
     * For a "Recent Search" entry, the product type is taken from the same symbol found in another
     * displayed group, or from the recent entry's note when no other displayed group has it.
     */
    public void onItemClicked(int groupPosition, int childPosition) {
        // Both indexes refer to filteredGroups, so they must come from rows bound since the last
        // filter call.
        SymbolItem itemSymbol = filteredGroups.get(groupPosition).getSymbols().get(childPosition);
        Log.d("quote", "onItemClicked: "+itemSymbol.getAbbrName()+" "+filteredGroups.get(groupPosition).getName()+" "+itemSymbol.getProductType()+" "+itemSymbol.getNote());
        if (filteredGroups.get(groupPosition).getName().equals("Recent Search")) {
            SymbolItem match = findItemByName(itemSymbol.getAbbrName());
            String productType = match != null ? match.getProductType() : itemSymbol.getNote();
            listener.showInfo(itemSymbol.getAbbrName(),itemSymbol.getFullNameEn(),productType);
        }else {
            // Other groups take the product type from the clicked symbol itself.
            SymbolItem symbolInfo = filteredGroups.get(groupPosition).getSymbols().get(childPosition);
            listener.showInfo(itemSymbol.getAbbrName(),itemSymbol.getFullNameEn(),symbolInfo.getProductType());

        }
    }

    // number of groups
    @Override
    protected int getSectionCount() {
        return filteredGroups.size();
    }

    // number of children in a group
    @Override
    protected int getItemCountForSection(int groupPosition) {
        // Assumes the group's symbols list is non-null; groups built by addToGroup always have
        // one.
        return filteredGroups.get(groupPosition).getSymbols().size();
    }

    // creates a group header view holder
    @Override
    protected RecyclerView.ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        return createHeaderViewHolder(parent, viewType);
    }

    // creates a group footer view holder
    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return createFooterViewHolder(parent, viewType);
    }

    protected BasicViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.search_footer, parent, false);
        return new BasicViewHolder(view);
    }

    // whether a group has a footer
    @Override
    protected boolean hasFooterInSection(int groupPosition) {
        // No section shows a footer, whatever the footer methods below provide.
        return false;
    }

    // creates a child item view holder
    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return createChildViewHolder(parent, viewType);
    }

    // binds a group header
    @Override
    protected void onBindSectionHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int groupPosition) {
        bindGroupHeader((SearchHeaderVH) viewHolder, groupPosition);
    }

    // binds a group footer
    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder viewHolder, int groupPosition) {
        bindGroupFooter((BasicViewHolder) viewHolder, groupPosition);
    }
}
