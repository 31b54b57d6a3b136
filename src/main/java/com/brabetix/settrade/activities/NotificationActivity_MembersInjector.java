/*
 * Stores a font-cache provider and a typeface provider and, on each injectMembers call, passes
 * their current values to one NotificationActivity; create is a static factory that does the same
 * as the constructor.
 */
package com.brabetix.settrade.activities;

import android.graphics.Typeface;

import com.brabetix.settrade.di.TypefaceCache;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes fontLoader and typeface straight into NotificationActivity, so those fields
 * cannot be private and this class stays in the same package.
 */
public final class NotificationActivity_MembersInjector implements MembersInjector<NotificationActivity> {
    private final Provider<TypefaceCache> fontProviderSource;
    private final Provider<Typeface> typefaceSource;

    public NotificationActivity_MembersInjector(
            Provider<TypefaceCache> fontProviderSource,
            Provider<Typeface> typefaceSource) {
        // Inactive because $assertionsOff is set to true in the static initializer, so a null
        // provider is kept and only fails at the first injectMembers call.
        if (!$assertionsOff && fontProviderSource == null) {
            throw new AssertionError();
        }
        this.fontProviderSource = fontProviderSource;
        if (!$assertionsOff && typefaceSource == null) {
            throw new AssertionError();
        }
        this.typefaceSource = typefaceSource;
    }

    public static MembersInjector<NotificationActivity> create(
            Provider<TypefaceCache> fontProviderSource,
            Provider<Typeface> typefaceSource) {
        return new NotificationActivity_MembersInjector(fontProviderSource, typefaceSource);
    }

    @Override
    public void injectMembers(NotificationActivity instance) {
        // Rejects a null activity before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call reads each provider again, so two activities get the same instances only if
        // the providers return shared ones.
        instance.fontLoader = fontProviderSource.get();
        instance.typeface = typefaceSource.get();
    }

    static {
        $assertionsOff = true;
    }

    private static final boolean $assertionsOff;
}
