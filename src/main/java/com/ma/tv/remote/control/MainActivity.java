/*
 * Shows a start screen with eight radio buttons labelled by status strings and an OK button that
 * leads to RemoteActivity, with an interstitial ad shown first once it has loaded. On the first
 * run onCreate draws eight random entries from the status string array, stores them in the
 * "RemoteControl" preferences with writeList, then clears the firstrun flag. Later runs rebuild
 * the same list with readList, so the labels stay the same across launches. The values list must
 * hold eight entries before the radio buttons read indexes 0 to 7. Back presses are counted in
 * backCheck: the first opens a rate, more apps or quit dialog, and the second ends the process.
 */
package com.ma.tv.remote.control;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@SuppressLint("NewApi")
public class MainActivity extends Activity {

    Button okBtn;
    TextView txtOne, txtTwo, txtThree;
    EditText etOne;
    RadioButton radioOne, radioTwo, radioThree, radioFour, radioFive, radioSix,
            radioSeven, radioEight;
    Typeface typeFace;
    TextView deviceName;
    SharedPreferences sharedpreferences;
    Editor editor;
    /**
     * Holds the eight radio labels, filled either by the random draw or by readList; onCreate
     * reads indexes 0 to 7, so a shorter list makes those get calls throw
     * IndexOutOfBoundsException.
     */
    ArrayList<String> values = new ArrayList<String>();
    Random rand;
    TypedArray statusLabels;
    int rndInt;
    /**
     * Starts at 0 and becomes 1 on the first back press; nothing resets it, so any later back
     * press on this instance exits.
     */
    int backCheck = 0;
	private AdView mAdView;
	/**
	 * Loaded once in onCreate; its close listener opens RemoteActivity, so both paths from the OK
	 * button end on the remote screen.
	 */
	InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_devices);

        
		// Loading starts here so that isLoaded may already be true by the time OK is tapped.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getResources().getString(
				R.string.interstitial));
		
		requestNewInterstitial();

		// After the ad is closed, this listener opens RemoteActivity and finishes this screen;
		// coming back later goes through RemoteActivity.onBackPressed, which starts a fresh
		// instance with the back extra.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {

				Intent i = new Intent(MainActivity.this, RemoteActivity.class);
				startActivity(i);
				finish();
			}
		});

        // Loaded once from assets and then applied to each label, radio button and the edit field
        // below.
        typeFace=Typeface.createFromAsset(getAssets(),"fonts/open sans.ttf");
        sharedpreferences = getSharedPreferences("RemoteControl",
                Context.MODE_PRIVATE);
        // getBoolean defaults to true, so a fresh install with no stored flag takes the random
        // branch once; the flag is written false only after writeList has committed the labels.
        if (sharedpreferences.getBoolean("firstrun", true)) {
            statusLabels = getResources().obtainTypedArray(R.array.status);
            rand = new Random();
            rndInt = rand.nextInt(statusLabels.length());
            // Eight draws with replacement, so one label can appear on more than one button; for
            // an array of 5 strings each draw yields an index from 0 to 4, and an empty array
            // makes nextInt throw IllegalArgumentException.
            for (int i = 0; i < 8; i++) {
                rand = new Random();
                rndInt = rand.nextInt(statusLabels.length());
                values.add(statusLabels.getString(rndInt));
            }
            // Recycled only after all eight strings have been copied out, because a TypedArray
            // must not be read after recycle.
            statusLabels.recycle();
            writeList(values);
            sharedpreferences.edit().putBoolean("firstrun", false).commit();
        } else {
            // Rebuilds values from the stored keys; a missing key is skipped, which leaves the
            // list shorter than eight.
            readList();
        }

        String name = getDeviceName();
        deviceName = findViewById(R.id.device_name);
        deviceName.setText(name);
        radioOne = findViewById(R.id.radio0);
        radioTwo = findViewById(R.id.radio1);
        radioThree = findViewById(R.id.radio2);
        radioFour = findViewById(R.id.radio3);
        radioFive = findViewById(R.id.radio4);
        radioSix = findViewById(R.id.radio5);
        radioSeven = findViewById(R.id.radio6);
        radioEight = findViewById(R.id.radio7);
        txtOne = findViewById(R.id.textView1);
        txtTwo = findViewById(R.id.textView2);
        txtThree = findViewById(R.id.txt);
        etOne = findViewById(R.id.editText1);
        etOne.setImeOptions(EditorInfo.IME_ACTION_DONE);
        okBtn = findViewById(R.id.ok_btn);
        txtOne.setTypeface(typeFace);
        txtTwo.setTypeface(typeFace);
        txtThree.setTypeface(typeFace);
        deviceName.setTypeface(typeFace);
        radioOne.setTypeface(typeFace);
        radioTwo.setTypeface(typeFace);
        radioThree.setTypeface(typeFace);
        radioFour.setTypeface(typeFace);
        radioFive.setTypeface(typeFace);
        radioSix.setTypeface(typeFace);
        radioSeven.setTypeface(typeFace);
        radioEight.setTypeface(typeFace);
        etOne.setTypeface(typeFace);
        // Shows the interstitial when it has loaded, letting its close listener do the navigation;
        // otherwise it opens RemoteActivity directly and finishes this screen.
        okBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

            	if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				} else {
					Intent i = new Intent(MainActivity.this,
							RemoteActivity.class);
					startActivity(i);
					finish();
				}

            }
        });
        // density converts 10dp to pixels, and adding 0.5 before the int cast rounds: at density
        // 1.5, 10 * 1.5 + 0.5 = 15.5 gives 15 extra pixels of left padding, and at 2.625, 26.75
        // gives 26.
        final float scale = getResources().getDisplayMetrics().density;
        radioOne.setPadding(radioOne.getPaddingLeft()
                + (int) (10.0f * scale + 0.5f), radioOne.getPaddingTop(),
                radioOne.getPaddingRight(), radioOne.getPaddingBottom());

        radioTwo.setPadding(radioTwo.getPaddingLeft()
                + (int) (10.0f * scale + 0.5f), radioTwo.getPaddingTop(),
                radioTwo.getPaddingRight(), radioTwo.getPaddingBottom());

        radioThree.setPadding(radioThree.getPaddingLeft()
                + (int) (10.0f * scale + 0.5f), radioThree.getPaddingTop(),
                radioThree.getPaddingRight(), radioThree.getPaddingBottom());

        radioFour.setPadding(radioFour.getPaddingLeft()
                + (int) (10.0f * scale + 0.5f), radioFour.getPaddingTop(),
                radioFour.getPaddingRight(), radioFour.getPaddingBottom());

        radioFive.setPadding(radioFive.getPaddingLeft()
                + (int) (10.0f * scale + 0.5f), radioFive.getPaddingTop(),
                radioFive.getPaddingRight(), radioFive.getPaddingBottom());

        radioSix.setPadding(radioSix.getPaddingLeft()
                + (int) (10.0f * scale + 0.5f), radioSix.getPaddingTop(),
                radioSix.getPaddingRight(), radioSix.getPaddingBottom());

        radioSeven.setPadding(radioSeven.getPaddingLeft()
                + (int) (10.0f * scale + 0.5f), radioSeven.getPaddingTop(),
                radioSeven.getPaddingRight(), radioSeven.getPaddingBottom());

        radioEight.setPadding(radioEight.getPaddingLeft()
                + (int) (10.0f * scale + 0.5f), radioEight.getPaddingTop(),
                radioEight.getPaddingRight(), radioEight.getPaddingBottom());

        radioOne.setText(values.get(0));
        radioTwo.setText(values.get(1));
        radioThree.setText(values.get(2));
        radioFour.setText(values.get(3));
        radioFive.setText(values.get(4));
        radioSix.setText(values.get(5));
        radioSeven.setText(values.get(6));
        radioEight.setText(values.get(7));
        // The help dialog appears on every entry that lacks the back extra; RemoteActivity sets
        // that extra to true when it returns here. The dialog's only button just dismisses it.
        if (getIntent().getBooleanExtra("back", false) == false) {
            AlertDialog.Builder adb = new AlertDialog.Builder(this,
                    AlertDialog.THEME_HOLO_LIGHT);
            adb.setTitle("Help")
                    .setMessage(
                            "Control your TV with your phone using this free Remote Control for TV application."
                                    + "\n\nFeatures:"
                                    + "\n- It supports maximum of TV models and phone models."
                                    + "\n- Easy to use interface."
                                    + "\n- Power, volume,chanels buttons."
                                    + "\n\nWe tried our best to make our app support almost all models if its not working with yours then please be patience and send us your device and TV model.")
                    .setPositiveButton(android.R.string.yes,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                }
                            })
                    .setIcon(android.R.drawable.ic_dialog_alert).show();

        }
		// Create the adView
		mAdView = new AdView(this);
		// The banner is built in code and pinned to the bottom of mainLayout at full width;
		// onDestroy releases it.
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
		// mAdView is assigned in onCreate, so this call relies on onCreate having run to its end.
		mAdView.destroy();
        super.onDestroy();
    }
    /**
     * Called only from onCreate; nothing reloads the interstitial after it is shown, because
     * closing it finishes this activity.
     */
    private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();

		mInterstitialAd.loadAd(adRequest);
    }
    @Override
    public void onBackPressed() {
        // The first press only arms the exit and shows the dialog; the second press finishes and
        // ends the process even if the dialog was dismissed.
        if(backCheck==1){
            finish();
            System.exit(0);
        }else {
            backCheck=1;
            openDialog();
        }
    }


    /**
     * Builds a new dialog on each call. The negative button opens this package's store listing,
     * the neutral button opens a publisher search, and the positive button quits. Each store link
     * first tries the market: scheme and falls back to a web page when no app handles it and
     * ActivityNotFoundException is thrown.
     */
    @SuppressLint("NewApi")
    public void openDialog() {


        AlertDialog alertDialog;
        alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).create();
        alertDialog.setTitle(getResources().getString(R.string.app_name));
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                "Rate Us", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {

                        String appPackageName = getPackageName();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                    .parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id="
                                            + appPackageName)));
                        }

                    }
                });
        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL,
                "More Apps", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {

                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                    .parse("market://search?q=pub:Sample%20Studio")));
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Studio")));
                        }

                    }
                });
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                "Quit App", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {

                        finish();
                        System.exit(0);
                    }
                });

        alertDialog.setIcon(R.drawable.icon);
        alertDialog.show();
    }
    /**
     * Avoids repeating the brand when the model already begins with it: manufacturer "maker" with
     * model "maker X1" returns "Maker X1", while "maker" with "X1" returns "Maker X1". The
     * startsWith test is case sensitive, so "maker" with "Maker X1" returns "Maker Maker X1".
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Uppercases the first letter at the start and after each whitespace and leaves other
     * characters as they are. For example, "hello world 2go" becomes "Hello World 2Go", because a
     * digit does not clear capitalizeNext. Null or empty input is returned unchanged.
     */
    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;
        String phrase = "";
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c);
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase += c;
        }
        return phrase;
    }

    /**
     * Puts each element under its index as a string key ("0", "1", …) in one editor and commits
     * synchronously; keys at or beyond list.size() from earlier writes stay in place.
     */
    public void writeList(List<String> list) {
        editor = sharedpreferences.edit();
        for (int s = 0; s < list.size(); s++) {
            editor.putString(String.valueOf(s), list.get(s));
        }

        editor.commit();
    }

    /**
     * Reads the keys "0" to "7" in order, the keys writeList uses for the eight labels. It appends
     * to values, so it expects values to be empty when called.
     */
    public void readList() {

        for (int i = 0; i < 8; i++) {
            if (sharedpreferences.contains(String.valueOf(i))) {
                values.add(sharedpreferences.getString(String.valueOf(i), null));
            }
        }

    }


}
