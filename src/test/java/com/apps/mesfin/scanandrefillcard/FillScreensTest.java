/*
 * Opens each fill screen from a freshly launched main screen and checks when its button turns on
 * and what string reaches the dialler. With the preset settings, the refill code is 805, the
 * call-me-back code is 807 and the card length is 13. The first test then saves other codes
 * through SettingsScreenTest.saveOtherCodes and opens the screen again. This shows that the length
 * and the code come from the main screen's current settings.
 */
package com.apps.mesfin.scanandrefillcard;

import static com.apps.mesfin.scanandrefillcard.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FillScreensTest {
	/**
	 * CARD has thirteen digits, which is the preset card length. Typing its first twelve digits
	 * keeps the button disabled.
	 */
	static final String CARD = "1234567890123";

	@Test
	public void selfFillTakesACardOfTheSetLength() {
		ScanAndRefillCardActivity main = launch();
		Activity selfFill = open(main, R.id.buttonSelfFill);
		assertEquals("ለራስ መሙያ", ((AppCompatActivity) selfFill).getSupportActionBar().getTitle());
		type(selfFill, R.id.editTextInputCardNumber, "123456789012");
		assertFalse(selfFill.findViewById(R.id.buttonRefill).isEnabled());
		type(selfFill, R.id.editTextInputCardNumber, CARD);
		assertTrue(selfFill.findViewById(R.id.buttonRefill).isEnabled());
		assertEquals("tel:*805*" + CARD + "%23", dialled(selfFill, R.id.buttonRefill));

		// Saves refill code 812 and card length 15. Afterwards the thirteen-digit CARD fails, and
		// CARD plus "45" (fifteen digits) dials "*812*...45%23".
		SettingsScreenTest.saveOtherCodes(main, "811", "812", "813", "814", "15");
		selfFill = open(main, R.id.buttonSelfFill);
		type(selfFill, R.id.editTextInputCardNumber, CARD);
		assertFalse(selfFill.findViewById(R.id.buttonRefill).isEnabled());
		type(selfFill, R.id.editTextInputCardNumber, CARD + "45");
		assertEquals("tel:*812*" + CARD + "45%23", dialled(selfFill, R.id.buttonRefill));
	}

	@Test
	public void othersFillTakesACardAnd09Number() {
		Activity othersFill = open(launch(), R.id.buttonOthersFill);
		type(othersFill, R.id.editTextInputCardNumber, CARD);
		// The card is valid, but a number starting 07 keeps the button off. Only the 09 number
		// below enables it.
		type(othersFill, R.id.editTextInputNumber, "0711223344");
		assertFalse(othersFill.findViewById(R.id.buttonRefill).isEnabled());
		type(othersFill, R.id.editTextInputNumber, "0911223344");
		assertEquals("tel:*805*" + CARD + "*0911223344%23", dialled(othersFill, R.id.buttonRefill));
	}

	@Test
	public void callMeBackInEnglish() {
		ScanAndRefillCardActivity main = launch();
		// The language is switched before the screen is opened, because the screen reads the
		// language only when it is created.
		pick(main, R.id.language_eng);
		Activity callMeBack = open(main, R.id.buttonCallMeBack);
		assertEquals("Call me back", text(callMeBack, R.id.buttonCallMeBack));
		assertEquals("Enter the number that is to call you back", text(callMeBack, R.id.rechargeInstructionSelf));
		type(callMeBack, R.id.editTextInputNumber, "0911223344");
		assertEquals("tel:*807*0911223344%23", dialled(callMeBack, R.id.buttonCallMeBack));
		// The number typed is the body's format argument, so it appears in the English dialog
		// text.
		assertEquals("A call-me-back request will be sent to 0911223344",
				text(ShadowDialog.getLatestDialog(), R.id.dialogBody));
		assertEquals("OK", text(ShadowDialog.getLatestDialog(), R.id.dialogOkButton));
	}
}
