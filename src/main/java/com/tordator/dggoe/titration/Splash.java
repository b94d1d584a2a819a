/*
 * Shows a splash screen for 20 seconds while an image bounces and spins and a text field counts
 * down the seconds. A background thread then opens MainActivity and closes the splash. The
 * countdown and the screen switch run on separate timers, and onDestroy stops both.
 */
package com.tordator.dggoe.titration;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

public class Splash extends AppCompatActivity {


private TextView counter1;

private int counter = 20;
    private CountDownTimer mCountDownTimer;
    private Thread t;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash2);

        final ImageView splashImageView = (ImageView) findViewById(R.id.splashImage);
        splashImageView.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bouncing));


        // 5760 degrees over 17 s is 16 full turns, so the spin ends about 3 s before the screen
        // switch; alpha animates toward 1 at the same time.
        splashImageView.animate().rotation(5760).alpha(1).setDuration(17*1000)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {


                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {



                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {



                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });



        //20 Sekunden Countdown Lade Animation

        counter1 = (TextView) findViewById(R.id.counter1);



            // Ticks every 1000 ms for 20000 ms. onFinish does nothing, so the label keeps the last
            // value it showed.
            mCountDownTimer = new CountDownTimer(20*1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick shows counter-1 and then decrements, so the first tick shows "19 s"
                // and each later tick one less.
                counter1.setText(String.valueOf(counter-1) + " s");
                counter--;
            }

            @Override
            public void onFinish() {
            }
        }.start();




        //Thread um den Splash für 20 Sekunden anzuzeigen
        t = new Thread() {
            @Override
            public void run() {
                try {
                    // The screen switch runs on its own timer, separate from the countdown; after
                    // 20 s MainActivity starts and the splash closes. onDestroy interrupts the
                    // sleep, and then nothing starts.
                    sleep(20*1000);
                    Intent intent = new Intent(Splash.this, MainActivity.class);//Nach dem Splash kommt MainActivity
                    startActivity(intent);
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        t.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer keeps ticks from updating the label after the activity is
        // destroyed.
        mCountDownTimer.cancel();
        t.interrupt();
    }
}
