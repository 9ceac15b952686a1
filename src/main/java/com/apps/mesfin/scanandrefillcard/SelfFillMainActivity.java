package com.apps.mesfin.scanandrefillcard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Refills one's own number from a recharge card: the card's hidden number is typed, and the refill
 * code goes to the main screen's dial dialog.
 */
public class SelfFillMainActivity extends DialCodeActivity {

    EditText cardNumber;
    TextView titleSelfFill;
    TextView rechargeInstruction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_fill_main);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        buttonDial = findViewById(R.id.buttonRefill);
        cardNumber = findViewById(R.id.editTextInputCardNumber);
        titleSelfFill = findViewById(R.id.title);
        rechargeInstruction = findViewById(R.id.rechargeInstructionSelf);
        // Stays disabled until the card number has the length set on the main screen.
        buttonDial.setEnabled(false);

        intializeLangaugeSelfFill(ScanAndRefillCardActivity.getInstance().getSelectedLanguage());

        cardNumber.addTextChangedListener(this);
        buttonDial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String card = cardNumber.getText().toString();
                showCode(R.string.purchaseSelfA, R.string.purchaseSelfE, R.string.selfFillBodyA, R.string.selfFillBodyE,
                        "*" + ScanAndRefillCardActivity.getInstance().getRefillCallNumber() + "*" + card + "%23", card);
            }
        });
    }

    /**
     * True when the text is all digits and as long as the main screen says a card number is.
     */
    static boolean isCardNumberCorrect(String card) {
        return TextUtils.isDigitsOnly(card) && card.length() == ScanAndRefillCardActivity.getInstance().getLgthOfHiddenNumberCard();
    }

    @Override
    boolean isInputCorrect() {
        return isCardNumberCorrect(cardNumber.getText().toString());
    }

    public void intializeLangaugeSelfFill(int currLang) {
        if (currLang == 0) {
            getSupportActionBar().setTitle(getString(R.string.purchaseSelfA));
            titleSelfFill.setText(getText(R.string.purchaseSelfA));
            rechargeInstruction.setText(getText(R.string.selfFillInstructionA));
            cardNumber.setHint(getText(R.string.inputCardA));
            buttonDial.setText(getText(R.string.purchaseSelfA));
        } else {
            getSupportActionBar().setTitle(getString(R.string.purchaseSelfE));
            titleSelfFill.setText(getText(R.string.purchaseSelfE));
            rechargeInstruction.setText(getText(R.string.selfFillInstructionE));
            cardNumber.setHint(getText(R.string.inputCardE));
            buttonDial.setText(getText(R.string.purchaseSelfE));
        }
    }
}
