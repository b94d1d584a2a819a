/*
 * Checks the graphs screen. The layout starts on the basics2 background. Each graph button swaps
 * in its own animated graph and starts it, and a second tap on the same button puts basics2 back.
 * background compares the resource id the drawable was created from.
 */
package com.tordator.dggoe.titration;

import static com.tordator.dggoe.titration.Screens.background;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Main4ActivityTest {

    @Test
    public void eachGraphButtonShowsItsAnimatedGraphAndTheNextTapBasicsAgain() throws Exception {
        Main4Activity screen = (Main4Activity) Screens.fromMenu(R.id.graphen);
        View layout = screen.findViewById(R.id.relativeLayout);
        assertEquals(R.drawable.basics2, background(layout));
        int[] buttons = {R.id.buttonkurv1, R.id.buttonkurv2, R.id.buttonkurv3};
        int[] graphs = {R.drawable.graphx, R.drawable.graphx1, R.drawable.graphx2};
        for (int i = 0; i < buttons.length; i++) {
            screen.findViewById(buttons[i]).performClick();
            assertEquals(graphs[i], background(layout));
            // The graph must already be running after the tap, not merely set as the background.
            assertTrue(((AnimationDrawable) layout.getBackground()).isRunning());
            // The second tap on the same button toggles the layout back to basics2 before the next
            // button is tried.
            screen.findViewById(buttons[i]).performClick();
            assertEquals(R.drawable.basics2, background(layout));
        }
    }
}
