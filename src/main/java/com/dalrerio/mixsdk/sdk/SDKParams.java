/*
 * Loads settings once from the asset sdk_params.properties. A missing or unreadable asset is only
 * logged, which leaves every key unset.
 */
package com.dalrerio.mixsdk.sdk;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class SDKParams {
	private final Properties properties = new Properties();

	public SDKParams(Context context) {
		try (InputStream in = context.getAssets().open("sdk_params.properties")) {
			properties.load(in);
		} catch (IOException e) {
			Log.e("EagleSDK", "sdk_params.properties", e);
		}
	}

	public int getInt(String key) {
		String value = properties.getProperty(key);
		// An unset key gives 0, but a value that is not an integer, such as "abc", makes parseInt
		// throw NumberFormatException.
		return value == null ? 0 : Integer.parseInt(value);
	}

	public String getString(String key) {
		return properties.getProperty(key);
	}
}
