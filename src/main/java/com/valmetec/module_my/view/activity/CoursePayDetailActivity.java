/*
 * Shows the activity_course_pay_detail layout as a plain AppCompat screen, with no data loading
 * and no click handling.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valmetec.module_my.R;

public class CoursePayDetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_pay_detail);
    }
}
