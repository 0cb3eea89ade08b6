/*
 * Returns a device id, preferring ANDROID_ID.
 */
package com.dalrerio.mixsdk.sdk.did;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

public class ThinkFlyUtils {
	// ANDROID_ID, 没有时生成一次并保存
	public static String getDeviceID(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		SharedPreferences prefs = context.getSharedPreferences("thinkfly_did", Context.MODE_PRIVATE);
		// The stored id is read only when ANDROID_ID is null. Only when that is missing too is a
		// random UUID made and saved, so later calls return the same value.
		if (id == null && (id = prefs.getString("did", null)) == null) {
			id = UUID.randomUUID().toString();
			prefs.edit().putString("did", id).apply();
		}
		return id;
	}
}
