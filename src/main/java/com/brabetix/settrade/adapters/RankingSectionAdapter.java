/*
 * Shows a list of NamedStringList entries as a sectioned RecyclerView on top of the
 * SectionedRecyclerViewAdapter base, with one header per list and one row per string in it. The
 * base class asks for section and item counts and calls the create and bind hooks, which hand off
 * to the protected create and bind methods here. Item holders receive this adapter and call
 * onItemClick with a section and position. That call turns them back into the string and passes
 * it, with the fixed type, to the listener. No footers are laid out.
 */
package com.brabetix.settrade.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brabetix.settrade.R;
import com.brabetix.settrade.fragments.RankingFragment;
import com.brabetix.settrade.models.NamedStringList;
import com.brabetix.settrade.viewholders.BasicViewHolder;
import com.brabetix.settrade.viewholders.rankings.HeaderRankingTypeVH;
import com.brabetix.settrade.viewholders.rankings.ItemRankingTypeVH;

import java.util.List;

public class RankingSectionAdapter extends com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter {
    private Context context;
    private List< NamedStringList > sections = null;
    private RankingItemListener listener;
    /**
     * type plays no part in layout; it only tags each click that is sent to the listener.
     */
    private String type;

    public interface RankingItemListener {
        public void onItemClick(String type, String item, int section, int position);
    }

    /**
     * The listener parameter is a RankingFragment stored as a RankingItemListener, so the fragment
     * has to implement that interface.
     */
    public RankingSectionAdapter(Context context, List<NamedStringList> sections, RankingFragment listener, String type) {
        this.context = context;
        this.sections = sections;
        this.listener = listener;
        this.type = type;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int type) {
        return createItem(parent, type);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int type) {
        return createFooter(parent, type);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int type) {
        return createHeader(parent, type);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int section, int position) {
        // This cast holds only for holders made by createItem, which onCreateItemViewHolder returns.
        ItemRankingTypeVH itemVH = (ItemRankingTypeVH) holder;
        bindItem(itemVH, section, position);
    }

    @Override
    protected int getSectionCount() {
        return sections.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // The number of rows below a section's header equals the size of that section's string
        // list.
        return sections.get(section).getItems().size();
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {
        BasicViewHolder footerVH = (BasicViewHolder) holder;
        bindFooter(footerVH, section);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
        HeaderRankingTypeVH headerVH = (HeaderRankingTypeVH) holder;
        bindHeader(headerVH, section);
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // Returning false for every section means no footer rows are laid out, which is why
        // bindFooter is empty.
        return false;
    }

    @Override
    protected int getSectionHeaderViewType(int section) {
        return super.getSectionHeaderViewType(section);
    }

    protected void bindItem(ItemRankingTypeVH holder, int section, int position) {
        // section indexes the outer list and position indexes into it; for example, section 1,
        // position 0 is the first string of the second list.
        String itemName = sections.get(section).getItems().get(position);
        holder.bind(section, position, itemName);
    }

    protected void bindFooter(BasicViewHolder holder, int section) {
    }

    protected void bindHeader(HeaderRankingTypeVH headerVH, int section) {
        NamedStringList strList = sections.get(section);
        headerVH.bindHeader(section, strList);
    }

    protected ItemRankingTypeVH createItem(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.ranking_type_item, parent, false);
        // Passing this adapter lets the holder report clicks back through onItemClick.
        return new ItemRankingTypeVH(view, this);
    }

    protected BasicViewHolder createFooter(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Footers use the search_footer layout with a plain holder; none are created while
        // hasFooterInSection returns false.
        View view = inflater.inflate(R.layout.search_footer, parent, false);
        return new BasicViewHolder(view);
    }

    protected HeaderRankingTypeVH createHeader(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.ranking_type_header, parent, false);
        return new HeaderRankingTypeVH(view);
    }

    public void onItemClick(int section, int position) {
        // Looks the string up again in the current sections list at click time, so it matches
        // whatever data sits at those indices now.
        String item = sections.get(section).getItems().get(position);
        listener.onItemClick(type, item, section, position);

    }
}
