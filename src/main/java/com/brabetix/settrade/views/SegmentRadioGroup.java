/*
 * A radio group that styles its children as one segmented control once it is inflated from XML.
 * The first child gets a left drawable, the last a right drawable and any children between them a
 * middle drawable.
 */
package com.brabetix.settrade.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.brabetix.settrade.R;

public class SegmentRadioGroup extends RadioGroup
{
	public SegmentRadioGroup(Context context)
	{
		super(context);
	}

	public SegmentRadioGroup(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	private void applyBackgrounds()
	{
		int count = super.getChildCount();

		// With zero or one child nothing is styled. Two children get only the left and right
		// drawables.
		if (count > 1)
		{
			super.getChildAt(0).setBackgroundResource(R.drawable.segment_radio_left);

			for (int i = 1; i < count - 1; ++i)
				super.getChildAt(i).setBackgroundResource(R.drawable.segment_radio_middle);

			super.getChildAt(count - 1).setBackgroundResource(R.drawable.segment_radio_right);
		}
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		applyBackgrounds();
	}
}
