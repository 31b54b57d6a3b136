/*
 * Dagger members injector that sets ViewGroupHeaderMarketSum's package-private typeface field from
 * its provider on each injection.
 */
package com.brabetix.settrade.views;

import android.graphics.Typeface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewGroupHeaderMarketSum_MembersInjector implements MembersInjector<ViewGroupHeaderMarketSum>
{
	private final Provider<Typeface> typefaceProvider;

	public ViewGroupHeaderMarketSum_MembersInjector(Provider<Typeface> typefaceProvider)
	{
		// Checked only when assertions are enabled.
		assert typefaceProvider != null;
		this.typefaceProvider = typefaceProvider;
	}

	public static MembersInjector<ViewGroupHeaderMarketSum> create(Provider<Typeface> typefaceProvider)
	{
		return new ViewGroupHeaderMarketSum_MembersInjector(typefaceProvider);
	}

	@Override
	public void injectMembers(ViewGroupHeaderMarketSum instance)
	{
		// A null view throws at once instead of failing on the field write.
		if (instance == null)
		{
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.typeface = this.typefaceProvider.get();
	}
}
