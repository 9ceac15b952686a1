/*
 * Builds a balance-transfer USSD request from a mobile number and an amount, and hands it to
 * ScanAndRefillCardActivity.showAboutCustom together with a confirmation title and text in the
 * selected language. The number can be typed or picked from the contacts, and the transfer button
 * is enabled only while the number and the amount both pass validation. Numbers taken from
 * contacts are cleaned and cut to ten digits before they fill the field. The language and the
 * transfer call number come from ScanAndRefillCardActivity.getInstance(), which onCreate needs to
 * be available. Contact access asks for READ_CONTACTS at runtime.
 */
package com.apps.mesfin.scanandrefillcard;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import java.math.BigInteger;

import static android.Manifest.permission.READ_CONTACTS;

public class TransferMainActivity extends AppCompatActivity {

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; it is
     * separate from REQUEST_CODE, which tags the contact-picker result.
     */
    private static final int REQUEST_READ_CONTACTS = 0;
    /**
     * Static handle to the live activity, set in onCreate and cleared in onDestroy; the transfer
     * listener passes it to showAboutCustom.
     */
    private static TransferMainActivity instance;
    final int REQUEST_CODE = 1;
    /**
     * Required length of a mobile number, and the threshold in adjustTheTempNumberHolder that
     * decides between cutting longer numbers and rejecting shorter ones.
     */
    static final int lgthOfmobileNo = 10;
    /**
     * Application context, used for the contact queries and for the toasts shown by
     * checkIfPhoneNumberIsCorrect.
     */
    Context context;

    Button getPhoneFromContact;
    Button buttonTransferBalance;
    EditText numberToTransferBalance;
    EditText amountInBirr;

    TextView titleBlanceTrans;

    TextView rechargeInstruction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_main);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = getApplicationContext();
        instance = this;
        getPhoneFromContact = findViewById(R.id.buttonLinkToPhoneTransferBalance);
        buttonTransferBalance = findViewById(R.id.buttonTransferBalance);
        numberToTransferBalance = findViewById(R.id.editTextInputNumberTransferBalance);
        amountInBirr = findViewById(R.id.editTextInputAmountTransferBalance);
        titleBlanceTrans= findViewById(R.id.title);
        rechargeInstruction= findViewById(R.id.rechargeInstructionSelf);
        // Starts disabled because both fields are empty; only the text watchers below turn it on.
        buttonTransferBalance.setEnabled(false);


        // Read once here, so the labels follow the language selected in ScanAndRefillCardActivity
        // when this screen opens.
        intializeLangaugeBalanceTransfer(ScanAndRefillCardActivity.getInstance().getSelectedLanguage());

        // Asks for READ_CONTACTS up front, so the permission is usually settled before a contact
        // is picked.
        accessContacts();
        buttonTransferBalance.setOnClickListener(new View.OnClickListener() {
            String tempBody,tempTitle;

            @Override
            public void onClick(View view) {



                // USSD transfer code; "%23" is the encoded '#'
                String passSentence = "*" + ScanAndRefillCardActivity.getInstance().getTransferCallNumber() + "*" + numberToTransferBalance.getText() + "*" + amountInBirr.getText() + "%23";

                // With transfer call number N, recipient 0912345678 and amount 10, passSentence is
                // "*N*0912345678*10%23". Language 0 builds the text from the A strings; any other
                // value adds the fromYourAccount and sent strings.
                if(ScanAndRefillCardActivity.getInstance().getSelectedLanguage()==0){
                     tempTitle=getText(R.string.balanceTransferButtonA).toString();
                     tempBody=amountInBirr.getText().toString() + " " +getText(R.string.birrA).toString() + " " +
                            getText(R.string.toA).toString() + " " + numberToTransferBalance.getText().toString()+ " " + getText(R.string.refillA).toString();
                }else{
                     tempTitle=getText(R.string.balanceTransferButtonE).toString();
                     tempBody=amountInBirr.getText().toString() + " " +getText(R.string.birrE).toString() + " " +
                            getText(R.string.fromYourAccount).toString()+ " " + getText(R.string.sentE).toString() + " "
                    + getText(R.string.toE).toString() + " " + numberToTransferBalance.getText().toString();
                }
                // The static instance is passed because "this" inside the listener is the
                // anonymous listener, not the activity.
                ScanAndRefillCardActivity.getInstance().showAboutCustom(instance, tempTitle ,
                        tempBody,passSentence);
                }
        });


        getPhoneFromContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system contact picker; the chosen contact's URI comes back in
                // onActivityResult under REQUEST_CODE.
                Intent intent = new Intent(Intent.ACTION_PICK, Contacts.CONTENT_URI);
                startActivityForResult(intent, REQUEST_CODE);

            }
        });

        // Both watchers run the same test, so editing either field re-evaluates the button.
        numberToTransferBalance.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // The amount length test comes before the BigInteger parse, so an empty amount is
            // never parsed.
            @Override
            public void afterTextChanged(Editable editable) {
                // The length test runs first, so the "09" toast only appears once exactly ten
                // characters are typed. The button is enabled only for a ten-character "09" number
                // and an integer amount of at least 5, however long.
                if (numberToTransferBalance.getText().toString().length() == lgthOfmobileNo && checkIfPhoneNumberIsCorrect(numberToTransferBalance.getText().toString()) &&
                        amountInBirr.getText().toString().length() > 0 && new BigInteger(amountInBirr.getText().toString()).compareTo(BigInteger.valueOf(4)) > 0) {
                    buttonTransferBalance.setEnabled(true);

                } else {
                    buttonTransferBalance.setEnabled(false);
                }
            }
        });


        amountInBirr.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same condition as the number watcher; while the number has ten characters but
                // lacks "09", each amount keystroke shows the toast again.
                if (numberToTransferBalance.getText().toString().length() == lgthOfmobileNo && checkIfPhoneNumberIsCorrect(numberToTransferBalance.getText().toString()) &&
                        amountInBirr.getText().toString().length() > 0 && new BigInteger(amountInBirr.getText().toString()).compareTo(BigInteger.valueOf(4)) > 0) {
                    buttonTransferBalance.setEnabled(true);

                } else {
                    buttonTransferBalance.setEnabled(false);
                }
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow just closes this activity.
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static handle only if it still points to this activity, so a newer instance
        // created before this one is destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        if (reqCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // The URI identifies the picked contact; the first query reads that contact's row.
            Uri contactData = data.getData();
            Cursor cur = context.getContentResolver().query(contactData, null, null, null, null);

            if (cur.moveToFirst()) {

                String name = cur.getString(cur.getColumnIndex(Contacts.DISPLAY_NAME));
                String id = cur.getString(cur.getColumnIndex(Contacts._ID));

                // HAS_PHONE_NUMBER is "1" when the contact has at least one number; otherwise, or
                // while contacts may not be read (the permission is then asked for again), the
                // phone table is not queried.
                if (Integer.valueOf(cur.getString(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) == 1 && mayRequestContacts()) {
                    // Query and loop for every phone number of the contact

                    Cursor phoneCursor = context.getContentResolver().query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + " = " + id, null, null);


                    // Each number is cleaned and written to the field in turn, so the last number
                    // the cursor returns is the one left in the field; each setText also fires the
                    // number watcher.
                    while (phoneCursor.moveToNext()) {

                        final String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(Phone.NUMBER));

                        // An unusable number comes back as the empty string, which clears the
                        // field.
                        String tempNumberHolder = adjustTheTempNumberHolder(phoneNumber);
                        numberToTransferBalance.setText(tempNumberHolder);
                    }
                    phoneCursor.close();
                }
            }
            cur.close();
        }
    }

    public String adjustTheTempNumberHolder(String inputNumber) {
        // Cleaning runs in this order: trailing whitespace and control characters, then spaces,
        // then every non-digit, so "+251 91-234 5678" becomes "251912345678".
        inputNumber = trim(inputNumber);
        inputNumber = inputNumber.replace(" ", "");
        inputNumber = inputNumber.replaceAll("[^0-9]", "");

        // Longer numbers keep their last nine digits behind a new leading 0: the 12 digits
        // "251912345678" become "0" + "912345678" = "0912345678", which passes the 09 check.
        // Ten-digit numbers must already start with 09, and shorter ones are always rejected.
        if (inputNumber.length() > lgthOfmobileNo) {
            inputNumber = "0" + inputNumber.substring(inputNumber.length() - 9, inputNumber.length());
            if (!checkIfPhoneNumberIsCorrect(inputNumber)) {

                // On rejection the field is cleared, its hint is reset to the inputNumberA string
                // whatever language is selected, and the empty string is returned.
                inputNumber = "";
                numberToTransferBalance.setText("");
                numberToTransferBalance.setHint(getText(R.string.inputNumberA));
                return inputNumber;
            }
        } else if (inputNumber.length() == lgthOfmobileNo) {
            if (!checkIfPhoneNumberIsCorrect(inputNumber)) {
                inputNumber = "";
                numberToTransferBalance.setText("");
                numberToTransferBalance.setHint(getText(R.string.inputNumberA));
                return inputNumber;
            }
        } else {
            inputNumber = "";
            numberToTransferBalance.setText("");
            numberToTransferBalance.setHint(getText(R.string.inputNumberA));
            return inputNumber;
        }

        return inputNumber;
    }

    /**
     * Strips only trailing characters whose code is at most that of a space (space and control
     * characters); leading ones stay, and an empty or all-blank string gives the empty string.
     */
    public String trim(final String str) {
        int pos = str.length();
        char[] val = str.toCharArray();
        while (pos > 0 && val[pos - 1] <= ' ') {
            pos--;
        }
        return str.substring(0, pos);
    }


    /**
     * Instance shortcut that supplies the stored application context.
     */
    private boolean checkIfPhoneNumberIsCorrect(String number) {
        return checkIfPhoneNumberIsCorrect(context, number);
    }

    /**
     * The same check for the other screens that take a mobile number.
     */
    static boolean checkIfPhoneNumberIsCorrect(Context context, String number) {
        // Only the prefix is checked, not the length or the digits; a failing number also shows a
        // toast, so each call with a bad number is visible to the user.
        if (number.startsWith("09")) {
            return true;
        } else {
            Toast.makeText(context, context.getString(R.string.mobileHasToStartWith09A), Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    private void accessContacts(){

        // mayRequestContacts is called for its side effect of starting the permission request; its
        // result only decides the early return.
        if (!mayRequestContacts()) {
            return;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_READ_CONTACTS) {
            if (grantResults.length == 1) {
            }
        }
    }

    private boolean mayRequestContacts() {
        // Before API level M, permissions are granted at install time, so no runtime request is
        // needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (checkSelfPermission(READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // If the user declined before, a snackbar that stays up explains the request, which starts
        // only when OK is tapped; otherwise the system dialog opens at once. Either way false is
        // returned, since any grant arrives later through onRequestPermissionsResult.
        if (shouldShowRequestPermissionRationale(READ_CONTACTS)) {
            Snackbar.make(getPhoneFromContact, R.string.permission_rationale, Snackbar.LENGTH_INDEFINITE)
                    .setAction(android.R.string.ok, new View.OnClickListener() {
                        @Override
                        @TargetApi(Build.VERSION_CODES.M)
                        public void onClick(View v) {
                            requestPermissions(new String[]{READ_CONTACTS}, REQUEST_READ_CONTACTS);
                        }
                    }).show();
        } else {
            requestPermissions(new String[]{READ_CONTACTS}, REQUEST_READ_CONTACTS);
        }
        return false;
    }

    public void intializeLangaugeBalanceTransfer(int currLang) {
        // Code 0 selects the strings ending in A, and any other value selects those ending in E,
        // for the title, instruction, button text, both hints and action bar title.
        if (currLang == 0) {
            titleBlanceTrans.setText(getText(R.string.transferWindowA));
            rechargeInstruction.setText(getText(R.string.balanceTransferInstrionA));
            buttonTransferBalance.setText(getText(R.string.balanceTransferButtonA));
            numberToTransferBalance.setHint(getText(R.string.inputNumberA));
            getSupportActionBar().setTitle(getString(R.string.balanceTransferButtonA));
            amountInBirr.setHint(getText(R.string.inputAmountA));

        } else {
            titleBlanceTrans.setText(getText(R.string.transferWindowE));
            rechargeInstruction.setText(getText(R.string.balanceTransferInstrionE));
            buttonTransferBalance.setText(getText(R.string.balanceTransferButtonE));
            numberToTransferBalance.setHint(getText(R.string.inputNumberE));
            getSupportActionBar().setTitle(getString(R.string.balanceTransferButtonE));
            amountInBirr.setHint(getText(R.string.inputAmountE));
        }
    }



}
