/*
 * Main screen: onCreate binds the layout, loads a banner ad, stores the display size and default
 * dial codes, then wires listeners that open other activities or a dialog that dials a balance
 * code. A language flag (0 or anything else) picks between two sets of string resources.
 * intializeLangaugeChanges relabels the buttons and reloads the disclaimer WebView, while the
 * options menu retitles its own items and toggles which language item is enabled. A static
 * instance and public getters expose the last created activity, its codes, its language and the
 * last launched screen to other classes. A panel listing other apps, built from four parallel
 * arrays, replaces the main panel until its close button is pressed.
 */
package com.apps.mesfin.scanandrefillcard;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Locale;

public final class ScanAndRefillCardActivity extends AppCompatActivity {
	private AdView mAdView;
	/**
	 * Screen size in physical pixels, not dp, read once in onCreate from the default display;
	 * nothing in this class reads them again.
	 */
	int deviceHeight, deviceWidth;
	private Menu menu;
	/**
	 * Assigned in onCreate and never cleared, so after finish() it still points at this activity
	 * until another instance's onCreate replaces it.
	 */
	private static ScanAndRefillCardActivity instance;
	MenuItem itemAmh, itemEng, itemAbout, itemExt, itemLang, itemApps, itemSettings;
	RelativeLayout mainFunction;
	FrameLayout addWidow;
	ListView listAdd;
	Button gotoSelfFill, gotoOthersFill, myButtonCheckBalance, myButtonCallMeBack, myBalanceTransfer;
	/**
	 * Records the last screen launched from here: 0 self fill, 1 others fill, 2 call me back, 3
	 * transfer, 4 settings. It is set after startActivity returns, and it also reads 0 before
	 * anything has been launched.
	 */
	int selectedIntent = 0;
	private static final String TAG = "ScanAndRefillCardActivity";



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scan_and_refill_main);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setLogo(R.mipmap.ic_launcher);
		getSupportActionBar().setDisplayUseLogoEnabled(true);
		getSupportActionBar().setTitle(getString(R.string.app_nameA));
		// Set before any listener is wired, so the balance listener's showAboutCustom(instance,
		// ...) and the dialog's failure Toast always get a non-null context.
		instance = this;

		//================================ Ad Section ========================
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});

		// The layout's banner is loaded with a default request that carries no extra targeting.
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		mAdView.loadAd(adRequest);

		AdView mBannerAd2 = new AdView(this);
		mBannerAd2.setAdSize(AdSize.BANNER);
		mBannerAd2.setAdUnitId(getString(R.string.banner_ad_unit_id));

		// Every view used by intializeLangaugeChanges must be found before its call below; calling
		// it earlier would dereference null fields.
		gotoSelfFill = findViewById(R.id.buttonSelfFill);
		gotoOthersFill = findViewById(R.id.buttonOthersFill);
		myButtonCheckBalance = findViewById(R.id.buttonBalanceEnquiry);
		myButtonCallMeBack = findViewById(R.id.buttonCallMeBack);
		myBalanceTransfer = findViewById(R.id.buttonBalanceTransfer);
		titleView = findViewById(R.id.title);
		colorRed = findViewById(R.id.colorRed);
		colorBlue = findViewById(R.id.colorBlue);
		colorGreen = findViewById(R.id.colorGreen);
		colorPurple = findViewById(R.id.colorPurple);
		colorYellow = findViewById(R.id.colorYellow);
		closeAdd = findViewById(R.id.app_adCloseButton);
		currentStatusBtn = findViewById(R.id.currentStatusBtn);
		desclamerNote = findViewById(R.id.textDisclamer);

		mainFunction = findViewById(R.id.mainFunctions);
		addWidow = findViewById(R.id.other_apps);

		// The main panel and the app-list panel are shown one at a time; starrtThePersonalAdd and
		// the closeAdd listener each flip this pair the other way.
		mainFunction.setVisibility(View.VISIBLE);
		addWidow.setVisibility(View.GONE);


		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		deviceWidth = metrics.widthPixels;
		deviceHeight = metrics.heightPixels;


		// Passing 0 matches the initial selectedLanguage of 0, so the screen text and the menu
		// built later in onCreateOptionsMenu start in the same language.
		intializeLangaugeChanges(0);
		// Codes are stored as bare digits; the balance listener adds the leading '*' and trailing
		// '#' when it builds the dial string.
		setBalanceCallNumber("804");
		setRefillCallNumber("805");
		setTransferCallNumber("806");
		setCallMeBackCallNumber("807");


		/** Handling back button from personal add window */
		closeAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mainFunction.setVisibility(View.VISIBLE);
				addWidow.setVisibility(View.GONE);

			}
		});



		/** Opens the settings screen from the current status button */
		currentStatusBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same action as the Settings menu item, so both paths leave selectedIntent at 4.
				Intent settingsTranser = new Intent(getBaseContext(), SettingsMainActivity.class);
				startActivity(settingsTranser);
				selectedIntent = 4;		
			} 
		});


		/** Handling button colors (Red) */
		colorRed.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoSelfFill.setBackground(getDrawable(R.drawable.image_rect_red));
				gotoOthersFill.setBackground(getDrawable(R.drawable.image_rect_red));
				myButtonCheckBalance.setBackground(getDrawable(R.drawable.image_rect_red));
				myButtonCallMeBack.setBackground(getDrawable(R.drawable.image_rect_red));
				myBalanceTransfer.setBackground(getDrawable(R.drawable.image_rect_red));
			} 
		});

		/** Handling button colors (Blue) */
		colorBlue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoSelfFill.setBackground(getDrawable(R.drawable.image_rect_blue));
				gotoOthersFill.setBackground(getDrawable(R.drawable.image_rect_blue));
				myButtonCheckBalance.setBackground(getDrawable(R.drawable.image_rect_blue));
				myButtonCallMeBack.setBackground(getDrawable(R.drawable.image_rect_blue));
				myBalanceTransfer.setBackground(getDrawable(R.drawable.image_rect_blue));
			} 
		});

		/** Handling button colors (Green) */
		colorGreen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoSelfFill.setBackground(getDrawable(R.drawable.image_rect_green));
				gotoOthersFill.setBackground(getDrawable(R.drawable.image_rect_green));
				myButtonCheckBalance.setBackground(getDrawable(R.drawable.image_rect_green));
				myButtonCallMeBack.setBackground(getDrawable(R.drawable.image_rect_green));
				myBalanceTransfer.setBackground(getDrawable(R.drawable.image_rect_green));
			} 
		});

		/** Handling button colors (Purple) */
		colorPurple.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoSelfFill.setBackground(getDrawable(R.drawable.image_rect_purple));
				gotoOthersFill.setBackground(getDrawable(R.drawable.image_rect_purple));
				myButtonCheckBalance.setBackground(getDrawable(R.drawable.image_rect_purple));
				myButtonCallMeBack.setBackground(getDrawable(R.drawable.image_rect_purple));
				myBalanceTransfer.setBackground(getDrawable(R.drawable.image_rect_purple));
			} 
		});

		/** Handling button colors (Yellow) */
		colorYellow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoSelfFill.setBackground(getDrawable(R.drawable.image_rect_yellow));
				gotoOthersFill.setBackground(getDrawable(R.drawable.image_rect_yellow));
				myButtonCheckBalance.setBackground(getDrawable(R.drawable.image_rect_yellow));
				myButtonCallMeBack.setBackground(getDrawable(R.drawable.image_rect_yellow));
				myBalanceTransfer.setBackground(getDrawable(R.drawable.image_rect_yellow));
			}
		});


		/** handling the self fill activity transfer */
		gotoSelfFill.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				// A new SelfFillMainActivity is started on each tap; no extras are passed, so that
				// screen must read anything it needs through getInstance().
				Intent mainIntent = new Intent(getBaseContext(), SelfFillMainActivity.class);
				startActivity(mainIntent);
				selectedIntent = 0;
			}
		});

		/** handling the others fill activity transfer */
		gotoOthersFill.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				Intent mainIntent1 = new Intent(getBaseContext(), OthersFillMainActivity.class);
				startActivity(mainIntent1);		
				selectedIntent = 1;
			}
		});

		/** shows the dial dialog for the balance enquiry code */
		myButtonCheckBalance.setOnClickListener(new View.OnClickListener() {
			// These fields belong to the single listener object and are overwritten on every click
			// before use, so they never carry text from an earlier language.
			String tempValuesToDiealMeaning;
			String tempbalanceInquireInfo;

			@Override
			public void onClick(View v) 
			{
				// Example: with the default code "804" this builds "*804%23". %23 is the
				// percent-encoded '#', so after Uri.parse the dialer shows *804#.
				String balanceCode = "*"+getBalanceCallNumber()+"%23";
				// The language is read at click time, so a switch made from the menu takes effect
				// on the next tap. Branch 0 places the code between two strings; the other branch
				// appends it after one.
				if(getSelectedLanguage() == 0) 
				{
					tempValuesToDiealMeaning = getText(R.string.wedeA).toString() + " " + getBalanceCallNumber() + " " + getText(R.string.balnceIsSentA).toString();
					tempbalanceInquireInfo = getText(R.string.balanceInquireButtonA).toString();

				} else
				{
					tempValuesToDiealMeaning = getText(R.string.balnceIsSentE).toString() + " " + getBalanceCallNumber();
					tempbalanceInquireInfo = getText(R.string.balanceInquireButtonE).toString();

				}

				// The dialog's title is the button label, its body is the explanation text, and
				// its OK button dials balanceCode.
				showAboutCustom(instance, tempbalanceInquireInfo, tempValuesToDiealMeaning, balanceCode);
			}
		});

		/** handle the call me back activity transfer */
		myButtonCallMeBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				Intent callMeBack = new Intent(getBaseContext(), CallMeBackMainActivity.class);
				startActivity(callMeBack);
				selectedIntent = 2;
			}
		});

		/** handle the Transfer activity transfer */
		myBalanceTransfer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				Intent balanceTransferIntent = new Intent(getBaseContext(), TransferMainActivity.class);
				startActivity(balanceTransferIntent);
				selectedIntent = 3;
			}
		});

	}


	// ============================================= For selected Intent =======
	public int getSelectedIntent() {
		return selectedIntent;
	}

	// ============================================= For Balance Call Number =======
	String balanceCallNumberValue;
	/**
	 * The four code setters store values as given, with no validation. Within this class only the
	 * balance code is read, on every balance click, so a later setBalanceCallNumber affects the
	 * next dialog.
	 */
	public void setBalanceCallNumber(String balanceCallNumber) 
	{
		balanceCallNumberValue =balanceCallNumber;
	}
	public String getBalanceCallNumber() 
	{
		return  balanceCallNumberValue;
	}

	// ============================================= For Refill Call Number =======
	String refillCallNumberValue;
	public void setRefillCallNumber(String refillCallNumber) 
	{
		refillCallNumberValue = refillCallNumber;
	}
	public String getRefillCallNumber() 
	{
		return  refillCallNumberValue;
	}

	// ============================================= For Transfer Call Number =======
	String transferCallNumberValue;
	public void setTransferCallNumber(String transferCallNumber) 
	{
		transferCallNumberValue = transferCallNumber;
	}
	public String getTransferCallNumber() 
	{
		return  transferCallNumberValue;
	}

	// ============================================= For Call me Back Call Number =======
	String callMeBackCallNumberValue;
	public void setCallMeBackCallNumber(String callMeBackCallNumber) 
	{
		callMeBackCallNumberValue = callMeBackCallNumber;
	}
	public String getCallMeBackCallNumber() 
	{
		return  callMeBackCallNumberValue;
	}
	// ============================================= For Number of Digits in final Card  =======
	int lgthOfHiddenCard = 13;

	public int getLgthOfHiddenNumberCard () 
	{
		return lgthOfHiddenCard;
	}


	public void setLgthOfHiddenNumberCard (int lgthOfHiddenNumberCard) 
	{
		lgthOfHiddenCard = lgthOfHiddenNumberCard;
	}

	// ============================================= In Menu Button current Status  =======
	ImageButton currentStatusBtn;
	/**
	 * imageId is a drawable resource id; because the parameter is a boxed Integer, passing null
	 * throws a NullPointerException when it is unboxed.
	 */
	public void changeImageSourceCurrentStatusBtn(Integer imageId) 
	{
		currentStatusBtn.setImageResource(imageId);
	}



	// ============================================= Options menu =======
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);

		// The items are cached in fields so onOptionsItemSelected can retitle them on a language
		// switch; they stay null until the menu has been created.
		itemAbout = menu.findItem(R.id.action_about);
		itemLang = menu.findItem(R.id.action_language);
		itemExt = menu.findItem(R.id.action_exit);
		itemAmh = menu.findItem(R.id.language_amh);
		itemEng = menu.findItem(R.id.language_eng);
		itemApps = menu.findItem(R.id.personal_ad);
		itemSettings = menu.findItem(R.id.action_setting);


		// Follows selectedLanguage rather than a fixed language, so a menu rebuilt after a switch
		// keeps the chosen titles. The active language's item is disabled so it cannot be picked
		// again.
		if (selectedLanguage == 0) {
			itemAbout.setTitle(getText(R.string.action_aboutA));
			itemLang.setTitle(getText(R.string.action_languageA));
			itemExt.setTitle(getText(R.string.setCloseA));
			itemApps.setTitle(getText(R.string.app_adA));
			itemSettings.setTitle(getText(R.string.action_settingA));

			itemAmh.setEnabled(false);
			itemEng.setEnabled(true);
		}
		else {
			itemAbout.setTitle(getText(R.string.action_aboutE));
			itemLang.setTitle(getText(R.string.action_languageE));
			itemExt.setTitle(getText(R.string.setCloseE));
			itemApps.setTitle(getText(R.string.app_adE));
			itemSettings.setTitle(getText(R.string.action_settingE));
			itemAmh.setEnabled(true);
			itemEng.setEnabled(false);
		}

		// Returning true makes the inflated menu visible.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_about:
				// The About text is chosen by the current language and shown briefly as a Toast.
				if(selectedLanguage == 0) {
					Toast.makeText(getApplicationContext(), getString(R.string.by_authorA), Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getApplicationContext(), getString(R.string.by_authorE), Toast.LENGTH_SHORT).show();
				}
				return true;

			case R.id.action_exit:
				// Closes only this activity; the static instance still refers to it afterwards.
				finish();
				return true;

			case R.id.action_setting:

				Intent settingsTranser = new Intent(getBaseContext(), SettingsMainActivity.class);
				startActivity(settingsTranser);
				selectedIntent = 4;
				return true;

			case R.id.language_amh:
				// The field is set before relabeling because intializeLangaugeChanges does not
				// change it, while the balance listener, showAboutCustom and onCreateOptionsMenu
				// all read it later.
				selectedLanguage = 0;

				itemLang.setTitle(getText(R.string.action_languageA));
				itemAbout.setTitle(getText(R.string.action_aboutA));
				itemApps.setTitle(getText(R.string.app_adA));
				itemExt.setTitle(getText(R.string.action_exitA));
				itemSettings.setTitle(getText(R.string.action_settingA));
				itemAmh.setEnabled(false);
				itemEng.setEnabled(true);
				intializeLangaugeChanges(0);

				return true;

			case R.id.language_eng:
				// Mirror of the branch above for language 1, ending with
				// intializeLangaugeChanges(1) so the screen text and disclaimer follow the menu.
				selectedLanguage = 1;
				itemLang.setTitle(getText(R.string.action_languageE));
				itemAbout.setTitle(getText(R.string.action_aboutE));
				itemExt.setTitle(getText(R.string.setCloseE));
				itemApps.setTitle(getText(R.string.app_adE));
				itemSettings.setTitle(getText(R.string.action_settingE));
				itemAmh.setEnabled(true);
				itemEng.setEnabled(false);
				intializeLangaugeChanges(1);

				return true;

			case R.id.personal_ad:
				// Swaps in the app-list panel; the menu stays available while it is shown.
				starrtThePersonalAdd();
				return true;

		}

		// Ids not handled above, such as the action bar's home item, fall through to the default
		// handling.
		return super.onOptionsItemSelected(item);
	}



	/**
	 * Returns null before the first onCreate. Otherwise it returns the most recently created
	 * activity, which other screens can use to reach this screen's getters.
	 */
	public static ScanAndRefillCardActivity getInstance(){
		return instance;
	}

	//================= for disclaimer ======================
	TextView titleView;
	ImageButton colorRed, colorBlue, colorGreen, colorPurple, colorYellow, closeAdd;

	WebView desclamerNote;
	String disclamerContent;
	int zoomValueTxt = 80;
	/**
	 * 0 selects the resources whose names end in A and the language_amh state; any other value
	 * selects the E resources.
	 */
	int selectedLanguage = 0;
	/**
	 * Wraps disclamerContent in a justified HTML body with blue text and loads it into the
	 * WebView, replacing earlier content. It must run after disclamerContent has been set for the
	 * current language.
	 */
	private void initiateDisclemer() {
		// setTextZoom takes a percentage, so 80 renders the disclaimer at 80% of the WebView's
		// default text size.
		desclamerNote.getSettings().setTextZoom(zoomValueTxt);
		// A transparent WebView background lets the layout behind it show through.
		desclamerNote.setBackgroundColor(Color.TRANSPARENT);
		String text;
		text = "<html><body style='text-align:justify;'>%s</body></html>";
		// The resource text is inserted without escaping, so any HTML markup in content_aboutA or
		// content_aboutE is rendered rather than shown literally.
		text = String.format(Locale.US, text, "<font color='blue'>"+disclamerContent+"</font>");

		desclamerNote.loadDataWithBaseURL("", text, "text/html; charset=utf-8", "UTF-8", "");
	}

	public int getSelectedLanguage() 
	{
		return selectedLanguage;
	}

	/**
	 * Builds a new dialog on each call from dialog_layout, labels its buttons in the current
	 * language, and sets OK to open the dialer with callNumber.
	 */
	public void showAboutCustom(final Context context, String title, String body, final String callNumber) {
		final Dialog dialog = new Dialog(context);

		dialog.setContentView(R.layout.dialog_layout);
		// Not cancelable, so back presses and taps outside do not close it; only the Close button
		// dismisses it.
		dialog.setCancelable(false);
		dialog.setTitle(title);

		Button ok = dialog.findViewById(R.id.dialogOkButton);
		Button close = dialog.findViewById(R.id.dialogCloseButton);
		// The title is set both on the Dialog window and on this TextView inside the layout.
		TextView t = dialog.findViewById(R.id.dialogTitle);
		TextView b = dialog.findViewById(R.id.dialogBody);

		// Declared final so the OK listener below can capture it; it holds the failure message
		// prefix for the current language.
		final String tempCant;
		if(getSelectedLanguage() == 0)
		{
			ok.setText(getText(R.string.setSubmtA).toString());
			close.setText(getText(R.string.setCloseA).toString());
			tempCant = getText(R.string.cantA).toString();
		}
		else 
		{
			ok.setText(getText(R.string.setSubmtE).toString());
			close.setText(getText(R.string.setCloseE).toString());
			tempCant = getText(R.string.cantE).toString();
		}

		t.setText(title);
		b.setText(body);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_DIAL only pre-fills the dialer and does not place the call, so no call
				// permission is needed. The user still confirms the call.
				Intent intent = new Intent(Intent.ACTION_DIAL);
				try {
					intent.setData(Uri.parse("tel:" + callNumber));
					startActivity(intent);
				} catch (Exception e) {
					Toast.makeText(instance, tempCant + callNumber, Toast.LENGTH_SHORT).show();
				}
			}
		});

		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The only path that closes the dialog; the OK handler leaves it open after the
				// dialer starts.
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	//================================================================================

	String[] appNames = {
			"ET-Calendar",
			"Cooking Ethiopian Dish",
			"Ethiopian Traffic Symbols",
			"Ethiopian Unit Converter",
			"Amharic Alphabets",
			"Amharic Numbers",
			"Kuraz Flush Light",
			"Hotels and Restaurants",
			"Learn Amharic Language",
			"Addis Ababa Metro",
			"Ethio Easy Call",
			"Amharic Sliding Puzzle",
			"Ethiopian Constitution",
			"Flags and Capitals Of All Nations",
			"Facts about Ethiopia",
			"Metsehafe Teslot",
			"Mestewat Mirror",
			"Map of Ethiopia Offline",
			"Map of Eritrea Offline",
			"Map of Kenya Offline",
			"Map of South Sudan Offline",
			"Map of Djibouti Offline",
			"Diplomatic Missions In Ethiopia",
			"Ethiopian Missions In The World",
			"Visitor Information Addis Ababa",
	} ;
	/**
	 * The arrays appNames, appLinks, appDescriptions and appImages are parallel. Index i of each
	 * describes the same entry, and all hold 25 items, so any addition or reordering must be made in
	 * all four.
	 */
	String[] appLinks = {
			"https://play.google.com/store/apps/details?id=com.cm.Et_calender_prg_new&hl=en",
			"https://play.google.com/store/apps/details?id=com.prog.appmaker.CookingEthiopianDishes&hl=en",
			"https://play.google.com/store/apps/details?id=com.myPro.ethio_trafic_new&hl=en",
			"https://play.google.com/store/apps/details?id=com.prog.appmaker.ethio_unit_converter&hl=en",
			"https://play.google.com/store/apps/details?id=com.prog.appmaker.amharicalphabets&hl=en",
			"https://play.google.com/store/apps/details?id=com.app.ye_kutir_gebeta_new&hl=en",
			"https://play.google.com/store/apps/details?id=com.apps.appmaker.kurazflashlight&hl=en",
			"https://play.google.com/store/apps/details?id=com.apps.appmaker.hotlesandrestorants&hl=en",
			"https://play.google.com/store/apps/details?id=com.prog.appmaker.learnamhariclanguage&hl=en",
			"https://play.google.com/store/apps/details?id=com.prog.appmaker.addisababametro&hl=en",
			"https://play.google.com/store/apps/details?id=com.apps.appmaker.ethioeasycall&hl=en",
			"https://play.google.com/store/apps/details?id=com.prog.appmaker.ethioslidingpuzzle&hl=en",
			"https://play.google.com/store/apps/details?id=com.apps.appmaker.ethiopianconstitution&hl=en",
			"https://play.google.com/store/apps/details?id=com.apps.appmaker.flagscapitalsofallnations",
			"https://play.google.com/store/apps/details?id=com.apps.appmaker.factsaboutethiopia",
			"https://play.google.com/store/apps/details?id=com.apps.appmaker.metsehafetselot",
			"https://play.google.com/store/apps/details?id=com.apps.appmaker.mestewatmirror",
			"https://play.google.com/store/apps/details?id=com.apps.appmaker.mapofethiopiaoffline",
			"https://play.google.com/store/apps/details?id=com.apps.appmaker.mapoferitreaoffline",
			"https://play.google.com/store/apps/details?id=com.apps.appmaker.mapofkenyaoffline",
			"https://play.google.com/store/apps/details?id=com.apps.appmaker.mapofsouthsudanoffline",
			"https://play.google.com/store/apps/details?id=com.apps.appmaker.mapofdjiboutioffline",
			"https://play.google.com/store/apps/details?id=com.apps.appmaker.diplomaticmissionsinethiopia",
			"https://play.google.com/store/apps/details?id=com.apps.appmaker.ethiopianmissionsintheworld",
			"https://play.google.com/store/apps/details?id=com.apps.appmaker.visitorinfoaddisababa",


	} ;
	/**
	 * This holds the description for each entry, in the same order as appNames.
	 */
	String[] appDescriptions = {
			"This is an ET-Calendar",
			"This is a Cooking Ethiopian Dish",
			"This is an Ethiopian Traffic Symbols",
			"This is an Ethiopian Unit Converter",
			"This is an Amharic Alphabets",
			"This is Ethiopian Numbers",
			"This is Kuraz Flush Light",
			"This is for a Hotels and Restaurants",
			"This is to Learn Amharic Language",
			"This is for Addis Ababa Metro",
			"This is for Ethio Easy Call",
			"This is for Amharic Sliding Puzzle",
			"This is to see the Ethiopian Constitution",
			"Is used to see the flags & capitals of all Counties",
			"To see the PM, Presidents and Emperors of Ethiopian",
			"To have ዘወትር ጸሎት (daily pray) text and sound",
			"To use your mobile as a Mirror/መስተዋት",
			"To access the Ethiopian Map Offline",
			"To access the Eritrea Map Offline",
			"To access the Kenya Map Offline",
			"To access the South Sudan Map Offline",
			"To access the Djibouti Map Offline",
			"To get information about each missions in Ethiopia",
			"To get information about Ethiopian missions in the world",
			"To locate major location of institutions in and around Addis"


	} ;
	/**
	 * These are drawable ids in the same order as appNames. Each inline note names its entry.
	 */
	Integer[] appImages = {
			R.drawable.clendar,//"ET-Calendar",
			R.drawable.coock,//"Cooking Ethiopian Dish",
			R.drawable.trafic,//"Ethiopian Traffic Symbols",
			R.drawable.converter_logo,//"Ethiopian Unit Converter",
			R.drawable.fidel,//"Amharic Alphabets",
			R.drawable.kutir,
			R.drawable.kuraz,
			R.drawable.hotel,
			R.drawable.amharic,
			R.drawable.train_logo,
			R.drawable.easy_call,
			R.drawable.puzzle,
			R.drawable.ethiopia,
			R.drawable.flags,
			R.drawable.facts_about_et,
			R.drawable.metsehafe_tselot,
			R.drawable.mestewat_mirror,
			R.drawable.logo_ethiopia,
			R.drawable.logo_eritrea,
			R.drawable.logo_kenya,
			R.drawable.logo_south_sudan,
			R.drawable.logo_djibouti,
			R.drawable.logo_missions,
			R.drawable.logo_ethio_mission,
			R.drawable.ethio_pin,

	};


	/**
	 * Hides the main panel, shows the app list, and attaches a new adapter on every call. The
	 * adapter receives the four parallel arrays, so they must stay the same length and order.
	 */
	public void starrtThePersonalAdd() {

		mainFunction.setVisibility(View.GONE);
		addWidow.setVisibility(View.VISIBLE);

		CustomListPersonalAdd adapter = new CustomListPersonalAdd(this, appNames, appLinks, appDescriptions, appImages);
		listAdd = findViewById(R.id.list);
		listAdd.setAdapter(adapter);
		listAdd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});
	}
	/**
	 * Relabels the action bar, the five action buttons and the title, then reloads the disclaimer.
	 * Any value other than 0 takes the second branch. It does not update selectedLanguage, so
	 * callers set that field themselves, as the menu handlers do.
	 */
	public void intializeLangaugeChanges(int language) 
	{
		if(language == 0) 
		{

			getSupportActionBar().setTitle(getString(R.string.app_nameA));
			disclamerContent =  getString(R.string.content_aboutA);
			gotoSelfFill.setText(getString(R.string.purchaseSelfA));
			gotoOthersFill.setText(getString(R.string.purchaseOthersA));
			myButtonCheckBalance.setText(getString(R.string.balanceInquireButtonA));
			myButtonCallMeBack.setText(getString(R.string.callMeBackButtonA));
			myBalanceTransfer.setText(getString(R.string.balanceTransferButtonA));
			titleView.setText(getString(R.string.mainWindowA));
			getSupportActionBar().setTitle(getString(R.string.app_nameA));

		} 
		else 
		{
			getSupportActionBar().setTitle(getString(R.string.app_name));
			disclamerContent =  getString(R.string.content_aboutE);
			gotoSelfFill.setText(getString(R.string.purchaseSelfE));
			gotoOthersFill.setText(getString(R.string.purchaseOthersE));
			myButtonCheckBalance.setText(getString(R.string.balanceInquireButtonE));
			myButtonCallMeBack.setText(getString(R.string.callMeBackButtonE));
			myBalanceTransfer.setText(getString(R.string.balanceTransferButtonE));
			titleView.setText(getString(R.string.mainWindowE));
			getSupportActionBar().setTitle(getString(R.string.app_nameE));

		}
		// Runs last because it reads the disclamerContent just set by the branch above.
		initiateDisclemer();
	}

}
