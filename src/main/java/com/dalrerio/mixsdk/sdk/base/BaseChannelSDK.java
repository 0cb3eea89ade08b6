/*
 * Base for a channel integration. The lifecycle hooks are empty defaults for subclasses to
 * override, and EagleSDK forwards the Activity's calls to them. The helpers report init and pay
 * outcomes as "init" and "pay" events through EagleSDK.onResult: success carries null data,
 * failure the message.
 */
package com.dalrerio.mixsdk.sdk.base;

import android.content.Intent;
import android.util.Log;

import com.dalrerio.mixsdk.sdk.EagleSDK;

public abstract class BaseChannelSDK {
	public void onNewIntent(Intent intent) {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onRestart() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	protected void onInitSuc() {
		EagleSDK.getInstance().onResult("init", true, null);
	}

	protected void onInitFail(String msg) {
		EagleSDK.getInstance().onResult("init", false, msg);
	}

	protected void onPaySuc() {
		EagleSDK.getInstance().onResult("pay", true, null);
	}

	protected void onPayFail(String msg) {
		EagleSDK.getInstance().onResult("pay", false, msg);
	}

	/**
	 * Requires EagleSDK.init to have run; otherwise getContext is null and this throws
	 * NullPointerException.
	 */
	protected void exitGame() {
		EagleSDK.getInstance().getContext().finish();
	}

	protected void writeLog(String msg) {
		Log.d("EagleSDK", msg);
	}
}
