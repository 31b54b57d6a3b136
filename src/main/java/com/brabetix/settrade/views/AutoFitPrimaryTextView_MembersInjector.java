/*
 * Dagger members injector that fills AutoFitPrimaryTextView's two package-private font fields from
 * providers, with one get call per provider on each injection.
 */
package com.brabetix.settrade.views;

import android.graphics.Typeface;

import com.brabetix.settrade.di.TypefaceCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoFitPrimaryTextView_MembersInjector implements MembersInjector<AutoFitPrimaryTextView>
{
	private final Provider<TypefaceCache> fontLoaderProvider;
	private final Provider<Typeface> typefaceProvider;

	public AutoFitPrimaryTextView_MembersInjector(Provider<TypefaceCache> fontLoaderProvider, Provider<Typeface> typefaceProvider)
	{
		// These asserts run only when assertions are enabled. Otherwise a null provider is
		// accepted here and fails later, inside injectMembers.
		assert fontLoaderProvider != null;
		this.fontLoaderProvider = fontLoaderProvider;
		assert typefaceProvider != null;
		this.typefaceProvider = typefaceProvider;
	}

	public static MembersInjector<AutoFitPrimaryTextView> create(Provider<TypefaceCache> fontLoaderProvider, Provider<Typeface> typefaceProvider)
	{
		return new AutoFitPrimaryTextView_MembersInjector(fontLoaderProvider, typefaceProvider);
	}

	@Override
	public void injectMembers(AutoFitPrimaryTextView instance)
	{
		if (instance == null)
		{
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Both fields are overwritten on every call, so injecting the same view again replaces the
		// faces it held.
		instance.fontLoader = this.fontLoaderProvider.get();
		instance.regularTypeface = this.typefaceProvider.get();
	}
}
