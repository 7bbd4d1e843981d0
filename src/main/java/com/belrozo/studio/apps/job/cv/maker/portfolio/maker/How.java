package com.belrozo.studio.apps.job.cv.maker.portfolio.maker;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Explains how to use the app: creating, opening and following an example CV.
 */
public class How extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.how);
    }
}
