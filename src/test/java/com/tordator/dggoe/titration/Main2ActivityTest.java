/*
 * Checks the menu's wiring in Robolectric: the titration screen's stop button must start the menu,
 * and each menu button must start its own screen. Screens waits for each started intent and
 * launches it.
 */
package com.tordator.dggoe.titration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    @Test
    public void stopOnTheTitrationScreenOpensTheMenu() throws Exception {
        MainActivity titration = Robolectric.buildActivity(MainActivity.class).setup().get();
        titration.findViewById(R.id.stop).performClick();
        assertTrue(Screens.next(titration) instanceof Main2Activity);
    }

    @Test
    public void eachMenuButtonOpensItsScreenWhoseBackButtonReturns() throws Exception {
        // buttons[i] must open screens[i], so the two arrays stay matched by index.
        int[] buttons = {R.id.rechner, R.id.graphen, R.id.aufgaben};
        Class<?>[] screens = {Main3Activity.class, Main4Activity.class, Main5Activity.class};
        for (int i = 0; i < buttons.length; i++) {
            Activity screen = Screens.fromMenu(buttons[i]);
            assertEquals(screens[i], screen.getClass());
            // All three screens are expected to have a back button under the same id,
            // buttonrueck3; finishing the screen is what returns to the menu.
            screen.findViewById(R.id.buttonrueck3).performClick();
            assertTrue(screen.isFinishing());
        }
    }
}
