/*
 * Drives the splash and home screens against the local service. It covers splash timing, the grid
 * loaded first from the service and then from the cache while offline, the error and update
 * dialogs, back handling with the drawer, the drawer and search actions, and the saved movie of
 * the day. Going offline means clearing the active network info; setUp keeps the original so it
 * can be put back.
 */
package com.syvebex.moviebot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.syvebex.moviebot.R;
import com.syvebex.moviebot.RobolectricHost;
import com.syvebex.moviebot.model.Movie;
import com.syvebex.moviebot.stub.MovieBotServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * This is the single server that RobolectricHost starts for the whole run, so any change made
     * to it outlives the test that made it.
     */
    private MovieBotServer server;
    /**
     * Holds the network info that was active at setUp, so setOnline(true) can restore it after it
     * has been cleared.
     */
    private NetworkInfo network;

    @Before
    public void setUp() {
        server = RobolectricHost.start();
        network = connectivity().getActiveNetworkInfo();
    }

    private static HomeActivity launchHome() {
        return RobolectricHost.launch(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    /**
     * Waits on the adapter's item count, which is set once the movies arrive, not on laid-out
     * rows.
     */
    private static HomeActivity loadedHome() {
        HomeActivity home = launchHome();
        RobolectricHost.waitFor(() -> home.recyclerView.getAdapter().getItemCount() > 0);
        return home;
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private void setOnline(boolean online) {
        shadowOf(connectivity()).setActiveNetworkInfo(online ? network : null);
    }

    private static AlertDialog waitForDialog() {
        // Both checks are needed: the latest dialog may not be an alert, or it may be one that an
        // earlier step already dismissed.
        RobolectricHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void splashOpensHomeAfterTwoSecondsAndIgnoresBack() {
        Context context = RuntimeEnvironment.getApplication();
        // The time is read before the launch, so the 1999 ms idle ends one millisecond short of
        // the splash's two-second mark, wherever the launch left the clock.
        long start = SystemClock.uptimeMillis();
        Activity splash = RobolectricHost.launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        assertTrue(splash instanceof SplashActivity);
        // Back is pressed during the wait; the splash must neither finish nor start anything
        // before the time-out.
        splash.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 1999 - SystemClock.uptimeMillis()));
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeShowsTheGridAndHeaderAndShowsThemFromTheCacheOnTheNextStart() {
        HomeActivity home = loadedHome();
        assertEquals("Top rated movies", home.toolbar.getSubtitle());
        assertEquals(3, ((GridLayoutManager) home.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(12, home.recyclerView.getAdapter().getItemCount());

        // Going offline after one successful load shows that the second launch takes its grid and
        // subtitle from what the first load cached.
        setOnline(false);
        HomeActivity next = launchHome();
        assertEquals("Top rated movies", next.toolbar.getSubtitle());
        assertEquals(12, next.recyclerView.getAdapter().getItemCount());
        // An error over the cached grid is only a toast.
        RobolectricHost.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(next.getString(R.string.error_message), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void errorWithNothingOnScreenOffersRetryOrClosing() {
        setOnline(false);
        HomeActivity home = launchHome();
        AlertDialog dialog = waitForDialog();
        assertEquals(home.getString(R.string.error_message), message(dialog));
        assertEquals(home.getString(R.string.retry), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());

        setOnline(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RobolectricHost.waitFor(() -> home.recyclerView.getAdapter().getItemCount() == 12);

        // Clearing the app's preferences removes what was cached, so the next offline launch has
        // nothing on screen and shows the dialog instead of a toast.
        RuntimeEnvironment.getApplication().getSharedPreferences("movie_bot_shared_pref", 0).edit().clear().commit();
        setOnline(false);
        HomeActivity other = launchHome();
        // The negative button must close the screen; idle runs any work the click posted before
        // isFinishing is read.
        waitForDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(other.isFinishing());
    }

    @Test
    public void reportedNewVersionShowsTheUpdateDialog() {
        // The service's latest version code is raised for this test only and set back in finally,
        // because the server lives for the whole run and the other tests expect no update dialog.
        server.setLatestVersionCode(7);
        try {
            HomeActivity home = launchHome();
            AlertDialog dialog = waitForDialog();
            assertEquals("A new version of MovieBot is available.", message(dialog));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Accepting the update opens the store link and finishes home; declining, below, only
            // finishes home and starts nothing.
            assertEquals("market://details?id=com.example.moviebot", shadowOf(home).getNextStartedActivity().getDataString());
            assertTrue(home.isFinishing());

            HomeActivity again = launchHome();
            waitForDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(again).getNextStartedActivity());
            assertTrue(again.isFinishing());
        } finally {
            server.setLatestVersionCode(6);
        }
    }

    @Test
    public void backClosesTheDrawerElseNeedsASecondPress() {
        HomeActivity home = loadedHome();
        home.drawerLayout.openDrawer(GravityCompat.START, false);
        home.onBackPressed();
        // The drawer slides closed as frames are drawn.
        RobolectricHost.waitFor(() -> {
            // computeScroll is called by hand to step the drawer's closing slide forward.
            home.drawerLayout.computeScroll();
            return !home.drawerLayout.isDrawerOpen(GravityCompat.START);
        });
        assertFalse(home.isFinishing());

        // With the drawer closed, the first back press only shows a toast, and a second press
        // right after it finishes the screen.
        home.onBackPressed();
        assertEquals(home.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void drawerItemsAndSearchActionOpenTheirScreens() {
        HomeActivity home = loadedHome();
        // The two arrays pair up by index: each drawer item must start the screen at the same
        // position.
        int[] items = {R.id.navAbout, R.id.navAdvanceSearch, R.id.navMovieRecommendation, R.id.navSearchByTitle};
        Class<?>[] screens = {AboutActivity.class, AdvanceSearchActivity.class, MovieRecommendationActivity.class, TitleSearchActivity.class};
        for (int i = 0; i < items.length; i++) {
            home.navigationView.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        shadowOf(home).clickMenuItem(R.id.actionSearch);
        assertEquals(TitleSearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void movieOfTheDayIsFetchedOnceThenReusedUntilItExpires() {
        HomeActivity home = loadedHome();
        home.navigationView.getMenu().performIdentifierAction(R.id.navMovieOfTheDay, 0);
        // The movie of the day is fetched before the detail screen starts, so the wait uses peek,
        // which leaves the intent for follow to take.
        RobolectricHost.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        MovieDetailActivity detail = RobolectricHost.follow(home);
        // The extra is the movie as JSON, and hasDetail shows that it already holds the full
        // detail.
        Movie movie = Movie.fromJson(detail.getIntent().getStringExtra("movie"));
        assertTrue(movie.hasDetail());
        assertEquals(movie.getName(), detail.txtMovieName.getText().toString());
        assertEquals(View.VISIBLE, detail.layoutBasicInfo.getVisibility());
        assertTrue(detail.getSupportActionBar().getSubtitle().toString().startsWith("Expires in"));

        // The saved movie opens at once, with no call.
        home.navigationView.getMenu().performIdentifierAction(R.id.navMovieOfTheDay, 0);
        // The second tap must start detail at once with the same JSON, which shows that no fetch
        // happened.
        assertEquals(movie.toString(), shadowOf(home).getNextStartedActivity().getStringExtra("movie"));
    }
}
