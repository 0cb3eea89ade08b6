// Stand-in for the UC game SDK: its log.
package cn.uc.gamesdk.log;

import android.util.Log;

public class b {
	private static final b instance = new b();

	public static b a() {
		return instance;
	}

	public void a(int step) {
		Log.d("UCGameSdk", "load step " + step);
	}

	public void e(String tag, String method, String message, Throwable t, int level) {
		Log.e("UCGameSdk", tag + "." + method + ": " + message, t);
	}
}
