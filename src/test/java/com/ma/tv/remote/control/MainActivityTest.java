/*
 * Drives MainActivity under Robolectric and checks its first screen, where OK leads, and what the
 * back dialog's buttons open. Each test starts a fresh activity through launch(). backDialog must
 * run before click, since click presses buttons of the dialog it is given. addViewer changes the
 * shadow package manager so later clicks can resolve a viewer.
 */
package com.ma.tv.remote.control;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Ids of the eight radio buttons; labels() indexes it from 0 to 7, so it must keep eight
     * entries.
     */
    private static final int[] RADIOS = {R.id.radio0, R.id.radio1, R.id.radio2, R.id.radio3,
            R.id.radio4, R.id.radio5, R.id.radio6, R.id.radio7};

    /**
     * The launch intent comes from the package manager, so the activity starts as the manifest
     * declares; setup() takes it through create, start and resume before it is returned.
     */
    private MainActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ma.tv.remote.control");
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Collects all eight labels and checks that each button uses the activity's typeFace object by
     * identity, not equality.
     */
    private String[] labels(MainActivity activity) {
        String[] labels = new String[8];
        for (int i = 0; i < 8; i++) {
            RadioButton radio = activity.findViewById(RADIOS[i]);
            assertSame(activity.typeFace, radio.getTypeface());
            labels[i] = radio.getText().toString();
        }
        return labels;
    }

    @Test
    public void launchShowsDeviceScreenAndKeepsLabels() {
        MainActivity activity = launch();
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertFalse(activity.getWindow().hasFeature(Window.FEATURE_ACTION_BAR));
        assertEquals(MainActivity.getDeviceName(), activity.deviceName.getText().toString());
        assertNotNull(activity.typeFace);
        // Labels only have to come from the status array, in any order, so each one is checked for
        // membership.
        List<String> status = Arrays.asList(activity.getResources().getStringArray(R.array.status));
        String[] first = labels(activity);
        for (String label : first) {
            assertTrue(label, status.contains(label));
        }
        // Launch alone is expected to open a help dialog.
        assertEquals("Help", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        RelativeLayout layout = activity.findViewById(R.id.mainLayout);
        assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof AdView);

        // A second, separate launch must give the same labels in the same order.
        assertArrayEquals(first, labels(launch()));
    }

    @Test
    public void okGoesThroughInterstitialToRemote() {
        MainActivity activity = launch();
        // InterstitialAd reports loaded once loadAd has run, and its show() calls onAdClosed at
        // once, so one click is enough for RemoteActivity to start.
        assertTrue(activity.mInterstitialAd.isLoaded());
        activity.okBtn.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RemoteActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private AlertDialog backDialog(MainActivity activity) {
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle());
        assertEquals("Rate Us", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals("More Apps", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        assertEquals("Quit App", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        return dialog;
    }

    private String click(MainActivity activity, AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs any work posted by the click before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the intent, so each call reads only the one its click
        // caused.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    private void addViewer(MainActivity activity, String name, String... schemes) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        for (String scheme : schemes) {
            filter.addDataScheme(scheme);
        }
        ComponentName viewer = new ComponentName(name, name + ".Viewer");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(viewer, filter);
    }

    @Test
    public void backDialogOpensStoreOrWebWhenNoStore() {
        // With activity checking on, an intent without a matching activity fails, so the store or
        // web choice depends on the viewers registered.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity activity = launch();
        addViewer(activity, "browser", "http", "https");
        AlertDialog dialog = backDialog(activity);
        assertEquals("http://play.google.com/store/apps/details?id=com.ma.tv.remote.control",
                click(activity, dialog, DialogInterface.BUTTON_NEGATIVE));
        assertEquals("https://play.google.com/store/apps/developer?id=Sample%20Studio",
                click(activity, dialog, DialogInterface.BUTTON_NEUTRAL));

        // Once a market viewer exists, the same dialog must prefer market URIs.
        addViewer(activity, "store", "market");
        assertEquals("market://details?id=com.ma.tv.remote.control",
                click(activity, dialog, DialogInterface.BUTTON_NEGATIVE));
        assertEquals("market://search?q=pub:Sample%20Studio",
                click(activity, dialog, DialogInterface.BUTTON_NEUTRAL));
    }

    @Test
    public void deviceNameCapitalisesMakerAndModel() {
        // For example, maker acme with model acme x1 must give Acme X1, with the maker's name
        // appearing only once.
        ShadowBuild.setManufacturer("acme");
        ShadowBuild.setModel("X1 pro");
        assertEquals("Acme X1 pro", MainActivity.getDeviceName());
        ShadowBuild.setModel("acme x1");
        assertEquals("Acme X1", MainActivity.getDeviceName());
    }
}
