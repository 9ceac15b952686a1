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
 * Refills another number from a recharge card: the card's hidden number and the receiver's mobile
 * number are typed, and the refill code goes to the main screen's dial dialog.
 */
public class OthersFillMainActivity extends AppCompatActivity implements TextWatcher {

    Button buttonRefill;
    EditText cardNumber;
    EditText mobileNumber;
    TextView titleOthersFill;
    TextView rechargeInstruction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_others_fill_main);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        buttonRefill = (Button) findViewById(R.id.buttonRefill);
        cardNumber = (EditText) findViewById(R.id.editTextInputCardNumber);
        mobileNumber = (EditText) findViewById(R.id.editTextInputNumber);
        titleOthersFill = (TextView) findViewById(R.id.title);
        rechargeInstruction = (TextView) findViewById(R.id.rechargeInstructionSelf);
        // Stays disabled until both the card and the mobile number are valid.
        buttonRefill.setEnabled(false);

        intializeLangaugeOthersFill(ScanAndRefillCardActivity.getInstance().getSelectedLanguage());

        cardNumber.addTextChangedListener(this);
        mobileNumber.addTextChangedListener(this);
        buttonRefill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScanAndRefillCardActivity main = ScanAndRefillCardActivity.getInstance();
                String card = cardNumber.getText().toString();
                String number = mobileNumber.getText().toString();
                // "%23" is the encoded '#'
                String passSentence = "*" + main.getRefillCallNumber() + "*" + card + "*" + number + "%23";
                if (main.getSelectedLanguage() == 0) {
                    main.showAboutCustom(OthersFillMainActivity.this, getString(R.string.purchaseOthersA),
                            getString(R.string.othersFillBodyA, card, number), passSentence);
                } else {
                    main.showAboutCustom(OthersFillMainActivity.this, getString(R.string.purchaseOthersE),
                            getString(R.string.othersFillBodyE, card, number), passSentence);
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
        buttonRefill.setEnabled(SelfFillMainActivity.isCardNumberCorrect(cardNumber.getText().toString())
                && number.length() == TransferMainActivity.lgthOfmobileNo
                && TransferMainActivity.checkIfPhoneNumberIsCorrect(this, number));
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    public void intializeLangaugeOthersFill(int currLang) {
        if (currLang == 0) {
            getSupportActionBar().setTitle(getString(R.string.purchaseOthersA));
            titleOthersFill.setText(getText(R.string.purchaseOthersA));
            rechargeInstruction.setText(getText(R.string.othersFillInstructionA));
            cardNumber.setHint(getText(R.string.inputCardA));
            mobileNumber.setHint(getText(R.string.inputNumberA));
            buttonRefill.setText(getText(R.string.purchaseOthersA));
        } else {
            getSupportActionBar().setTitle(getString(R.string.purchaseOthersE));
            titleOthersFill.setText(getText(R.string.purchaseOthersE));
            rechargeInstruction.setText(getText(R.string.othersFillInstructionE));
            cardNumber.setHint(getText(R.string.inputCardE));
            mobileNumber.setHint(getText(R.string.inputNumberE));
            buttonRefill.setText(getText(R.string.purchaseOthersE));
        }
    }
}
