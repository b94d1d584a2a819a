package com.tordator.dggoe.titration;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The start (not part of the test run): launches the manifest's launcher activity in Robolectric
 * as a device does, lets the splash hand over by its own thread after 20 s of real time, and
 * follows the started intent. Each screen that came up is printed with its visible texts and saved
 * as target/NAME.png. Run: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        ShadowChoreographer.setPaused(true); // frames come as the clock moves, not all at once
        Context app = RuntimeEnvironment.getApplication();
        // The launcher activity from the manifest, as a home screen starts it;
        // getLaunchIntentForPackage returns null if none is declared.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = show(intent);
        Intent next;
        // Each pass waits one real second for the splash's own thread and moves the looper clock
        // one second, so the 20 s hand-over takes about 20 passes. Never ends if the splash starts
        // nothing.
        while ((next = shadowOf(splash).getNextStartedActivity()) == null) {
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        show(next);
    }

    private static Activity show(Intent intent) throws Exception {
        Activity activity = Screens.launch(intent);
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay()); // lays it out
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(root);
        // createBitmap throws on a zero width or height, so the root must be laid out first.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, which must already hold target/.
        try (FileOutputStream out = new FileOutputStream("target/" + activity.getClass().getSimpleName() + ".png")) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return activity;
    }

    /**
     * Depth first, so texts print in layout order; buttons are TextViews, so their labels print
     * too.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
