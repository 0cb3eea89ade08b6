/*
 * Base for a channel's user actions; getJsonExt defaults to an empty JSON object.
 */
package com.dalrerio.mixsdk.sdk;

public abstract class EagleUserAdapter {
	public abstract void login();

	public abstract void logout();

	public abstract void exit();

	public abstract boolean isSupportMethod(String methodName);

	public String getJsonExt() {
		return "{}";
	}
}
