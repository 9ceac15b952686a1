/*
 * Sets up the refill-another-number screen on top of DialCodeActivity. It has two input fields,
 * and the activity watches both. Any edit to either field re-runs isInputCorrect, which checks
 * both fields together before enabling the button. A tap builds "*<refill
 * code>*<card>*<number>%23" and passes it to showCode, with the card and the number as the two
 * body format arguments. The language is read from the main screen at creation, and the refill
 * code is read from it on each tap.
 */
package com.apps.mesfin.scanandrefillcard;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Refills another number from a recharge card: the card's hidden number and the receiver's mobile
 * number are typed, and the refill code goes to the main screen's dial dialog.
 */
public class OthersFillMainActivity extends DialCodeActivity {

    EditText cardNumber;
    EditText mobileNumber;
    TextView titleOthersFill;
    TextView rechargeInstruction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_others_fill_main);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // buttonDial is assigned before either watcher is added at 202-203, because
        // afterTextChanged uses it on the first edit.
        buttonDial = findViewById(R.id.buttonRefill);
        cardNumber = findViewById(R.id.editTextInputCardNumber);
        mobileNumber = findViewById(R.id.editTextInputNumber);
        titleOthersFill = findViewById(R.id.title);
        rechargeInstruction = findViewById(R.id.rechargeInstructionSelf);
        // Stays disabled until both the card and the mobile number are valid.
        buttonDial.setEnabled(false);

        // The labels are set only at creation, so a later language switch on the main screen does
        // not relabel a screen that is already open.
        intializeLangaugeOthersFill(ScanAndRefillCardActivity.getInstance().getSelectedLanguage());

        // One watcher serves both fields. afterTextChanged does not know which field changed, so
        // isInputCorrect re-checks both.
        cardNumber.addTextChangedListener(this);
        mobileNumber.addTextChangedListener(this);
        buttonDial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String card = cardNumber.getText().toString();
                String number = mobileNumber.getText().toString();
                // Worked example: refill code 805, card 1234567890123 and number 0911223344 give
                // "*805*1234567890123*0911223344%23". The card and the number are passed as format
                // arguments in that order, so the body strings must use them in that order.
                showCode(R.string.purchaseOthersA, R.string.purchaseOthersE, R.string.othersFillBodyA, R.string.othersFillBodyE,
                        "*" + ScanAndRefillCardActivity.getInstance().getRefillCallNumber() + "*" + card + "*" + number + "%23", card, number);
            }
        });
    }

    @Override
    boolean isInputCorrect() {
        String number = mobileNumber.getText().toString();
        // The card check is SelfFillMainActivity's rule, so the required card length follows the
        // main screen's setting. The card is checked first, and && stops there when it fails, so
        // the number is checked only after a valid card.
        return SelfFillMainActivity.isCardNumberCorrect(cardNumber.getText().toString())
                && number.length() == TransferMainActivity.lgthOfmobileNo
                && TransferMainActivity.checkIfPhoneNumberIsCorrect(this, number);
    }

    public void intializeLangaugeOthersFill(int currLang) {
        // Language 0 selects the A strings and any other value selects the E strings; each branch
        // labels the same six views.
        if (currLang == 0) {
            getSupportActionBar().setTitle(getString(R.string.purchaseOthersA));
            titleOthersFill.setText(getText(R.string.purchaseOthersA));
            rechargeInstruction.setText(getText(R.string.othersFillInstructionA));
            cardNumber.setHint(getText(R.string.inputCardA));
            mobileNumber.setHint(getText(R.string.inputNumberA));
            buttonDial.setText(getText(R.string.purchaseOthersA));
        } else {
            getSupportActionBar().setTitle(getString(R.string.purchaseOthersE));
            titleOthersFill.setText(getText(R.string.purchaseOthersE));
            rechargeInstruction.setText(getText(R.string.othersFillInstructionE));
            cardNumber.setHint(getText(R.string.inputCardE));
            mobileNumber.setHint(getText(R.string.inputNumberE));
            buttonDial.setText(getText(R.string.purchaseOthersE));
        }
    }
}
