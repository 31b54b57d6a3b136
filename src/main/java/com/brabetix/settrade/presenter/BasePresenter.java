/*
 * Base for presenters that hold a progress-dialog fragment, its application context and a view,
 * and that show listener errors as a titled message on the fragment.
 */
package com.brabetix.settrade.presenter;

import android.content.Context;

import com.brabetix.settrade.fragments.ProgressDialogFragment;
import com.brabetix.settrade.net.callbacks.BaseListener;
import com.brabetix.settrade.models.notification.PolicyError;

public class BasePresenter<Clazz extends ProgressDialogFragment, V> implements BaseListener {

    protected Clazz fragment;
    protected Context context;
    protected V view;

    public BasePresenter(Clazz fragment, V view) {
        this.fragment = fragment;
        // The fragment must already be attached to an activity, since the application context is
        // read from it here.
        this.context = fragment.getActivity().getApplicationContext();
        this.view = view;
    }

    @Override
    public void onResult(PolicyError errorPolicy) {
        if (fragment == null)
            return;

        fragment.showMessage(errorPolicy.getTitle(), errorPolicy.getMessage());
    }
}
