/*
 * Dagger members injector for ListItem: injectMembers writes the provider's TypefaceCache into the
 * package-visible fontLoader field.
 */
package com.brabetix.settrade.views;

import com.brabetix.settrade.di.TypefaceCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListItem_MembersInjector implements MembersInjector<ListItem> {
    private final Provider<TypefaceCache> fontLoaderProvider;

    public ListItem_MembersInjector(Provider<TypefaceCache> fontLoaderProvider) {
        this.fontLoaderProvider = fontLoaderProvider;
    }

    public static MembersInjector<ListItem> create(Provider<TypefaceCache> fontLoaderProvider) {
        return new ListItem_MembersInjector(fontLoaderProvider);
    }

    @Override
    public void injectMembers(ListItem instance) {
        // A null target throws NullPointerException, and the provider is not called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get() again; whether the cache is shared depends on the provider's
        // scope.
        instance.fontLoader = fontLoaderProvider.get();
    }
}
