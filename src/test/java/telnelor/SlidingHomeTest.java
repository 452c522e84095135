/*
 * Tests the splash and MainSlidingActivity with its sliding menu. It covers the splash timer
 * opening the main screen, and the home grid narrowed to a pushed item's category with that item
 * checked. It also covers swipes that open and close the menu, the menu's Home entry, the back
 * stack, configuration changes and the tablet home. Swipes are raw down and up touch events sent
 * to the sliding menu, and how far the menu stands open is read from the content's translation.
 */
package telnelor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static telnelor.Host.frame;
import static telnelor.Host.shown;
import static telnelor.Host.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import com.handybuzz.stanlighting.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import telnelor.activity.MainSlidingActivity;
import telnelor.activity.NewMainActivity;
import telnelor.activity.SplashActivity;
import telnelor.fragments.HomeFragment;
import telnelor.tablet.fragments.TabletHomeFragment;

@RunWith(RobolectricTestRunner.class)
public class SlidingHomeTest {

	ActivityController<MainSlidingActivity> start(Intent intent) {
		return Robolectric.buildActivity(MainSlidingActivity.class, intent).setup();
	}

	/** how far the content stands aside */
	float aside(MainSlidingActivity home) {
		// The frame's parent is the content panel that the sliding menu moves. Its translationX is
		// 0 when the menu is closed, and the menu width less the offset when it is open.
		return ((View) home.findViewById(R.id.frameLayout).getParent()).getTranslationX();
	}

	/**
	 * Sends a down at fromX and an up at toX ten milliseconds later. A rightward swipe from near
	 * the left edge opens the menu, and a leftward one closes it.
	 */
	void swipe(MainSlidingActivity home, float fromX, float toX) {
		View menu = home.getSlidingMenu();
		menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		menu.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, toX, 100, 0));
		shadowOf(getMainLooper()).idle();
	}

	@Test
	public void splashOpensTheMainScreen() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// One second of looper time lets the splash timer start the main screen.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(NewMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void addedItemsCategoryWithTheItemChecked() throws Exception {
		Intent intent = new Intent().putExtra("added_item_id", 5).putExtra("added_item_category", "lamps");
		MainSlidingActivity home = start(intent).get();
		assertEquals(HomeFragment.class, frame(home).getClass());
		assertEquals(Arrays.asList("Oak Table Lamp", "Arc Floor Lamp", "Desk Lamp"), shown(home));
		// Of the three lamps, the row with item 5 is expected at position 1, so that row is
		// checked.
		assertEquals(1, ((AbsListView) view(frame(home))).getCheckedItemPosition());
	}

	@Test
	public void withoutExtrasAllItemsAndTheFirstChecked() throws Exception {
		MainSlidingActivity home = start(new Intent()).get();
		assertEquals(8, shown(home).size());
		// Without extras the whole catalog is listed, position 0 is checked and the action bar is
		// hidden.
		assertEquals(0, ((AbsListView) view(frame(home))).getCheckedItemPosition());
		assertFalse(home.getActionBar().isShowing());
	}

	@Test
	public void swipeOpensTheMenuWhoseHomeSlidesBackAndBackCloses() {
		MainSlidingActivity home = start(new Intent()).get();
		int offset = home.getResources().getDimensionPixelSize(R.dimen.slidingmenu_offset);
		int width = home.getSlidingMenu().getWidth();
		// Each Home tap adds a third back stack entry. Back removes it, and at the two base
		// entries the activity finishes.
		assertEquals(2, home.getSupportFragmentManager().getBackStackEntryCount());

		swipe(home, 10, 200);
		// Once open, the content stands aside by the menu's width less the offset resource, e.g.
		// 480 - 60 = 420 px.
		assertEquals(width - offset, aside(home), 0);
		// Tapping Home slides the content back to 0 and adds one back stack entry.
		view(home.getSupportFragmentManager().findFragmentById(R.id.menu_frame)).performClick();
		shadowOf(getMainLooper()).idle();
		assertEquals(0, aside(home), 0);
		assertEquals(3, home.getSupportFragmentManager().getBackStackEntryCount());

		swipe(home, 10, 200);
		// Opening and then swiping back to the left leaves the menu closed.
		swipe(home, 200, 10);
		assertEquals(0, aside(home), 0);

		// One back press pops the Home entry and finishes the activity.
		home.onBackPressed();
		assertEquals(2, home.getSupportFragmentManager().getBackStackEntryCount());
		assertTrue(home.isFinishing());
	}

	@Test
	public void configurationChangeKeepsTheOffset() {
		ActivityController<MainSlidingActivity> controller = start(new Intent());
		MainSlidingActivity home = controller.get();
		swipe(home, 10, 200);
		Configuration landscape = new Configuration(home.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// The same activity instance is expected to survive the change, with the open offset
		// unchanged.
		controller.configurationChange(landscape);
		shadowOf(getMainLooper()).idle();
		assertTrue(home == controller.get());
		assertEquals(home.getSlidingMenu().getWidth()
				- home.getResources().getDimensionPixelSize(R.dimen.slidingmenu_offset), aside(home), 0);
	}

	@Test
	@Config(qualifiers = "sw600dp")
	public void tabletGetsItsHome() throws Exception {
		MainSlidingActivity home = start(new Intent()).get();
		assertEquals(TabletHomeFragment.class, frame(home).getClass());
		assertEquals(8, shown(home).size());
		swipe(home, 10, 200);
		// On a tablet the menu's Home keeps TabletHomeFragment in the frame but still adds a back
		// stack entry.
		view(home.getSupportFragmentManager().findFragmentById(R.id.menu_frame)).performClick();
		shadowOf(getMainLooper()).idle();
		assertEquals(3, home.getSupportFragmentManager().getBackStackEntryCount());
		assertEquals(TabletHomeFragment.class, frame(home).getClass());
	}
}
