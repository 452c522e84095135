/*
 * Hosts the sliding-menu screen. onCreate sets the theme and layout, hides the action bar, and
 * publishes itself in the static instance field and the menu offset resource. It then puts the
 * phone or the tablet home fragment into frameLayout before SlidingMenuHelper.setUp wires the
 * menu. Both show methods copy the added_item_id and added_item_category extras from the launching
 * Intent into the fragment's arguments. Configuration changes reassign the offset and refresh the
 * menu through the helper.
 */
package telnelor.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.handybuzz.stanlighting.R;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

import telnelor.util.SlidingMenuHelper;
import telnelor.tablet.fragments.TabletHomeFragment;
import telnelor.fragments.HomeFragment;

public class MainSlidingActivity extends SlidingFragmentActivity {
	public static SlidingFragmentActivity instance;
	public static int menuOffsetRes;

	public void showHomeFragment()
	{
		HomeFragment frag=new HomeFragment();
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.setCustomAnimations(0, R.anim.move);
		Bundle b = new Bundle();
		// Defaults to 1 when the Intent has no added_item_id; the category is null when absent.
		int id = getIntent().getIntExtra("added_item_id", 1);
		String cat = getIntent().getStringExtra("added_item_category");
		b.putInt("added_item_id", id);
		b.putString("added_item_category", cat);
		frag.setArguments(b);
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		ft.replace(R.id.frameLayout,frag);
		// The pushed entry is what onBackPressed counts.
		ft.addToBackStack(null);
		ft.commit();
	}
	
	public void showTabletFragment()
	{
		TabletHomeFragment frag=new TabletHomeFragment();
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.setCustomAnimations(0, R.anim.move);
		Bundle b = new Bundle();
		int id = getIntent().getIntExtra("added_item_id", 1);
		String cat = getIntent().getStringExtra("added_item_category");
		b.putInt("added_item_id", id);
		b.putString("added_item_category", cat);
		frag.setArguments(b);
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		ft.replace(R.id.frameLayout,frag);
		ft.addToBackStack(null);
		ft.commit();
	}
	@Override
	public void onBackPressed() {
		// Back never calls super. With 3 entries one is popped, leaving 2, and the next check
		// finishes the activity. With 4 it only pops to 3. With 1 or 0 entries back does nothing.
		if (getSupportFragmentManager().getBackStackEntryCount() > 2)
			getSupportFragmentManager().popBackStackImmediate();
		if (getSupportFragmentManager().getBackStackEntryCount() == 2)
			finish();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		menuOffsetRes = R.dimen.slidingmenu_offset;
		SlidingMenuHelper.refresh();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.Theme_Sherlock);
		setContentView(R.layout.activity_main);
		getSupportActionBar().hide();
		menuOffsetRes = R.dimen.slidingmenu_offset;
		instance=this;
		
		// Phones are locked to portrait; tablets keep rotation and get the tablet home fragment.
		if(getResources().getBoolean(R.bool.is_tab)==false){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
			showHomeFragment();
		
		}
		else
		{
			showTabletFragment();
		}
		SlidingMenuHelper.setUp(this);
	}

}
