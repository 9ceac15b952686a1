/*
 * Checks the balance-transfer screen: the dial string and body in both languages, the input rules,
 * and filling the number from a picked contact. OneContact is registered under the contacts
 * authority so that the screen's contact queries reach it. It refuses phone-number queries unless
 * READ_CONTACTS is granted, so one pick can be tried without the permission and another with it.
 * The last test makes Robolectric report that the permission was refused before, and checks that
 * the rationale appears.
 */
package com.apps.mesfin.scanandrefillcard;

import static android.Manifest.permission.READ_CONTACTS;
import static com.apps.mesfin.scanandrefillcard.AppDriver.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TransferScreenTest {

	/** One contact, id 7, whose only number is +251 911 223 344; as on a phone, its numbers need READ_CONTACTS. */
	public static class OneContact extends ContentProvider {
		/**
		 * Phone-number URIs get a permission check and then the matching numbers. Any other URI,
		 * including the picked contact's URI, gets the single contact row.
		 */
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			if (uri.equals(Phone.CONTENT_URI)) {
				// Checking the caller's permission here lets the test show the pick both without
				// READ_CONTACTS and with it.
				if (getContext().checkCallingOrSelfPermission(READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
					throw new SecurityException("Permission Denial: " + READ_CONTACTS);
				}
				MatrixCursor phones = new MatrixCursor(new String[] {Phone.NUMBER});
				// Only a selection that equals Phone.CONTACT_ID followed by " = 7", character for
				// character, gets the number row; any other selection gets an empty cursor.
				if ((Phone.CONTACT_ID + " = 7").equals(selection)) {
					phones.addRow(new Object[] {"+251 911 223 344"});
				}
				return phones;
			}
			MatrixCursor contact = new MatrixCursor(new String[] {Contacts._ID, Contacts.DISPLAY_NAME, Contacts.HAS_PHONE_NUMBER});
			// Contact 7 is named Abebe, and "1" in HAS_PHONE_NUMBER marks that it has at least one
			// number.
			contact.addRow(new Object[] {"7", "Abebe", "1"});
			return contact;
		}

		@Override
		public boolean onCreate() {
			// Returning true reports that the provider started.
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void transferDialsTheCodeWithNumberAndAmount() {
		ScanAndRefillCardActivity main = launch();
		Activity transfer = open(main, R.id.buttonBalanceTransfer);
		// Opening the screen requests READ_CONTACTS straight away, and that is the only permission
		// requested.
		assertArrayEquals(new String[] {READ_CONTACTS}, shadowOf(transfer).getLastRequestedPermission().requestedPermissions);
		type(transfer, R.id.editTextInputNumberTransferBalance, "0911223344");
		type(transfer, R.id.editTextInputAmountTransferBalance, "50");
		// The dial code takes the transfer code 806, then the number, then the amount:
		// "*806*0911223344*50%23".
		assertEquals("tel:*806*0911223344*50%23", dialled(transfer, R.id.buttonTransferBalance));
		assertEquals("50 ብር ወደ 0911223344 ይተላለፋል", text(ShadowDialog.getLatestDialog(), R.id.dialogBody));

		pick(main, R.id.language_eng);
		transfer = open(main, R.id.buttonBalanceTransfer);
		assertEquals("Balance transfer", text(transfer, R.id.buttonTransferBalance));
		type(transfer, R.id.editTextInputNumberTransferBalance, "0911223344");
		type(transfer, R.id.editTextInputAmountTransferBalance, "50");
		transfer.findViewById(R.id.buttonTransferBalance).performClick();
		// The English body also shows the amount before the number.
		assertEquals("50 Birr from your account will be sent to 0911223344",
				text(ShadowDialog.getLatestDialog(), R.id.dialogBody));
	}

	@Test
	public void transferNeedsA09NumberAndFiveBirr() {
		Activity transfer = open(launch(), R.id.buttonBalanceTransfer);
		// The button starts disabled while both fields are empty.
		assertFalse(transfer.findViewById(R.id.buttonTransferBalance).isEnabled());
		type(transfer, R.id.editTextInputNumberTransferBalance, "0911223344");
		type(transfer, R.id.editTextInputAmountTransferBalance, "4");
		assertFalse(transfer.findViewById(R.id.buttonTransferBalance).isEnabled());
		// The amount limit is five: 4 leaves the button off and 5 turns it on.
		type(transfer, R.id.editTextInputAmountTransferBalance, "5");
		assertTrue(transfer.findViewById(R.id.buttonTransferBalance).isEnabled());
		type(transfer, R.id.editTextInputAmountTransferBalance, "12345678901");
		// There is no upper limit: an eleven-digit amount still enables the button, and no toast
		// is shown.
		assertTrue(transfer.findViewById(R.id.buttonTransferBalance).isEnabled());
		assertNull(ShadowToast.getTextOfLatestToast());
		type(transfer, R.id.editTextInputNumberTransferBalance, "0811223344");
		// Changing the number to an 08 prefix turns the button off and shows the 09-prefix toast.
		assertFalse(transfer.findViewById(R.id.buttonTransferBalance).isEnabled());
		assertEquals("ስልክ ቁጥሩ በ09 መጀመር አለበት", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pickedContactFillsTheLocalNumber() {
		// Registers OneContact under the contacts authority, so the Contacts and Phone URIs used
		// by the screen resolve to it.
		Robolectric.setupContentProvider(OneContact.class, "com.android.contacts");
		Activity transfer = open(launch(), R.id.buttonBalanceTransfer);
		// The pick result carries the contact URI with id 7 appended, which is the id OneContact
		// answers for.
		Intent contact = new Intent().setData(Uri.withAppendedPath(Contacts.CONTENT_URI, "7"));
		transfer.findViewById(R.id.buttonLinkToPhoneTransferBalance).performClick();
		Intent pick = shadowOf(transfer).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals(Contacts.CONTENT_URI, pick.getData());
		// Contacts access refused: the pick leaves the field as it is.
		shadowOf(transfer).receiveResult(pick, Activity.RESULT_OK, contact);
		// Without the permission, the phone query throws in OneContact. The number field stays
		// empty, and the test goes on using the same screen.
		assertEquals("", text(transfer, R.id.editTextInputNumberTransferBalance));

		shadowOf(transfer.getApplication()).grantPermissions(READ_CONTACTS);
		transfer.findViewById(R.id.buttonLinkToPhoneTransferBalance).performClick();
		pick = shadowOf(transfer).getNextStartedActivityForResult().intent;
		shadowOf(transfer).receiveResult(pick, Activity.RESULT_OK, contact);
		// The stored number "+251 911 223 344" arrives in the field as "0911223344", which passes
		// the screen's ten-digit 09 rule.
		assertEquals("0911223344", text(transfer, R.id.editTextInputNumberTransferBalance));
	}

	@Test
	public void refusedBeforeShowsTheRationale() {
		// Makes shouldShowRequestPermissionRationale return true for READ_CONTACTS, which is the
		// state after an earlier refusal.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(READ_CONTACTS, true);
		Activity transfer = open(launch(), R.id.buttonBalanceTransfer);
		ShadowLooper.idleMainLooper();
		// In that state the screen shows the rationale in a snackbar and, so far, requests no
		// permission.
		assertEquals(transfer.getString(R.string.permission_rationale),
				text(transfer, com.google.android.material.R.id.snackbar_text));
		assertNull(shadowOf(transfer).getLastRequestedPermission());
	}
}
