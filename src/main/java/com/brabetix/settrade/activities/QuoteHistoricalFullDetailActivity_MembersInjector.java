/*
 * Passes a font cache and a typeface from two providers into a QuoteHistoricalFullDetailActivity,
 * using the same field names that BaseActivity declares. The providers are kept from construction,
 * and a value is fetched from each one every time injectMembers runs.
 */
package com.brabetix.settrade.activities;

import android.graphics.Typeface;

import com.brabetix.settrade.di.TypefaceCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuoteHistoricalFullDetailActivity_MembersInjector implements MembersInjector<QuoteHistoricalFullDetailActivity> {
    private final Provider<TypefaceCache> fontProviderSource;
    private final Provider<Typeface> typefaceSource;

    public QuoteHistoricalFullDetailActivity_MembersInjector(
            Provider<TypefaceCache> fontProviderSource,
            Provider<Typeface> typefaceSource) {
        // $assertionsOff is set to true in the static initializer, so these checks never fire and
        // a null provider is stored unchanged.
        if (!$assertionsOff && fontProviderSource == null) {
            throw new AssertionError();
        }
        this.fontProviderSource = fontProviderSource;
        if (!$assertionsOff && typefaceSource == null) {
            throw new AssertionError();
        }
        this.typefaceSource = typefaceSource;
    }

    public static MembersInjector<QuoteHistoricalFullDetailActivity> create(
            Provider<TypefaceCache> fontProviderSource,
            Provider<Typeface> typefaceSource) {
        return new QuoteHistoricalFullDetailActivity_MembersInjector(fontProviderSource, typefaceSource);
    }

    @Override
    public void injectMembers(QuoteHistoricalFullDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are assigned directly, so they must not be private; a null activity is
        // rejected just above.
        instance.fontProvider = fontProviderSource.get();
        instance.buttonTypeface = typefaceSource.get();
    }

    static {
        $assertionsOff = true;
    }

    private static final boolean $assertionsOff;
}
