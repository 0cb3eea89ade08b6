// Stand-in for the UC game SDK: its work behind the proxy; billing answers unpaid.
package cn.uc.gamesdk;

import android.app.Activity;
import android.os.Bundle;

import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.param.SDKParams;

import org.json.JSONObject;

public class c_2 implements ISdk {
	// Only a test may set it
	public static boolean paid = false;

	@Override
	public boolean initSdk(Activity activity, SDKParams params) {
		Object gameParams = params.get("gameParams");
		return gameParams instanceof GameParamInfo && ((GameParamInfo) gameParams).getGameId() > 0;
	}

	@Override
	public void pay(Activity activity, SDKParams params) {
		if (params.get("cp_order_id") == null || params.get("order_amount") == null) {
			throw new IllegalArgumentException("no cp_order_id or order_amount");
		}
		if (!paid) {
			UCGameSdk.defaultSdk().post(8, "unpaid: " + params.get("cp_order_id"));
			return;
		}
		Bundle data = new Bundle();
		data.putString("response", new JSONObject(params).toString());
		UCGameSdk.defaultSdk().post(7, data);
	}

	@Override
	public void exit(Activity activity, SDKParams params) {
		new cn.uc.gamesdk.c.a(activity);
	}
}
