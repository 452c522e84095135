import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import telnelor.activity.NewMainActivity;
import telnelor.activity.SplashActivity;

/**
 * The start: Robolectric hosts the app. Starts the splash, lets its timer run, starts the screen
 * the splash started, lets the catalog load and writes a picture of it to target/launch.png.
 * Run as: mvn test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void launch() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// One second of looper time fires the splash's delayed task.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Using the intent the splash started gives the main screen the same extras.
		Activity main = Robolectric.buildActivity(NewMainActivity.class, shadowOf(splash).getNextStartedActivity())
				.setup().get();
		// This allows up to 3 s of real time for the background load, running posted results after
		// each 100 ms wait.
		for (int i = 0; i < 30; i++) {
			Thread.sleep(100);
			shadowOf(getMainLooper()).idle();
		}
		View screen = main.getWindow().getDecorView();
		// createBitmap throws on a zero size, so setup must have laid out the screen.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("wrote target/launch.png, a picture of " + main.getClass().getSimpleName());
	}
}
