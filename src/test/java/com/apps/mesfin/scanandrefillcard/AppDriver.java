package com.apps.mesfin.scanandrefillcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Drives the app the way its host does: starts it, follows the screens it opens, taps and reads. */
final class AppDriver {
	private AppDriver() {
	}

	/** Starts the activity that the manifest names as the launcher. */
	static ScanAndRefillCardActivity launch() {
		Context context = RuntimeEnvironment.getApplication();
		Intent start = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		return (ScanAndRefillCardActivity) startedActivity(start);
	}

	/** Taps a button and starts the screen that the tap asked for. */
	static Activity open(Activity from, int buttonId) {
		from.findViewById(buttonId).performClick();
		return startedActivity(nextStarted());
	}

	/** The intent of the last activity that the app asked to start, or null. */
	static Intent nextStarted() {
		ShadowLooper.idleMainLooper();
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static Activity startedActivity(Intent intent) {
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Lets the action bar build the menu, then picks an item of it (android.R.id.home is Up). */
	static void pick(Activity activity, int id) {
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(shadowOf(activity).clickMenuItem(id));
	}

	static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	/** Taps the button, then OK on the dial dialog that it shows; returns what the dialler gets. */
	static String dialled(Activity activity, int buttonId) {
		activity.findViewById(buttonId).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialogOkButton).performClick();
		Intent dial = nextStarted();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		return dial.getDataString();
	}
}
