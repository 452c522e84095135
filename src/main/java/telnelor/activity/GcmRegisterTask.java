/*
 * Registers the device for push messages off the main thread for a NewMainActivity, reading and
 * writing that activity's client, sender id, progress dialog and static registration id.
 * onPreExecute shows the loading dialog on the UI thread, doInBackground registers, uploads and
 * persists the id, and onPostExecute starts the Gcmserver activity and dismisses the dialog.
 */
package telnelor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.handybuzz.stanlighting.R;

import java.io.IOException;

import telnelor.notification.Gcmserver;

class GcmRegisterTask extends AsyncTask {
	GcmRegisterTask(NewMainActivity main) {
		super();
		this.activity= main;
	}
	final NewMainActivity activity;
	protected String registerDevice(Object... params) {

		String msg;
		try {
			if (activity.gcmClient == null) {
				activity.gcmClient = GoogleCloudMessaging.getInstance(NewMainActivity.appContext);
			}

			// Blocks until an id comes back; an IOException here skips the upload and the save, so
			// the next onCreate finds no stored id and runs this task again.
			NewMainActivity.registrationId = activity.gcmClient.register(activity.senderId);

			msg = "Device registered, registration ID="
					+ NewMainActivity.registrationId;

			// This runs on the background thread, before the id is persisted.
			activity.sendRegistrationToServer();

			// Persist the regID - no need to register again.
			activity.storeRegistrationId(NewMainActivity.appContext, NewMainActivity.registrationId);
		} catch (IOException ex) {
			msg = "Error :" + ex.getMessage();
		}
		return msg;
		
	}

	@Override
	protected Object doInBackground(Object... params) {
		return registerDevice(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		// Runs on the UI thread after doInBackground, whether registration succeeded or failed.
		Intent i = new Intent(activity, Gcmserver.class);
		activity.startActivity(i);
		if (activity.progressDialog != null && activity.progressDialog.isShowing())
			activity.progressDialog.dismiss();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setIndeterminate(true);
		activity.progressDialog.setCancelable(true);

		activity.progressDialog = ProgressDialog.show(activity, "", "Loading.", true);
		activity.progressDialog.setContentView(R.layout.progress_layout);

	}

}
