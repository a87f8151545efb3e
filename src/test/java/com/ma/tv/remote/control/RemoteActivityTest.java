/*
 * Checks RemoteActivity under Robolectric: each remote button must start a 100 ms vibration, power
 * must switch its background drawable, and back must return to MainActivity with a back extra that
 * keeps the help dialog from showing.
 */
package com.ma.tv.remote.control;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVibrator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemoteActivityTest {

    @Test
    public void everyButtonVibratesAndPowerToggles() {
        RemoteActivity activity = Robolectric.setupActivity(RemoteActivity.class);
        ShadowVibrator vibrator = shadowOf(activity.getSystemService(Vibrator.class));
        int[] buttons = {R.id.power_btn, R.id.vol_btn, R.id.prog_btn, R.id.btn_one, R.id.btn_two,
                R.id.btn_three, R.id.btn_four, R.id.btn_five, R.id.btn_six, R.id.btn_seven,
                R.id.btn_eight, R.id.btn_nine, R.id.btn_zero};
        for (int id : buttons) {
            // Cancelling first resets the shadow vibrator, so isVibrating passes only if this
            // click started a new vibration.
            activity.vibe.cancel();
            activity.findViewById(id).performClick();
            assertTrue(vibrator.isVibrating());
            assertEquals(100, vibrator.getMilliseconds());
        }
        View power = activity.powerBtn;
        // Power was already clicked once in the loop, so power_on is the state after that click,
        // and the next click must switch it to power_off.
        assertEquals(R.drawable.power_on, shadowOf(power.getBackground()).getCreatedFromResId());
        power.performClick();
        assertEquals(R.drawable.power_off, shadowOf(power.getBackground()).getCreatedFromResId());
    }

    @Test
    public void backReturnsToDeviceScreenWithoutHelp() {
        RemoteActivity activity = Robolectric.setupActivity(RemoteActivity.class);
        activity.onBackPressed();
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("back", false));
        assertTrue(activity.isFinishing());
        // Starting MainActivity from the returned intent, whose back extra is true, must show no
        // dialog, unlike a plain launch.
        Robolectric.buildActivity(MainActivity.class, back).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
