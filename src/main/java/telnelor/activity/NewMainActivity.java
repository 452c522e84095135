/*
 * Main screen that swaps fragments in frameLayout for items, favourites, location, info, video,
 * contact, preferences and search, keeping the header bar, the bottom tabs and an overflow menu in
 * step with what is shown. onCreate sets the static appContext and checks Play Services. When no
 * id is stored for the current app version, it starts background push registration. It then binds
 * the views, registers this class as click and editor listener and shows the grid item fragment.
 * onClick dispatches on the view id; the favourites, location and info tabs recolour the labels
 * and icons and replace the fragment only when a different type is showing. Text submitted through
 * onEditorAction opens a search fragment and is recorded in SearchHistory.
 */
package telnelor.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.handybuzz.stanlighting.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import telnelor.tablet.fragments.TabletInfoFragment;
import telnelor.tablet.fragments.TabletFavoritesFragment;
import telnelor.tablet.fragments.TabletLocationFragment;
import telnelor.tablet.fragments.TabletSearchFragment;
import telnelor.tablet.fragments.TabletVideoFragment;
import telnelor.fragments.FavoritesFragment;
import telnelor.fragments.LocationFragment;
import telnelor.fragments.PreferencesFragment;
import telnelor.fragments.ContactFragment;
import telnelor.fragments.SearchFragment;
import telnelor.fragments.VideoFragment;
import telnelor.fragments.InfoFragment;
import telnelor.fragments.ItemsFragment;
import telnelor.notification.MyGcmRegister;
import telnelor.util.SearchHistory;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * 
 * Main activity to manage all fragments
 */
public class NewMainActivity extends FragmentActivity implements
		View.OnClickListener,
		TextView.OnEditorActionListener {

	ImageView clearSearchButton;
	SearchHistory searchManager;
	ProgressDialog progressDialog;
	/** menu layout include control **/
	RelativeLayout menuLayout;
	/** header or slide bar layout include control **/
	RelativeLayout headerLayout;
	LinearLayout homeLayout, favLayout, locLayout, infoLayout;
	/** to show grid or listview control **/
	TextView homeIcon, favIcon, locIcon, infoIcon, viewToggleIcon;
	TextView homeLabel, favLabel, locLabel, infoLabel, searchButton,
			ellipsisButton;
	/** menu layout control **/
	TextView contactButton, videoButton, preferencesButton, titleText;
	EditText searchEdit;
	/** static or global variable **/
	public static boolean videoAvailable = false;
	public static Context appContext;
	/**
	 * if listMode is false 'c' (will show gridview) and is true 'e' (will show
	 * listview)
	 **/
	public static ArrayList itemList;
	/**
	 * The home tab resets this to false before showing the grid view.
	 */
	boolean listMode = false;
	/**
	 * True only until the first showItemFragment call, which keeps the first item fragment off the
	 * back stack.
	 */
	boolean firstRun = true;
	public static String transferMode = "transfer";
	public static ArrayList itemCache;

	/***** GCM related variable and method *******/
	GoogleCloudMessaging gcmClient;
	String senderId = "YOUR_GCM_SENDER_ID";
	/**
	 * Static so GcmRegisterTask and sendRegistrationToServer share it; onCreate fills it from
	 * preferences, and an empty string means registration is needed.
	 */
	public static String registrationId;
	/**
	 * Source of msgId values; nothing reads or increments it yet.
	 */
	AtomicInteger requestCounter = new AtomicInteger();

	/** get the stored registration id, empty if missing or the app was updated **/
	private String getRegistrationId(Context context) {

		final SharedPreferences prefs = getGcmPreferences(context);
		String registrationId = prefs.getString("registration_id", "");

		if (registrationId.isEmpty()) {
			Log.i("GCMDemo", "Registration not found.");
			return "";
		}

		// check if the app was updated
		int registeredVersion = prefs.getInt("appVersion", Integer.MIN_VALUE);
		int currentVersion = getAppVersion(context);

		// Example: an id saved under versionCode 3 is ignored once the app reports 4, and onCreate
		// registers again.
		if (registeredVersion != currentVersion) {
			Log.i("GCMDemo", "App version changed.");
			return "";
		}

		return registrationId;

	}

	/**
	 * store registation id into shared preferences
	 * 
	 * @param context
	 * @param registrationId
	 */
	final void storeRegistrationId(Context context, String registrationId) {
		final SharedPreferences prefs = getGcmPreferences(context);
		int appVersion = getAppVersion(context);
		Log.i("GCMDemo", "Saving regId on app version " + appVersion);

		// The id is saved with the current versionCode so getRegistrationId can detect an update;
		// commit writes synchronously, here on GcmRegisterTask's background thread.
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("registration_id", registrationId);
		editor.putInt("appVersion", appVersion);
		editor.commit();
	}

	/** shared preferences holding the registration id **/
	private SharedPreferences getGcmPreferences(Context context) {
		// Reading and storing both use this one preference file, named after MyGcmRegister's
		// simple class name and private to the app.
		return getSharedPreferences(MyGcmRegister.class.getSimpleName(),
				Context.MODE_PRIVATE);

	}

	/** to hide the softkeyboard **/
	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		try {
			// Find the currently focused view, so we can grab the correct
			// window
			// token from it.
			View view = getCurrentFocus();
			// getCurrentFocus returns null when no view has focus; the resulting exception is
			// caught and printed, so the call then does nothing.
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/** to get application version of current application **/
	private static int getAppVersion(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// The checked exception is rethrown unchecked, so callers get no fallback version.
			throw new RuntimeException("Could not get package name: " + e);
		}
	}

	/**
	 * Check the device to make sure it has Google Play Services. If the
	 * problem can be resolved by the user, show the error dialog, otherwise
	 * close the activity.
	 */
	private boolean checkPlayServices() {
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		if (resultCode != ConnectionResult.SUCCESS) {
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
				// 9000 is the request code handed to the resolution dialog.
				GooglePlayServicesUtil.getErrorDialog(resultCode, this,
						9000).show();
			} else {
				Log.i("GCMDemo", "This device is not supported.");
				// onCreate still runs its remaining setup after this returns false.
				finish();
			}
			return false;
		}
		return true;
	}

	/** register with GCM in background **/
	private void registerInBackground() {
		// A new task is built on each call because an AsyncTask instance can execute only once.
		GcmRegisterTask registerTask = new GcmRegisterTask(this);
		registerTask.execute();
	}

	/**
	 * Posts the registration id, the telephony device id, the platform name and a fixed customer
	 * id as form fields, then logs each response line. This is blocking network I/O, and
	 * GcmRegisterTask calls it from doInBackground rather than from the UI thread.
	 */
	final void sendRegistrationToServer() {
		final String url = "https://www.catalog-service.example/webservice/register.php";
		final HttpClient client = new DefaultHttpClient();
		final HttpPost post = new HttpPost(url);

		try {

			List<NameValuePair> params = new ArrayList<NameValuePair>(1);

			params.add(new BasicNameValuePair("device_token_id", registrationId));
			params.add(new BasicNameValuePair("device_id", getTelephonyDeviceId()));
			params.add(new BasicNameValuePair("device_type", "android"));
			params.add(new BasicNameValuePair("customerid", "118"));
			post.setEntity(new UrlEncodedFormEntity(params));
			HttpResponse httpResponse = client.execute(post);
			InputStreamReader reader = new InputStreamReader(httpResponse
					.getEntity().getContent());
			BufferedReader buf = new BufferedReader(reader);

			String response;

			// Each response line is logged twice, at error and at info level; the body is not
			// otherwise read.
			while ((response = buf.readLine()) != null) {

				Log.e("HttpResponse", response);
				Log.i("GCM response", response);

			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Shutting down in finally releases the client's connections both on success and after
			// an IOException.
			client.getConnectionManager().shutdown();
		}
	}

	private static String getTelephonyDeviceId() {
		TelephonyManager telephonyManager = ((TelephonyManager) appContext
				.getSystemService(Context.TELEPHONY_SERVICE));

		return telephonyManager.getDeviceId();
	}

	/**
	 * toggle between two layout (list menu and grid menu)
	 */
	public void toggleListGrid() {

		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// The mode switches only when an active network exists, is available and is connected;
		// otherwise it stays as is and the Check_Internet toast is shown.
		if (conMgr.getActiveNetworkInfo() != null
				&& conMgr.getActiveNetworkInfo().isAvailable()
				&& conMgr.getActiveNetworkInfo().isConnected()) {

			// Example: from grid (false) a press sets true, shows "e" and loads a list-view
			// ItemsFragment; the next press returns to grid with "c".
			if (listMode == false) {
				listMode = true;
				viewToggleIcon.setText("e");

				showItemFragment("listview");
			} else {
				listMode = false;
				viewToggleIcon.setText("c");
				showItemFragment("gridview");
			}

		} else {
			Toast.makeText(this,
					getResources().getString(R.string.Check_Internet), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * display new fragment with specify menu style
	 * 
	 * @param viewMode
	 */
	void showItemFragment(String viewMode) {
		// The header is shown and the home icon highlighted, since the home tab's content is this
		// item fragment.
		headerLayout.setVisibility(View.VISIBLE);
		homeLabel.setTextColor(getResources().getColor(R.color.subtitlecolor));
		homeIcon.setTextColor(getResources().getColor(R.color.textcolor));
		ItemsFragment itf = new ItemsFragment(viewMode);
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		ft.replace(R.id.frameLayout, itf);
		// The first item fragment, shown from onCreate, stays off the back stack; every later one
		// is pushed, so back returns to the fragment it replaced.
		if (firstRun == false) {
			ft.addToBackStack(null);
		}
		firstRun = false;

		ft.commit();
	}

	/** hide the keyboard when any fragment except the contact fragment is attached **/
	@Override
	public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);

		if (!(fragment instanceof ContactFragment)) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

			try {
				// Find the currently focused view, so we can grab the correct
				// window
				// token from it.
				View view = getCurrentFocus();
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/** when backpressed **/
	@Override
	public void onBackPressed() {
		// super pops the back stack or, when it is empty, closes the activity; afterwards the
		// title is restored and the search box and menu are hidden, whatever is now showing.
		super.onBackPressed();
		titleText.setVisibility(View.VISIBLE);
		searchEdit.setVisibility(View.GONE);
		clearSearchButton.setVisibility(View.GONE);
		menuLayout.setVisibility(View.GONE);

		overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
	}

	/** onclick listner applies on whole frame **/
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// Only the search text is cleared; visibilities stay as they are.
		case R.id.sclose:
			searchEdit.setText("");
			break;

		// Search and menu close before toggling; toggleListGrid does its own connectivity check.
		case R.id.itemview:
			hideKeyboard();
			titleText.setVisibility(View.VISIBLE);
			searchEdit.setVisibility(View.GONE);
			clearSearchButton.setVisibility(View.GONE);
			menuLayout.setVisibility(View.GONE);
			toggleListGrid();
			break;

		case R.id.ellipsis:
			hideKeyboard();
			titleText.setVisibility(View.VISIBLE);
			searchEdit.setVisibility(View.GONE);
			clearSearchButton.setVisibility(View.GONE);

			// Each press flips the overflow menu between shown and gone.
			if ((menuLayout.getVisibility() == View.GONE)) {

				menuLayout.setVisibility(View.VISIBLE);

			} else {
				menuLayout.setVisibility(View.GONE);
			}
			break;

		case R.id.search:
			hideKeyboard();
			// A press hides the open box while it is empty, and opens the box when it is hidden.
			if (searchEdit.getVisibility() == View.VISIBLE
					&& searchEdit.getText().length() == 0) {
				searchEdit.setVisibility(View.INVISIBLE);
				clearSearchButton.setVisibility(View.INVISIBLE);
				titleText.setVisibility(View.VISIBLE);
			} else {
				if (searchEdit.getVisibility() == View.VISIBLE
						&& searchEdit.getText().length() != 0) {

					// The synthetic event has action ACTION_UP, so it passes onEditorAction's
					// key-down guard and submits the typed text.
					onEditorAction(searchButton, EditorInfo.IME_ACTION_NONE, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.ACTION_UP));

				} else {
					searchEdit.setVisibility(View.VISIBLE);
					clearSearchButton.setVisibility(View.VISIBLE);
					menuLayout.setVisibility(View.GONE);
					titleText.setVisibility(View.GONE);
				}
			}
			// This runs on every branch: after a submit it replaces the " " left by
			// onEditorAction, and a newly opened box starts empty.
			searchEdit.setText("");
			break;

		case R.id.video:
			hideKeyboard();
			menuLayout.setVisibility(View.GONE);
			titleText.setVisibility(View.VISIBLE);
			searchEdit.setVisibility(View.GONE);
			clearSearchButton.setVisibility(View.GONE);
			// While videoAvailable is false, only a toast is shown and the fragment is not
			// changed.
			if (videoAvailable == true) {
				headerLayout.setVisibility(View.GONE);
				FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

				// R.bool.is_tab is a resource value, so the device's resource configuration picks
				// the phone or the tablet fragment here and in the tabs below.
				if (getResources().getBoolean(R.bool.is_tab) == false) { // phone
					VideoFragment videof = new VideoFragment();
					ft.replace(R.id.frameLayout, videof);

				} else { // tablet
					TabletVideoFragment videof = new TabletVideoFragment();
					ft.replace(R.id.frameLayout, videof);
				}

				ft.addToBackStack(null);
				ft.commit();
			} else {
				Toast.makeText(this,
						"No video available",
						Toast.LENGTH_SHORT).show();

			}
			break;

		case R.id.contact:
			hideKeyboard();
			headerLayout.setVisibility(View.GONE);
			menuLayout.setVisibility(View.GONE);
			titleText.setVisibility(View.VISIBLE);
			searchEdit.setVisibility(View.GONE);
			// Contact and preferences always push a new fragment, even when the same type is
			// already showing.
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ContactFragment contactf = new ContactFragment();
			ft.replace(R.id.frameLayout, contactf);
			ft.addToBackStack(null);

			ft.commit();
			break;

		case R.id.preferences:
			hideKeyboard();
			headerLayout.setVisibility(View.GONE);
			menuLayout.setVisibility(View.GONE);
			titleText.setVisibility(View.VISIBLE);
			searchEdit.setVisibility(View.GONE);
			clearSearchButton.setVisibility(View.GONE);
			FragmentTransaction ft1 = getSupportFragmentManager().beginTransaction();
			PreferencesFragment preff = new PreferencesFragment();
			ft1.replace(R.id.frameLayout, preff);
			ft1.addToBackStack(null);

			ft1.commit();
			break;

		case R.id.homelayout:
			hideKeyboard();
			titleText.setVisibility(View.VISIBLE);
			searchEdit.setVisibility(View.GONE);
			clearSearchButton.setVisibility(View.GONE);
			menuLayout.setVisibility(View.GONE);
			listMode = false;
			// The home tab resets to grid mode, sets all four labels and every icon but its own to
			// the subtitle colour, and pushes a new item fragment without checking what is
			// showing.
			headerLayout.setVisibility(View.VISIBLE);
			locLabel.setTextColor(getResources().getColor(
					R.color.subtitlecolor));
			favLabel.setTextColor(getResources().getColor(
					R.color.subtitlecolor));
			infoLabel.setTextColor(getResources().getColor(
					R.color.subtitlecolor));
			homeLabel.setTextColor(getResources().getColor(
					R.color.subtitlecolor));
			homeIcon.setTextColor(getResources().getColor(R.color.textcolor));
			favIcon.setTextColor(getResources().getColor(
					R.color.subtitlecolor));
			locIcon.setTextColor(getResources().getColor(R.color.subtitlecolor));
			infoIcon.setTextColor(getResources().getColor(
					R.color.subtitlecolor));
			showItemFragment("gridview");
			break;

		case R.id.favlayout:
			hideKeyboard();
			titleText.setVisibility(View.VISIBLE);
			clearSearchButton.setVisibility(View.GONE);
			searchEdit.setVisibility(View.GONE);
			// Non-home tabs hide the header; only showItemFragment and the home tab make it
			// visible again.
			headerLayout.setVisibility(View.GONE);
			menuLayout.setVisibility(View.GONE);
			favLabel.setTextColor(getResources().getColor(
					R.color.subtitlecolor));
			infoLabel.setTextColor(getResources().getColor(
					R.color.subtitlecolor));
			locLabel.setTextColor(getResources().getColor(R.color.subtitlecolor));
			homeLabel.setTextColor(getResources().getColor(
					R.color.subtitlecolor));
			favIcon.setTextColor(getResources().getColor(R.color.textcolor));
			locIcon.setTextColor(getResources().getColor(R.color.subtitlecolor));
			infoIcon.setTextColor(getResources().getColor(
					R.color.subtitlecolor));
			homeIcon.setTextColor(getResources().getColor(
					R.color.subtitlecolor));
			if (getResources().getBoolean(R.bool.is_tab) == false) { // is
																		// Phone
				if (!(getSupportFragmentManager()
						.findFragmentById(R.id.frameLayout) instanceof FavoritesFragment)) {
					FavoritesFragment favf = new FavoritesFragment(this,
							"gridview");
					FragmentTransaction ft2 = getSupportFragmentManager()
							.beginTransaction();
					ft2.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
					ft2.replace(R.id.frameLayout, favf);
					ft2.addToBackStack(null);
					ft2.commit();
				}
			} else {
				if (!(getSupportFragmentManager()
						.findFragmentById(R.id.frameLayout) instanceof TabletFavoritesFragment)) {

					TabletFavoritesFragment favf = new TabletFavoritesFragment(this,
							"gridview");

					FragmentTransaction ft2 = getSupportFragmentManager()
							.beginTransaction();
					ft2.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
					ft2.replace(R.id.frameLayout, favf);
					ft2.addToBackStack(null);
					ft2.commit();
				}
			}

			break;

		case R.id.loclayout:
			hideKeyboard();
			titleText.setVisibility(View.VISIBLE);
			clearSearchButton.setVisibility(View.GONE);
			searchEdit.setVisibility(View.GONE);
			headerLayout.setVisibility(View.GONE);
			menuLayout.setVisibility(View.GONE);
			locLabel.setTextColor(getResources().getColor(R.color.subtitlecolor));
			infoLabel.setTextColor(getResources().getColor(
					R.color.subtitlecolor));
			homeLabel.setTextColor(getResources().getColor(
					R.color.subtitlecolor));
			favLabel.setTextColor(getResources().getColor(R.color.subtitlecolor));
			locIcon.setTextColor(getResources().getColor(R.color.textcolor));
			infoIcon.setTextColor(getResources().getColor(
					R.color.subtitlecolor));
			homeIcon.setTextColor(getResources().getColor(
					R.color.subtitlecolor));
			favIcon.setTextColor(getResources().getColor(R.color.subtitlecolor));
			if (getResources().getBoolean(R.bool.is_tab) == false) { // phone
				// Same duplicate guard as the favourites tab, applied per device type.
				if (!(getSupportFragmentManager()
						.findFragmentById(R.id.frameLayout) instanceof LocationFragment)) {
					LocationFragment locf = new LocationFragment();
					FragmentTransaction ft3 = getSupportFragmentManager()
							.beginTransaction();
					ft3.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
					ft3.replace(R.id.frameLayout, locf);
					ft3.addToBackStack(null);
					ft3.commit();
				}
			} else {
				if (!(getSupportFragmentManager()
						.findFragmentById(R.id.frameLayout) instanceof TabletLocationFragment)) {

					TabletLocationFragment locf = new TabletLocationFragment();

					FragmentTransaction ft3 = getSupportFragmentManager()
							.beginTransaction();
					ft3.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
					ft3.replace(R.id.frameLayout, locf);
					ft3.addToBackStack(null);
					ft3.commit();
				}
			}
			break;

		case R.id.infolayout:
			hideKeyboard();
			titleText.setVisibility(View.VISIBLE);
			clearSearchButton.setVisibility(View.GONE);
			searchEdit.setVisibility(View.GONE);
			headerLayout.setVisibility(View.GONE);
			menuLayout.setVisibility(View.GONE);
			infoLabel.setTextColor(getResources().getColor(R.color.subtitlecolor));
			locLabel.setTextColor(getResources().getColor(R.color.subtitlecolor));
			homeLabel.setTextColor(getResources().getColor(
					R.color.subtitlecolor));
			favLabel.setTextColor(getResources().getColor(R.color.subtitlecolor));
			infoIcon.setTextColor(getResources().getColor(R.color.textcolor));
			homeIcon.setTextColor(getResources().getColor(
					R.color.subtitlecolor));
			favIcon.setTextColor(getResources().getColor(R.color.subtitlecolor));
			locIcon.setTextColor(getResources().getColor(R.color.subtitlecolor));
			if (getResources().getBoolean(R.bool.is_tab) == false) { // is
																		// phone
				if (!(getSupportFragmentManager()
						.findFragmentById(R.id.frameLayout) instanceof InfoFragment)) {

					InfoFragment infof = new InfoFragment(this);

					FragmentTransaction ft4 = getSupportFragmentManager()
							.beginTransaction();
					ft4.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
					ft4.replace(R.id.frameLayout, infof);
					ft4.addToBackStack(null);
					ft4.commit();
				}
			} else {
				if (!(getSupportFragmentManager()
						.findFragmentById(R.id.frameLayout) instanceof TabletInfoFragment)) {

					TabletInfoFragment infof = new TabletInfoFragment(this);

					FragmentTransaction ft4 = getSupportFragmentManager()
							.beginTransaction();
					ft4.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
					ft4.replace(R.id.frameLayout, infof);
					ft4.addToBackStack(null);
					ft4.commit();
				}
			}
			break;

		default:
			break;

		}

	}

	/** oncreate of application or start the application **/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView; the platform throws if window features are
		// requested after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main_new);
		// Pan mode shifts the window so the focused field stays visible when the keyboard opens,
		// instead of resizing the layout.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		// Assigned before GCM setup, since GcmRegisterTask and getTelephonyDeviceId read this
		// static context.
		appContext = getApplicationContext();
		// Both static lists are recreated here, so contents from an earlier instance are dropped.
		itemList = new ArrayList();

		// Check device for Play Services APK. If check succeeds, proceed with
		// GCM registration.
		if (checkPlayServices()) {
			// GcmRegisterTask reuses this client and does not create its own.
			gcmClient = GoogleCloudMessaging.getInstance(this);

			registrationId = getRegistrationId(appContext);

			// An empty id means none is stored or it was stored under another app version. Only
			// then does registration start, which shows the progress dialog and later starts the
			// Gcmserver activity.
			if (registrationId.isEmpty()) {
				registerInBackground();
			}
		} else {
			Log.i("GCMDemo", "No valid Google Play Services APK found.");
		}
		// Phones are fixed to portrait; tablets may rotate.
		if (getResources().getBoolean(R.bool.is_tab) == false) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
		searchManager = new SearchHistory(this);
		itemCache = new ArrayList();

		// The icon TextViews get this asset font, so their single-letter texts such as "c" and "e"
		// are drawn with it.
		Typeface font = Typeface.createFromAsset(getAssets(),
				"fonts/untitled-font-1.ttf");

		// **Initialize id'd and set typeface where require**//

		clearSearchButton = (ImageView) findViewById(R.id.sclose);
		searchButton = (TextView) findViewById(R.id.search);
		ellipsisButton = (TextView) findViewById(R.id.ellipsis);
		titleText = (TextView) findViewById(R.id.iconname);
		searchEdit = (EditText) findViewById(R.id.searchedittxt);
		searchEdit.setOnEditorActionListener(this);
		clearSearchButton.setOnClickListener(this);
		menuLayout = (RelativeLayout) findViewById(R.id.menu_item);
		homeLayout = (LinearLayout) findViewById(R.id.homelayout);
		favLayout = (LinearLayout) findViewById(R.id.favlayout);
		locLayout = (LinearLayout) findViewById(R.id.loclayout);
		infoLayout = (LinearLayout) findViewById(R.id.infolayout);
		headerLayout = (RelativeLayout) findViewById(R.id.header1);
		homeIcon = (TextView) findViewById(R.id.homeimg);
		favIcon = (TextView) findViewById(R.id.favimg);
		locIcon = (TextView) findViewById(R.id.locimg);
		infoIcon = (TextView) findViewById(R.id.infoimg);
		homeLabel = (TextView) findViewById(R.id.hometxt);
		favLabel = (TextView) findViewById(R.id.favtxt);
		locLabel = (TextView) findViewById(R.id.loctxt);
		infoLabel = (TextView) findViewById(R.id.infotxt);
		videoButton = (TextView) findViewById(R.id.video);
		contactButton = (TextView) findViewById(R.id.contact);
		preferencesButton = (TextView) findViewById(R.id.preferences);
		viewToggleIcon = (TextView) findViewById(R.id.itemview);

		/** on click listener of layout **/
		homeLayout.setOnClickListener(this);
		favLayout.setOnClickListener(this);
		locLayout.setOnClickListener(this);
		infoLayout.setOnClickListener(this);
		ellipsisButton.setOnClickListener(this);
		videoButton.setOnClickListener(this);
		contactButton.setOnClickListener(this);
		preferencesButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		viewToggleIcon.setOnClickListener(this);

		/** Typeface for all layout **/
		ellipsisButton.setTypeface(font);

		searchButton.setTypeface(font);
		homeIcon.setTypeface(font);
		favIcon.setTypeface(font);
		locIcon.setTypeface(font);
		infoIcon.setTypeface(font);
		viewToggleIcon.setTypeface(font);
		// "c" matches listMode's initial false, the grid mode shown on the next line.
		viewToggleIcon.setText("c");
		showItemFragment("gridview");

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		try {
			// An inflation failure is only printed; true is still returned, so the menu is
			// displayed.
			getMenuInflater().inflate(R.menu.main, menu);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	/** handle action button at key board **/
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// A hardware Enter calls this on key down and again on key up; only the up searches.
		if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
			return true;
		}
		titleText.setVisibility(View.VISIBLE);
		searchEdit.setVisibility(View.GONE);
		headerLayout.setVisibility(View.GONE);
		clearSearchButton.setVisibility(View.GONE);

		FragmentTransaction ft4 = getSupportFragmentManager().beginTransaction();
		String url = "http://www.catalog-service.example/webservice/searchitem.php";
		String searchString = searchEdit.getText().toString();
		// Only one leading space is removed, which strips the " " a previous submit left in the
		// box; for example " lamp" becomes "lamp".
		if (searchString.startsWith(" ")) {
			searchString = searchString.substring(1);
		}
		// The query is stored with itself as both arguments, including an empty string when
		// nothing was typed.
		searchManager.add(searchString, searchString);
		if (getResources().getBoolean(R.bool.is_tab) == false) { // is phone
			SearchFragment searchfront = new SearchFragment(
					url, null, searchString, "gridview");
			ft4.replace(R.id.frameLayout, searchfront);
		} else {
			TabletSearchFragment searchtab = new TabletSearchFragment(
					url, null, searchString, "gridview");
			ft4.replace(R.id.frameLayout, searchtab);
		}
		ft4.addToBackStack(null);
		ft4.commit();
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(
				searchEdit.getApplicationWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
		// A single space stays in the hidden box; the next submit strips it, and when the search
		// button triggered this call, its click handler clears the box right after this returns.
		searchEdit.setText(" ");
		return true;
	}

	/** options menu item selected **/
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

}
