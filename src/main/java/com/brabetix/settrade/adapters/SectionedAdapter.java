/*
 * Base adapter that flattens an ordered list of sections into one RecyclerView list and sends
 * lifecycle events to each row holder. locate turns a flat position into a (section, item) pair,
 * which getItem, getItemAt and getViewType then use. Subclasses supply getViewType, whose value is
 * also the layout id to inflate, and createItemViewHolder. A holder gets CREATE when it is built,
 * START when attached, STOP when detached, and DESTROY when no observer remains registered.
 */
package com.brabetix.settrade.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brabetix.settrade.viewholders.LifecycleViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class SectionedAdapter extends RecyclerView.Adapter {

    private List<List<Object>> sections = new ArrayList<>();

    // the view type is used directly as the layout resource id
    private View inflateItem(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext())
                .inflate(viewType, parent, false);
    }

    /**
     * Walks the sections in order, counting rows until the count equals position. For sections [a,
     * b] and [c], position 2 steps past a and b, moves to section 1 item 0, and returns c's slot.
     * An empty section is skipped but still advances the section index. A position at or beyond
     * the total throws RuntimeException.
     */
    private SectionPosition locate(int position) {
        int x = 0;
        SectionPosition mapped = new SectionPosition();

        for (List<Object> section : sections) {
            for (Object item : section) {
                if (x != position) {
                    x++;
                    mapped.nextItem();
                } else {
                    return mapped;
                }
            }
            mapped.nextSection();
        }

        throw new RuntimeException("Position " + position + " not found in sections");
    }

    protected Object getItemAt(SectionPosition position) {
        return sections.get(position.getSection()).get(position.getItem());
    }

    @Override
    public final int getItemCount() {
        int count = 0;
        for (List<Object> section : this.sections) {
            count += section.size();
        }
        return count;
    }

    public <T> void addSection(int position, List<T> items) {
        // Copies the caller's list, so later edits to it do not change the section. The index
        // follows List.add rules, and no change notification is sent.
        this.sections.add(position, new ArrayList(items));
    }

    public <T> void setSection(int index, List<T> items) {
        this.sections.set(index, new ArrayList(items));
    }

    @Override
    public final int getItemViewType(int position) {
        // Each call walks the sections from the start, so the cost grows with the position.
        return getViewType(locate(position));
    }

    protected abstract int getViewType(SectionPosition position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    /**
     * The superclass onViewAttachedToWindow runs before START is sent.
     */
    public void startLifecycle(LifecycleViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        viewHolder.onLifecycleEvent(com.trello.rxlifecycle2.android.ActivityEvent.START);
    }

    /**
     * STOP is always sent; DESTROY follows only when hasObservers() returns false.
     */
    public void stopLifecycle(LifecycleViewHolder viewHolder) {
        super.onViewDetachedFromWindow(viewHolder);
        viewHolder.onLifecycleEvent(com.trello.rxlifecycle2.android.ActivityEvent.STOP);
        // hasObservers becomes false when no AdapterDataObserver is registered, for example after
        // the adapter is removed from its RecyclerView.
        if (!hasObservers()) {
            viewHolder.onLifecycleEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((LifecycleViewHolder) viewHolder, position);
    }

    public final LifecycleViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        LifecycleViewHolder holder = createItemViewHolder(viewType, inflateItem(parent, viewType));
        // CREATE is sent right after construction, before any bind or attach. A holder therefore
        // sees CREATE, then START and STOP for each attach, and finally DESTROY.
        holder.onLifecycleEvent(com.trello.rxlifecycle2.android.ActivityEvent.CREATE);
        return holder;
    }

    public final void bindViewHolder(LifecycleViewHolder viewHolder, int position) {
        Object item = getItem(position);
        try {
            viewHolder.bind(item);
            // onDetach runs straight after bind. An exception from either call is dropped.
            viewHolder.onDetach();
        } catch (Exception e) {
            // binding failures are ignored
        }

    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        startLifecycle((LifecycleViewHolder) holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        stopLifecycle((LifecycleViewHolder) holder);
    }

    protected abstract LifecycleViewHolder createItemViewHolder(int viewType, View view);

    protected Object getItem(int position) {
        return getItemAt(locate(position));
    }

    protected class SectionPosition {

        private int section = 0;
        /**
         * Both indexes start at 0. nextSection resets item, so item always counts within the
         * current section.
         */
        private int item = 0;

        public SectionPosition() {
        }

        public int getSection() {
            return section;
        }

        public int getItem() {
            return item;
        }

        protected void nextItem() {
            this.item += 1;
        }

        protected void nextSection() {
            this.section += 1;
            this.item = 0;
        }
    }
}
