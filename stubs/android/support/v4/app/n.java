/*
 * Stand-in for the support library's fragment manager, under a shrunk name: hands on to the
 * platform's fragment manager.
 */
package android.support.v4.app;

import android.app.FragmentManager;

public class n {
	private final FragmentManager manager;

	n(FragmentManager manager) {
		this.manager = manager;
	}

	/** begins a transaction */
	public aa a() {
		return new aa(manager.beginTransaction());
	}

	/** the fragment in the given container */
	public android.app.Fragment a(int containerId) {
		return manager.findFragmentById(containerId);
	}

	/** pops the back stack at once */
	public boolean c() {
		return manager.popBackStackImmediate();
	}

	/** the number of back stack entries */
	public int d() {
		return manager.getBackStackEntryCount();
	}
}
