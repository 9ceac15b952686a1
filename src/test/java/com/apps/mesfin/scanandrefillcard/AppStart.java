package com.apps.mesfin.scanandrefillcard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app on Robolectric, its host on these machines, and prints what the main screen
 * shows. Its main is the README's start command; the tests use its helpers to start the app and
 * to follow the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	public static void main(String[] args) {
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		Result result = JUnitCore.runClasses(AppStart.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void printMainScreen() {
		ScanAndRefillCardActivity main = launch();
		System.out.println("Action bar: " + main.getSupportActionBar().getTitle());
		System.out.println("Heading: " + ((TextView) main.findViewById(R.id.title)).getText());
		for (int id : new int[] {R.id.buttonSelfFill, R.id.buttonOthersFill, R.id.buttonBalanceEnquiry,
				R.id.buttonCallMeBack, R.id.buttonBalanceTransfer}) {
			System.out.println("[ " + ((Button) main.findViewById(id)).getText() + " ]");
		}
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
}
