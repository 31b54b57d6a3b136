/*
 * Caches the market symbol list, grouped by product type, in an app file with a timestamp, and
 * keeps up to three recently picked symbols in a "Recent Search" group stored in SharedPreferences
 * and placed first. loadMarketSymbols reads the cache and fetches symbols over the network when it
 * is empty, older than four hours or the stored API version differs; the response is saved through
 * a Handler, after which a SymbolsSavedEvent is posted on the EventBus. The in-memory symbolGroups
 * list is shared by the getters and addRecentSearch.
 */
package com.brabetix.settrade.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brabetix.settrade.SetTradeApplication;
import com.brabetix.settrade.models.FavoriteGroup;
import com.brabetix.settrade.models.SymbolItem;
import com.brabetix.settrade.models.SymbolsResponse;
import com.brabetix.settrade.services.ApiClient;
import com.brabetix.settrade.services.ApiService;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Cache symbol data from
 * API request
 */
public class SymbolCache {

	/**
	 * Carries no data; it only signals that the symbol file and its timestamp have been written.
	 */
	public class SymbolsSavedEvent {

	}
	private static SymbolCache instance;
	private Context context;
	/**
	 * Null until loaded; when a recent group is present it sits at index 0.
	 */
	private List<FavoriteGroup> symbolGroups;
	/**
	 * Created lazily on the thread of the first scheduleSave call and bound to that thread's
	 * Looper, so every save runs there.
	 */
	private Handler handler;
	@Inject
	ApiService apiService;


	/**
	 * The context must be the SetTradeApplication itself or the cast throws ClassCastException;
	 * the injection call fills apiService.
	 */
	public SymbolCache(Context context) {
		((SetTradeApplication) context).getComponent().injectEvent(this);
		this.context = context;
	}

	/**
	 * The context only matters on the first call; later calls return the existing instance.
	 */
	public static synchronized SymbolCache getInstance(Context context) {
		if (instance == null) {
			instance = new SymbolCache(context);
		}
		return instance;
	}

	/**
	 * Moves the touched symbol to the front and keeps at most three. Example: [A, B, C] plus D
	 * drops C and gives [D, A, B]; [A, B, C] plus B gives [B, A, C].
	 */
	private FavoriteGroup insertSearchItem(FavoriteGroup searchGroup, SymbolItem items) {
		int index = indexOfItem(searchGroup, items);

		//Search Result doesn't contain item that user touch
		if (index < 0) {
			if (searchGroup.getSymbols().size() >= 3) {
				index = searchGroup.getSymbols().size() - 1;
				//Remove oldest item
				searchGroup.getSymbols().remove(index);
			}
		} else {
			searchGroup.getSymbols().remove(index);
		}
		searchGroup.getSymbols().add(0, items);
		return searchGroup;
	}

	/**
	 * Matches a group whose name equals the symbol's product type; returns -1 when none does.
	 */
	private Integer findGroupIndex(List<FavoriteGroup> groups, SymbolItem symbolsItem) {
		for (int i = 0; i < groups.size(); i++) {
			FavoriteGroup group = groups.get(i);
			if (group.getName().equals(symbolsItem.getProductType()))
				return i;
		}
		return -1;
	}

	/**
	 * Groups appear in the order their product type is first seen, and symbols keep their response
	 * order within each group.
	 */
	private List<FavoriteGroup> groupSymbols(SymbolsResponse symbolsRes) {
		List<FavoriteGroup> groups = new ArrayList<>();

		for (SymbolItem symbolItem : symbolsRes.getSymbols()) {
			Integer groupIndex;
			groupIndex = findGroupIndex(groups, symbolItem);

			if (groupIndex >= 0) {
				List<SymbolItem> symbol = groups.get(groupIndex).getSymbols();

				if (symbol == null)
					symbol = new ArrayList<>();

				symbol.add(symbolItem);
				groups.get(groupIndex).setSymbols(symbol);

			} else {
				FavoriteGroup group = new FavoriteGroup();
				group.setName(symbolItem.getProductType());

				List<SymbolItem> symbol = new ArrayList<>();
				symbol.add(symbolItem);
				group.setSymbols(symbol);
				groups.add(group);
			}
		}
		return groups;
	}

	/**
	 * Stores the time as a millisecond string; a failure is only printed, leaving any older file
	 * in place.
	 */
	private void writeCacheTimestamp(Context context, String cacheDateTime) {
		try {
			FileOutputStream fos;
			fos = context.openFileOutput("cacheDateTime", Context.MODE_PRIVATE);
			fos.write(cacheDateTime.getBytes());
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Replaces a "Recent Search" group already at index 0, or inserts the new one ahead of the
	 * market groups.
	 */
	private void cacheRecentGroup(FavoriteGroup recentGroup) {
		if (symbolGroups == null) {
			symbolGroups = new ArrayList<>();
		}
		if (symbolGroups.size() > 0) {
			// Set result from search to first position
			if (symbolGroups.get(0).getName().equals("Recent Search")) {
				symbolGroups.remove(0);
			}
			symbolGroups.add(0, recentGroup);
		} else {
			symbolGroups.add(recentGroup);
		}
	}

	/**
	 * Compares abbrName only, so two items with the same abbreviation count as one.
	 */
	private int indexOfItem(FavoriteGroup searchRecentGroup, SymbolItem symbolItem) {
		int i;
		for (i = 0; i < searchRecentGroup.getSymbols().size(); i++) {
			if (searchRecentGroup.getSymbols().get(i).getAbbrName().equals(symbolItem.getAbbrName())) {
				// Term found at i
				return i;
			}
		}
		return -1;
	}

	private FavoriteGroup createRecentSearchGroup(SymbolItem items) {
		FavoriteGroup searchRecentGroup = new FavoriteGroup();
		searchRecentGroup.setName("Recent Search");
		List<SymbolItem> symbolsItems = new ArrayList<>();
		symbolsItems.add(items);
		searchRecentGroup.setSymbols(symbolsItems);
		return searchRecentGroup;
	}

	/**
	 * The timestamp is written only after the symbol file is written, so a failed write neither
	 * refreshes the timestamp nor posts the event.
	 */
	private void saveAllMarketSymbols(Context context, SymbolsResponse symbolsRes) {
		List<FavoriteGroup> groups = groupSymbols(symbolsRes);

		Gson gson = new Gson();
		String allMarketSymbols = gson.toJson(groups);

		try {
			FileOutputStream fos;
			fos = context.openFileOutput("allMarketSymbols", Context.MODE_PRIVATE);
			fos.write(allMarketSymbols.getBytes());
			fos.close();
			writeCacheTimestamp(context, String.valueOf(System.currentTimeMillis()));

			EventBus.getDefault().post(new SymbolsSavedEvent());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void saveRecentSearches(FavoriteGroup group) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("symbolSearchFile", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("recentSearchSymbols", new Gson().toJson(group));
		editor.apply();
	}


	/**
	 * The recent group is prepended only when it has symbols; Gson can return null for an empty
	 * file, so a new list is made in that case.
	 */
	private List<FavoriteGroup> loadSymbolGroups(Context context) {
		List<FavoriteGroup> groups = readAllMarketSymbols(context);
		FavoriteGroup searchRecentGroup = loadRecentSearchGroup(context);
		if (searchRecentGroup != null && searchRecentGroup.getSymbols() != null && searchRecentGroup.getSymbols().size() > 0) {
			if (groups == null)
				groups = new ArrayList<>();

			groups.add(0, searchRecentGroup);
		}
		return groups;
	}


	/**
	 * Returns null when the file cannot be opened or read, which isCacheExpired treats as expired.
	 */
	private Date readCacheTimestamp(Context context) {
		try {
			FileInputStream fis = context.openFileInput("cacheDateTime");
			InputStreamReader isr = new InputStreamReader(fis);
			BufferedReader bufferedReader = new BufferedReader(isr);

			StringBuilder sb = new StringBuilder();
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				sb.append(line);
			}

			long cacheDatetime = Long.parseLong(sb.toString());

			return new Date(cacheDatetime);

		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	private List<FavoriteGroup> readAllMarketSymbols(Context context) {
		try {
			FileInputStream fis = context.openFileInput("allMarketSymbols");

			InputStreamReader isr = new InputStreamReader(fis);
			BufferedReader bufferedReader = new BufferedReader(isr);

			StringBuilder sb = new StringBuilder();
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				sb.append(line);
			}

			Gson gson = new Gson();
			Type listType = new TypeToken<List<FavoriteGroup>>() {
			}.getType();
			return gson.fromJson(sb.toString(), listType);

		} catch (IOException e) {
			e.printStackTrace();
		}

		// Reached when the file is missing, so a first run gets an empty list.
		return new ArrayList<>();
	}

	private FavoriteGroup loadRecentSearchGroup(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("symbolSearchFile", Context.MODE_PRIVATE);
		String recentSearchGroup = sharedPreferences.getString("recentSearchSymbols", "");
		if (recentSearchGroup.length() > 0)
			return new Gson().fromJson(recentSearchGroup, FavoriteGroup.class);

		return null;
	}

	/**
	 * Stores the current API version.
	 *
	 * @param context
	 * @return true when the stored version was a different one
	 */
	private boolean updateApiVersion(Context context) {
		boolean wasApiChanged = false;
		SharedPreferences sharedPreferences = context.getSharedPreferences("app_attribute", Context.MODE_PRIVATE);
		String apiVersion = sharedPreferences.getString("apiVersion", "");
		// Changing this string makes the next loadMarketSymbols fetch once, after which the new
		// value is stored.
		final String newApiVersion = "2.1.0";

		if (apiVersion.equals(newApiVersion)) {
			wasApiChanged = false;
		} else {
			wasApiChanged = true;
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString("apiVersion", newApiVersion);
			editor.apply();
		}
		return wasApiChanged;
	}

	/**
	 * Starts from the stored recent group rather than the in-memory one, updates or creates it,
	 * saves it, then puts it first in symbolGroups and returns that list.
	 */
	public List<FavoriteGroup> addRecentSearch(SymbolItem symbolItem) {
		FavoriteGroup searchRecentGroup = loadRecentSearchGroup(context);
		if (searchRecentGroup != null && searchRecentGroup.getSymbols().size() > 0) {
			searchRecentGroup = insertSearchItem(searchRecentGroup, symbolItem);
		} else {
			searchRecentGroup = createRecentSearchGroup(symbolItem);
		}
		saveRecentSearches(searchRecentGroup);
		cacheRecentGroup(searchRecentGroup);
		return symbolGroups;
	}

	public void loadMarketSymbols() {
		symbolGroups = this.loadSymbolGroups(context);
		// The new version is recorded before any fetch, so a fetch that fails is not retried on a
		// later call for the version change alone.
		boolean isUpdateApp = updateApiVersion(context);
		Log.d("loadquote", "getAllMarketSymbols: " + (symbolGroups == null) + " " + (symbolGroups != null && symbolGroups.size() < 0) + " " + isCacheExpired(context) + " " + isUpdateApp);
		// isCacheExpired writes a missing timestamp file; the log line above already calls it, so
		// by this point a missing timestamp exists and the call here reads it as fresh.
		if (symbolGroups == null || symbolGroups.size() <= 0 || isCacheExpired(context) || isUpdateApp) {
			Log.d("loadquote", "fireServiceGetMarketSymbols: ");
			fetchAllMarketSymbols();
		} else {
			symbolGroups = getSymbolGroups(context);
		}
	}


	/**
	 * Called from onNext on the main thread, so the Handler posts the file write to run on the
	 * main thread after the current message.
	 */
	public void scheduleSave(final Context context, final SymbolsResponse symbolsResponse) {
		if (handler == null) {
			handler = new Handler();
		}
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				saveAllMarketSymbols(context, symbolsResponse);
			}
		};
		handler.post(runnable);
	}

	/**
	 * Reloads from storage only when the in-memory list is null or empty.
	 */
	public List<FavoriteGroup> getSymbolGroups(Context context) {
		if (symbolGroups == null || symbolGroups.size() <= 0 ) {
			symbolGroups = loadSymbolGroups(context);
		}
		return symbolGroups;
	}

	public void fetchAllMarketSymbols() {
		// Replaces the injected apiService with one built from ApiClient's Retrofit on each call;
		// errors are only logged, leaving the cached file and symbolGroups as they were.
		apiService = ApiClient.getRetrofit().create(ApiService.class);
		apiService.getQuoteSymbols()
				// Run task on background thread
				.subscribeOn(Schedulers.io())
				// Return result on main thread
				.observeOn(AndroidSchedulers.mainThread())
				// This is where the actual API call is performed
				.subscribe(new Observer<SymbolsResponse>() {
					@Override
					public void onSubscribe(Disposable d) {
						Log.d(SymbolCache.this.getClass().getSimpleName(), "getAllMarketSymbols ~> onSubscribe");
					}

					@Override
					public void onNext(SymbolsResponse symbolsResponse) {
						Log.d(SymbolCache.this.getClass().getSimpleName(), "getAllMarketSymbols ~> onNext");
						scheduleSave(context, symbolsResponse);
					}

					@Override
					public void onError(Throwable e) {
						Log.d(SymbolCache.this.getClass().getSimpleName(), "getAllMarketSymbols ~> onError");
					}

					@Override
					public void onComplete() {
						Log.d(SymbolCache.this.getClass().getSimpleName(), "getAllMarketSymbols ~> onComplete");
					}
				});
	}

	/**
	 * Expired means more than four hours past the stored time, so a time stored at 09:00 expires
	 * after 13:00. With no stored time, now is written and true is returned for this call only.
	 */
	public Boolean isCacheExpired(Context context) {
		Boolean isExpire = false;
		Date currentDatetime = Calendar.getInstance().getTime();
		long currDatetimeLong = currentDatetime.getTime();
		Date cacheDate = readCacheTimestamp(context);
		if (cacheDate == null) {
			writeCacheTimestamp(context, String.valueOf(currDatetimeLong));
			isExpire = true;
		} else {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(cacheDate);
			calendar.add(Calendar.HOUR_OF_DAY, 4);
			if (currentDatetime.after(calendar.getTime())) {
				isExpire = true;
			}
		}
		return isExpire;
	}
}
