/*
 * Robolectric tests of MainActivity's permission flow. Starting the activity requests
 * READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE, and the WebView must load the game page once both
 * are granted. One test grants at once. The other denies, confirms the dialog that opens the
 * app-details settings, grants there, and restarts the activity, which must then load the page.
 */
package com.beldedor.wnlove;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static final String[] PERMISSIONS = { READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE };

	private static void assertGamePageLoaded(MainActivity activity) {
		// Advances the main looper by three seconds of virtual time, so a delayed page load has
		// run before the URL is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// Finds the WebView by id 100 and reads the last URL it was asked to load.
		String url = shadowOf((WebView) activity.findViewById(100)).getLastLoadedUrl();
		System.out.println("MainActivity loaded " + url);
		assertEquals("file:///android_asset/www/index.html", url);
	}

	@Test
	public void startAsksForPermissionsAndLoadsTheGameOnceGranted() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertArrayEquals(PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
		shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
		// A zeroed int[2] reports both permissions as PERMISSION_GRANTED (0), answering request
		// code 100.
		activity.onRequestPermissionsResult(100, PERMISSIONS, new int[2]);
		assertGamePageLoaded(activity);
	}

	@Test
	public void deniedOpensTheSettingsAndRestartStartsTheGameOnceGranted() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		// Both results are -1, PERMISSION_DENIED, which must bring up the dialog checked below.
		activity.onRequestPermissionsResult(100, PERMISSIONS, new int[] { -1, -1 });
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The click's work is queued on the main looper, so it has to run before the started
		// settings intent can be read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

		shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
		// Pausing, stopping and restarting drives the restart path, where the now-granted
		// permissions must lead to the page load.
		controller.pause().stop().restart();
		assertGamePageLoaded(activity);
	}
}
