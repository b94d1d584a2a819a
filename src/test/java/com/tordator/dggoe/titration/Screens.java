package com.tordator.dggoe.titration;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import org.robolectric.Robolectric;

/** What the tests share: the screen that an activity started next, and a view's background. */
final class Screens {

    private Screens() {
    }

    /** Waits up to 25 s for the next screen that the activity starts, and brings it up. */
    static Activity next(Activity from) throws Exception {
        // Polls in real time, so screens started from a background thread are caught too; 25 s
        // leaves room beyond the splash's 20 s.
        long end = System.currentTimeMillis() + 25000;
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) == null) {
            // Fails instead of waiting forever when nothing is started.
            assertTrue("no screen started", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        return launch(intent);
    }

    /** Brings up the activity that an intent names, as the system does when it is started. */
    static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Passes the intent on, so the screen's getIntent sees it, and runs create, start and
        // resume.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the menu from the titration screen's stop button, then the screen of a menu button. */
    static Activity fromMenu(int buttonId) throws Exception {
        Activity titration = Robolectric.buildActivity(MainActivity.class).setup().get();
        titration.findViewById(R.id.stop).performClick();
        Activity menu = next(titration);
        menu.findViewById(buttonId).performClick();
        return next(menu);
    }

    static int background(View view) {
        // Identifies the background by the drawable resource it was created from.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }
}
