package telnelor.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import telnelor.activity.MainSlidingActivity;

/**
 * Opened by a push notification and after each registration: opens the sliding home with this
 * intent's extras (added_item_id, added_item_category) and finishes.
 */
public class Gcmserver extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent home = new Intent(this, MainSlidingActivity.class);
		// Every extra of this intent is passed on, including added_item_id and
		// added_item_category.
		home.putExtras(getIntent());
		startActivity(home);
		// Finishing keeps this screen out of the back stack.
		finish();
	}
}
