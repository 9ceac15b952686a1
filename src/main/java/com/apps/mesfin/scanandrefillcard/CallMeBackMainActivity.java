/*
 * Sets up the call-me-back screen on top of DialCodeActivity. onCreate binds the views and labels
 * them in the main screen's language. It then registers the activity as the number field's text
 * watcher, so each edit runs isInputCorrect through afterTextChanged and enables or disables the
 * button. A tap builds "*<call-me-back code>*<number>%23" from the main screen's settings and
 * passes it to showCode, with the number as the body's format argument. The language is read from
 * ScanAndRefillCardActivity.getInstance() at creation, and the code is read from it on each tap.
 */
package com.apps.mesfin.scanandrefillcard;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Asks another number to call back: the mobile number is typed, and the call-me-back code goes to
 * the main screen's dial dialog.
 */
public class CallMeBackMainActivity extends DialCodeActivity {

    EditText mobileNumber;
    TextView titleCallMeBack;
    TextView callMeBackInstruction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_me_back_main);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // buttonDial is the inherited field that afterTextChanged toggles. It is bound here,
        // before the watcher is registered, so that the first edit finds a button.
        buttonDial = findViewById(R.id.buttonCallMeBack);
        mobileNumber = findViewById(R.id.editTextInputNumber);
        titleCallMeBack = findViewById(R.id.title);
        callMeBackInstruction = findViewById(R.id.rechargeInstructionSelf);
        // Stays disabled until the number has ten digits and starts with 09.
        buttonDial.setEnabled(false);

        // The labels are set only here, so a language switch made on the main screen shows only on
        // a call-me-back screen opened after it.
        intializeLangaugeCallMeBack(ScanAndRefillCardActivity.getInstance().getSelectedLanguage());

        mobileNumber.addTextChangedListener(this);
        buttonDial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String number = mobileNumber.getText().toString();
                // Worked example: with the call-me-back code 807 and the number 0911223344, the
                // code string is "*807*0911223344%23", which is what FillScreensTest expects the
                // dialler to receive.
                showCode(R.string.callMeBackButtonA, R.string.callMeBackButtonE, R.string.callMeBackBodyA, R.string.callMeBackBodyE,
                        "*" + ScanAndRefillCardActivity.getInstance().getCallMeBackCallNumber() + "*" + number + "%23", number);
            }
        });
    }

    @Override
    boolean isInputCorrect() {
        String number = mobileNumber.getText().toString();
        // The length test comes first, and && short-circuits, so checkIfPhoneNumberIsCorrect is
        // called only for input that already has the full mobile length.
        return number.length() == TransferMainActivity.lgthOfmobileNo
                && TransferMainActivity.checkIfPhoneNumberIsCorrect(this, number);
    }

    public void intializeLangaugeCallMeBack(int currLang) {
        // Language 0 selects the A strings and any other value selects the E strings; both
        // branches label the same five views.
        if (currLang == 0) {
            getSupportActionBar().setTitle(getString(R.string.callMeBackButtonA));
            titleCallMeBack.setText(getText(R.string.callMeBackButtonA));
            callMeBackInstruction.setText(getText(R.string.callMeBackInstructionA));
            mobileNumber.setHint(getText(R.string.inputNumberA));
            buttonDial.setText(getText(R.string.callMeBackButtonA));
        } else {
            getSupportActionBar().setTitle(getString(R.string.callMeBackButtonE));
            titleCallMeBack.setText(getText(R.string.callMeBackButtonE));
            callMeBackInstruction.setText(getText(R.string.callMeBackInstructionE));
            mobileNumber.setHint(getText(R.string.inputNumberE));
            buttonDial.setText(getText(R.string.callMeBackButtonE));
        }
    }
}
