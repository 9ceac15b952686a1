package com.apps.mesfin.scanandrefillcard;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Asks another number to call back: the mobile number is typed, and the call-me-back code goes to
 * the main screen's dial dialog.
 */
public class CallMeBackMainActivity extends AppCompatActivity implements TextWatcher {

    Button buttonCallMeBack;
    EditText mobileNumber;
    TextView titleCallMeBack;
    TextView callMeBackInstruction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_me_back_main);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        buttonCallMeBack = (Button) findViewById(R.id.buttonCallMeBack);
        mobileNumber = (EditText) findViewById(R.id.editTextInputNumber);
        titleCallMeBack = (TextView) findViewById(R.id.title);
        callMeBackInstruction = (TextView) findViewById(R.id.rechargeInstructionSelf);
        // Stays disabled until the number has ten digits and starts with 09.
        buttonCallMeBack.setEnabled(false);

        intializeLangaugeCallMeBack(ScanAndRefillCardActivity.getInstance().getSelectedLanguage());

        mobileNumber.addTextChangedListener(this);
        buttonCallMeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScanAndRefillCardActivity main = ScanAndRefillCardActivity.getInstance();
                String number = mobileNumber.getText().toString();
                // "%23" is the encoded '#'
                String passSentence = "*" + main.getCallMeBackCallNumber() + "*" + number + "%23";
                if (main.getSelectedLanguage() == 0) {
                    main.showAboutCustom(CallMeBackMainActivity.this, getString(R.string.callMeBackButtonA),
                            getString(R.string.callMeBackBodyA, number), passSentence);
                } else {
                    main.showAboutCustom(CallMeBackMainActivity.this, getString(R.string.callMeBackButtonE),
                            getString(R.string.callMeBackBodyE, number), passSentence);
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String number = mobileNumber.getText().toString();
        buttonCallMeBack.setEnabled(number.length() == TransferMainActivity.lgthOfmobileNo
                && TransferMainActivity.checkIfPhoneNumberIsCorrect(this, number));
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    public void intializeLangaugeCallMeBack(int currLang) {
        if (currLang == 0) {
            getSupportActionBar().setTitle(getString(R.string.callMeBackButtonA));
            titleCallMeBack.setText(getText(R.string.callMeBackButtonA));
            callMeBackInstruction.setText(getText(R.string.callMeBackInstructionA));
            mobileNumber.setHint(getText(R.string.inputNumberA));
            buttonCallMeBack.setText(getText(R.string.callMeBackButtonA));
        } else {
            getSupportActionBar().setTitle(getString(R.string.callMeBackButtonE));
            titleCallMeBack.setText(getText(R.string.callMeBackButtonE));
            callMeBackInstruction.setText(getText(R.string.callMeBackInstructionE));
            mobileNumber.setHint(getText(R.string.inputNumberE));
            buttonCallMeBack.setText(getText(R.string.callMeBackButtonE));
        }
    }
}
