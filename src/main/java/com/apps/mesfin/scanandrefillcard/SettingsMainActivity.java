/*
 * Lets the user view and change the dial numbers and card-number length used by
 * ScanAndRefillCardActivity, then hands the values back to that activity when Up is pressed.
 * onCreate binds the views, fills a two-entry operator spinner and applies labels for the language
 * index read from ScanAndRefillCardActivity. Picking spinner entry 0 loads preset values from
 * string resources and locks every field through adjustTheEditSeetings. Entry 1 clears four
 * fields, shows the hint "000" and unlocks them, and each pencil button then toggles its own
 * field. onSupportNavigateUp strips spaces and rejects empty or non-numeric input with a toast;
 * otherwise it pushes every value and an operator icon to ScanAndRefillCardActivity and finishes.
 */
package com.apps.mesfin.scanandrefillcard;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class SettingsMainActivity extends AppCompatActivity {

    /**
     * Set to the current activity in onCreate and cleared in onDestroy only while it still points
     * at this object.
     */
    private static SettingsMainActivity instance;
    TextView balanceNumber,refillNumber,transfereNumber,operatorName,callBackNumber,lengthOfCardNo;
    EditText balanceNumberValue,refillNumberValue,transferNumberValue,callMebackNumberValue,lengthOfCardNoValue;
    ImageButton balanceEditButton,refillEditButton,transferEditButton,callMeBackEditButton,lengthOfCardNoEditButton;
    Spinner selOperator;
    /**
     * Each flag pairs with one pencil button. True means the next click enables its field and
     * shows the gray icon; false means the next click disables it and restores the normal icon.
     * All start true, matching the fields the preset operator leaves locked.
     */
    Boolean balanceEditStat=true,refillEditStat=true,transferEditStat=true,callMeBackEditStat=true,lengthOfCardNoEditStat=true;
    /**
     * Warning text for the Up check, filled by intializeLangaugeSettings in the chosen language;
     * it is null until that method runs.
     */
    String toExit;
    TextView titleSelf;
    Context context;

    /**
     * Backs the spinner, so list position equals spinner index: the listener below treats position
     * 0 as the preset operator and any other position as free entry.
     */
    final ArrayList<String> operatorNames=new ArrayList<String>();
    /**
     * Used only as a hint in emptied fields, so a field showing it still has empty text and fails
     * the Up check.
     */
    final String DEFAULTVALUE="000";

    /**
     * Records the last spinner choice, 0 or 1, so that onSupportNavigateUp can pick the operator
     * icon from it.
     */
    int selSpinnerItem=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_main);
        context=getApplicationContext();
        instance=this;

        // Shows the Up arrow; tapping it runs onSupportNavigateUp, which is where values are
        // checked and saved.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        titleSelf=findViewById(R.id.title);
        operatorName=findViewById(R.id.nameOfOperator);
        balanceNumber=findViewById(R.id.balanceNumber);
        refillNumber=findViewById(R.id.refillNumber);
        transfereNumber=findViewById(R.id.balanceTransferNumber);
        callBackNumber=findViewById(R.id.callMeBackNumber);
        lengthOfCardNo=findViewById(R.id.nameLengthOfCardNo);


        balanceNumberValue=findViewById(R.id.balanceNumberValue);
        refillNumberValue=findViewById(R.id.refillNumberValue);
        transferNumberValue=findViewById(R.id.balanceTransferNumberValue);
        callMebackNumberValue=findViewById(R.id.callMeBackNumberValue);
        lengthOfCardNoValue=findViewById(R.id.lengthOfCardNoValue);

        balanceEditButton=findViewById(R.id.balanceNumberEdit);
        refillEditButton=findViewById(R.id.refillNumberEdit);
        transferEditButton=findViewById(R.id.balanceTransferNumberEdit);
        callMeBackEditButton=findViewById(R.id.callMeBackNumberEdit);
        lengthOfCardNoEditButton=findViewById(R.id.lengthOfCardNEdit);


        selOperator=findViewById(R.id.operatorSpinner);



        operatorNames.add("Ethiotlecom");
        operatorNames.add("Other");

        ArrayAdapter<String> adpt = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,operatorNames);
        adpt.setDropDownViewResource(android.R.layout.simple_gallery_item);
        selOperator.setAdapter(adpt);

        // Index 0 makes the preset operator the starting choice.
        selOperator.setSelection(0);



        // Must run after the findViewById calls above, since it writes text into those views; it
        // also sets toExit, which the Up check needs.
        intializeLangaugeSettings(ScanAndRefillCardActivity.getInstance().getSelectedLanguage());


        selOperator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Preset case: fields get their resource values and a card length of 13, then are
                // locked. Text set before locking is still read by the Up check.
                if(i==0)
                {
                    balanceNumberValue.setText(getText(R.string.balanceValue));
                    refillNumberValue.setText(getText(R.string.refillValue));
                    transferNumberValue.setText(getText(R.string.transferValue));
                    callMebackNumberValue.setText(getText(R.string.callMeBackValue));
                    lengthOfCardNoValue.setText("13");

                    adjustTheEditSeetings(true);
                    selSpinnerItem=0;

                }else {
                    // Other case: fields are unlocked, then emptied so each number must be typed.
                    // The card-length field is not cleared and keeps its current text, for example
                    // 13 left from the preset.
                    adjustTheEditSeetings(false);
                    balanceNumberValue.setText("");
                    refillNumberValue.setText("");
                    transferNumberValue.setText("");
                    callMebackNumberValue.setText("");

                    balanceNumberValue.setHint(DEFAULTVALUE);
                    refillNumberValue.setHint(DEFAULTVALUE);
                    transferNumberValue.setHint(DEFAULTVALUE);
                    callMebackNumberValue.setHint(DEFAULTVALUE);

                    selSpinnerItem=1;
                }
            }

            // No selection leaves the field values and selSpinnerItem unchanged.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The five click listeners share one pattern, and each flips only its own field, icon and
        // flag. Fields can therefore be unlocked one at a time even under the preset operator.
        balanceEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(balanceEditStat)
                {
                    balanceNumberValue.setEnabled(true);
                    balanceEditButton.setBackgroundResource(R.drawable.ic_edit_gray);
                    balanceEditStat=false;
                }else{
                    balanceNumberValue.setEnabled(false);
                    balanceEditButton.setBackgroundResource(R.drawable.ic_edit);
                    balanceEditStat=true;
                }
            }
        });

        refillEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(refillEditStat)
                {
                    refillNumberValue.setEnabled(true);
                    refillEditButton.setBackgroundResource(R.drawable.ic_edit_gray);
                    refillEditStat=false;
                }else{
                    refillNumberValue.setEnabled(false);
                    refillEditButton.setBackgroundResource(R.drawable.ic_edit);
                    refillEditStat=true;
                }
            }
        });

        transferEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(transferEditStat)
                {
                    transferNumberValue.setEnabled(true);
                    transferEditButton.setBackgroundResource(R.drawable.ic_edit_gray);
                    transferEditStat=false;
                }else{
                    transferNumberValue.setEnabled(false);
                    transferEditButton.setBackgroundResource(R.drawable.ic_edit);
                    transferEditStat=true;
                }
            }
        });

        callMeBackEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(callMeBackEditStat)
                {
                    callMebackNumberValue.setEnabled(true);
                    callMeBackEditButton.setBackgroundResource(R.drawable.ic_edit_gray);
                    callMeBackEditStat=false;
                }else{
                    callMebackNumberValue.setEnabled(false);
                    callMeBackEditButton.setBackgroundResource(R.drawable.ic_edit);
                    callMeBackEditStat=true;
                }
            }
        });

        lengthOfCardNoEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(lengthOfCardNoEditStat)
                {
                    lengthOfCardNoValue.setEnabled(true);
                    lengthOfCardNoEditButton.setBackgroundResource(R.drawable.ic_edit_gray);
                    lengthOfCardNoEditStat=false;
                }else{
                    lengthOfCardNoValue.setEnabled(false);
                    lengthOfCardNoEditButton.setBackgroundResource(R.drawable.ic_edit);
                    lengthOfCardNoEditStat=true;
                }
            }
        });
    }

    /**
     * Example: true gives disabled fields, normal icons and all flags true, so one click on any
     * pencil unlocks that field; false gives enabled fields, gray icons and all flags false.
     */
    private void adjustTheEditSeetings(Boolean presetOperator) {  // false for other operators, true for Ethiotelecom
        int pencilImage;
        if(presetOperator){
            pencilImage=R.drawable.ic_edit;

        }else{
            pencilImage=R.drawable.ic_edit_gray;
        }

        balanceNumberValue.setEnabled(!presetOperator);
        refillNumberValue.setEnabled(!presetOperator);
        transferNumberValue.setEnabled(!presetOperator);
        callMebackNumberValue.setEnabled(!presetOperator);
        lengthOfCardNoValue.setEnabled(!presetOperator);
        balanceEditButton.setBackgroundResource(pencilImage);
        // Each toggle flag is kept equal to presetOperator, so that a flag of true always means its
        // field is disabled and the next click enables it.
        balanceEditStat=presetOperator;

        refillEditButton.setBackgroundResource(pencilImage);
        refillEditStat=presetOperator;

        transferEditButton.setBackgroundResource(pencilImage);
        transferEditStat=presetOperator;

        callMeBackEditButton.setBackgroundResource(pencilImage);
        callMeBackEditStat=presetOperator;

        lengthOfCardNoEditButton.setBackgroundResource(pencilImage);
        lengthOfCardNoEditStat=presetOperator;
    } //set editable fields depending on whether the user is on Ethiotelecom or another operator.


    @Override
    public boolean onSupportNavigateUp() {

        // All five fields are read whether enabled or not, so preset values that the spinner
        // locked are saved as shown.
        String balanceNo=balanceNumberValue.getText().toString();
        String refillNo=refillNumberValue.getText().toString();
        String transferNo=transferNumberValue.getText().toString();
        String callBackNo=callMebackNumberValue.getText().toString();
        // This local String hides the TextView field of the same name for the rest of the method.
        String lengthOfCardNo=lengthOfCardNoValue.getText().toString();


        // Removing every space lets "1 3" pass as 13. Other characters remain, so "1-3" still
        // fails the digit check. The nine-digit limit keeps the largest value, 999999999, below
        // the int maximum of 2147483647.
        balanceNo=balanceNo.replace(" ","");
        refillNo=refillNo.replace(" ","");
        transferNo=transferNo.replace(" ","");
        callBackNo=callBackNo.replace(" ","");
        lengthOfCardNo=lengthOfCardNo.replace(" ","");


        // Spaces are stripped before this check, so a field holding only spaces counts as empty.
        // If any field is empty, or the length is not a number of at most nine digits, the warning
        // toast shows and the screen stays open.
        if(balanceNo.equals("") || refillNo.equals("") || transferNo.equals("") || callBackNo.equals("") ||lengthOfCardNo.equals("") || !lengthOfCardNo.matches("[0-9]{1,9}")){

            // Nothing is sent and the activity stays open, so the user can correct the fields and
            // press Up again.
            Toast.makeText(getApplicationContext(), toExit, Toast.LENGTH_SHORT).show();

        }else{
            // Values are pushed one by one to the main activity through its static getInstance, in
            // the same order the fields were read.
            ScanAndRefillCardActivity.getInstance().setBalanceCallNumber(balanceNo);
            ScanAndRefillCardActivity.getInstance().setRefillCallNumber(refillNo);
            ScanAndRefillCardActivity.getInstance().setTransferCallNumber(transferNo);
            ScanAndRefillCardActivity.getInstance().setCallMeBackCallNumber(callBackNo);
            // The length is sent as an int; the check above guarantees it parses.
            ScanAndRefillCardActivity.getInstance().setLgthOfHiddenNumberCard(Integer.parseInt(lengthOfCardNo));
            // The icon follows the spinner choice: 0 sends the preset operator's image, and 1
            // sends the image for other operators.
            if(selSpinnerItem==0) {
                ScanAndRefillCardActivity.getInstance().changeImageSourceCurrentStatusBtn(R.drawable.ethio_tele);
            }else {
                ScanAndRefillCardActivity.getInstance().changeImageSourceCurrentStatusBtn(R.drawable.others_tele);
            }
            // Closes only after every setter has run, so the main activity already holds all five
            // values.
            this.finish();

        }
        // Returns true in both branches, which marks the Up press as handled whether or not the
        // screen closed.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Comparing first avoids clearing a reference that a newer instance has already set in its
        // own onCreate.
        if(instance==this){
            instance=null;
        }
    }



    /**
     * Index 0 picks the strings ending in A. Every other value, including unexpected ones, picks
     * those ending in E. Both branches set the same eight texts, so toExit is always filled once
     * this runs.
     */
    public void intializeLangaugeSettings(int setSelectedLnguage){
        if(setSelectedLnguage==0){
             titleSelf.setText(getText(R.string.settingWindowA)); //Setting window
            this.getSupportActionBar().setTitle(this.getString(R.string.settingDataA));
            operatorName.setText(getText(R.string.nameOfOperatorA)); //Name of the  operator
            balanceNumber.setText(getText(R.string.balanceNumberA)); // Balance check number
            refillNumber.setText(getText(R.string.refillNumberA)); // Refill Number
            transfereNumber.setText(getText(R.string.balanceTransferNumberA)); // Transfer Number
            callBackNumber.setText(getText(R.string.callMeBackNumberA)); //Call Back Number
            lengthOfCardNo.setText(getText(R.string.nameOfLengthOfCardNoA)); //Length of Card Number
            toExit=getText(R.string.toExitA).toString(); //To exit warning
        }else{
            titleSelf.setText(getText(R.string.settingWindowE)); //Setting window
            this.getSupportActionBar().setTitle(this.getString(R.string.settingDataE));
            operatorName.setText(getText(R.string.nameOfOperatorE)); //Name of the  operator
            balanceNumber.setText(getText(R.string.balanceNumberE)); // Balance check number
            refillNumber.setText(getText(R.string.refillNumberE)); // Refill Number
            transfereNumber.setText(getText(R.string.balanceTransferNumberE)); // Transfer Number
            callBackNumber.setText(getText(R.string.callMeBackNumberE)); //Call Back Number
            lengthOfCardNo.setText(getText(R.string.nameOfLengthOfCardNoE)); //Length of Card Number
            toExit=getText(R.string.toExitE).toString(); //To exit warning
        }
    }
}
