/*
 * Singleton bridge between the EagleSDK layer and the UC game SDK. initSDK must run first: it
 * reads the game id, name and orientation from EagleSDK's parameters, registers mEventReceiver
 * with UCGameSdk and starts UC initialization. UC then reports results through the receiver's
 * @Subscribe methods, which are chosen by event number and pass the results to the inherited
 * onInitSuc, onInitFail, onPaySuc, onPayFail and exitGame. login makes no UC call; it hands
 * EagleSDK a JSON object holding only a device id.
 */
package com.dalrerio.mixsdk.sdk;

import android.content.Intent;
import android.os.Bundle;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.UCOrientation;

import com.dalrerio.mixsdk.sdk.base.BaseChannelSDK;
import com.dalrerio.mixsdk.sdk.did.ThinkFlyUtils;

import org.json.JSONObject;

public class UCManager extends BaseChannelSDK {
	private static UCManager instance;

	private int mGameId;
	private String mGameName;
	private String mGameOrientation;

	private SDKEventReceiver mEventReceiver = new SDKEventReceiver() {

		@Subscribe(event = 1)
		private void onInitSucc() {
			onInitSuc();
		}

		@Subscribe(event = 2)
		private void onInitFailed(String data) {
			onInitFail(data);
		}

		@Subscribe(event = 7)
		private void onPaySucc(Bundle data) {
			onPaySuc();
			writeLog("\u6b64\u5904\u4e3a\u652f\u4ed8\u6210\u529f\u56de\u8c03:( callback data = "
					+ data.getString("response"));
			// Puts result "00" into the same Bundle UC passed in, after the inherited success
			// handler has run.
			data.putString("result", "00");
		}

		@Subscribe(event = 8)
		private void onPayFailed(String data) {
			onPayFail(data);

		}

		@Subscribe(event = 15)
		private void onExit(String data) {
			// UC's exit confirmation leads to the inherited exitGame, the same path exit() takes
			// when the UC call throws.
			exitGame();
		}

		@Subscribe(event = 16)
		private void onExitCanceled(String data) {
			writeLog("\u53d6\u6d88\u9000\u51fa\u6e38\u620f");
		}
	};

	private UCManager() {
	}

	public static UCManager getInstance() {
		if (instance == null) {
			instance = new UCManager();
		}
		return instance;
	}

	public void initSDK() {
		parseSDKParams();
		init();
	}

	private void parseSDKParams() {
		// 初始化sdk需要的参数
		SDKParams params = EagleSDK.getInstance().getSDKParams();
		// gameId is read as an int for GameParamInfo; the game name is used later as app_name in
		// pay.
		mGameId = params.getInt("gameId");
		mGameName = params.getString("Game_Name");
		mGameOrientation = params.getString("Game_Orientation");
	}

	private void init() {

		// Registers this manager with EagleSDK so it can pass activity lifecycle events to the
		// overrides below.
		EagleSDK.getInstance().setActivityCallback(this);

		// 注册监听函数
		UCGameSdk.defaultSdk().registerSDKEventReceiver(mEventReceiver);

		// 创建初始化参数
		GameParamInfo gpi = new GameParamInfo();
		gpi.setGameId(mGameId);
		// Any orientation value other than exactly "landscape", null included, selects portrait.
		gpi.setOrientation("landscape".equals(mGameOrientation) ? UCOrientation.LANDSCAPE
				: UCOrientation.PORTRAIT);
		cn.uc.gamesdk.param.SDKParams sdkParams = new cn.uc.gamesdk.param.SDKParams();
		sdkParams.put("gameParams", gpi);

		/** 初始化SDK */
		try {
			UCGameSdk.defaultSdk().initSdk(
					EagleSDK.getInstance().getContext(), sdkParams);
		} catch (AliLackActivityException e) {
			// Only AliLackActivityException is caught; when it occurs, initialization stops with a
			// stack trace and no failure callback.
			e.printStackTrace();
		}
	}

	// 当Activity的onNewIntent被触发时调用
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	// 当Activity的onActivityResult被触发时调用
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	// 当Activity的onResume被触发时调用
	@Override
	public void onResume() {
		super.onResume();
	}

	// 当Activity的onPause被触发时调用
	@Override
	public void onPause() {
		super.onPause();
	}

	// 当Activity的onRestart被触发时调用
	@Override
	public void onRestart() {
		super.onRestart();
	}

	// 当Activity的onStop被触发时调用
	@Override
	public void onStop() {
		super.onStop();
	}

	// 当Activity的onDestroy被触发时调用
	@Override
	public void onDestroy() {
		super.onDestroy();
		/** 注销事件接收器 */
		if (mEventReceiver != null) {
			UCGameSdk.defaultSdk().unregisterSDKEventReceiver(mEventReceiver);
		}
	}

	public void login() {
		EagleSDK.getInstance().onLoginResult(encodeLoginResult());
	}

	public void logout() {
		EagleSDK.getInstance().onLogout();
	}

	
	public void exit() {
		try {
			// 调用exit接口
			UCGameSdk.defaultSdk().exit(
					EagleSDK.getInstance().getContext(), null);
		} catch (Exception e) {
			e.printStackTrace();
			// If the UC exit call throws, the game exits directly instead of waiting for UC's exit
			// event.
			exitGame();
		}
	}

	
	public void pay(PayParams params) {
		// 下单
		cn.uc.gamesdk.param.SDKParams sdkParams = new cn.uc.gamesdk.param.SDKParams();

		sdkParams.put("app_name", mGameName);
		/** 设置商品名称 */
		sdkParams.put("product_name", params.getProductName());
		/** 设置金额 */
		sdkParams.put("order_amount", params.getPrice());
		/** 支付成功回调地址 服务器地址 */
		sdkParams.put("notify_url", params.getPayNotifyUrl());
		/** 可选参数 */
		sdkParams.put("attach_info", "");
		/** 设置商户订单号 */
		sdkParams.put("cp_order_id", params.getOrderID());

		/** 调用支付 */

		try {
			// Only AliNotInitException is reported through onPayFail; the outcome of a payment
			// that has started arrives later as event 7 or 8.
			UCGameSdk.defaultSdk().pay(EagleSDK.getInstance().getContext(),
					sdkParams);
		} catch (IllegalArgumentException e) {
			// 参数错误
		} catch (AliNotInitException e) {
			// SDK未初始化
			onPayFail(e.toString());
		} catch (Exception e) {
		}

	}

	private String encodeLoginResult() {

		// If getDeviceID throws, the object stays empty and "{}" is returned.
		JSONObject loginResult = new JSONObject();
		try {
			loginResult.put(
					"did",
					ThinkFlyUtils.getDeviceID(EagleSDK.getInstance()
							.getContext()));

		} catch (Exception e) {
			e.printStackTrace();
		}
		return loginResult.toString();

	}

	public String getPrePayParams() {
		JSONObject params = new JSONObject();
		try {
			params.put("", "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return params.toString();

	}

}
