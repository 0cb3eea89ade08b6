/*
 * User adapter that passes login, logout and exit to the UCManager singleton and lists those three
 * names as its supported methods.
 */
package com.dalrerio.mixsdk.sdk;

import com.dalrerio.mixsdk.sdk.utils.Arrays;

public class UCUser extends EagleUserAdapter {
	private String[] supportedMethods;
	
	public UCUser() {
		super();
		
		this.supportedMethods = new String[] { "login", "logout", "exit"};
		
		// Constructing the adapter triggers UC setup, so each new UCUser runs initSDK again on the
		// shared manager.
		UCManager.getInstance().initSDK();
	}

	@Override
	public void login() {
		UCManager.getInstance().login();
	}

	@Override
	public void logout() {
		UCManager.getInstance().logout();
	}

	@Override
	public void exit() {
		UCManager.getInstance().exit();
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		return Arrays.contain(supportedMethods, methodName);
	}

	@Override
	public String getJsonExt() {
		return super.getJsonExt();
	}

}
