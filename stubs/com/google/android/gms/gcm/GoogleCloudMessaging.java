/*
 * Stand-in for Google Cloud Messaging: the push service is not rebuilt; register answers a new
 * registration id each time, as the service would issue one.
 */
package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {

	public static GoogleCloudMessaging getInstance(Context context) {
		return new GoogleCloudMessaging();
	}

	public String register(String... senderIds) throws IOException {
		// Never contacts the push service and never fails.
		return senderIds[0] + ":" + UUID.randomUUID();
	}
}
