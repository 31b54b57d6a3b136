/*
 * Maps a product name to an Intent that opens that product. The first getInstance call reads the
 * link list from a JSON asset with Gson and keeps it in the single shared instance.
 * getLaunchIntent finds the first entry whose name matches exactly and asks the package manager
 * for that package's launch intent. When none comes back, it builds a view intent for the entry's
 * URL instead.
 */
package com.brabetix.settrade.models.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.brabetix.settrade.models.LinkList;
import com.brabetix.settrade.models.ProductLink;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

public class DeepLinkResolver {

    private static String assetPath = "json/application.json";
    private String encoding = "UTF-8";
    private static DeepLinkResolver instance;
    private List<ProductLink> products;

    /**
     * Only the context of the first getInstance call is used to read the asset; an IOException is
     * printed and leaves products unset.
     */
    DeepLinkResolver(Context context) {
        try {
            InputStream is = context.getAssets().open(assetPath);
            Reader reader = new InputStreamReader(is, encoding);
            LinkList linkList = new Gson().fromJson(reader, LinkList.class);
            products = linkList.getLinks();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private ProductLink findProduct(String name) {
        ProductLink productFound = null;

        // Linear scan in list order, so with duplicate names the earlier entry wins; the
        // comparison is case-sensitive.
        for (ProductLink product : products) {
            if (product.getName().equals(name)) {
                productFound = product;
                break;
            }
        }
        return productFound;
    }

    public static DeepLinkResolver getInstance(Context context) {
        if (instance == null) {
            instance = new DeepLinkResolver(context);
        }
        return instance;
    }

    public Intent getLaunchIntent(Context context, String name) {
        ProductLink product = findProduct(name);
        Intent launchIntent = null;

        if (product != null) {
            String url = product.getUrl();
            String packageName = product.getPackageName();

            try {
                // An exception here is printed and treated like a missing app, so the web fallback
                // below still applies.
                launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // fall back to opening the web page when the app is not installed
            if (launchIntent == null) {
                launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            }
        }

        // Null only when no entry has this name; a matched entry always yields an intent.
        return launchIntent;
    }
}
