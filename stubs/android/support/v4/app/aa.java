/*
 * Stand-in for the support library's fragment transaction, under the shrunk name the app uses:
 * hands on to the platform's fragment transaction.
 */
package android.support.v4.app;

import android.app.FragmentTransaction;

public class aa {
	private final FragmentTransaction transaction;

	aa(FragmentTransaction transaction) {
		this.transaction = transaction;
	}

	/** sets the transition */
	public void a(int transition) {
		transaction.setTransition(transition);
	}

	/** sets the custom enter and exit animations */
	public void a(int enter, int exit) {
		transaction.setCustomAnimations(enter, exit);
	}

	/** replaces the fragment in the container */
	public void a(int containerId, Fragment fragment) {
		transaction.replace(containerId, fragment);
	}

	/** adds the transaction to the back stack */
	public void a(String name) {
		transaction.addToBackStack(name);
	}

	/** commits */
	public int b() {
		return transaction.commit();
	}
}
