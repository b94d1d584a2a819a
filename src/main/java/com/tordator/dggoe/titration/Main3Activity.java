/*
 * Runs a titration calculator screen with three input modes, chosen with the molc, betac and
 * basics buttons. Each mode button shows its own three input fields and their labels and hides the
 * other six. Each mode also wires text watchers that recompute on every edit and write into the
 * single result view. Values pass between fields through static fields: a volume field writes vol1
 * (or volto1), a second field combines its value with that volume into n3 (or con3), and a third
 * field reads the stored value. The fields must therefore be filled in that order for the last
 * result to use current input.
 */
package com.tordator.dggoe.titration;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

/**
 * The static fields belong to the class, not to one instance, so values entered earlier stay in
 * effect after the screen is closed and reopened, until the matching field is edited again.
 */
public class Main3Activity extends AppCompatActivity {
    ViewFlipper viewFlipper;
    /**
     * Sample volume in litres, taken from editText1 in the molc mode or editText2 in the betac
     * mode, whichever was edited last. It stays 0 until one of them is entered, which makes every
     * amount computed from it 0.
     */
    static double vol1;
    /**
     * Volume in litres for the basics mode, set from editText3. It stays 0 until that field is
     * entered, and until then c(tot) is not computed.
     */
    static double volto1;
    /**
     * Amount of substance, already rounded to six decimals, computed as vol1 times the value in
     * editText7 or editText8. The editText4 and editText5 watchers divide or multiply it and print
     * it again, so it has to be set before those fields are typed into.
     */
    static double n3;
    static double n1;
    /**
     * Unrounded c(tot) from editText9. The pH field takes its log10, so while it is 0 or less no
     * pH is shown.
     */
    static double con3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);

        //Ansicht drehen
        viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper1);
        // The flipper moves to its next child every 4000 ms on its own once startFlipping is
        // called, with no user input needed.
        viewFlipper.setFlipInterval(4000);
        viewFlipper.startFlipping();

        Button buttonrueck3 = (Button) findViewById(R.id.buttonrueck3);
        buttonrueck3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends this activity and returns to the screen below it on the back stack; the
                // static values set here are kept.
                finish();
            }
        });

        Button clear = (Button) findViewById(R.id.clear);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties all nine inputs and the result. Setting empty text still fires any
                // attached watcher, but each watcher stops at its length check, so vol1, volto1,
                // n3 and con3 keep their previous values.
                EditText editText1 = (EditText) findViewById(R.id.editText1);
                editText1.setText("");
                EditText editText2 = (EditText) findViewById(R.id.editText2);
                editText2.setText("");
                EditText editText3 = (EditText) findViewById(R.id.editText3);
                editText3.setText("");
                EditText editText4 = (EditText) findViewById(R.id.editText4);
                editText4.setText("");
                EditText editText5 = (EditText) findViewById(R.id.editText5);
                editText5.setText("");
                EditText editText6 = (EditText) findViewById(R.id.editText6);
                editText6.setText("");
                EditText editText7 = (EditText) findViewById(R.id.editText7);
                editText7.setText("");
                EditText editText8 = (EditText) findViewById(R.id.editText8);
                editText8.setText("");
                EditText editText9 = (EditText) findViewById(R.id.editText9);
                editText9.setText("");
                TextView result = (TextView) findViewById(R.id.result);
                result.setText("");
            }
        });

        //Näherungsberechnungen

        Button molc = (Button) findViewById(R.id.molc);
        molc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the three fields this mode reads: editText1 for a volume in millilitres,
                // editText7 for a value multiplied by that volume to give n(x), and editText4 for
                // a volume in millilitres that n(x) is divided by.
                final EditText editText1 = (EditText) findViewById(R.id.editText1);
                editText1.setVisibility(View.VISIBLE);
                final EditText editText4 = (EditText) findViewById(R.id.editText4);
                editText4.setVisibility(View.VISIBLE);
                final EditText editText7 = (EditText) findViewById(R.id.editText7);
                editText7.setVisibility(View.VISIBLE);
                TextView text1 = (TextView) findViewById(R.id.text1);
                text1.setVisibility(View.VISIBLE);
                TextView text4 = (TextView) findViewById(R.id.text4);
                text4.setVisibility(View.VISIBLE);
                TextView text7 = (TextView) findViewById(R.id.text7);
                text7.setVisibility(View.VISIBLE);

                // INVISIBLE rather than GONE keeps the space of each hidden field in the layout,
                // so the visible fields do not shift between modes.
                EditText editText2 = (EditText) findViewById(R.id.editText2);
                editText2.setVisibility(View.INVISIBLE);
                EditText editText3 = (EditText) findViewById(R.id.editText3);
                editText3.setVisibility(View.INVISIBLE);
                EditText editText5 = (EditText) findViewById(R.id.editText5);
                editText5.setVisibility(View.INVISIBLE);
                EditText editText6 = (EditText) findViewById(R.id.editText6);
                editText6.setVisibility(View.INVISIBLE);
                EditText editText8 = (EditText) findViewById(R.id.editText8);
                editText8.setVisibility(View.INVISIBLE);
                EditText editText9 = (EditText) findViewById(R.id.editText9);
                editText9.setVisibility(View.INVISIBLE);
                TextView text2 = (TextView) findViewById(R.id.text2);
                text2.setVisibility(View.INVISIBLE);
                TextView text3 = (TextView) findViewById(R.id.text3);
                text3.setVisibility(View.INVISIBLE);
                TextView text5 = (TextView) findViewById(R.id.text5);
                text5.setVisibility(View.INVISIBLE);
                TextView text6 = (TextView) findViewById(R.id.text6);
                text6.setVisibility(View.INVISIBLE);
                TextView text8 = (TextView) findViewById(R.id.text8);
                text8.setVisibility(View.INVISIBLE);
                TextView text9 = (TextView) findViewById(R.id.text9);
                text9.setVisibility(View.INVISIBLE);


                editText1.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable s) {

                        // The check skips blank text and the partial entries a user passes through
                        // while typing: a lone sign, a lone decimal point, or both.
                        // Double.parseDouble would reject each of these with a
                        // NumberFormatException. Every watcher in this screen uses the same check.
                        if (s.toString().trim().length() > 0 && !editText1.getText().toString().equals(".") && !editText1.getText().toString().equals("-") && !editText1.getText().toString().equals("-.") && !editText1.getText().toString().equals(".-") && !editText1.getText().toString().equals("+") && !editText1.getText().toString().equals("+.")) {

                            String text1 = editText1.getText().toString();
                            double value1 = Double.parseDouble(text1);
                            // Converts millilitres to litres: typing 25 gives vol1 = 0.025.
                            vol1 = value1 * 0.001;
                        }
                    }public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });
                // Reads vol1 only when this field changes, so the shown n(x) uses the volume
                // entered before it; changing editText1 afterwards does not update n(x) until this
                // field is edited again.
                editText7.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable s) {
                        if (s.toString().trim().length() > 0 && !editText7.getText().toString().equals(".") && !editText7.getText().toString().equals("-") && !editText7.getText().toString().equals("-.") && !editText7.getText().toString().equals(".-") && !editText7.getText().toString().equals("+") && !editText7.getText().toString().equals("+.")) {

                            String text74 = editText7.getText().toString();
                            double value74 = Double.parseDouble(text74);
                            // Computes n = c · V to six decimals by scaling by 1e6, rounding to a
                            // long and dividing back. For example, 0.1 with vol1 = 0.025 gives
                            // round(2500) / 1e6 = 0.0025.
                            double mol4 = Math.round(value74 * vol1 * 1000000f);
                            mol4 = mol4 / 1000000f;
                            // Double.toString switches to exponent form below 0.001, so an amount
                            // of 0.0001 is shown as 1.0E-4.
                            String text75 = Double.toString(mol4);
                            String text76 = "n(x)= " + text75 + "mol";
                            TextView result2 = (TextView) findViewById(R.id.result);
                            result2.setText(text76);
                            // Keeps the rounded amount so the editText4 watcher can reuse it for
                            // c(x).
                            n3 = mol4;
                        }
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });
                // Reads only n3 and its own field and does not check that an amount was ever
                // entered; with n3 still 0 it shows n(x)= 0.0 and c(x)= 0.0.
                editText4.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable s) {

                        if (s.toString().trim().length() > 0 && !editText4.getText().toString().equals(".") && !editText4.getText().toString().equals("-") && !editText4.getText().toString().equals("-.") && !editText4.getText().toString().equals(".-") && !editText4.getText().toString().equals("+") && !editText4.getText().toString().equals("+.")) {

                        String text4 = editText4.getText().toString();
                        double value4 = Double.parseDouble(text4);
                        // Divides n3 by the volume converted from millilitres to litres: n3 =
                        // 0.0025 and 20 typed give 0.0025 / 0.02 = 0.125 mol/l. Typing 0 throws no
                        // exception: Math.round maps the infinite quotient to Long.MAX_VALUE, so
                        // about 9.22E12 is shown, or 0.0 when n3 is also 0, because NaN rounds to
                        // 0.
                        double con4 = Math.round(n3 / (value4 / 1000f) * 1000000f);
                        con4 = con4/1000000f;
                        String text5 = Double.toString(con4);
                        // n3 is printed as stored, already rounded by the editText7 watcher.
                        String text6 = Double.toString(n3);
                        String text61 = "n(x)= " + text6 + "mol; c(x)= " + text5 + "mol/l";

                        TextView result = (TextView) findViewById(R.id.result);
                        result.setText(text61);
                        }
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });
                }
        });

        Button betac = (Button) findViewById(R.id.betac);
        betac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shows editText2 for a volume in millilitres, editText8 for a value multiplied by
                // that volume into n(x), and editText5 for a value that n(x) is multiplied by to
                // give a mass in grams. The flow matches the molc mode but ends in m(x) instead of
                // c(x).
                final EditText editText2 = (EditText) findViewById(R.id.editText2);
                editText2.setVisibility(View.VISIBLE);
                final EditText editText5 = (EditText) findViewById(R.id.editText5);
                editText5.setVisibility(View.VISIBLE);
                final EditText editText8 = (EditText) findViewById(R.id.editText8);
                editText8.setVisibility(View.VISIBLE);
                TextView text2 = (TextView) findViewById(R.id.text2);
                text2.setVisibility(View.VISIBLE);
                TextView text5 = (TextView) findViewById(R.id.text5);
                text5.setVisibility(View.VISIBLE);
                TextView text8 = (TextView) findViewById(R.id.text8);
                text8.setVisibility(View.VISIBLE);


                EditText editText1 = (EditText) findViewById(R.id.editText1);
                editText1.setVisibility(View.INVISIBLE);
                EditText editText3 = (EditText) findViewById(R.id.editText3);
                editText3.setVisibility(View.INVISIBLE);
                EditText editText4 = (EditText) findViewById(R.id.editText4);
                editText4.setVisibility(View.INVISIBLE);
                EditText editText6 = (EditText) findViewById(R.id.editText6);
                editText6.setVisibility(View.INVISIBLE);
                EditText editText7 = (EditText) findViewById(R.id.editText7);
                editText7.setVisibility(View.INVISIBLE);
                EditText editText9 = (EditText) findViewById(R.id.editText9);
                editText9.setVisibility(View.INVISIBLE);
                TextView text1 = (TextView) findViewById(R.id.text1);
                text1.setVisibility(View.INVISIBLE);
                TextView text3 = (TextView) findViewById(R.id.text3);
                text3.setVisibility(View.INVISIBLE);
                TextView text4 = (TextView) findViewById(R.id.text4);
                text4.setVisibility(View.INVISIBLE);
                TextView text6 = (TextView) findViewById(R.id.text6);
                text6.setVisibility(View.INVISIBLE);
                TextView text7 = (TextView) findViewById(R.id.text7);
                text7.setVisibility(View.INVISIBLE);
                TextView text9 = (TextView) findViewById(R.id.text9);
                text9.setVisibility(View.INVISIBLE);

                editText2.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable s) {

                        if (s.toString().trim().length() > 0 && !editText2.getText().toString().equals(".") && !editText2.getText().toString().equals("-") && !editText2.getText().toString().equals("-.") && !editText2.getText().toString().equals(".-") && !editText2.getText().toString().equals("+") && !editText2.getText().toString().equals("+.")) {

                            String text21 = editText2.getText().toString();
                            double value21 = Double.parseDouble(text21);
                            // Writes the same vol1 that editText1 writes in the molc mode, so
                            // after switching modes the last volume entered in either mode still
                            // applies until this field is edited.
                            vol1 = value21 * 0.001;
                        }
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });
                editText8.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable s) {

                        if (s.toString().trim().length() > 0 && !editText8.getText().toString().equals(".") && !editText8.getText().toString().equals("-") && !editText8.getText().toString().equals("-.") && !editText8.getText().toString().equals(".-") && !editText8.getText().toString().equals("+") && !editText8.getText().toString().equals("+.")) {


                        String text84 = editText8.getText().toString();
                        double value84 = Double.parseDouble(text84);
                        // Uses the same six-decimal amount formula as the molc mode, and the n3 it
                        // stores is shared by both modes.
                        double mol4 = Math.round(value84 * vol1 * 1000000f);
                        mol4 = mol4 / 1000000f;
                        String text85 = Double.toString(mol4);
                        String text86 = "n(x)= " + text85 + "mol";

                        TextView result2 = (TextView) findViewById(R.id.result);
                        result2.setText(text86);
                            n3 = mol4;

                        }
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });
                editText5.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable s) {

                        if (s.toString().trim().length() > 0 && !editText5.getText().toString().equals(".") && !editText5.getText().toString().equals("-") && !editText5.getText().toString().equals("-.") && !editText5.getText().toString().equals(".-") && !editText5.getText().toString().equals("+") && !editText5.getText().toString().equals("+.")) {

                        String text5 = editText5.getText().toString();
                        double value5 = Double.parseDouble(text5);
                        // Computes m = n · M to six decimals: n3 = 0.0025 and 40 typed give 0.1 g.
                        // All factors are multiplied before Math.round, so their order does not
                        // affect the rounding.
                        double masse5 = Math.round(n3 * 1000000f * value5);
                        masse5 = masse5/1000000f;
                        String text6 = Double.toString(masse5);
                        String text7 = Double.toString(n3);
                        String text71 = "n(x)= " + text7 + "mol; m(x)= " + text6 + "g";

                        TextView result = (TextView) findViewById(R.id.result);
                        result.setText(text71);
                        }
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });
                }

        });

        Button basics = (Button) findViewById(R.id.basics);
        basics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows editText3 for a volume in millilitres, editText9 for a value divided by
                // that volume into c(tot), and editText6 for a value that goes, together with
                // c(tot), into the pH formula.
                final EditText editText3 = (EditText) findViewById(R.id.editText3);
                editText3.setVisibility(View.VISIBLE);
                final EditText editText6 = (EditText) findViewById(R.id.editText6);
                editText6.setVisibility(View.VISIBLE);
                final EditText editText9 = (EditText) findViewById(R.id.editText9);
                editText9.setVisibility(View.VISIBLE);
                TextView text3 = (TextView) findViewById(R.id.text3);
                text3.setVisibility(View.VISIBLE);
                TextView text6 = (TextView) findViewById(R.id.text6);
                text6.setVisibility(View.VISIBLE);
                TextView text9 = (TextView) findViewById(R.id.text9);
                text9.setVisibility(View.VISIBLE);

                EditText editText2 = (EditText) findViewById(R.id.editText2);
                editText2.setVisibility(View.INVISIBLE);
                EditText editText1 = (EditText) findViewById(R.id.editText1);
                editText1.setVisibility(View.INVISIBLE);
                EditText editText5 = (EditText) findViewById(R.id.editText5);
                editText5.setVisibility(View.INVISIBLE);
                EditText editText4 = (EditText) findViewById(R.id.editText4);
                editText4.setVisibility(View.INVISIBLE);
                EditText editText8 = (EditText) findViewById(R.id.editText8);
                editText8.setVisibility(View.INVISIBLE);
                EditText editText7 = (EditText) findViewById(R.id.editText7);
                editText7.setVisibility(View.INVISIBLE);
                TextView text2 = (TextView) findViewById(R.id.text2);
                text2.setVisibility(View.INVISIBLE);
                TextView text1 = (TextView) findViewById(R.id.text1);
                text1.setVisibility(View.INVISIBLE);
                TextView text5 = (TextView) findViewById(R.id.text5);
                text5.setVisibility(View.INVISIBLE);
                TextView text4 = (TextView) findViewById(R.id.text4);
                text4.setVisibility(View.INVISIBLE);
                TextView text8 = (TextView) findViewById(R.id.text8);
                text8.setVisibility(View.INVISIBLE);
                TextView text7 = (TextView) findViewById(R.id.text7);
                text7.setVisibility(View.INVISIBLE);

                editText3.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable s) {

                        if (s.toString().trim().length() > 0 && !editText3.getText().toString().equals(".") && !editText3.getText().toString().equals("-") && !editText3.getText().toString().equals("-.") && !editText3.getText().toString().equals(".-") && !editText3.getText().toString().equals("+") && !editText3.getText().toString().equals("+.")) {


                            String text31 = editText3.getText().toString();
                            double value31 = Double.parseDouble(text31);
                            // Only this field sets volto1; it stays 0 until the user enters a
                            // volume here.
                            volto1 = value31 * 0.001;
                        }
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });
                editText9.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable s) {

                        if (s.toString().trim().length() > 0 && !editText9.getText().toString().equals(".") && !editText9.getText().toString().equals("-") && !editText9.getText().toString().equals("-.") && !editText9.getText().toString().equals(".-") && !editText9.getText().toString().equals("+") && !editText9.getText().toString().equals("+.") && volto1 != 0) {

                            String text9 = editText9.getText().toString();
                            double value9 = Double.parseDouble(text9);

                            // The local con3 shadows the static field of the same name. Only the
                            // displayed copy is rounded. For example, 0.005 typed with volto1 =
                            // 0.05 gives 0.1 mol/l.
                            double con3 = value9/volto1;
                            double concentration5 = Math.round(con3*1000000f);
                            concentration5 = concentration5/1000000f;

                            TextView result2 = (TextView) findViewById(R.id.result);
                            result2.setText(R.string.ctot);
                            result2.setText("c(tot)= " + concentration5 + "mol/l");

                            // Stores the unrounded quotient. The editText6 watcher reads it only
                            // when its own field changes, so this field has to be edited before
                            // editText6.
                            Main3Activity.con3 = con3;
                        }
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });
                editText6.addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable s) {

                        if (s.toString().trim().length() > 0 && !editText6.getText().toString().equals(".") && !editText6.getText().toString().equals("-") && !editText6.getText().toString().equals("-.") && !editText6.getText().toString().equals(".-") && !editText6.getText().toString().equals("+") && !editText6.getText().toString().equals("+.")) {


                        String text62 = editText6.getText().toString();
                        double value62 = Double.parseDouble(text62);
                        // There are three outcomes. A value of 2 or more with a positive con3
                        // shows the formula result. A value below 2 shows the hinweis6 text. A
                        // value of 2 or more without a positive con3 leaves the result view as it
                        // was.
                        if (value62 >= 2 && con3 > 0) {

                            double pH1f = 14.0d - value62;
                            // Math.log(x) / Math.log(10) gives log10 by change of base. For
                            // example, 4.75 typed with con3 = 0.1 gives pH1f = 9.25, then 14 -
                            // (9.25 - (-1)) / 2 = 14 - 5.125 = 8.875.
                            double pHEP = 14.0d - ((pH1f - Math.log(con3) / Math.log(10)) / 2.0d);


                            // Rounds to three decimals, which is coarser than the six decimals
                            // used for amounts and concentrations.
                            pHEP = Math.round(pHEP * 1000f);
                            pHEP = pHEP / 1000f;

                            String pHEPausgabe = Double.toString(pHEP);
                            // The label comes from a string resource, and the number is appended
                            // directly with no separator added here.
                            String hinweis8 = getString(R.string.pHEP);
                            String pHercase = hinweis8 + pHEPausgabe;

                            TextView result2 = (TextView) findViewById(R.id.result);
                            result2.setText(pHercase);

                        } else if (value62 < 2) {
                            TextView result2 = (TextView) findViewById(R.id.result);
                            result2.setText(R.string.hinweis6);
                        }
                        }
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });
            }
        });


    }

}
