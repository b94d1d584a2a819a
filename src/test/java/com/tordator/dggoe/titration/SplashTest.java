/*
 * Checks the splash: a counter that drops by one each second while the image turns, then a
 * hand-over to the titration screen, and that after recreation only the new instance hands over.
 * Pausing the choreographer makes animation frames advance with the looper clock.
 */
package com.tordator.dggoe.titration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void countsDownWhileTheImageTurnsThenOpensTheTitration() throws Exception {
        ShadowChoreographer.setPaused(true);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        TextView counter = (TextView) splash.findViewById(R.id.counter1);
        View image = splash.findViewById(R.id.splashImage);
        assertNotNull(image.getAnimation());
        // The counter reads 19 s right after setup and 0 s after nineteen one-second idles.
        assertEquals("19 s", counter.getText().toString());
        for (int second = 18; second >= 0; second--) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(second + " s", counter.getText().toString());
        }
        // 5760 degrees is sixteen full turns.
        assertEquals(5760f, image.getRotation(), 0f);
        // The hand-over does not run on the looper clock, so Screens.next waits for it in real
        // time.
        assertNull("the splash hands over after 20 s of its own", shadowOf(splash).getNextStartedActivity());
        assertTrue(Screens.next(splash) instanceof MainActivity);
    }

    @Test
    public void aTurnedSplashHandsOverOnceAndCloses() throws Exception {
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        Splash first = controller.get();
        // recreate gives a new Splash instance, as a rotation does.
        Splash turned = controller.recreate().get();
        assertTrue(Screens.next(turned) instanceof MainActivity);
        // The pause leaves the recreated splash time to finish after it has started the titration
        // screen.
        Thread.sleep(1000);
        assertTrue("back from the titration does not return to the splash", turned.isFinishing());
        assertNull("the turned-away splash opens nothing", shadowOf(first).getNextStartedActivity());
    }
}
