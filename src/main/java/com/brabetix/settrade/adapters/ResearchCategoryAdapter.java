/*
 * Shows CategoryGroup entries as a sectioned RecyclerView on top of the
 * SectionedRecyclerViewAdapter base, with one header per group and one row per Category in it. The
 * base class asks for counts and calls the create and bind hooks, which are routed to the
 * protected methods here. Rows and headers reuse the ranking_type_item and ranking_type_header
 * layouts. Item holders receive this adapter and call onItemClick, which resolves the Category and
 * passes its name and id to the ResearchItemListener. No footers are laid out.
 */
package com.brabetix.settrade.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brabetix.settrade.R;
import com.brabetix.settrade.models.Category;
import com.brabetix.settrade.models.CategoryGroup;
import com.brabetix.settrade.viewholders.BasicViewHolder;
import com.brabetix.settrade.viewholders.HeaderCategoryTypeVH;
import com.brabetix.settrade.viewholders.ResearchCategoryHV;

import java.util.List;

public class ResearchCategoryAdapter extends com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter {
    private Context context;
    private List<CategoryGroup > categories = null;
    private ResearchItemListener listener;

    public interface ResearchItemListener {
        public void onItemClick(String name, String id, int section, int position);
    }

    public ResearchCategoryAdapter(Context context, List<CategoryGroup> categories, ResearchItemListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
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
        ResearchCategoryHV itemVH = (ResearchCategoryHV) holder;
        bindItem(itemVH, section, position);
    }

    @Override
    protected int getSectionCount() {
        return categories.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // The number of rows in a section equals the size of that group's Category list.
        return categories.get(section).getCategories().size();
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {
        BasicViewHolder footerVH = (BasicViewHolder) holder;
        bindFooter(footerVH, section);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
        HeaderCategoryTypeVH headerVH = (HeaderCategoryTypeVH) holder;
        bindHeader(headerVH, section);
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // False for every section, so no footer rows are laid out and bindFooter stays empty.
        return false;
    }

    @Override
    protected int getSectionHeaderViewType(int section) {
        return super.getSectionHeaderViewType(section);
    }

    protected void bindItem(ResearchCategoryHV holder, int section, int position) {
        // Only the name is shown in the row; the id is read only when the row is clicked.
        String categoryName = categories.get(section).getCategories().get(position).getName();
        holder.bind(section, position, categoryName);
    }

    protected void bindFooter(BasicViewHolder holder, int section) {
    }

    protected void bindHeader(HeaderCategoryTypeVH headerVH, int section) {
        CategoryGroup categoryGroup = categories.get(section);
        // The header holder receives the whole group along with its section index.
        headerVH.bindItem(section, categoryGroup);
    }

    protected ResearchCategoryHV createItem(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.ranking_type_item, parent, false);
        // The holder gets this adapter so that its clicks come back through onItemClick.
        return new ResearchCategoryHV(view, this);
    }

    protected BasicViewHolder createFooter(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.search_footer, parent, false);
        return new BasicViewHolder(view);
    }

    protected HeaderCategoryTypeVH createHeader(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.ranking_type_header, parent, false);
        // Uses the same header layout as the ranking screens, bound through HeaderCategoryTypeVH.
        return new HeaderCategoryTypeVH(view);
    }

    public void onItemClick(int section, int position) {
        // Resolves the category from the current list at click time. For example, section 0,
        // position 2 is the third Category in the first group, and its name and id go to the
        // listener with those indices.
        Category category = categories.get(section).getCategories().get(position);
         String categoryName = category.getName();
         String categoryId = category.getId();
        listener.onItemClick(categoryName,categoryId, section, position);
    }
}
