/*
 * Robolectric tests of the SDK as MainActivity sets it up. Each test registers a listener that
 * records every event in heard as "event success data" and then builds the activity. So
 * heard.get(0) is the init report, and the entries after it come from the actions under test. The
 * tests cover init, the loader behind its proxy, login, logout, the supported methods, both
 * exit-prompt buttons, payment and silence after destroy.
 */
package com.dalrerio.mixsdk.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import cn.uc.gamesdk.GameSdkDelegate;
import cn.uc.gamesdk.a.b;
import cn.uc.gamesdk.c_2;

import com.beldedor.wnlove.MainActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class EagleSDKTest {
	private final List<String> heard = new ArrayList<>();
	private ActivityController<MainActivity> controller;
	private EagleUserAdapter user;

	@Before
	public void startApp() {
		// Registered before the activity is built, so the init result raised during setup is
		// recorded.
		EagleSDK.getInstance().setSDKListener((event, success, data) -> heard.add(event + " " + success + " " + data));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		user = EagleSDK.getInstance().getUser();
	}

	@Test
	public void initSucceedsAtTheAppStart() {
		assertEquals(List.of("init true null"), heard);
	}

	@Test
	public void initLoadsTheSdkArchiveThroughTheDelegate() {
		Object sdk = b.a().a(controller.get().getApplication());
		assertTrue(Proxy.getInvocationHandler(sdk) instanceof GameSdkDelegate);
		// The second load must return the same proxy object, so the loader keeps the SDK it
		// loaded.
		assertSame(sdk, b.a().a(controller.get().getApplication()));
	}

	@Test
	public void loginGivesTheSameDeviceIdEachTime() {
		user.login();
		user.login();
		// Login data is JSON with a non-empty did field, and both logins must report exactly the
		// same string.
		assertTrue(heard.get(1).matches("login true \\{\"did\":\".+\"\\}"));
		assertEquals(heard.get(1), heard.get(2));
	}

	@Test
	public void logoutReachesTheGame() {
		user.logout();
		assertEquals("logout true null", heard.get(1));
	}

	@Test
	public void supportsLoginLogoutAndExitOnly() {
		assertTrue(user.isSupportMethod("login") && user.isSupportMethod("logout") && user.isSupportMethod("exit"));
		assertFalse(user.isSupportMethod("pay"));
	}

	private List<View> windows() {
		return ((ShadowWindowManagerImpl) Shadow.extract(controller.get().getWindowManager())).getViews();
	}

	private void clickOnExitPrompt(int button) {
		user.exit();
		// The newest window is the exit prompt. Child 0 is its Exit button and child 1 is Cancel,
		// in the order the prompt adds them.
		ViewGroup prompt = (ViewGroup) windows().get(windows().size() - 1);
		prompt.getChildAt(button).performClick();
		// The click posts the prompt's removal to the main looper, so it runs only after idling.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(windows().contains(prompt));
	}

	@Test
	public void exitPromptCancelKeepsTheGameAndConfirmFinishesIt() {
		// Cancel comes first and must leave the game running; Exit then finishes the activity.
		clickOnExitPrompt(1);
		assertFalse(controller.get().isFinishing());
		clickOnExitPrompt(0);
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void payFailsUntilATestMarksItPaid() {
		PayParams order = new PayParams("gems", 600, null, "order-1");
		UCManager.getInstance().pay(order);
		// Set only for the second pay and reset right after, so other tests still see unpaid
		// billing.
		c_2.paid = true;
		UCManager.getInstance().pay(order);
		c_2.paid = false;
		// Entry 1 is the unpaid call, which fails with "unpaid: " plus the order ID; entry 2 is
		// the paid call, which has null data.
		assertEquals("pay false unpaid: order-1", heard.get(1));
		assertEquals("pay true null", heard.get(2));
	}

	@Test
	public void destroyedActivityNoLongerHearsUcEvents() {
		controller.destroy();
		// Once the activity is destroyed, the pay result must not reach the listener.
		UCManager.getInstance().pay(new PayParams("gems", 600, null, "order-2"));
		assertEquals(List.of("init true null"), heard);
	}
}
