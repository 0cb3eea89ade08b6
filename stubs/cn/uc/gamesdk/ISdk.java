// Stand-in for the UC game SDK: the calls that UCGameSdk hands on.
package cn.uc.gamesdk;

import android.app.Activity;

import cn.uc.gamesdk.param.SDKParams;

public interface ISdk {
	boolean initSdk(Activity activity, SDKParams params);

	void pay(Activity activity, SDKParams params);

	void exit(Activity activity, SDKParams params);
}
