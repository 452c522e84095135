/*
 * Sets up MainSlidingActivity's sliding menu. It installs the menu frame behind the content, puts
 * a one-entry menu fragment there on the back stack, and applies the menu's offset. Both refresh()
 * and the menu's click handler read the static MainSlidingActivity.instance, so it must be set
 * before either runs.
 */
package telnelor.util;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handybuzz.stanlighting.R;

import telnelor.activity.MainSlidingActivity;

/**
 * Puts the menu behind MainSlidingActivity's content.
 */
public class SlidingMenuHelper {

	public static void setUp(MainSlidingActivity activity) {
		activity.setBehindContentView(R.layout.menu_frame);
		// The menu's entry is the second of the two base back stack entries.
		FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.menu_frame, new MenuFragment());
		ft.addToBackStack(null);
		ft.commit();
		refresh();
	}

	public static void refresh() {
		// The activity and the offset resource both come from statics, so refresh needs no
		// activity argument and can be called again on its own.
		MainSlidingActivity.instance.getSlidingMenu().setBehindOffsetRes(MainSlidingActivity.menuOffsetRes);
	}

	/** The menu: one entry, Home. */
	public static class MenuFragment extends Fragment {
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			TextView home = new TextView(getActivity());
			home.setText("Home");
			home.setTextColor(0xFFFFFFFF);
			home.setTextSize(20);
			home.setPadding(32, 32, 32, 32);
			home.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MainSlidingActivity main = (MainSlidingActivity) MainSlidingActivity.instance;
					// The is_tab boolean resource picks the tablet or the phone home. The content
					// is shown again afterwards, so the menu closes after the tap.
					if (getResources().getBoolean(R.bool.is_tab)) {
						main.showTabletFragment();
					} else {
						main.showHomeFragment();
					}
					main.getSlidingMenu().showContent();
				}
			});
			return home;
		}
	}
}
