package com.dalrerio.mixsdk.sdk;

// 游戏设置的监听: event为init, login, logout或pay
public interface EagleSDKListener {
	/**
	 * A failure carries a message. A successful init, pay or logout carries null.
	 */
	void onResult(String event, boolean success, String data);
}
