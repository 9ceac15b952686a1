/*
 * Checks the main screen on its own: the default Amharic labels, the balance-enquiry dialog and
 * its dial string, the colour buttons, the language menu, the about, settings and exit items, and
 * the other-apps panel. Each test starts from a new launch through AppDriver. Menu items are
 * picked with AppDriver.pick, which idles the looper first so that the action bar has built the
 * menu.
 */
package com.apps.mesfin.scanandrefillcard;

import static com.apps.mesfin.scanandrefillcard.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	/**
	 * The five service buttons whose backgrounds the colour test checks.
	 */
	static final int[] BUTTONS = {R.id.buttonSelfFill, R.id.buttonOthersFill, R.id.buttonBalanceEnquiry,
			R.id.buttonCallMeBack, R.id.buttonBalanceTransfer};

	static String disclaimer(ScanAndRefillCardActivity main) {
		// The disclaimer is a WebView, so its content is read from the data of the last
		// loadDataWithBaseURL call rather than from a text view.
		return shadowOf((WebView) main.findViewById(R.id.textDisclamer)).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void startShowsTheAmharicMainScreen() {
		ScanAndRefillCardActivity main = launch();
		assertEquals("ካርድ መሙያ", main.getSupportActionBar().getTitle());
		assertEquals("የሚፈልጉትን አገልግሎት ይምረጡ", text(main, R.id.title));
		assertEquals("ለራስ መሙያ", text(main, R.id.buttonSelfFill));
		assertEquals("ሂሳብ ማስተላለፊያ", text(main, R.id.buttonBalanceTransfer));
		// contains is used, so the check passes whatever surrounds the about string in the loaded
		// data.
		assertTrue(disclaimer(main).contains(main.getString(R.string.content_aboutA)));
		assertTrue(main.findViewById(R.id.adView) instanceof AdView);
		assertEquals(View.VISIBLE, main.findViewById(R.id.mainFunctions).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.other_apps).getVisibility());
	}

	@Test
	public void balanceEnquiryDialsTheBalanceCode() {
		ScanAndRefillCardActivity main = launch();
		// 804 is the preset balance code. dialled taps the button and then OK, so this is the
		// string the dialler receives.
		assertEquals("tel:*804%23", dialled(main, R.id.buttonBalanceEnquiry));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("ሂሳብ ማወቂያ", text(dialog, R.id.dialogTitle));
		assertEquals("ወደ 804 የሂሳብ ጥያቄ ይላካል", text(dialog, R.id.dialogBody));
		// The close button dismisses the dialog; isShowing confirms it.
		dialog.findViewById(R.id.dialogCloseButton).performClick();
		assertFalse(dialog.isShowing());

		// After the language switch, the same button shows its dialog with the English title, body
		// and OK label.
		pick(main, R.id.language_eng);
		main.findViewById(R.id.buttonBalanceEnquiry).performClick();
		dialog = ShadowDialog.getLatestDialog();
		assertEquals("Balance enquiry", text(dialog, R.id.dialogTitle));
		assertEquals("A balance enquiry will be sent to 804", text(dialog, R.id.dialogBody));
		assertEquals("OK", text(dialog, R.id.dialogOkButton));
	}

	@Test
	public void colourButtonsPaintAllFiveButtons() {
		ScanAndRefillCardActivity main = launch();
		// Each pair holds a colour button id and the drawable that every service button should
		// carry after that button is tapped.
		int[][] colours = {{R.id.colorRed, R.drawable.image_rect_red}, {R.id.colorBlue, R.drawable.image_rect_blue},
				{R.id.colorGreen, R.drawable.image_rect_green}, {R.id.colorPurple, R.drawable.image_rect_purple},
				{R.id.colorYellow, R.drawable.image_rect_yellow}};
		for (int[] colour : colours) {
			main.findViewById(colour[0]).performClick();
			for (int button : BUTTONS) {
				// getCreatedFromResId names the drawable resource that a background came from.
				// Checking after each tap shows that each colour replaces the previous one on all
				// five buttons.
				assertEquals(colour[1], shadowOf(main.findViewById(button).getBackground()).getCreatedFromResId());
			}
		}
	}

	@Test
	public void languageMenuSwitchesEveryLabel() {
		ScanAndRefillCardActivity main = launch();
		pick(main, R.id.language_eng);
		assertEquals("Scan and Refill Card", main.getSupportActionBar().getTitle());
		assertEquals("Choose a service", text(main, R.id.title));
		assertEquals("Refill another number", text(main, R.id.buttonOthersFill));
		assertEquals("Call me back", text(main, R.id.buttonCallMeBack));
		assertEquals("Settings", main.itemSettings.getTitle());
		assertEquals("Close", main.itemExt.getTitle());
		assertTrue(disclaimer(main).contains(main.getString(R.string.content_aboutE)));
		// The menu item for the current language is disabled and the other is enabled. Switching
		// back to Amharic below reverses this.
		assertFalse(main.itemEng.isEnabled());
		assertTrue(main.itemAmh.isEnabled());

		pick(main, R.id.language_amh);
		assertEquals("ካርድ መሙያ", main.getSupportActionBar().getTitle());
		assertEquals("መልሰው ይደውሉልኝ", text(main, R.id.buttonCallMeBack));
		assertEquals("ቋንቋ", main.itemLang.getTitle());
		assertFalse(main.itemAmh.isEnabled());
		assertTrue(main.itemEng.isEnabled());
	}

	@Test
	public void menuAboutSettingsAndExit() {
		ScanAndRefillCardActivity main = launch();
		pick(main, R.id.action_about);
		// The about toast follows the language, as the English version checked after the switch
		// shows.
		assertEquals("በመስፍን የተሰራ", ShadowToast.getTextOfLatestToast());
		pick(main, R.id.language_eng);
		pick(main, R.id.action_about);
		assertEquals("Made by Mesfin", ShadowToast.getTextOfLatestToast());

		pick(main, R.id.action_setting);
		// Settings opens both from the menu and from the status button. Each nextStarted call
		// takes one intent from the queue.
		assertEquals(SettingsMainActivity.class.getName(), nextStarted().getComponent().getClassName());
		main.findViewById(R.id.currentStatusBtn).performClick();
		assertEquals(SettingsMainActivity.class.getName(), nextStarted().getComponent().getClassName());

		pick(main, R.id.action_exit);
		// The exit item finishes the main activity.
		assertTrue(main.isFinishing());
	}

	@Test
	public void otherAppsListOpensStoreLinks() {
		ScanAndRefillCardActivity main = launch();
		// The other-apps item hides the service panel and shows the list panel in its place.
		pick(main, R.id.personal_ad);
		assertEquals(View.GONE, main.findViewById(R.id.mainFunctions).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.other_apps).getVisibility());
		ListView list = main.findViewById(R.id.list);
		// 25 is the adapter's count, which is the length of the appNames array it was built from.
		assertEquals(25, list.getAdapter().getCount());

		// populateItems makes the ListView create its child rows, so getChildAt returns a row to
		// tap.
		shadowOf(list).populateItems();
		View third = list.getChildAt(2);
		assertEquals("Ethiopian Traffic Symbols", ((TextView) third.findViewById(R.id.appName)).getText());
		third.performClick();
		Intent store = nextStarted();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The tapped row at position 2 opens the link at index 2 of the main screen's appLinks.
		assertEquals(main.appLinks[2], store.getDataString());

		// The close button on the panel restores the service panel and hides the list.
		main.findViewById(R.id.app_adCloseButton).performClick();
		assertEquals(View.VISIBLE, main.findViewById(R.id.mainFunctions).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.other_apps).getVisibility());
	}
}
