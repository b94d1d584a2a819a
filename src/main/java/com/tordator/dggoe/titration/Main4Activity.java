/*
 * Shows a screen with three buttons, placed at fractions of the display size, that each toggle the
 * layout background between an animated graph drawable and one shared static picture. Each button
 * keeps its own click counter, so the toggles do not track one another. For example, after Graph 1
 * shows its animation, pressing Graph 2 shows Graph 2's animation, and the next press of Graph 1
 * switches to the static background.
 */
package com.tordator.dggoe.titration;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

public class Main4Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main4);

        Button buttonrueck3 = (Button) findViewById(R.id.buttonrueck3);
        buttonrueck3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // getSize fills in the display size in pixels, and the button positions below are derived
        // from it.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int hoch = size.y;
        int breit = size.x;

        final Button buttonkurv1 = (Button) findViewById(R.id.buttonkurv1);
        buttonkurv1.setBackgroundResource(R.drawable.roundbutton4);
        // hoch/80 and breit/40 are integer divisions done before multiplying, so they truncate. On
        // a 1920×1080 display this gives y = 19·24 = 456 and x = 31·27 = 837; Graph 2 and Graph 3
        // land at y = 720 and y = 984 with the same x.
        buttonkurv1.setY(19*(hoch/80));
        buttonkurv1.setX(31*(breit/40));
        buttonkurv1.setText("Graph 1");
        buttonkurv1.setTextSize(18f);
        buttonkurv1.setTextColor(Color.BLUE);
        buttonkurv1.setOnClickListener(new View.OnClickListener(){

            // Starts at 1, so the first press makes it even and shows the animation, and the
            // second press restores the static background.
            int clicker = 1;

            @Override
            public void onClick(View v) {

                clicker = clicker + 1;
                final RelativeLayout relativelayout = (RelativeLayout) findViewById(R.id.relativeLayout);
                if (clicker % 2 == 0) {
                    relativelayout.setBackgroundResource(R.drawable.graphx);
                    // The cast requires graphx to be an animation drawable; start() then runs its
                    // frames on the layout background.
                    AnimationDrawable animationDrawable = (AnimationDrawable) relativelayout.getBackground();
                    animationDrawable.start();
                } else {
                    relativelayout.setBackgroundResource(R.drawable.basics2);
                }
            }
        });


        final Button buttonkurv2 = (Button) findViewById(R.id.buttonkurv2);
        buttonkurv2.setBackgroundResource(R.drawable.roundbutton4);
        buttonkurv2.setY(30*(hoch/80));
        buttonkurv2.setX(31*(breit/40));
        buttonkurv2.setText("Graph 2");
        buttonkurv2.setTextSize(18f);
        buttonkurv2.setTextColor(Color.BLUE);
        buttonkurv2.setOnClickListener(new View.OnClickListener(){

            int clicker2 = 1;

            @Override
            public void onClick(View v) {

                clicker2 = clicker2 + 1;
                final RelativeLayout relativelayout2 = (RelativeLayout) findViewById(R.id.relativeLayout);
                if (clicker2 % 2 == 0) {
                    relativelayout2.setBackgroundResource(R.drawable.graphx1);
                    AnimationDrawable animationDrawable2 = (AnimationDrawable) relativelayout2.getBackground();
                    animationDrawable2.start();
                } else {
                    relativelayout2.setBackgroundResource(R.drawable.basics2);
                }
            }
        });


        final Button buttonkurv3 = (Button) findViewById(R.id.buttonkurv3);
        buttonkurv3.setBackgroundResource(R.drawable.roundbutton4);
        buttonkurv3.setY(41*(hoch/80));
        buttonkurv3.setX(31*(breit/40));
        buttonkurv3.setText("Graph 3");
        buttonkurv3.setTextSize(18f);
        buttonkurv3.setTextColor(Color.BLUE);
        buttonkurv3.setOnClickListener(new View.OnClickListener(){

            // Has the same name as the Graph 2 counter but is a separate field of this listener,
            // so the two counts do not affect each other.
            int clicker2 = 1;

            @Override
            public void onClick(View v) {

                clicker2 = clicker2 + 1;
                final RelativeLayout relativelayout2 = (RelativeLayout) findViewById(R.id.relativeLayout);
                if (clicker2 % 2 == 0) {
                    relativelayout2.setBackgroundResource(R.drawable.graphx2);
                    AnimationDrawable animationDrawable2 = (AnimationDrawable) relativelayout2.getBackground();
                    animationDrawable2.start();
                } else {
                    relativelayout2.setBackgroundResource(R.drawable.basics2);
                }
            }
        });

    }
}
