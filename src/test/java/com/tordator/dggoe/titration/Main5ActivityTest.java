/*
 * Exercises the tasks screen. Dragging the image moves it through its layout margins. Releasing it
 * in one of four zones along the right edge sets that zone's task as its background. A two-finger
 * pinch sent to the activity scales the image within limits, and a tap on the link view starts a
 * view intent. The zone positions are computed from the screen size read in setUp.
 */
package com.tordator.dggoe.titration;

import static com.tordator.dggoe.titration.Screens.background;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Main5ActivityTest {

    private Main5Activity tasks;
    private View image;
    /**
     * Filled in setUp from the default display; every zone coordinate is derived from it.
     */
    private final Point size = new Point();

    @Before
    public void setUp() throws Exception {
        tasks = (Main5Activity) Screens.fromMenu(R.id.aufgaben);
        image = tasks.findViewById(R.id.splashtitra1trans);
        tasks.getWindowManager().getDefaultDisplay().getSize(size);
    }

    @Test
    public void dragMovesTheImageAndADropZoneShowsItsTask() {
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        // Down at (10, 10), then a move to (60, 80): the margins are expected to become the move
        // less the start point, 50 and 70.
        touch(MotionEvent.ACTION_MOVE, 60, 80);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) image.getLayoutParams();
        assertEquals(50, params.leftMargin);
        assertEquals(70, params.topMargin);
        // A drag alone sets no background.
        assertNull(image.getBackground());

        int right = size.x * 13 / 14;
        int[] tasksByZone = {R.drawable.aufgabein1, R.drawable.aufgabzwei, R.drawable.aufgabdrei,
            R.drawable.aufgabvier};
        for (int zone = 0; zone < tasksByZone.length; zone++) {
            // Zone k's top is at (2 + 2k) tenths of the height. A release a twentieth below that
            // top must hit the zone, and one a twentieth above it must not. For a height of 800,
            // zone 0 is tested at 200 (inside) and 120 (outside).
            int top = size.y / 10 * (2 + 2 * zone);
            touch(MotionEvent.ACTION_UP, right, top + size.y / 20);
            assertEquals(tasksByZone[zone], background(image));
            touch(MotionEvent.ACTION_UP, size.x / 14 * 12 - 1, top + size.y / 20);
            touch(MotionEvent.ACTION_UP, right, top - size.y / 20);
            // A miss leaves the task from the last hit in place.
            assertEquals("outside the zones nothing changes", tasksByZone[zone], background(image));
        }
    }

    @Test
    public void pinchScalesTheImageBetweenATenthAndTenfold() {
        // The expected 1.2 is 360/300, so the step from the starting span of 200 to 300 adds
        // nothing to the scale.
        pinch(200, 300, 360);
        assertEquals(1.2f, image.getScaleX(), 0.001f);
        assertEquals(1.2f, image.getScaleY(), 0.001f);
        // Starting from 1.2, the ratio 3000/300 would give 12; the expected 10 shows the upper
        // limit.
        pinch(200, 300, 3000);
        assertEquals(10f, image.getScaleX(), 0f);
        // From 10, the ratio 200/29000 would give about 0.069; the expected 0.1 shows the lower
        // limit.
        pinch(30000, 29000, 2000, 200);
        assertEquals(0.1f, image.getScaleX(), 0f);
    }

    @Test
    public void aTapOnTheLinkOpensThePage() {
        View link = tasks.findViewById(R.id.webSite);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // The touch lands 2 px inside the padding, so it falls on the text rather than on the
            // padding.
            link.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, link.getPaddingLeft() + 2,
                    link.getPaddingTop() + 2, 0));
        }
        Intent page = shadowOf(tasks).getNextStartedActivity();
        // A tap must start an ACTION_VIEW intent that carries the page's address as its data.
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://de.wikipedia.org/wiki/Titration", page.getDataString());
    }

    private void touch(int action, int x, int y) {
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Two fingers on a line, their distance going from the first span through the others. */
    private void pinch(int... spans) {
        // Shifting the pointer index into the action bits makes POINTER_DOWN and POINTER_UP refer
        // to the second finger, index 1.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        int last = spans[spans.length - 1];
        // The pinch goes to the activity's onTouchEvent, not to the image view.
        tasks.onTouchEvent(fingers(MotionEvent.ACTION_DOWN, 1, spans[0]));
        tasks.onTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | second, 2, spans[0]));
        for (int span : spans) {
            tasks.onTouchEvent(fingers(MotionEvent.ACTION_MOVE, 2, span));
        }
        tasks.onTouchEvent(fingers(MotionEvent.ACTION_POINTER_UP | second, 2, last));
        tasks.onTouchEvent(fingers(MotionEvent.ACTION_UP, 1, last));
    }

    private static MotionEvent fingers(int action, int count, int span) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            // The two fingers sit symmetrically about x = 20000 at the same y, so their distance
            // is exactly span. The large centre keeps both x values positive for spans up to
            // 40000.
            coords[i].x = 20000 + (i == 0 ? -span : span) / 2f;
            coords[i].y = 200;
        }
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
