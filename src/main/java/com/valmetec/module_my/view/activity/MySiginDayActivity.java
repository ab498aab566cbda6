/*
 * Shows a fixed layout with no further setup; it holds no state and loads no data.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valmetec.module_my.R;

public class MySiginDayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sigin_day);

    }
}
