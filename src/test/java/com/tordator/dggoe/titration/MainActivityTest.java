/*
 * Checks the titration screen. Two buttons, start for the HCl run and start2 for the acetic acid
 * run, each step through thirteen taps. Each tap swaps the burette and curve images and relabels
 * the button. Both runs draw on the same two image views, but each button keeps its own step
 * count.
 */
package com.tordator.dggoe.titration;

import static com.tordator.dggoe.titration.Screens.background;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.AnimationDrawable;
import android.widget.Button;
import android.widget.ImageView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private ImageView buerette;
    private ImageView kurve;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        buerette = (ImageView) activity.findViewById(R.id.titration);
        kurve = (ImageView) activity.findViewById(R.id.titrakurve);
    }

    @Test
    public void hclTitrationRunsItsThirteenSteps() {
        // Before any tap, both views show the demo images.
        assertEquals(R.drawable.demotit, background(buerette));
        assertEquals(R.drawable.demotit2, background(kurve));
        // The twelfth burette image repeats the twentieth-millilitre one, while the twelfth curve
        // is the equivalence-point image. The acetic acid run below follows the same pattern.
        runsThirteenSteps(R.id.start,
                new int[] {R.drawable.titra, R.drawable.titra2, R.drawable.titra4, R.drawable.titra6,
                    R.drawable.titra8, R.drawable.titra10, R.drawable.titra12, R.drawable.titra14,
                    R.drawable.titra16, R.drawable.titra18, R.drawable.titra20, R.drawable.titra20},
                new int[] {R.drawable.titrationk00, R.drawable.titrationk2, R.drawable.titrationk4,
                    R.drawable.titrationk6, R.drawable.titrationk8, R.drawable.titrationk10,
                    R.drawable.titrationk12, R.drawable.titrationk14, R.drawable.titrationk16,
                    R.drawable.titrationk18, R.drawable.titrationk20, R.drawable.ep});
    }

    @Test
    public void aceticAcidTitrationRunsItsThirteenSteps() {
        runsThirteenSteps(R.id.start2,
                new int[] {R.drawable.estitra, R.drawable.estitra2, R.drawable.estitra4,
                    R.drawable.estitra6, R.drawable.estitra8, R.drawable.estitra10,
                    R.drawable.estitra12, R.drawable.estitra14, R.drawable.estitra16,
                    R.drawable.estitra18, R.drawable.estitra20, R.drawable.estitra20},
                new int[] {R.drawable.essigtitrak0, R.drawable.essigtitrak2, R.drawable.essigtitrak4,
                    R.drawable.essigtitrak6, R.drawable.essigtitrak8, R.drawable.essigtitrak10,
                    R.drawable.essigtitrak12, R.drawable.essigtitrak14, R.drawable.essigtitrak16,
                    R.drawable.essigtitrak18, R.drawable.essigtitrak20, R.drawable.ep2});
    }

    @Test
    public void eachButtonKeepsItsOwnStep() {
        Button start = (Button) activity.findViewById(R.id.start);
        Button start2 = (Button) activity.findViewById(R.id.start2);
        start.performClick();
        start.performClick();
        start.performClick();
        start2.performClick();
        assertEquals(R.drawable.estitra, background(buerette));
        assertEquals(R.drawable.essigtitrak0, background(kurve));
        start.performClick();
        assertEquals(R.drawable.titra6, background(buerette));
        assertEquals(R.drawable.titrationk6, background(kurve));
    }

    /** Steps 1 to 12 show the given images, step 13 only resets the label, then step 1 again. */
    private void runsThirteenSteps(int buttonId, int[] burettes, int[] curves) {
        Button button = (Button) activity.findViewById(buttonId);
        String label = button.getText().toString();
        // Index step 0 to 11 stands for taps 1 to 12.
        for (int step = 0; step < 12; step++) {
            button.performClick();
            assertEquals("step " + (step + 1), burettes[step], background(buerette));
            // Each burette image is an AnimationDrawable that must already be running after the
            // tap.
            assertTrue(((AnimationDrawable) buerette.getBackground()).isRunning());
            assertEquals("step " + (step + 1), curves[step], background(kurve));
            // The expected label: tap 1 keeps the original text, taps 2 to 10 show "+ 2 ml", tap
            // 11 shows R.string.end and tap 12 shows R.string.equi.
            String shown = step == 0 ? label : step < 10 ? "+ 2 ml"
                    : activity.getString(step == 10 ? R.string.end : R.string.equi);
            assertEquals(shown, button.getText().toString());
        }
        // The thirteenth tap only restores the label; the curve keeps the equivalence image.
        button.performClick();
        assertEquals(label, button.getText().toString());
        assertEquals(curves[11], background(kurve));
        // The fourteenth tap starts the run again from step 1.
        button.performClick();
        assertEquals(burettes[0], background(buerette));
        assertEquals(curves[0], background(kurve));
    }
}
