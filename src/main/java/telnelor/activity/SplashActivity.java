/*
 * Shows the splash layout without a title bar, then after SPLASH_TIME_OUT milliseconds (1000, one
 * second) runs a SplashTimeoutTask built with this activity on a Handler tied to the main thread.
 */
package telnelor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.handybuzz.stanlighting.R;

public class SplashActivity extends Activity {
	// Splash screen timer
	private static int SPLASH_TIME_OUT = 1000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splashlayout);
		new Handler().postDelayed(new SplashTimeoutTask(this), SPLASH_TIME_OUT);
	}
}
