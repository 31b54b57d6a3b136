/*
 * Loads fonts from the app's assets and keeps each one under its asset path, so later requests for
 * that path reuse the same Typeface.
 */
package com.brabetix.settrade.di;

import android.content.Context;
import android.graphics.Typeface;

import com.brabetix.settrade.AppConstants;

import java.util.HashMap;

public class TypefaceCache {

  private Context context;
  private HashMap<String, Typeface> typefaces = new HashMap<>();

  public TypefaceCache(Context context) {
    this.context = context;
  }

  public Typeface loadTypeface(String fontPath) {
    Typeface typeface = typefaces.get(fontPath);
    // On a miss, createFromAsset loads the font and the result is stored, so a second call with
    // the same path skips the asset read.
    if (typeface == null) {
      typeface = Typeface.createFromAsset(context.getResources().getAssets(), fontPath);
      typefaces.put(fontPath, typeface);
    }
    return typeface;
  }

  public TypefaceCache copy() {
    // The new cache shares the context but starts with an empty map, so fonts already loaded here
    // are loaded again.
    return new TypefaceCache(context);
  }

  /**
   * Same lookup as loadTypeface, keyed by the default font path.
   */
  public Typeface getDefaultTypeface() {
    Typeface typeface = typefaces.get(AppConstants.DEFAULT_FONT_PATH);
    if (typeface == null) {
      typeface = Typeface.createFromAsset(context.getResources().getAssets(), AppConstants.DEFAULT_FONT_PATH);
      typefaces.put(AppConstants.DEFAULT_FONT_PATH, typeface);
    }
    return typeface;
  }

}
