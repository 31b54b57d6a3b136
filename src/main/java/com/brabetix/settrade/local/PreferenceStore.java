/*
 * Keeps login state, user profile, fingerprint setting, username and a next-open date in several
 * private SharedPreferences files, each read back by a getter using the same file and key names.
 * saveSession and clearSession change the encrypted session and the login flag together, while
 * getSession decrypts with StringCipher and parses the JSON into SessionInfo. Every write uses
 * apply, so the change is visible in memory at once and reaches disk later.
 */
package com.brabetix.settrade.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.brabetix.settrade.models.SelectableItem;
import com.brabetix.settrade.models.SessionInfo;
import com.brabetix.settrade.models.UserProfile;
import com.brabetix.settrade.chart.StringCipher;

import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PreferenceStore {

	private static PreferenceStore instance;

	private PreferenceStore() {

	}

	/**
	 * Synchronized so that threads calling at the same moment still get one instance.
	 */
	public static synchronized PreferenceStore getInstance() {
		if (instance == null) {
			instance = new PreferenceStore();
		}
		return instance;
	}

	/**
	 * Removes the same two entries saveSession writes, so isLoggedIn goes back to false and
	 * getSession to null.
	 */
	public void clearSession(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("auth_session", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.remove("encrypt");
		editor.apply();

		sharedPreferences = context.getSharedPreferences("login_status", Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		editor.remove("is_login");
		editor.apply();
	}

	/**
	 * Keys here must match those read in getUserProfile; a key written under another name reads
	 * back as the default.
	 */
	public void saveUserProfile(Context context, UserProfile userProfile) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("PREFS_KEY_USER_PROFILE", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("userref", userProfile.getUserref());
		editor.putString("email", userProfile.getEmail());
		editor.putString("username", userProfile.getUsername());
		editor.putString("mobileNumber", userProfile.getMobileNumber());
		editor.putString("firstname", userProfile.getFirstname());
		editor.putString("lastname", userProfile.getLastname());
		editor.putString("last_login", userProfile.getLastLogin());
		editor.putBoolean("facebook_user", userProfile.getFacebookUser());
		editor.putBoolean("setmemberFlag", userProfile.getSetMemberFlag());
		editor.putBoolean("subscriptionFlag", userProfile.getSubscriptionFlag());
		editor.apply();
	}

	/**
	 * The item's name, title and code go under "username", "password" and "iv", and
	 * getFingerprintSetting rebuilds the item from them in that order, with enable defaulting to
	 * false.
	 */
	public void saveFingerprintSetting(Context context, SelectableItem fingerprintSetting) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("FINGERPRINT_SETTING", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("username", fingerprintSetting.getName());
		editor.putString("password", fingerprintSetting.getTitle());
		editor.putString("iv", fingerprintSetting.getCode());
		editor.putBoolean("enable", fingerprintSetting.isSelected());

		Log.d("fingerprint", "saveFingerprintSetting: username " + fingerprintSetting.getName());
		Log.d("fingerprint", "saveFingerprintSetting: iv " + fingerprintSetting.getCode());
		Log.d("fingerprint", "saveFingerprintSetting: enable " + fingerprintSetting.isSelected());
		editor.apply();
	}

	public void saveSession(Context context, String encryptedSession) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("auth_session", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("encrypt", encryptedSession);
		editor.apply();

		sharedPreferences = context.getSharedPreferences("login_status", Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		editor.putBoolean("is_login", true);
		editor.apply();
	}

	/**
	 * Uses the context held by AppContextHolder rather than a parameter, so setContext must have
	 * run first; the "app_attribute" file is shared with saveNextOpen and with SymbolCache's API
	 * version.
	 */
	public void saveUsername(String encryptedSession) {
		SharedPreferences sharedPreferences = AppContextHolder.getInstance().getContext().getSharedPreferences("app_attribute", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("username", encryptedSession);
		editor.apply();
	}

	/**
	 * Returns an empty string when no username has been saved.
	 */
	public String getUsername() {
		SharedPreferences sharedPreferences = AppContextHolder.getInstance().getContext().getSharedPreferences("app_attribute", Context.MODE_PRIVATE);
		return sharedPreferences.getString("username", "");
	}

	/**
	 * nextOpen must not be null. "7D" stores today plus seven days; any other value stores today
	 * plus one year, both formatted as ddMMyyyy in the default time zone.
	 */
	public void saveNextOpen(Context context, String nextOpen) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("app_attribute", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");

		Calendar calendar = Calendar.getInstance();

		if (nextOpen.equals("7D"))
			calendar.add(Calendar.DAY_OF_MONTH, 7);
		else
			calendar.add(Calendar.YEAR, 1);

		editor.putString("nextOpen", sdf.format(calendar.getTime()));
		editor.apply();
	}

	/**
	 * Reads only the flag, so it can be true while getSession still returns null because the
	 * stored value cannot be decrypted.
	 */
	public boolean isLoggedIn(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("login_status", Context.MODE_PRIVATE);
		return sharedPreferences.getBoolean("is_login", false);
	}

	/**
	 * Returns null when nothing is stored or decryption throws GeneralSecurityException; other
	 * failures, such as malformed JSON after decryption, are not caught here.
	 */
	public SessionInfo getSession(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("auth_session", Context.MODE_PRIVATE);
		String encrypt = sharedPreferences.getString("encrypt", "");
		if (encrypt.length() > 0) {
			try {
				String session = StringCipher.decrypt(encrypt);
				Gson gson = new Gson();
				return gson.fromJson(session, SessionInfo.class);
			} catch (GeneralSecurityException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public UserProfile getUserProfile(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("PREFS_KEY_USER_PROFILE", Context.MODE_PRIVATE);
		// Argument order follows the UserProfile constructor, which takes username before email,
		// unlike the save order; missing strings come back empty and missing flags false.
		return new UserProfile(
				sharedPreferences.getString("userref", ""),
				sharedPreferences.getString("username", ""),
				sharedPreferences.getString("email", ""),
				sharedPreferences.getString("mobileNumber", ""),
				sharedPreferences.getString("firstname", ""),
				sharedPreferences.getString("lastname", ""),
				sharedPreferences.getString("last_login", ""),
				sharedPreferences.getBoolean("facebook_user", false),
				sharedPreferences.getBoolean("setmemberFlag", false),
				sharedPreferences.getBoolean("subscriptionFlag", false)
		);
	}

	public SelectableItem getFingerprintSetting(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("FINGERPRINT_SETTING", Context.MODE_PRIVATE);

		return new SelectableItem(
				sharedPreferences.getString("username", ""),
				sharedPreferences.getString("password", ""),
				sharedPreferences.getString("iv", ""),
				sharedPreferences.getBoolean("enable", false)
		);
	}
}
