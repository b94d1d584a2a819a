package com.tordator.dggoe.titration;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Menu, opened by the stop button of the titration screen: one button for each of the calculator,
 * the graphs and the tasks. Their back buttons finish them, back to this screen.
 */
public class Main2Activity extends AppCompatActivity {

    /**
     * Builds the menu; each button opens a new screen on top without finishing this one, so the
     * opened screen's back button returns here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls, which only search the layout set here.
        setContentView(R.layout.activity_main2);

        // If the layout lacks this id, findViewById returns null and setting the listener throws.
        Button rechner = (Button) findViewById(R.id.rechner);
        rechner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Main2Activity.this, Main3Activity.class));
            }
        });

        Button graphen = (Button) findViewById(R.id.graphen);
        graphen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Main2Activity.this, Main4Activity.class));
            }
        });

        Button aufgaben = (Button) findViewById(R.id.aufgaben);
        aufgaben.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Main2Activity.this, Main5Activity.class));
            }
        });
    }
}
