package com.apps.mesfin.scanandrefillcard;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Refills one's own number from a recharge card: the card's hidden number is typed, and the refill
 * code goes to the main screen's dial dialog.
 */
public class SelfFillMainActivity extends AppCompatActivity implements TextWatcher {

    Button buttonRefill;
    EditText cardNumber;
    TextView titleSelfFill;
    TextView rechargeInstruction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_fill_main);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        buttonRefill = (Button) findViewById(R.id.buttonRefill);
        cardNumber = (EditText) findViewById(R.id.editTextInputCardNumber);
        titleSelfFill = (TextView) findViewById(R.id.title);
        rechargeInstruction = (TextView) findViewById(R.id.rechargeInstructionSelf);
        // Stays disabled until the card number has the length set on the main screen.
        buttonRefill.setEnabled(false);

        intializeLangaugeSelfFill(ScanAndRefillCardActivity.getInstance().getSelectedLanguage());

        cardNumber.addTextChangedListener(this);
        buttonRefill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScanAndRefillCardActivity main = ScanAndRefillCardActivity.getInstance();
                String card = cardNumber.getText().toString();
                // "%23" is the encoded '#'
                String passSentence = "*" + main.getRefillCallNumber() + "*" + card + "%23";
                if (main.getSelectedLanguage() == 0) {
                    main.showAboutCustom(SelfFillMainActivity.this, getString(R.string.purchaseSelfA),
                            getString(R.string.selfFillBodyA, card), passSentence);
                } else {
                    main.showAboutCustom(SelfFillMainActivity.this, getString(R.string.purchaseSelfE),
                            getString(R.string.selfFillBodyE, card), passSentence);
                }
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
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        buttonRefill.setEnabled(isCardNumberCorrect(cardNumber.getText().toString()));
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    public void intializeLangaugeSelfFill(int currLang) {
        if (currLang == 0) {
            getSupportActionBar().setTitle(getString(R.string.purchaseSelfA));
            titleSelfFill.setText(getText(R.string.purchaseSelfA));
            rechargeInstruction.setText(getText(R.string.selfFillInstructionA));
            cardNumber.setHint(getText(R.string.inputCardA));
            buttonRefill.setText(getText(R.string.purchaseSelfA));
        } else {
            getSupportActionBar().setTitle(getString(R.string.purchaseSelfE));
            titleSelfFill.setText(getText(R.string.purchaseSelfE));
            rechargeInstruction.setText(getText(R.string.selfFillInstructionE));
            cardNumber.setHint(getText(R.string.inputCardE));
            buttonRefill.setText(getText(R.string.purchaseSelfE));
        }
    }
}
