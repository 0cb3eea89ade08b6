/*
 * Holds the single shared SDK state for the game. init stores the Activity, loads SDKParams from
 * it and makes a UCUser the user adapter. Results reach the game through onResult, which drops any
 * event raised while no listener is set. The lifecycle methods forward to the callback from
 * setActivityCallback without a null check, so that callback must be registered before the first
 * forwarded call.
 */
package com.dalrerio.mixsdk.sdk;

import android.app.Activity;
import android.content.Intent;

import com.dalrerio.mixsdk.sdk.base.BaseChannelSDK;

public class EagleSDK {
	/**
	 * Created when the class loads, so getInstance never returns null, but every field stays null
	 * until init and the setters run.
	 */
	private static final EagleSDK instance = new EagleSDK();

	private Activity context;
	private SDKParams sdkParams;
	private EagleUserAdapter user;
	private BaseChannelSDK activityCallback;
	private EagleSDKListener listener;

	public static EagleSDK getInstance() {
		return instance;
	}

	// 游戏Activity的onCreate中调用
	public void init(Activity activity) {
		context = activity;
		sdkParams = new SDKParams(activity);
		user = new UCUser();
	}

	public Activity getContext() {
		return context;
	}

	public SDKParams getSDKParams() {
		return sdkParams;
	}

	public EagleUserAdapter getUser() {
		return user;
	}

	public void setSDKListener(EagleSDKListener listener) {
		this.listener = listener;
	}

	public void setActivityCallback(BaseChannelSDK callback) {
		activityCallback = callback;
	}

	public void onLoginResult(String result) {
		onResult("login", true, result);
	}

	public void onLogout() {
		onResult("logout", true, null);
	}

	/**
	 * With no listener the event is discarded, not queued for a listener set later.
	 */
	public void onResult(String event, boolean success, String data) {
		if (listener != null) {
			listener.onResult(event, success, data);
		}
	}

	public void onNewIntent(Intent intent) {
		activityCallback.onNewIntent(intent);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		activityCallback.onActivityResult(requestCode, resultCode, data);
	}

	public void onResume() {
		activityCallback.onResume();
	}

	public void onPause() {
		activityCallback.onPause();
	}

	public void onRestart() {
		activityCallback.onRestart();
	}

	public void onStop() {
		activityCallback.onStop();
	}

	public void onDestroy() {
		activityCallback.onDestroy();
	}
}
