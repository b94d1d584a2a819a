/*
 * Drives the calculator reached through the menu. A mode button (molc, betac, basics) shows three
 * of the nine fields, and the result text updates as each field changes, with no button to press.
 * Text is set directly and the result is read back, so each expected string follows from the
 * values typed so far in that test.
 */
package com.tordator.dggoe.titration;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Main3ActivityTest {

    /**
     * FIELDS and LABELS run in parallel: index i is field i+1 and its label. assertShown and the
     * sign test both rely on this order.
     */
    private static final int[] FIELDS = {R.id.editText1, R.id.editText2, R.id.editText3,
        R.id.editText4, R.id.editText5, R.id.editText6, R.id.editText7, R.id.editText8, R.id.editText9};
    private static final int[] LABELS = {R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5,
        R.id.text6, R.id.text7, R.id.text8, R.id.text9};

    private Main3Activity calculator;

    @Before
    public void setUp() throws Exception {
        calculator = (Main3Activity) Screens.fromMenu(R.id.rechner);
    }

    @Test
    public void molcGivesTheAmountThenTheConcentration() {
        calculator.findViewById(R.id.molc).performClick();
        type(R.id.editText1, "25");
        type(R.id.editText7, "0.1");
        // The expected value is 25 × 0.1 = 2.5, shown as 0.0025mol, so the first field counts in
        // thousandths.
        assertEquals("n(x)= 0.0025mol", result());
        type(R.id.editText4, "50");
        // The expected concentration is 0.0025 mol over 50 thousandths, which gives 0.05mol/l.
        assertEquals("n(x)= 0.0025mol; c(x)= 0.05mol/l", result());
    }

    @Test
    public void betacGivesTheAmountThenTheMass() {
        calculator.findViewById(R.id.betac).performClick();
        type(R.id.editText2, "25");
        type(R.id.editText8, "0.1");
        assertEquals("n(x)= 0.0025mol", result());
        // The expected mass is 0.0025 × 40 = 0.1, shown as 0.1g.
        type(R.id.editText5, "40");
        assertEquals("n(x)= 0.0025mol; m(x)= 0.1g", result());
    }

    @Test
    public void basicsGivesTheTotalConcentrationThenThePhAtTheEquivalencePoint() {
        calculator.findViewById(R.id.basics).performClick();
        type(R.id.editText3, "100");
        type(R.id.editText9, "0.01");
        assertEquals("c(tot)= 0.1mol/l", result());
        type(R.id.editText6, "4.75");
        // The expected values fit 7 + typed/2 + log10(0.1)/2: for 4.75 that is 7 + 2.375 − 0.5 =
        // 8.875, and for 2 it is 7 + 1 − 0.5 = 7.5.
        assertEquals(calculator.getString(R.string.pHEP) + "8.875", result());
        type(R.id.editText6, "2");
        assertEquals(calculator.getString(R.string.pHEP) + "7.5", result());
        // At 1.99, just under 2, the result shows the hinweis6 text instead of a pH value.
        type(R.id.editText6, "1.99");
        assertEquals(calculator.getString(R.string.hinweis6), result());
    }

    @Test
    public void clearEmptiesTheNineFieldsAndTheResult() {
        calculator.findViewById(R.id.molc).performClick();
        for (int field : FIELDS) {
            type(field, "25");
        }
        // Clear must empty all nine fields, including the six that the current mode hides, and the
        // result as well.
        calculator.findViewById(R.id.clear).performClick();
        for (int field : FIELDS) {
            assertEquals("", ((EditText) calculator.findViewById(field)).getText().toString());
        }
        assertEquals("", result());
    }

    @Test
    public void eachModeShowsOnlyItsThreeFieldsAndLabels() {
        // Before any mode is chosen, no field or label may be visible.
        assertShown();
        calculator.findViewById(R.id.molc).performClick();
        assertShown(0, 3, 6);
        calculator.findViewById(R.id.betac).performClick();
        assertShown(1, 4, 7);
        calculator.findViewById(R.id.basics).performClick();
        assertShown(2, 5, 8);
    }

    @Test
    public void aLoneSignOrDotChangesNothing() {
        int[] modes = {R.id.molc, R.id.betac, R.id.basics};
        for (int mode = 0; mode < modes.length; mode++) {
            calculator.findViewById(modes[mode]).performClick();
            for (int row = 0; row < 3; row++) {
                // None of these inputs parses as a number, so the result must stay exactly as it
                // was before typing. FIELDS[mode + 3 * row] picks the same three fields that
                // assertShown expects for that mode.
                for (String partial : new String[] {".", "-", "-.", ".-", "+", "+.", " "}) {
                    String before = result();
                    type(FIELDS[mode + 3 * row], partial);
                    assertEquals(partial, before, result());
                }
            }
        }
    }

    private void assertShown(int... shown) {
        for (int i = 0; i < FIELDS.length; i++) {
            // binarySearch needs shown in ascending order, and every caller passes it that way.
            // Hidden views must be INVISIBLE, not GONE.
            int expected = java.util.Arrays.binarySearch(shown, i) >= 0 ? View.VISIBLE : View.INVISIBLE;
            assertEquals("field " + (i + 1), expected, calculator.findViewById(FIELDS[i]).getVisibility());
            assertEquals("label " + (i + 1), expected, calculator.findViewById(LABELS[i]).getVisibility());
        }
    }

    private void type(int field, String text) {
        ((EditText) calculator.findViewById(field)).setText(text);
    }

    private String result() {
        return ((TextView) calculator.findViewById(R.id.result)).getText().toString();
    }
}
