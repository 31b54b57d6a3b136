/* Stand-in for truizlop's SectionedRecyclerViewAdapter (com.truizlop.sectionedrecyclerview), not served here:
 * lays out each section as header, items, optional footer in one RecyclerView and routes creation and binding
 * by position. The position map is rebuilt on every getItemCount, so notifyDataSetChanged picks up new data. */
package com.truizlop.sectionedrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder,
        VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int HEADER = -1;
    private static final int FOOTER = -2;
    private static final int ITEM = -3;

    /** For each adapter position: its section, and its item index in the section (or HEADER / FOOTER). */
    private int[] sectionAt = new int[0];
    private int[] indexAt = new int[0];

    @Override
    public int getItemCount() {
        int count = 0;
        int sections = getSectionCount();
        for (int s = 0; s < sections; s++) {
            count += 1 + getItemCountForSection(s) + (hasFooterInSection(s) ? 1 : 0);
        }
        sectionAt = new int[count];
        indexAt = new int[count];
        int p = 0;
        for (int s = 0; s < sections; s++) {
            sectionAt[p] = s;
            indexAt[p++] = HEADER;
            for (int i = 0, n = getItemCountForSection(s); i < n; i++) {
                sectionAt[p] = s;
                indexAt[p++] = i;
            }
            if (hasFooterInSection(s)) {
                sectionAt[p] = s;
                indexAt[p++] = FOOTER;
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int index = indexAt[position];
        return index == HEADER ? getSectionHeaderViewType(sectionAt[position]) : index == FOOTER ? FOOTER : ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        }
        if (viewType == FOOTER) {
            return onCreateSectionFooterViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int section = sectionAt[position];
        int index = indexAt[position];
        if (index == HEADER) {
            onBindSectionHeaderViewHolder((H) holder, section);
        } else if (index == FOOTER) {
            onBindSectionFooterViewHolder((F) holder, section);
        } else {
            onBindItemViewHolder((VH) holder, section, index);
        }
    }

    /**
     * Unlike the library, this stub has no footer or item view-type override and no
     * isSectionHeaderViewType. As a result, a header type other than HEADER is created by
     * onCreateItemViewHolder but still bound as a header.
     */
    protected int getSectionHeaderViewType(int section) {
        return HEADER;
    }

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract boolean hasFooterInSection(int section);

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    protected abstract void onBindSectionFooterViewHolder(F holder, int section);

    protected abstract void onBindItemViewHolder(VH holder, int section, int position);
}
