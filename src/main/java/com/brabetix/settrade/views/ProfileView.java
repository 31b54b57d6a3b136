/*
 * Callback that renders the details of one fund on a profile screen.
 */
package com.brabetix.settrade.views;

import com.brabetix.settrade.models.FundDetail;

public interface ProfileView {
    void renderProfile(FundDetail response);
}
