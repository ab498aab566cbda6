/*
 * Shows the live-room layout and makes the activity itself the click listener of the com_in
 * button, with onClick dispatching by view id.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.valmetec.module_my.R;

public class LiveRoomActicity extends AppCompatActivity implements View.OnClickListener {

    private Button com_in;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_room_acticity);
        // The lookup must follow setContentView, or findViewById returns null.
        com_in=findViewById(R.id.com_in);
        com_in.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.com_in:

                break;
            default:

                break;
        }
    }
}
