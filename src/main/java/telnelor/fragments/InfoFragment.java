/*
 * Builds one padded TextView holding the app name, the installed package's versionName and a fixed
 * blurb. It uses the activity passed to the constructor as its context.
 */
package telnelor.fragments;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handybuzz.stanlighting.R;

import telnelor.activity.NewMainActivity;

/**
 * The app's name and version over an info text.
 */
public class InfoFragment extends Fragment {
	private final NewMainActivity main;

	public InfoFragment(NewMainActivity main) {
		this.main = main;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		String version;
		// If the package manager cannot find this app's own package, the version is left blank
		// instead of the screen failing.
		try {
			version = main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			version = "";
		}
		TextView info = new TextView(main);
		info.setPadding(32, 32, 32, 32);
		info.setText(getString(R.string.app_name) + " " + version
				+ "\n\nBrowse and search the catalog, keep your favourites and find our shop.");
		return info;
	}
}
