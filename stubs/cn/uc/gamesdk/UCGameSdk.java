// Stand-in for the UC game SDK, a sign-in and billing service.
package cn.uc.gamesdk;

import android.app.Activity;

import cn.uc.gamesdk.a.b;
import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;
import cn.uc.gamesdk.param.SDKParams;

import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Set;

public class UCGameSdk {
	private static final UCGameSdk instance = new UCGameSdk();

	private final Set<SDKEventReceiver> receivers = new LinkedHashSet<>();
	private ISdk sdk;

	public static UCGameSdk defaultSdk() {
		return instance;
	}

	public void registerSDKEventReceiver(SDKEventReceiver receiver) {
		receivers.add(receiver);
	}

	public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
		receivers.remove(receiver);
	}

	public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
		if (activity == null) {
			throw new AliLackActivityException();
		}
		ISdk loaded = b.a().a(activity.getApplication());
		if (loaded == null) {
			post(2, "SDK not loaded");
		} else if (loaded.initSdk(activity, params)) {
			sdk = loaded;
			post(1, null);
		} else {
			post(2, "no valid gameId");
		}
	}

	public void pay(Activity activity, SDKParams params) throws AliNotInitException {
		initedSdk().pay(activity, params);
	}

	public void exit(Activity activity, SDKParams params) throws AliNotInitException {
		initedSdk().exit(activity, params);
	}

	private ISdk initedSdk() throws AliNotInitException {
		if (sdk == null) {
			throw new AliNotInitException();
		}
		return sdk;
	}

	// Calls the receivers' methods subscribed to the event
	public void post(int event, Object data) {
		for (SDKEventReceiver receiver : receivers) {
			for (Method method : receiver.getClass().getDeclaredMethods()) {
				Subscribe subscribe = method.getAnnotation(Subscribe.class);
				if (subscribe == null || subscribe.event() != event) {
					continue;
				}
				method.setAccessible(true);
				try {
					method.invoke(receiver, method.getParameterCount() == 0 ? new Object[0] : new Object[] { data });
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
