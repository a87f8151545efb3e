/*
 * Runs the remote screen: a power button that switches between on and off images, volume, channel
 * and digit buttons, and a banner ad at the bottom. All buttons share one onClick, which vibrates
 * on each press; only the power case changes state, which it keeps in the power field. Back
 * returns to MainActivity with the back extra set, so that screen does not show its help dialog.
 */
package com.ma.tv.remote.control;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class RemoteActivity extends Activity implements OnClickListener {

    Button powerBtn;
    ImageButton volBtn, progBtn, oneBtn, twoBtn, threeBtn, fourBtn, fiveBtn,
            sixBtn, sevenBtn, eightBtn, nineBtn, zeroBtn;
    /**
     * Records which power image is showing. It lives only as long as this instance, so it is false
     * again each time the screen is created.
     */
    boolean power = false;
    Vibrator vibe;
	private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        // Fetched once and used by every case in onClick.
        vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        powerBtn = findViewById(R.id.power_btn);
        volBtn = findViewById(R.id.vol_btn);
        progBtn = findViewById(R.id.prog_btn);
        oneBtn = findViewById(R.id.btn_one);
        twoBtn = findViewById(R.id.btn_two);
        threeBtn = findViewById(R.id.btn_three);
        fourBtn = findViewById(R.id.btn_four);
        fiveBtn = findViewById(R.id.btn_five);
        sixBtn = findViewById(R.id.btn_six);
        sevenBtn = findViewById(R.id.btn_seven);
        eightBtn = findViewById(R.id.btn_eight);
        nineBtn = findViewById(R.id.btn_nine);
        zeroBtn = findViewById(R.id.btn_zero);

        // Registering this activity as the listener sends all thirteen buttons to onClick, which
        // tells them apart by view id.
        powerBtn.setOnClickListener(this);
        volBtn.setOnClickListener(this);
        progBtn.setOnClickListener(this);
        oneBtn.setOnClickListener(this);
        twoBtn.setOnClickListener(this);
        threeBtn.setOnClickListener(this);
        fourBtn.setOnClickListener(this);
        fiveBtn.setOnClickListener(this);
        sixBtn.setOnClickListener(this);
        sevenBtn.setOnClickListener(this);
        eightBtn.setOnClickListener(this);
        nineBtn.setOnClickListener(this);
        zeroBtn.setOnClickListener(this);
		// Create the adView
		mAdView = new AdView(this);
		// Same bottom banner setup as the start screen; onDestroy must release it.
		mAdView.setAdUnitId(getResources().getString(R.string.banner));
		mAdView.setAdSize(AdSize.SMART_BANNER);
		RelativeLayout layout = findViewById(R.id.mainLayout);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		// Add the adView to it
		layout.addView(mAdView, params);

		// Initiate a generic request to load it with an ad
		mAdView.loadAd(new AdRequest.Builder().build());

    }

    @Override
    protected void onDestroy() {
		// Relies on onCreate having assigned mAdView.
		mAdView.destroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.power_btn: {
                // vibrate takes milliseconds. The image is chosen from the state before the
                // toggle, so the first tap shows power_on and sets power to true, and the next tap
                // shows power_off again.
                vibe.vibrate(100);
                if (!power)
                    powerBtn.setBackgroundResource(R.drawable.power_on);
                else
                    powerBtn.setBackgroundResource(R.drawable.power_off);
                power = !power;
                break;
            }

            // This case and every case after it only give the 100 ms vibration and change no
            // state.
            case R.id.btn_five: {
                vibe.vibrate(100);
                break;
            }

            case R.id.btn_six: {
                vibe.vibrate(100);

                break;
            }

            case R.id.btn_seven: {
                vibe.vibrate(100);
                break;
            }

            case R.id.btn_eight: {
                vibe.vibrate(100);
                break;
            }

            case R.id.btn_one: {
                vibe.vibrate(100);
                break;
            }

            case R.id.btn_two: {
                vibe.vibrate(100);
                break;
            }

            case R.id.btn_three: {
                vibe.vibrate(100);
                break;
            }

            case R.id.btn_four: {
                vibe.vibrate(100);
                break;
            }

            case R.id.vol_btn: {
                vibe.vibrate(100);
                break;
            }

            case R.id.prog_btn: {
                vibe.vibrate(100);
                break;
            }

            case R.id.btn_nine: {
                vibe.vibrate(100);
                break;
            }

            case R.id.btn_zero: {
                vibe.vibrate(100);
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Starts a fresh MainActivity rather than returning to an earlier one, because
        // MainActivity finished itself when it opened this screen; the back extra stops that
        // screen from showing its help dialog.
        Intent i = new Intent(this, MainActivity.class);
        i.putExtra("back", true);
        startActivity(i);
        finish();
    }
}
