/*
 * Stand-in for the sliding menu library's fragment activity: its content stands above a
 * SlidingMenu that holds the behind view.
 */
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingFragmentActivity extends FragmentActivity {
	private SlidingMenu slidingMenu;

	public SlidingMenu getSlidingMenu() {
		if (slidingMenu == null) {
			slidingMenu = new SlidingMenu(this);
		}
		return slidingMenu;
	}

	public ActionBar getSupportActionBar() {
		return getActionBar();
	}

	@Override
	public void setContentView(int layoutResID) {
		getSlidingMenu().setContent(getLayoutInflater().inflate(layoutResID, null));
		super.setContentView(slidingMenu);
	}

	public void setBehindContentView(int layoutResID) {
		getSlidingMenu().setMenu(getLayoutInflater().inflate(layoutResID, null));
	}
}
