package com.brabetix.settrade.net.callbacks;

/**
 * Reports that the member status was loaded and saved. Does not extend BaseListener, so
 * implementers get no error callback.
 */
public interface CloseListener{
    void onMemberStatusLoaded();
}
