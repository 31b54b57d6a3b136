/*
 * ButterKnife binding that finds each @BindView child of the header in the inflated view by id,
 * checks its type and stores it in the matching package-private field. unbind clears those fields
 * again. The constructor does every lookup at once, so binding fails straight away if the layout
 * lacks an id or holds a child of the wrong type.
 */
package com.brabetix.settrade.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;

public class ViewGroupHeaderMarketSum_ViewBinding<T extends ViewGroupHeaderMarketSum> implements Unbinder
{
	/**
	 * Holds the bound view until unbind. A null value afterwards marks the binding as cleared.
	 */
	protected T target;

	public ViewGroupHeaderMarketSum_ViewBinding(T target, View source)
	{
		this.target = target;

		// Each lookup throws if the id is absent or the view is not of the given class, and the
		// quoted field name goes into that error message.
		target.typeMarket = Utils.findRequiredViewAsType(source, R.id.type_market, "field 'typeMarket'", TextView.class);
		target.lastedValue = Utils.findRequiredViewAsType(source, R.id.lasted_value, "field 'lastedValue'", TextView.class);
		target.arrowIcon = Utils.findRequiredViewAsType(source, R.id.arrow_icon, "field 'arrowIcon'", ImageView.class);
		target.changeValue = Utils.findRequiredViewAsType(source, R.id.change_value, "field 'changeValue'", TextView.class);
		target.highValue = Utils.findRequiredViewAsType(source, R.id.high_value, "field 'highValue'", TextView.class);
		target.lowValue = Utils.findRequiredViewAsType(source, R.id.low_value, "field 'lowValue'", TextView.class);
		target.totalValue = Utils.findRequiredViewAsType(source, R.id.m_value, "field 'totalValue'", TextView.class);
		target.loserValue = Utils.findRequiredViewAsType(source, R.id.loser_value, "field 'loserValue'", TextView.class);
		target.unChangeValue = Utils.findRequiredViewAsType(source, R.id.unchange_value, "field 'unChangeValue'", TextView.class);
		target.gainerValue = Utils.findRequiredViewAsType(source, R.id.gainer_value, "field 'gainerValue'", TextView.class);
		target.dataTime = Utils.findRequiredViewAsType(source, R.id.date_time, "field 'dataTime'", TextView.class);
		target.marketStatus = Utils.findRequiredViewAsType(source, R.id.market_status, "field 'marketStatus'", TextView.class);
		target.dropDown = Utils.findRequiredViewAsType(source, R.id.drop_down_icon, "field 'dropDown'", ImageView.class);
		target.linearDropDown = Utils.findRequiredViewAsType(source, R.id.linear_drop_down, "field 'linearDropDown'", RelativeLayout.class);
		// After unbind this field is null, which showGainerLoser and hideGainerLoser check for.
		target.gainerLoserArrowLayout = Utils.findRequiredViewAsType(source, R.id.gainer_loser_arrow_layout, "field 'gainerLoserArrowLayout'",
		                                                             LinearLayout.class);
	}

	@Override
	public void unbind()
	{
		T target = this.target;
		// A second unbind call throws instead of clearing the fields twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.typeMarket = null;
		target.lastedValue = null;
		target.arrowIcon = null;
		target.changeValue = null;
		target.highValue = null;
		target.lowValue = null;
		target.totalValue = null;
		target.loserValue = null;
		target.unChangeValue = null;
		target.gainerValue = null;
		target.dataTime = null;
		target.marketStatus = null;
		target.dropDown = null;
		target.linearDropDown = null;
		target.gainerLoserArrowLayout = null;

		// Dropping the target reference lets a later unbind detect that the bindings are already
		// gone.
		this.target = null;
	}
}
