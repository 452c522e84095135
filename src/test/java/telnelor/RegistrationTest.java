/*
 * Tests the GCM registration that NewMainActivity runs on start, reading its state from the
 * MyGcmRegister preferences file. A first start stores a registration id and the app version, logs
 * the server's reply and starts Gcmserver, which forwards its extras to MainSlidingActivity. A
 * later start at the same version starts nothing, while a stored version older than the app's
 * makes it register again.
 */
package telnelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static telnelor.Host.settle;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import telnelor.activity.MainSlidingActivity;
import telnelor.activity.NewMainActivity;
import telnelor.notification.Gcmserver;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

	SharedPreferences gcm() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("MyGcmRegister", Context.MODE_PRIVATE);
	}

	/** starts the main screen; the activity started when its registration ends, or null */
	Intent startMain() throws InterruptedException {
		NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
		settle(() -> shadowOf(main).peekNextStartedActivity() != null);
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void firstStartRegistersStoresAndOpensTheHomeOnce() throws Exception {
		Intent next = startMain();
		assertEquals(Gcmserver.class.getName(), next.getComponent().getClassName());
		String id = gcm().getString("registration_id", "");
		assertTrue(id.startsWith("YOUR_GCM_SENDER_ID:"));
		assertEquals(1, gcm().getInt("appVersion", 0));
		// A logged HttpResponse line is expected to end with the new registration id.
		assertTrue(ShadowLog.getLogsForTag("HttpResponse").stream().anyMatch(l -> l.msg.endsWith(id)));

		Gcmserver server = Robolectric.buildActivity(Gcmserver.class,
				next.putExtra("added_item_id", 7).putExtra("added_item_category", "outdoor")).setup().get();
		Intent home = shadowOf(server).getNextStartedActivity();
		assertEquals(MainSlidingActivity.class.getName(), home.getComponent().getClassName());
		assertEquals(7, home.getIntExtra("added_item_id", 0));
		assertEquals("outdoor", home.getStringExtra("added_item_category"));
		assertTrue(server.isFinishing());

		// A second start, with the id and version already stored, starts nothing and keeps the
		// same id.
		assertNull(startMain());
		assertEquals(id, gcm().getString("registration_id", ""));
	}

	@Test
	public void anAppUpdateRegistersAgain() throws Exception {
		// A stored version of 0, against an app at version 1, counts as an update.
		gcm().edit().putString("registration_id", "old").putInt("appVersion", 0).commit();
		assertEquals(Gcmserver.class.getName(), startMain().getComponent().getClassName());
		assertTrue(!"old".equals(gcm().getString("registration_id", "")));
	}
}
