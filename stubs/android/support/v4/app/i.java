/*
 * Stand-in for the support library's fragment activity, under the shrunk name the app uses. It
 * hands on to the platform's own fragments, which do the real work.
 */
package android.support.v4.app;

import android.app.Activity;

public class i extends Activity {

	public n getSupportFragmentManager() {
		return new n(getFragmentManager());
	}

	public void onAttachFragment(Fragment fragment) {
	}

	/** pops the fragments' back stack first, as the support library's activity does */
	@Override
	public void onBackPressed() {
		if (!getSupportFragmentManager().c()) {
			super.onBackPressed();
		}
	}

	@Override
	public void onAttachFragment(android.app.Fragment fragment) {
		super.onAttachFragment(fragment);
		if (fragment instanceof Fragment) {
			onAttachFragment((Fragment) fragment);
		}
	}
}
