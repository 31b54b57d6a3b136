/*
 * Dagger members injector for PrimaryButton. It holds a TypefaceCache provider and a Typeface
 * provider, and injectMembers copies one value from each into the fontLoader and regularTypeface
 * fields. These are assigned directly, so the fields must stay reachable from this package.
 */
package com.brabetix.settrade.views;

import android.graphics.Typeface;

import com.brabetix.settrade.di.TypefaceCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrimaryButton_MembersInjector implements MembersInjector<PrimaryButton> {
    private final Provider<TypefaceCache> fontLoaderProvider;
    private final Provider<Typeface> typefaceProvider;

    public PrimaryButton_MembersInjector(Provider<TypefaceCache> fontLoaderProvider, Provider<Typeface> typefaceProvider) {
        this.fontLoaderProvider = fontLoaderProvider;
        this.typefaceProvider = typefaceProvider;
    }

    /**
     * Static factory that only wraps the constructor.
     */
    public static MembersInjector<PrimaryButton> create(Provider<TypefaceCache> fontLoaderProvider, Provider<Typeface> typefaceProvider) {
        return new PrimaryButton_MembersInjector(fontLoaderProvider, typefaceProvider);
    }

    @Override
    public void injectMembers(PrimaryButton instance) {
        // Rejects a null target with NullPointerException, before either provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Both providers are asked anew on every call; whether the values are shared depends on
        // the provider.
        instance.fontLoader = fontLoaderProvider.get();
        instance.regularTypeface = typefaceProvider.get();
    }
}
