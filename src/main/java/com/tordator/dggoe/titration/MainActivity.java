/*
 * Steps through two simulated titrations one button click at a time. Each click swaps the
 * burette's frame animation and the titration-curve image, then starts the animation. The start
 * button walks counter i and start2 walks counter j through the same thirteen-step cycle. Both
 * sequences draw into the same two ImageViews, so after mixed clicks the latest button's images
 * show while each counter keeps its own place. A third button opens Main2Activity after a short
 * delay.
 */
package com.tordator.dggoe.titration;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class MainActivity extends AppCompatActivity {
    /**
     * Current step of the start button's sequence, from 1 to 13, where 1 means the next click
     * begins a new run. It starts at 1 for each new activity instance.
     */
    int i=1;
    /**
     * Same role as i for the start2 sequence; the two counters never touch each other.
     */
    int j=1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final ImageView buerette = (ImageView)findViewById(R.id.titration);
        // Placeholder images stay until the first click of either button replaces them.
        buerette.setBackgroundResource(R.drawable.demotit);

        final ImageView titrationk00 = (ImageView)findViewById(R.id.titrakurve);
        titrationk00.setBackgroundResource(R.drawable.demotit2);



        final Button start = (Button)findViewById(R.id.start);
        final Button start2 = (Button)findViewById(R.id.start2);
        // The button with id stop opens Main2Activity without calling finish, so this screen stays
        // on the back stack.
        Button zurueck =  (Button)findViewById(R.id.stop);
        zurueck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent myIntent = new Intent(MainActivity.this, Main2Activity.class);
                // The 100 ms sleep runs on a worker thread so the UI thread is not blocked.
                // startActivity sits in finally, so the new screen opens even if the sleep is
                // interrupted.
                Thread t = new Thread() {
                    @Override
                    public void run() {
                        try {
                            sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } finally {
                            startActivity(myIntent);
                        }
                    }
                };
                t.start();
            }
        });


        //Start_1//

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Step 1 sets the burette's animation and the starting
                // curve image before the label changes.
                if(i==1){
                    // Every burette drawable used here must be an animation-list resource, because
                    // any other drawable type makes the AnimationDrawable cast throw
                    // ClassCastException.
                    buerette.setBackgroundResource(R.drawable.titra);
                    titrationk00.setBackgroundResource(R.drawable.titrationk00);
                    // getBackground is read after setBackgroundResource, so the animation started
                    // is the one just set and not the previous step's.
                    AnimationDrawable buerette2 = (AnimationDrawable)buerette.getBackground();
                    buerette2.start();
                    // Step 1 leaves the label unchanged, so the text first changes on the second
                    // click.
                    i=2;
                }
                else if(i==2) {

                    // From step 2 through 11 the drawable suffix equals 2*(i-1). So i=2 shows
                    // titra2/titrationk2 and i=11 shows titra20/titrationk20, matching the "+ 2
                    // ml" per click.
                    start.setText("+ 2 ml");

                    buerette.setBackgroundResource(R.drawable.titra2);
                    AnimationDrawable buerette2 = (AnimationDrawable)buerette.getBackground();
                    buerette2.start();

                    titrationk00.setBackgroundResource(R.drawable.titrationk2);
                   i=3;
                }

                else if(i==3) {

                    buerette.setBackgroundResource(R.drawable.titra4);
                    AnimationDrawable buerette2 = (AnimationDrawable)buerette.getBackground();
                    buerette2.start();

                    titrationk00.setBackgroundResource(R.drawable.titrationk4);
                    i=4;

                }
                else if(i==4) {

                    buerette.setBackgroundResource(R.drawable.titra6);
                    AnimationDrawable buerette2 = (AnimationDrawable)buerette.getBackground();
                    buerette2.start();
                    titrationk00.setBackgroundResource(R.drawable.titrationk6);
                    i=5;

                }
                else if(i==5) {

                    buerette.setBackgroundResource(R.drawable.titra8);
                    AnimationDrawable buerette2 = (AnimationDrawable)buerette.getBackground();
                    buerette2.start();
                    titrationk00.setBackgroundResource(R.drawable.titrationk8);
                    i=6;

                }

                else if(i==6) {

                    buerette.setBackgroundResource(R.drawable.titra10);
                    AnimationDrawable buerette2 = (AnimationDrawable)buerette.getBackground();
                    buerette2.start();
                    titrationk00.setBackgroundResource(R.drawable.titrationk10);
                    i= 7;

                }

                else if(i==7) {

                    buerette.setBackgroundResource(R.drawable.titra12);
                    AnimationDrawable buerette2 = (AnimationDrawable)buerette.getBackground();
                    buerette2.start();
                    titrationk00.setBackgroundResource(R.drawable.titrationk12);
                    i=8;

                }

                else if(i==8) {

                    buerette.setBackgroundResource(R.drawable.titra14);
                    AnimationDrawable buerette2 = (AnimationDrawable)buerette.getBackground();
                    buerette2.start();
                    titrationk00.setBackgroundResource(R.drawable.titrationk14);
                    i=9;
                }

                else if(i==9) {

                    buerette.setBackgroundResource(R.drawable.titra16);
                    AnimationDrawable buerette2 = (AnimationDrawable)buerette.getBackground();
                    buerette2.start();
                    titrationk00.setBackgroundResource(R.drawable.titrationk16);
                    i=10;
                }

                else if(i==10) {

                    buerette.setBackgroundResource(R.drawable.titra18);
                    AnimationDrawable buerette2 = (AnimationDrawable)buerette.getBackground();
                    buerette2.start();
                    titrationk00.setBackgroundResource(R.drawable.titrationk18);
                    i=11;
                }


                else if(i==11) {

                    buerette.setBackgroundResource(R.drawable.titra20);
                    AnimationDrawable buerette2 = (AnimationDrawable)buerette.getBackground();
                    buerette2.start();
                    titrationk00.setBackgroundResource(R.drawable.titrationk20);

                   // Once the 20 step is shown, the label switches to R.string.end to announce the
                   // final click.
                   start.setText(R.string.end);
                    i=12;
                }

                else if(i==12) {

                    // Step 12 reuses titra20 and restarts it, so the burette replays the last
                    // addition while the curve changes to the ep image.
                    buerette.setBackgroundResource(R.drawable.titra20);
                    AnimationDrawable buerette2 = (AnimationDrawable)buerette.getBackground();
                    buerette2.start();
                    titrationk00.setBackgroundResource(R.drawable.ep);


                    start.setText(R.string.equi);
                    i=13;
                }
                else if(i==13) {
                        // Step 13 resets only the counter and the label and leaves the last images
                        // visible. A full run therefore takes 13 clicks, and the next click starts
                        // again at step 1.
                        i = 1;
                    start.setText("Start HCl");
                }

                }
        } );

        //Start_2//

        start2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Mirrors the start sequence step for step with the es-prefixed burette drawables
                // and essigtitrak curves, beginning at suffix 0.
                if(j==1){

                    buerette.setBackgroundResource(R.drawable.estitra);
                    titrationk00.setBackgroundResource(R.drawable.essigtitrak0);
                    AnimationDrawable buerette2 = (AnimationDrawable)buerette.getBackground();
                    buerette2.start();
                    j=2;
                }

                else if(j==2) {
                    // j=2 shows estitra2/essigtitrak2, and each later step adds 2 to the suffix
                    // until 20 at j==11.
                    start2.setText("+ 2 ml");
                    buerette.setBackgroundResource(R.drawable.estitra2);

                    AnimationDrawable buerette2 = (AnimationDrawable)buerette.getBackground();
                    buerette2.start();
                    titrationk00.setBackgroundResource(R.drawable.essigtitrak2);

                    j=3;
                }

                else if(j==3) {

                    buerette.setBackgroundResource(R.drawable.estitra4);
                    AnimationDrawable buerette2 = (AnimationDrawable)buerette.getBackground();
                    buerette2.start();
                    titrationk00.setBackgroundResource(R.drawable.essigtitrak4);
                    j=4;

                }
                else if(j==4) {

                    buerette.setBackgroundResource(R.drawable.estitra6);
                    AnimationDrawable buerette2 = (AnimationDrawable)buerette.getBackground();
                    buerette2.start();
                    titrationk00.setBackgroundResource(R.drawable.essigtitrak6);
                    j=5;

                }
                else if(j==5) {

                    buerette.setBackgroundResource(R.drawable.estitra8);
                    AnimationDrawable buerette2 = (AnimationDrawable)buerette.getBackground();
                    buerette2.start();
                    titrationk00.setBackgroundResource(R.drawable.essigtitrak8);
                    j=6;

                }

                else if(j==6) {

                    buerette.setBackgroundResource(R.drawable.estitra10);
                    AnimationDrawable buerette2 = (AnimationDrawable)buerette.getBackground();
                    buerette2.start();
                    titrationk00.setBackgroundResource(R.drawable.essigtitrak10);
                    j= 7;

                }

                else if(j==7) {

                    buerette.setBackgroundResource(R.drawable.estitra12);
                    AnimationDrawable buerette2 = (AnimationDrawable)buerette.getBackground();
                    buerette2.start();
                    titrationk00.setBackgroundResource(R.drawable.essigtitrak12);
                    j=8;

                }

                else if(j==8) {


                    buerette.setBackgroundResource(R.drawable.estitra14);
                    AnimationDrawable buerette2 = (AnimationDrawable)buerette.getBackground();
                    buerette2.start();
                    titrationk00.setBackgroundResource(R.drawable.essigtitrak14);
                    j=9;

                }

                else if(j==9) {


                    buerette.setBackgroundResource(R.drawable.estitra16);
                    AnimationDrawable buerette2 = (AnimationDrawable)buerette.getBackground();
                    buerette2.start();
                    titrationk00.setBackgroundResource(R.drawable.essigtitrak16);
                    j=10;

                }

                else if(j==10) {

                    buerette.setBackgroundResource(R.drawable.estitra18);
                    AnimationDrawable buerette2 = (AnimationDrawable)buerette.getBackground();
                    buerette2.start();
                    titrationk00.setBackgroundResource(R.drawable.essigtitrak18);
                    j=11;

                }


                else if(j==11) {

                    buerette.setBackgroundResource(R.drawable.estitra20);
                    AnimationDrawable buerette2 = (AnimationDrawable)buerette.getBackground();
                    buerette2.start();
                    titrationk00.setBackgroundResource(R.drawable.essigtitrak20);

                    start2.setText(R.string.end);
                    j=12;

                }

                else if(j==12) {

                    // As in the first sequence, step 12 replays estitra20 while only the curve
                    // changes, here to ep2.
                    buerette.setBackgroundResource(R.drawable.estitra20);
                    AnimationDrawable buerette2 = (AnimationDrawable)buerette.getBackground();
                    buerette2.start();
                    titrationk00.setBackgroundResource(R.drawable.ep2);


                    start2.setText(R.string.equi);
                    j=13;

                }
                else if(j==13) {
                    // Resets j and the label but keeps the last images, so the next click begins
                    // again at j==1.
                    j = 1;
                    start2.setText("Start Essigsäure");
                }

            }
        } );


       }
    }
