/*
 * Drives the short-code settings screen opened from the main screen. Choosing the first operator
 * fills the five fields with preset values and locks them, and each pencil button toggles its own
 * field. Choosing "Other" clears the fields and unlocks them. Pressing Up either saves the values
 * back to the main screen and closes the screen, or shows a toast and keeps the screen open.
 * saveOtherCodes is also used by FillScreensTest to change the codes that the fill screens dial.
 */
package com.apps.mesfin.scanandrefillcard;

import static com.apps.mesfin.scanandrefillcard.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageButton;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
	/**
	 * FIELDS and PENCILS are parallel: pencil i edits field i. The order is balance, refill,
	 * transfer, call-me-back and card length, and the values given to saveOtherCodes follow the
	 * same order.
	 */
	static final int[] FIELDS = {R.id.balanceNumberValue, R.id.refillNumberValue, R.id.balanceTransferNumberValue,
			R.id.callMeBackNumberValue, R.id.lengthOfCardNoValue};
	static final int[] PENCILS = {R.id.balanceNumberEdit, R.id.refillNumberEdit, R.id.balanceTransferNumberEdit,
			R.id.callMeBackNumberEdit, R.id.lengthOfCardNEdit};

	static void chooseOperator(Activity settings, int position) {
		((Spinner) settings.findViewById(R.id.operatorSpinner)).setSelection(position);
		// Idling the looper runs the spinner's selection callback before any field is read or
		// typed into.
		ShadowLooper.idleMainLooper();
	}

	/** Opens Settings from the status button, picks "Other", types the five values and goes Up. */
	static Activity saveOtherCodes(ScanAndRefillCardActivity main, String... values) {
		Activity settings = open(main, R.id.currentStatusBtn);
		// Position 1 is the "Other" operator, which clears and unlocks the fields so they can be
		// typed into.
		chooseOperator(settings, 1);
		for (int i = 0; i < FIELDS.length; i++) {
			type(settings, FIELDS[i], values[i]);
		}
		// Up is where the fields are checked and saved. One invalid value leaves the screen open
		// and the main screen unchanged, as the last test shows.
		pick(settings, android.R.id.home);
		return settings;
	}

	@Test
	public void presetOperatorFillsAndLocksTheCodes() {
		ScanAndRefillCardActivity main = launch();
		pick(main, R.id.language_eng);
		Activity settings = open(main, R.id.currentStatusBtn);
		assertEquals("Short code settings", text(settings, R.id.title));
		assertEquals("Refill code", text(settings, R.id.refillNumber));
		chooseOperator(settings, 0);
		// These are the preset values for operator position 0, in FIELDS order.
		String[] preset = {"804", "805", "806", "807", "13"};
		for (int i = 0; i < FIELDS.length; i++) {
			assertEquals(preset[i], text(settings, FIELDS[i]));
			assertFalse(settings.findViewById(FIELDS[i]).isEnabled());
		}
		// Each pencil unlocks its own field only, and locks it again.
		for (int i = 0; i < PENCILS.length; i++) {
			settings.findViewById(PENCILS[i]).performClick();
			for (int j = 0; j < FIELDS.length; j++) {
				// After pencil i is tapped, only field i is enabled. The second tap below locks it
				// again.
				assertEquals(i == j, settings.findViewById(FIELDS[j]).isEnabled());
			}
			settings.findViewById(PENCILS[i]).performClick();
			assertFalse(settings.findViewById(FIELDS[i]).isEnabled());
		}
	}

	@Test
	public void otherOperatorCodesAreSavedToTheMainScreen() {
		ScanAndRefillCardActivity main = launch();
		Activity settings = open(main, R.id.currentStatusBtn);
		chooseOperator(settings, 1);
		// Only the four code fields are checked for being empty and enabled; the card-length field
		// is left unchecked.
		for (int i = 0; i < 4; i++) {
			assertEquals("", text(settings, FIELDS[i]));
			assertTrue(settings.findViewById(FIELDS[i]).isEnabled());
		}
		// Finishing without Up saves nothing. saveOtherCodes then opens a new settings screen from
		// the main screen.
		settings.finish();

		settings = saveOtherCodes(main, "811", "812", "813", "814", "15");
		assertTrue(settings.isFinishing());
		// After the save, the main screen reports card length 15, shows the other-operator icon
		// and uses 811 in the Amharic balance body.
		assertEquals(15, main.getLgthOfHiddenNumberCard());
		ImageButton status = main.findViewById(R.id.currentStatusBtn);
		assertEquals(R.drawable.others_tele, shadowOf(status.getDrawable()).getCreatedFromResId());
		main.findViewById(R.id.buttonBalanceEnquiry).performClick();
		assertEquals("ወደ 811 የሂሳብ ጥያቄ ይላካል", text(ShadowDialog.getLatestDialog(), R.id.dialogBody));
	}

	@Test
	public void upWithAnEmptyOrOverlongFieldWarnsAndStaysOpen() {
		ScanAndRefillCardActivity main = launch();
		// A single space in the transfer field counts as empty. Up shows the fill-all-fields toast
		// and the screen does not finish.
		Activity settings = saveOtherCodes(main, "811", "812", " ", "814", "15");
		assertEquals("ለመውጣት ሁሉንም ሳጥኖች ይሙሉ", ShadowToast.getTextOfLatestToast());
		assertFalse(settings.isFinishing());
		settings.finish();
		// An eleven-digit card length also fails on Up. shownToastCount is 2 because each failed
		// attempt showed one toast.
		settings = saveOtherCodes(main, "811", "812", "813", "814", "12345678901");
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(settings.isFinishing());
		// Neither failed attempt reached the main screen: the refill code and card length still
		// hold the presets 805 and 13.
		assertEquals("805", main.getRefillCallNumber());
		assertEquals(13, main.getLgthOfHiddenNumberCard());
	}
}
