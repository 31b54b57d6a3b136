/*
 * Ties IaaConsensusVH's four text columns and arrow image to the row layout by resource id.
 * ButterKnife.bind in the holder's constructor creates it, so the views exist before bindConsensus
 * runs.
 */
package com.brabetix.settrade.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

/**
 * Note the pairings tvBoker to col_boker and tvRec to col_research. Fields are set back to null in
 * unbind().
 */
public class IaaConsensusVH_ViewBinding<T extends IaaConsensusVH> implements Unbinder{

  protected T target;

  public IaaConsensusVH_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is not in the row layout or the view has another class, and the
    // quoted field name appears in that error.
    target.tvLastUpdate = Utils.findRequiredViewAsType(source, R.id.col_last_update, "field 'tvLastUpdate'", TextView.class);
    target.tvBoker = Utils.findRequiredViewAsType(source, R.id.col_boker, "field 'tvBoker'", TextView.class);
    target.tvRec = Utils.findRequiredViewAsType(source, R.id.col_research, "field 'tvRec'", TextView.class);
    target.tvTargetPrice = Utils.findRequiredViewAsType(source, R.id.col_target_price, "field 'tvTargetPrice'", TextView.class);
    target.imgPriceUpAndDown = Utils.findRequiredViewAsType(source, R.id.img_up_and_down, "field 'imgPriceUpAndDown'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLastUpdate = null;
    target.tvBoker = null;
    target.tvRec = null;
    target.tvTargetPrice = null;
    target.imgPriceUpAndDown = null;

    this.target = null;
  }
}
