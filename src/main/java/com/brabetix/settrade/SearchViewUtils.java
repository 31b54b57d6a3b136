package com.brabetix.settrade;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brabetix.settrade.util.DimenUtil;

public class SearchViewUtils {

    /**
     * Opens the search result list to 350 dp, or closes it to 1 dp and hides it.
     */
    public static void setListVisible(Context context, View list, boolean isVisible) {
        ViewGroup.LayoutParams layoutParams = list.getLayoutParams();
        layoutParams.height = DimenUtil.dpToPx(isVisible ? 350 : 1, context);
        list.setLayoutParams(layoutParams);
        list.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
