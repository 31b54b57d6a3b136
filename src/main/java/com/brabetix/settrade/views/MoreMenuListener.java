/*
 * Callbacks of the More menu: item clicks by group and child position, login, logout and voucher.
 */
package com.brabetix.settrade.views;

public interface MoreMenuListener {
    void onMenuItemClick(String menuText, int groupPosition, int childPosition);

    void onLoginRequired();

    void onLogout();

    void showVoucher(String url, String params);

    void requestVoucher();
}
