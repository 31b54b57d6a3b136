/*
 * A header panel that shows a market summary: type, last value, change with an arrow, high, low,
 * value in millions, gainer, unchanged and loser counts, date and status. Each constructor runs
 * init, which injects the typeface, inflates the layout into this frame, binds the children with
 * ButterKnife and applies fonts. Constructors that receive attributes then read whether the
 * drop-down is shown. Callers push numbers through the setters and update methods, and each of
 * those picks the visibility, colour and text of its own field. hasChange decides whether a value
 * is coloured up or down or keeps the neutral text colour.
 */
package com.brabetix.settrade.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetix.settrade.R;
import com.brabetix.settrade.SetTradeApplication;
import com.brabetix.settrade.models.StockInfo;
import com.brabetix.settrade.util.NumberFormatter2;

import java.util.Locale;

public class ViewGroupHeaderMarketSum extends FrameLayout
{
	private StockInfo marketSummary;
	/**
	 * Filled by injection in init, before applyTypefaces reads it.
	 */
	Typeface typeface;
	@BindView(R.id.type_market)
	TextView typeMarket;
	@BindView(R.id.lasted_value)
	TextView lastedValue;
	@BindView(R.id.arrow_icon)
	ImageView arrowIcon;
	@BindView(R.id.change_value)
	TextView changeValue;
	@BindView(R.id.high_value)
	TextView highValue;
	@BindView(R.id.low_value)
	TextView lowValue;
	@BindView(R.id.m_value)
	TextView totalValue;
	@BindView(R.id.loser_value)
	TextView loserValue;
	@BindView(R.id.unchange_value)
	TextView unChangeValue;
	@BindView(R.id.gainer_value)
	TextView gainerValue;
	@BindView(R.id.date_time)
	TextView dataTime;
	@BindView(R.id.market_status)
	TextView marketStatus;
	@BindView(R.id.drop_down_icon)
	ImageView dropDown;
	@BindView(R.id.linear_drop_down)
	RelativeLayout linearDropDown;
	@BindView(R.id.gainer_loser_arrow_layout)
	LinearLayout gainerLoserArrowLayout;
	/**
	 * Set through setDropDownListener. It must be set before the drop-down row is tapped whenever
	 * the drop-down is shown.
	 */
	private MarketSummaryListener dropDownListener;
	/**
	 * Read from index 0 of the styleable attributes and defaults to true.
	 */
	private boolean showDropDown;

	/**
	 * Built from code, this constructor reads no attributes, so the drop-down icon keeps its
	 * layout visibility and the row gets no click listener.
	 */
	public ViewGroupHeaderMarketSum(Context context)
	{
		super(context);
		init();
	}

	public ViewGroupHeaderMarketSum(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
		readAttributes(attrs, 0, 0);
	}

	public ViewGroupHeaderMarketSum(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init();
		readAttributes(attrs, defStyleAttr, 0);
	}

	/**
	 * Only callable on Lollipop or later, where FrameLayout has the defStyleRes constructor.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public ViewGroupHeaderMarketSum(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
		readAttributes(attrs, defStyleAttr, defStyleRes);
	}

	/**
	 * Order matters. Injection must run before applyTypefaces reads typeface, and inflate must run
	 * before ButterKnife.bind looks up the children.
	 */
	public void init()
	{
		SetTradeApplication application = (SetTradeApplication) getContext().getApplicationContext();
		application.getAppComponent().injectViewGroupHeaderMarketSum(this);
		View view = inflate(getContext(), R.layout.view_group_header_market_sum, this);
		marketSummary = new StockInfo();
		ButterKnife.bind(this, view);
		applyTypefaces();
	}

	public void applyTypefaces()
	{
		// Only the market type is forced bold. The last and change values keep their layout fonts.
		typeMarket.setTypeface(typeface, Typeface.BOLD);
		highValue.setTypeface(typeface);
		lowValue.setTypeface(typeface);
		totalValue.setTypeface(typeface);
		loserValue.setTypeface(typeface);
		unChangeValue.setTypeface(typeface);
		gainerValue.setTypeface(typeface);
		dataTime.setTypeface(typeface);
		marketStatus.setTypeface(typeface);
	}

	public void showGainerLoser()
	{
		// Returns quietly if the bindings were cleared and this field is null.
		if (gainerLoserArrowLayout == null) return;
		gainerLoserArrowLayout.setVisibility(VISIBLE);
	}

	public void hideGainerLoser()
	{
		if (gainerLoserArrowLayout == null) return;
		gainerLoserArrowLayout.setVisibility(GONE);
	}

	@Override
	protected Parcelable onSaveInstanceState()
	{
		// Only delegates, and none of the displayed values are saved, so callers must set them
		// again after a restore.
		return super.onSaveInstanceState();
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state)
	{
		super.onRestoreInstanceState(state);
	}

	public void setDateTime(String dateTime)
	{
		dataTime.setText(dateTime);

	}

	public void setTypeMarket(String type)
	{
		typeMarket.setText(type);
	}

	/**
	 * INVISIBLE rather than GONE keeps the field's space, so the layout does not shift.
	 */
	public void setLastedValue(boolean visible)
	{
		this.lastedValue.setVisibility(visible ? VISIBLE : INVISIBLE);
	}

	public void updateHighValue(double value, boolean show)
	{
		if (show)
		{
			this.highValue.setVisibility(VISIBLE);
			this.highValue.setText("High " + NumberFormatter2.formatValue(value));
		}
		else
		{
			this.highValue.setVisibility(GONE);
		}
	}

	public void updateLowValue(double value, boolean show)
	{
		if (show)
		{
			this.lowValue.setVisibility(VISIBLE);
			this.lowValue.setText("Low " + NumberFormatter2.formatValue(value));
		}
		else
		{
			this.lowValue.setVisibility(GONE);
		}
	}

	public void updateTotalValue(double value, boolean show)
	{
		if (show)
		{
			this.totalValue.setVisibility(VISIBLE);
			// The value is divided by one million before formatting, so 2,500,000,000 reaches the
			// formatter as 2500.0 under the Value(M) label.
			String total = NumberFormatter2.formatValue(value / 1e6);
			this.totalValue.setText("Value(M) " + total);
		}
		else
		{
			this.totalValue.setVisibility(GONE);
		}
	}

	public void setLoserValue(double value)
	{
		// The count appears as formatted, with no label.
		this.loserValue.setText(NumberFormatter2.formatWhole(value));
	}

	public void setUnChangeValue(double value)
	{
		this.unChangeValue.setText(NumberFormatter2.formatWhole(value));
	}

	public void setGainerValue(double value)
	{

		this.gainerValue.setText(NumberFormatter2.formatWhole(value));
	}

	public void setMarketStatus(String status)
	{
		// Prefixes a label, so a status of "OPEN" shows as "Status: OPEN".
		this.marketStatus.setText("Status: " + status);
	}

	/**
	 * Applies one visibility constant to the arrow and to all five value fields, overriding any
	 * choice the update methods made for a single field.
	 */
	public void setVisibleIndex(int visibility)
	{
		this.arrowIcon.setVisibility(visibility);
		this.lastedValue.setVisibility(visibility);
		this.changeValue.setVisibility(visibility);
		this.highValue.setVisibility(visibility);
		this.lowValue.setVisibility(visibility);
		this.totalValue.setVisibility(visibility);
	}

	/**
	 * hasChange looks only at change and previousClose, so a zero change or a zero previous close
	 * gives the neutral text colour.
	 */
	public void updateLastedValue(double value, double change, double previousClose, double low, boolean show)
	{
		if (show)
		{
			this.lastedValue.setVisibility(VISIBLE);
			Boolean isUp = isUp(change);
			Boolean isSet = hasChange(change, previousClose, low);
			// For example, change -1.5 with previousClose 1600 gives stockDownColor, change 2
			// gives stockUpColor, and change 0 gives colorPrimaryText whatever the other values
			// are.
			this.lastedValue.setTextColor(isSet ? isUp ? getContext().getResources().getColor(R.color.stockUpColor) :
					getContext().getResources().getColor(R.color.stockDownColor) : getContext().getResources().getColor(R.color.colorPrimaryText));
			this.lastedValue.setText(NumberFormatter2.formatValue(value));
		}
		else
		{
			this.lastedValue.setVisibility(INVISIBLE);
		}
	}

	/**
	 * Arguments are passed on in the order change, date, previousClose. hasChange and formatChange
	 * test the date argument for zero, and the bracketed percentage prints the previousClose
	 * argument.
	 */
	public void updateChangeValue(double change, double previousClose, double date, boolean show)
	{
		if (show)
		{
			this.changeValue.setVisibility(VISIBLE);
			this.arrowIcon.setVisibility(VISIBLE);
			Boolean isUp = isUp(change);
			Boolean isSet = hasChange(change, date, previousClose);
			this.changeValue.setTextColor(isSet ? isUp ? getContext().getResources().getColor(R.color.stockUpColor) :
					getContext().getResources().getColor(R.color.stockDownColor) : getContext().getResources().getColor(R.color.colorPrimaryText));
			// With no change the arrow is removed with GONE while the change text stays visible.
			if (isSet)
			{
				if (isUp)
				{
					this.arrowIcon.setImageResource(R.drawable.up_arrow);
				}
				else
				{
					this.arrowIcon.setImageResource(R.drawable.down_arrow);
				}
			}
			else
			{
				this.arrowIcon.setVisibility(GONE);
			}
			// For example, change 12.5, date 1.0 and previousClose 0.8 in an English locale give
			// "+12.50(+0.80%)".
			this.changeValue.setText(formatChange(change, date, previousClose));
		}
		else
		{
			// Both are hidden with INVISIBLE, so the row keeps its space.
			this.arrowIcon.setVisibility(INVISIBLE);
			this.changeValue.setVisibility(INVISIBLE);
		}
	}

	/**
	 * The style arguments supply defaults for attributes not set in XML. The TypedArray is
	 * recycled in finally, even if reading it throws.
	 */
	public void readAttributes(AttributeSet set, int defStyleAttr, int defStyleRes)
	{
		TypedArray array =
				getContext().getTheme().obtainStyledAttributes(set, R.styleable.ViewGroupHeaderMarketSum, defStyleAttr, defStyleRes);
		try
		{
			showDropDown = array.getBoolean(0, true);
		}
		finally
		{
			array.recycle();
		}
		if (showDropDown)
		{
			dropDown.setVisibility(VISIBLE);

			// Tapping anywhere on the drop-down row, not only the icon, asks the listener for the
			// product popup.
			linearDropDown.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					dropDownListener.onProductPopupRequest();
				}
			});
		}
		else
		{
			dropDown.setVisibility(GONE);
		}
	}

	public void setDropDownListener(MarketSummaryListener listener)
	{
		this.dropDownListener = listener;
	}

	/**
	 * Zero counts as not up, so zero and negative values take the same path.
	 */
	public Boolean isUp(double value1)
	{
		return value1 > 0.0;
	}

	/**
	 * Uses two decimals in the default locale and adds a plus sign only above zero. In an English
	 * locale 3.456 gives "+3.46" and -0.5 gives "-0.50".
	 */
	public String formatSigned(double value)
	{
		String number = String.format(Locale.getDefault(), "%.2f", value);
		return isUp(value) ? "+" + number : number;
	}

	/**
	 * The result depends on change and previousClose alone and is true only when both are
	 * non-zero.
	 */
	public Boolean hasChange(double change, double previousClose, double last)
	{
		return (change != 0.0 && previousClose != 0.0);
	}

	/**
	 * The percentage shown is last with two decimals. previousClose only guards the zero case,
	 * which gives "-", and a positive change picks the "(+" prefix. For example, change 2 and last
	 * 1.234 give "(+1.23%)".
	 */
	public String formatPercentChange(double change, double previousClose, double last)
	{
		if (previousClose == 0.0) return "-";

		String percent = String.format(Locale.getDefault(), "%.2f", last) + "%";

		return isUp(change) ? "(+" + percent + ")" : "(" + percent + ")";
	}

	public String formatChange(double change, double previousClose, double last)
	{
		// A zero previous close gives the placeholder "- ( - )" instead of numbers.
		if (previousClose == 0.0) return "- ( - )";

		// Both branches build the same string: the signed change directly followed by the
		// bracketed percentage, with no space.
		return isUp(change) ? "" + formatSigned(change) + formatPercentChange(change, previousClose, last) : "" +
				formatSigned(change) + formatPercentChange(change, previousClose, last);
	}
}
