package telnelor.activity;

import android.content.Intent;

/**
 * Ends the splash: starts the main screen and finishes the splash.
 */
public class SplashTimeoutTask implements Runnable {
	private final SplashActivity splash;

	/**
	 * Holds the splash, which both starts the next screen and is finished by it.
	 */
	public SplashTimeoutTask(SplashActivity splash) {
		this.splash = splash;
	}

	@Override
	public void run() {
		splash.startActivity(new Intent(splash, NewMainActivity.class));
		// Finishing after the start takes the splash off the back stack, so Back never returns to
		// it.
		splash.finish();
	}
}
