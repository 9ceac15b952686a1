package com.apps.mesfin.scanandrefillcard;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * What the self fill, others fill and call-me-back screens share: Up closes the screen, their
 * button is enabled only while the typed input is valid, and a tap shows the code in the main
 * screen's dial dialog.
 */
abstract class DialCodeActivity extends AppCompatActivity implements TextWatcher {

    Button buttonDial;

    abstract boolean isInputCorrect();

    /**
     * Shows the dial dialog, with the A (Amharic) or E (English) title and body of the main
     * screen's language; the body is formatted with bodyArgs. code has '#' encoded as "%23".
     */
    void showCode(int titleA, int titleE, int bodyA, int bodyE, String code, Object... bodyArgs) {
        ScanAndRefillCardActivity main = ScanAndRefillCardActivity.getInstance();
        if (main.getSelectedLanguage() == 0) {
            main.showAboutCustom(this, getString(titleA), getString(bodyA, bodyArgs), code);
        } else {
            main.showAboutCustom(this, getString(titleE), getString(bodyE, bodyArgs), code);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        buttonDial.setEnabled(isInputCorrect());
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
