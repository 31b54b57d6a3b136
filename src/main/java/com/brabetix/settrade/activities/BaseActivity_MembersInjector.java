/*
 * Hands BaseActivity its two font fields from providers. The constructor keeps the providers, and
 * each injectMembers call fetches one value from each, so whether activities share a value depends
 * on the providers' scope.
 */
package com.brabetix.settrade.activities;

import android.graphics.Typeface;

import com.brabetix.settrade.di.TypefaceCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
    private final Provider<TypefaceCache> fontProviderSource;
    private final Provider<Typeface> typefaceSource;

    public BaseActivity_MembersInjector(
            Provider<TypefaceCache> fontProviderSource,
            Provider<Typeface> typefaceSource) {
        // The static initializer sets $assertionsOff to true, so these checks never throw; a null
        // provider only fails later, inside injectMembers.
        if (!$assertionsOff && fontProviderSource == null) {
            throw new AssertionError();
        }
        this.fontProviderSource = fontProviderSource;
        if (!$assertionsOff && typefaceSource == null) {
            throw new AssertionError();
        }
        this.typefaceSource = typefaceSource;
    }

    public static MembersInjector<BaseActivity> create(
            Provider<TypefaceCache> fontProviderSource,
            Provider<Typeface> typefaceSource) {
        return new BaseActivity_MembersInjector(fontProviderSource, typefaceSource);
    }

    @Override
    public void injectMembers(BaseActivity instance) {
        // A null target fails at once with an explicit message, before any provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.fontProvider = fontProviderSource.get();
        instance.buttonTypeface = typefaceSource.get();
    }

    static {
        $assertionsOff = true;
    }

    private static final boolean $assertionsOff;
}
