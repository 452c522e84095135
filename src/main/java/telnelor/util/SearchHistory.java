package telnelor.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps each search query in the app's shared preferences.
 */
public class SearchHistory {
	private final SharedPreferences prefs;

	public SearchHistory(Context context) {
		prefs = context.getSharedPreferences("SearchHistory", Context.MODE_PRIVATE);
	}

	public void add(String key, String value) {
		// A repeated key overwrites its value, so each query is kept once.
		prefs.edit().putString(key, value).apply();
	}
}
