/*
 * Checks the about screen: the version it shows, the developer button's view intent, the rate
 * action's market link and the share action's plain-text intent. It also checks that the rate
 * action falls back to the web store page once Robolectric resolves only intents that some
 * activity can handle.
 */
package com.syvebex.moviebot.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import com.syvebex.moviebot.R;
import com.syvebex.moviebot.RobolectricHost;
import com.syvebex.moviebot.util.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void aboutShowsTheVersionAndOpensTheDeveloperPageTheStoreAndSharing() {
        // Runs first so that the service and the content provider are ready before the activity
        // loads anything.
        RobolectricHost.start();
        AboutActivity about = RobolectricHost.launch(new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class));
        assertEquals("1.3.0", about.txtVersionName.getText().toString());

        about.findViewById(R.id.btnAboutDeveloper).performClick();
        // The click's debouncing lets the next click through once the main thread has run.
        shadowOf(Looper.getMainLooper()).idle();
        Intent developer = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, developer.getAction());
        assertEquals("https://developer.example/", developer.getDataString());

        // Activity checking is still off here, so Robolectric records the market intent even
        // though nothing handles it.
        shadowOf(about).clickMenuItem(R.id.action_rate);
        assertEquals("market://details?id=com.example.moviebot", shadowOf(about).getNextStartedActivity().getDataString());

        // The share text must be the store URL itself, compared against the constant.
        shadowOf(about).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(Constant.APP_PLAY_STORE_URL, share.getStringExtra(Intent.EXTRA_TEXT));

        // With no store app to take the market link, the store's web page opens.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The registered browser takes only https view intents, so the market link still finds no
        // handler and the app has to send the store URL instead.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        ComponentName browser = new ComponentName("browser", "browser.Browser");
        shadowOf(about.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(about.getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(about).clickMenuItem(R.id.action_rate);
        assertEquals(Uri.parse(Constant.APP_PLAY_STORE_URL), shadowOf(about).getNextStartedActivity().getData());
    }
}
