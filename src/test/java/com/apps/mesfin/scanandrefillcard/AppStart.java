/*
 * Runs its single test through JUnitCore from a plain main method. The test launches the app with
 * AppDriver on Robolectric and prints the action bar title, the heading and the labels of the five
 * service buttons. Failures print their stack traces to standard error, and the exit status
 * reports the result.
 */
package com.apps.mesfin.scanandrefillcard;

import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app on Robolectric, its host on these machines, and prints what the main screen
 * shows. Its main is the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	public static void main(String[] args) {
		// Set before the run starts, so that Robolectric instruments the Android classes at
		// runtime instead of using pre-instrumented jars.
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		Result result = JUnitCore.runClasses(AppStart.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		// Exits with 0 only when every test passed, and 1 otherwise.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void printMainScreen() {
		ScanAndRefillCardActivity main = AppDriver.launch();
		System.out.println("Action bar: " + main.getSupportActionBar().getTitle());
		System.out.println("Heading: " + ((TextView) main.findViewById(R.id.title)).getText());
		for (int id : new int[] {R.id.buttonSelfFill, R.id.buttonOthersFill, R.id.buttonBalanceEnquiry,
				R.id.buttonCallMeBack, R.id.buttonBalanceTransfer}) {
			// The five ids are the main screen's service buttons, in the same order as
			// MainScreenTest.BUTTONS.
			System.out.println("[ " + ((Button) main.findViewById(id)).getText() + " ]");
		}
	}
}
