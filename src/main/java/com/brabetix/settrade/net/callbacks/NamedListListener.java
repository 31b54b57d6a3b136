package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.models.ReportBundle;

/**
 * Delivers a report bundle together with the title to display.
 */
public interface NamedListListener extends BaseListener {
    void showNamedList(ReportBundle namedListResponse, String title);
}
