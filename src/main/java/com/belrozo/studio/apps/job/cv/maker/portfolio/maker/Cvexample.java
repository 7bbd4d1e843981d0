package com.belrozo.studio.apps.job.cv.maker.portfolio.maker;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows one filled-in example CV, section by section.
 */
public class Cvexample extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cvexample);
    }
}
