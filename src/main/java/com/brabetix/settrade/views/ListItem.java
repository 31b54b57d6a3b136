/*
 * Holds one package-visible TypefaceCache, which ListItem_MembersInjector writes.
 */
package com.brabetix.settrade.views;

import com.brabetix.settrade.di.TypefaceCache;

public class ListItem {
    TypefaceCache fontLoader;
}
