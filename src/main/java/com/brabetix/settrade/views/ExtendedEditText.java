/*
 * An edit text that applies the app's injected fonts and reports the back key through a
 * BackPressListener. Construction runs applyTypeface, which injects fontLoader and regularTypeface
 * and then chooses the bold or regular face. onKeyPreIme catches the back key before the input
 * method handles it and notifies the listener.
 */
package com.brabetix.settrade.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import com.brabetix.settrade.AppConstants;
import com.brabetix.settrade.SetTradeApplication;
import com.brabetix.settrade.di.TypefaceCache;

public class ExtendedEditText extends EditText
{

	/**
	 * Optional. While it is null, back presses are still dispatched but no callback runs.
	 */
	private BackPressListener listener;
	TypefaceCache fontLoader;
	Typeface regularTypeface;

	public ExtendedEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		applyTypeface();
	}

	public ExtendedEditText(Context context)
	{
		super(context);
		applyTypeface();
	}

	public ExtendedEditText(Context context, AttributeSet attrs, int style)
	{
		super(context, attrs, style);
		applyTypeface();
	}

	private void applyTypeface()
	{
		if (isInEditMode())
		{
			return;
		}

		((SetTradeApplication) getContext().getApplicationContext()).getAppComponent().injectExtendedEditText(this);

		if (getTypeface() == null)
		{
			setTypeface(regularTypeface);

		}
		else
		{
			int style = getTypeface().getStyle();
			// Only an exact BOLD style gets the bold font. Every other style gets the regular
			// face.
			Typeface typeface = (style == Typeface.BOLD) ? fontLoader.loadTypeface(AppConstants.boldFontPath) : regularTypeface;
			setTypeface(typeface);
		}
	}

	/** Override the onKeyPreIme to detect the Back key Pressed */
	@Override
	public boolean onKeyPreIme(final int keyCode, final KeyEvent event)
	{
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
		{
			// The back event is dispatched to this view itself before the listener runs.
			this.dispatchKeyEvent(event);
			if (listener != null)
				listener.onBackPressed();
			// Returning false leaves the event unconsumed, so it still reaches the input method.
			return false;
		}
		return super.onKeyPreIme(keyCode, event);
	}

	public BackPressListener getListener()
	{
		return listener;
	}

	public void setListener(BackPressListener listener)
	{
		this.listener = listener;
	}
}
