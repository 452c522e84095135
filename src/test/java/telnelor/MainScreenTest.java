/*
 * Robolectric tests of NewMainActivity's screens. Each test starts the activity, drives it through
 * view clicks and the search box, then checks which fragment sits in the frame, what it lists, and
 * which toasts and intents result. Loads really run in the background, so Host.shown waits until
 * the frame's adapter is set. The expected names are the catalog service's answers.
 */
package telnelor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static telnelor.Host.frame;
import static telnelor.Host.settle;
import static telnelor.Host.shown;
import static telnelor.Host.view;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handybuzz.stanlighting.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import telnelor.activity.NewMainActivity;
import telnelor.fragments.ContactFragment;
import telnelor.fragments.FavoritesFragment;
import telnelor.fragments.InfoFragment;
import telnelor.fragments.LocationFragment;
import telnelor.fragments.PreferencesFragment;
import telnelor.fragments.SearchFragment;
import telnelor.tablet.fragments.TabletFavoritesFragment;
import telnelor.tablet.fragments.TabletInfoFragment;
import telnelor.tablet.fragments.TabletLocationFragment;
import telnelor.tablet.fragments.TabletSearchFragment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	/**
	 * This is how many items the home grid and an empty search are expected to list.
	 */
	static final int ALL = 8;

	NewMainActivity start() {
		return Robolectric.buildActivity(NewMainActivity.class).setup().get();
	}

	/**
	 * Idling the main looper runs the fragment transactions and posts the click causes before the
	 * caller checks them.
	 */
	void click(NewMainActivity main, int id) {
		main.findViewById(id).performClick();
		shadowOf(getMainLooper()).idle();
	}

	/**
	 * Opens the search box, types the text and fires the keyboard's search action, as a user
	 * pressing the search key would.
	 */
	void search(NewMainActivity main, String text) {
		click(main, R.id.search);
		EditText box = main.findViewById(R.id.searchedittxt);
		box.setText(text);
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		shadowOf(getMainLooper()).idle();
	}

	@Test
	public void homeGridTogglesToListAndBackReturns() throws Exception {
		NewMainActivity main = start();
		assertEquals(ALL, shown(main).size());
		assertTrue(view(frame(main)) instanceof GridView);

		// The itemview toggle swaps the grid for a list and relabels itself "e". The swap goes on
		// the back stack: the first back press returns to the grid, and the second finishes the
		// activity.
		click(main, R.id.itemview);
		assertTrue(view(frame(main)) instanceof ListView);
		assertEquals(ALL, shown(main).size());
		assertEquals("e", ((TextView) main.findViewById(R.id.itemview)).getText().toString());

		main.onBackPressed();
		assertTrue(view(frame(main)) instanceof GridView);
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void toggleWithoutNetworkOnlyWarns() {
		NewMainActivity main = start();
		// With no active network the toggle only warns: the toast appears and the grid stays.
		shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		click(main, R.id.itemview);
		assertEquals(main.getString(R.string.Check_Internet), ShadowToast.getTextOfLatestToast());
		assertTrue(view(frame(main)) instanceof GridView);
	}

	@Test
	public void searchWithAWordAndWithAnEmptyBox() throws Exception {
		NewMainActivity main = start();
		search(main, "lamp");
		assertEquals(SearchFragment.class, frame(main).getClass());
		assertEquals(Arrays.asList("Oak Table Lamp", "Arc Floor Lamp", "Desk Lamp"), shown(main));
		// The query is recorded in the SearchHistory preferences, with the query as both key and
		// value.
		assertEquals("lamp", main.getSharedPreferences("SearchHistory", 0).getString("lamp", null));

		// An empty query lists the whole catalog again.
		search(main, "");
		assertEquals(ALL, shown(main).size());

		// Clicking search, typing, then clicking search again submits the text without the
		// keyboard action.
		click(main, R.id.search);
		((EditText) main.findViewById(R.id.searchedittxt)).setText("desk");
		click(main, R.id.search);
		assertEquals(Arrays.asList("Desk Lamp"), shown(main));
	}

	@Test
	public void failedLoadSaysSo() throws Exception {
		NewMainActivity main = start();
		// Pointing a SearchFragment at an address with nothing to answer makes load() fail, so
		// onPostExecute shows the failure toast.
		main.getSupportFragmentManager().beginTransaction()
				.replace(R.id.frameLayout, new SearchFragment("http://localhost:9/none", null, "", "gridview")).commit();
		settle(() -> "Could not load the catalog".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("Could not load the catalog", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tappedItemIsShownInFavourites() throws Exception {
		NewMainActivity main = start();
		shown(main);
		AbsListView grid = (AbsListView) view(frame(main));
		// This clicks position 1, the second row, which the catalog lists as Brass Chandelier; the
		// tap stores it in the favourites.
		grid.performItemClick(null, 1, 1);
		assertEquals("Brass Chandelier added to favourites", ShadowToast.getTextOfLatestToast());

		click(main, R.id.favlayout);
		assertEquals(FavoritesFragment.class, frame(main).getClass());
		assertEquals(Arrays.asList("Brass Chandelier"), shown(main));
		// The header1 view is hidden on the favourites screen.
		assertEquals(View.GONE, main.findViewById(R.id.header1).getVisibility());
	}

	@Test
	public void infoAndLocationTabs() {
		NewMainActivity main = start();
		click(main, R.id.infolayout);
		assertEquals(InfoFragment.class, frame(main).getClass());
		// The info text starts with the app name and the version, expected here as Catalog 1.0.
		assertTrue(((TextView) view(frame(main))).getText().toString().startsWith("Catalog 1.0"));

		click(main, R.id.loclayout);
		assertEquals(LocationFragment.class, frame(main).getClass());
		((ViewGroup) view(frame(main))).getChildAt(1).performClick();
		Intent map = shadowOf(main).getNextStartedActivity();
		// Other activities may have been started earlier, so they are skipped until the map's
		// ACTION_VIEW intent turns up.
		while (!Intent.ACTION_VIEW.equals(map.getAction())) {
			map = shadowOf(main).getNextStartedActivity();
		}
		assertEquals("geo", map.getData().getScheme());
	}

	@Test
	public void contactRefusesAnEmptyMessageAndMailsOthers() {
		NewMainActivity main = start();
		// The ellipsis opens the menu_item panel, and choosing an entry hides it again.
		click(main, R.id.ellipsis);
		assertEquals(View.VISIBLE, main.findViewById(R.id.menu_item).getVisibility());
		click(main, R.id.contact);
		assertEquals(View.GONE, main.findViewById(R.id.menu_item).getVisibility());
		ContactFragment contact = (ContactFragment) frame(main);
		ViewGroup form = (ViewGroup) view(contact);
		// Earlier starts are cleared so that the null check below sees only what Send starts.
		shadowOf(main).clearNextStartedActivities();

		// Child 3 is the Send button after the three fields. With an empty message it only toasts
		// and starts nothing.
		form.getChildAt(3).performClick();
		assertEquals("Please write a message", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());

		((EditText) form.getChildAt(2)).setText("Do you ship abroad?");
		// Child 2, the message field, now holds text, so Send starts the mail intent.
		form.getChildAt(3).performClick();
		Intent mail = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Do you ship abroad?"));
	}

	@Test
	public void preferencesKeepThePushSetting() {
		NewMainActivity main = start();
		click(main, R.id.ellipsis);
		click(main, R.id.preferences);
		CheckBox push = (CheckBox) view((PreferencesFragment) frame(main));
		// With nothing stored, the setting starts checked.
		assertTrue(push.isChecked());
		push.performClick();
		assertTrue(!PreferenceManager.getDefaultSharedPreferences(main).getBoolean("push_notifications", true));
	}

	@Test
	public void videoIsNotAvailable() {
		NewMainActivity main = start();
		click(main, R.id.ellipsis);
		click(main, R.id.video);
		// The video entry is expected to give only this toast here, not to open a VideoFragment.
		assertEquals("No video available", ShadowToast.getTextOfLatestToast());
	}

	@Test
	@Config(qualifiers = "sw600dp")
	public void tabletGetsItsOwnScreens() throws Exception {
		NewMainActivity main = start();
		click(main, R.id.favlayout);
		assertEquals(TabletFavoritesFragment.class, frame(main).getClass());
		click(main, R.id.loclayout);
		assertEquals(TabletLocationFragment.class, frame(main).getClass());
		click(main, R.id.infolayout);
		assertEquals(TabletInfoFragment.class, frame(main).getClass());
		search(main, "wall");
		assertEquals(TabletSearchFragment.class, frame(main).getClass());
		assertEquals(Arrays.asList("Wall Lantern"), shown(main));
		main.onBackPressed();
		assertEquals(TabletInfoFragment.class, frame(main).getClass());
	}
}
