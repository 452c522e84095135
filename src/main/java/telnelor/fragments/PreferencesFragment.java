/*
 * Shows one checkbox bound to a boolean in the default shared preferences. The box starts from the
 * stored value, and each change is written back at once.
 */
package telnelor.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * The app's one setting: push notifications on or off.
 */
public class PreferencesFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {
	public static final String PUSH_NOTIFICATIONS = "push_notifications";

	private SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		CheckBox push = new CheckBox(getActivity());
		push.setText("Push notifications");
		// When nothing has been stored yet, notifications count as on.
		push.setChecked(prefs().getBoolean(PUSH_NOTIFICATIONS, true));
		push.setOnCheckedChangeListener(this);
		return push;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// apply() updates the in-memory preferences at once and writes to disk later, so a read
		// straight after sees the new value, which the preferences test relies on.
		prefs().edit().putBoolean(PUSH_NOTIFICATIONS, isChecked).apply();
	}
}
