/*
 * Shows a full-screen, centred white message taken from the "bonn" extra and, when the "genital"
 * extra is positive, finishes after that many milliseconds with RESULT_OK. Before drawing, it
 * copies the "civilian" preference into "goodwin", so kinds.onResume sees its delay marker when
 * this screen closes. The result carries an extra whose name is the "nylon" preference. Destroying
 * the screen early cancels the timer, so no result is set.
 */
package com.Lannorio.wallpaper.autumn.nature.image.background.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class picnic extends Activity
{
    Bundle extras;
    long timeoutMillis;
    String message;
    SharedPreferences prefs;
    /**
     * Used as the name of the empty extra in the result intent.
     */
    String extraKey;
    CountDownTimer timer;

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        extras = getIntent().getExtras();
        // With no extras the timeout is 0, so no timer starts and the message is empty.
        if (extras == null)
        {
            timeoutMillis = 0;
            message = "";
        }
        else
        {
            // getLong returns 0 when "genital" is absent, which also skips the timer.
            timeoutMillis = extras.getLong("genital");
            message = extras.getString("bonn");
        }

        prefs = getSharedPreferences("autographs", Context.MODE_PRIVATE);
        extraKey = prefs.getString("nylon","");
        // kinds reads "civilian" into delayMarker. Storing that value in "goodwin" makes
        // kinds.onResume treat the return from here as a match.
        prefs.edit().putString("goodwin",prefs.getString("civilian","")).apply();

        // The title feature must be requested before setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        final RelativeLayout layout = new RelativeLayout(this);
        final TextView text = new TextView(this);

        layout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        text.setText(message);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
        text.setTextColor(Color.WHITE);

        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        layout.addView(text, rlParams);

        setContentView(layout);

        if(timeoutMillis > 0)
        {
            // The tick interval equals the whole timeout, so the timer serves only to call
            // onFinish once.
            timer = new CountDownTimer(timeoutMillis, timeoutMillis) {

                public void onTick(long millisUntilFinished)
                {

                }

                public void onFinish()
                {
                    Intent returnIntent = new Intent();
                    // The extra's value is always empty; only its name, from "nylon", varies.
                    returnIntent.putExtra(extraKey,"");
                    setResult(RESULT_OK,returnIntent);
                    finish();
                }
            }.start();
        }

    }

    @Override
    protected void onResume()
    {
        super.onResume();

    }
    @Override
    protected void onDestroy()
    {
        // Cancelling stops onFinish from calling setResult and finish after destruction; timer is
        // null when no timeout was set.
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }
}
