/*
 * Lets the user drag one image around a RelativeLayout by rewriting its margins, swap its picture
 * when the finger enters one of four bands at the right edge of the display, and pinch to scale
 * it. The drag listener on the image and the activity-level scale detector share the image field.
 * Touches the image consumes go to the drag code, and other touches reach onTouchEvent and the
 * pinch detector. xDelta and yDelta are written on finger down and read on every later move, so a
 * move lands correctly only after a down on the same view.
 */
package com.tordator.dggoe.titration;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Main5Activity extends AppCompatActivity {
    private ViewGroup mainLayout;
    private ImageView aufgabein1;
    /**
     * Offset from the finger's raw screen X to the image's left margin, captured on ACTION_DOWN so
     * the grabbed point stays under the finger while dragging.
     */
    private int xDelta;
    private int yDelta;

    private ScaleGestureDetector mScaleGestureDetector;
    private float mScaleFactor = 1.f;

    /**
     * An activity receives only touches that no view handled, and the image's listener always
     * returns true, so a pinch that starts on the image never reaches this detector.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Let the ScaleGestureDetector inspect all events.
        mScaleGestureDetector.onTouchEvent(ev);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main5);

        aufgabein1 = (ImageView)findViewById(R.id.splashtitra1trans);

        mScaleGestureDetector = new ScaleGestureDetector(this,new ScaleListener());
        mainLayout = (RelativeLayout) findViewById(R.id.aufgaben2);

        TextView textView = (TextView) findViewById(R.id.webSite);
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        Button buttonzurmenue = (Button) findViewById(R.id.buttonrueck3);
        buttonzurmenue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Main5Activity.this.finish();
            }
        });

        aufgabein1.setOnTouchListener(onTouchListener());
    }
    private View.OnTouchListener onTouchListener()

    {
        return new View.OnTouchListener(){


            @Override
            public boolean onTouch(View view, MotionEvent event) {

                final int X = (int) event.getRawX();
                final int Y = (int) event.getRawY();

                switch (event.getAction() & MotionEvent.ACTION_MASK) {

                    case MotionEvent.ACTION_DOWN:
                        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view
                                .getLayoutParams();

                        // Example: leftMargin 100 and finger at raw X 150 give xDelta 50, so a
                        // later move to X 300 sets leftMargin to 250.
                        xDelta = X - lParams.leftMargin;
                        yDelta = Y - lParams.topMargin;
                        break;

                    case MotionEvent.ACTION_POINTER_DOWN:
                        break;

                    case MotionEvent.ACTION_POINTER_UP:
                        break;

                    case MotionEvent.ACTION_UP:
                    // ACTION_UP falls through to the move code, so the release point also sets the
                    // final margins and can swap the picture.
                    case MotionEvent.ACTION_MOVE:


                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view
                                .getLayoutParams();
                        layoutParams.leftMargin = X - xDelta;
                        layoutParams.topMargin = Y - yDelta;



                        Display display = getWindowManager().getDefaultDisplay();
                        Point size = new Point();
                        display.getSize(size);
                        int width = size.x;
                        int height = size.y;

                        // Bands are tested against the raw finger position, not the image
                        // position, and divide before multiplying. On a 1080x1920 display, X must
                        // be at least (1080/14)*12 = 924 and Y between 384 and 576 for the first
                        // band. The four Y bands do not overlap, so at most one swap fires per
                        // event.
                        if(Y >= (height/10)*2 && X >= (width/14)*12 && Y <= (height/10)*3 ) {

                           aufgabein1.setBackgroundResource(R.drawable.aufgabein1);

                        }

                        if(Y >= (height/10)*4 && X >= (width/14)*12 && Y <= (height/10)*5 ) {

                            aufgabein1.setBackgroundResource(R.drawable.aufgabzwei);

                        }
                        if(Y >= (height/10)*6 && X >= (width/14)*12 && Y <= (height/10)*7 ) {

                            aufgabein1.setBackgroundResource(R.drawable.aufgabdrei);

                        }
                        if(Y >= (height/10)*8 && X >= (width/14)*12 && Y <= (height/10)*9 ) {

                            aufgabein1.setBackgroundResource(R.drawable.aufgabvier);

                        }






                        view.setLayoutParams(layoutParams);
                        break;

                }
                mainLayout.invalidate();
                return true;
            }
        };
    }
    private class ScaleListener
            extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Factors multiply into the running total, e.g. 8 times a 2x spread gives 16, which
            // the next line clamps to 10.
            mScaleFactor *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 10.0f));

            aufgabein1.setScaleX(mScaleFactor);
            aufgabein1.setScaleY(mScaleFactor);
            return true;
        }
    }
}
