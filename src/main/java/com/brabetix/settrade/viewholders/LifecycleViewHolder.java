/*
 * Abstract holder that registers itself as its item view's click listener. It relays activity
 * lifecycle events, which are pushed in from outside, into a subject, and then runs a destroy
 * hook.
 */
package com.brabetix.settrade.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base class for any view holder. Also handle click, and lifecycle on view hole
 */

public abstract class LifecycleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final io.reactivex.subjects.PublishSubject<com.trello.rxlifecycle2.android.ActivityEvent> subject = io.reactivex.subjects.PublishSubject.create();
    private final View itemView;

    public LifecycleViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.itemView.setOnClickListener(this);
    }

    public abstract void bind(Object object);

    /**
     * The event is emitted before the DESTROY check, so subscribers see DESTROY before onDestroy
     * runs; a PublishSubject delivers only to current subscribers and replays nothing.
     */
    public void onLifecycleEvent(com.trello.rxlifecycle2.android.ActivityEvent event) {
        subject.onNext(event);
        if (com.trello.rxlifecycle2.android.ActivityEvent.DESTROY.equals(event)) {
            onDestroy();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Deprecated
    public void onDetach() {
    }

    protected void onDestroy() {
    }
}
