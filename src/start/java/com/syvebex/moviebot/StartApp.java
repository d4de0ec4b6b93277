/*
 * Launches the app from its launcher intent under Robolectric, against the local service that
 * RobolectricHost starts. It advances the main looper by the splash time-out so that the splash
 * starts the next activity, then launches that activity. It waits until the grid has rows, then
 * prints the toolbar and each visible movie's name and rating.
 */
package com.syvebex.moviebot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.syvebex.moviebot.util.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start: the README's start command runs this under Robolectric. It launches the manifest's
 * launcher activity against the stand-in service, lets the splash open the home screen, and prints
 * what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        System.out.println("Stand-in web service: " + RobolectricHost.start().baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = RobolectricHost.launch(launcher);
        System.out.println("Launched " + splash.getClass().getSimpleName());
        // The looper clock moves forward by exactly the splash time-out, so the splash's delayed
        // start of the home screen has already run when follow reads the started intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constant.SPLASH_PAGE_TIME_OUT));
        Activity home = RobolectricHost.follow(splash);
        System.out.println("After the splash: " + home.getClass().getSimpleName()
                + (splash.isFinishing() ? ", the splash finished" : ""));
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        // Waits for attached rows rather than adapter items, because the loop below reads child
        // views.
        RobolectricHost.waitFor(() -> grid.getChildCount() > 0);
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        System.out.println(toolbar.getTitle() + " - " + toolbar.getSubtitle());
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.txtMovieName);
            TextView rating = grid.getChildAt(i).findViewById(R.id.txtMovieRating);
            System.out.println("  " + name.getText() + "  " + rating.getText());
        }
        // Only rows laid out on screen are printed, so the child count can be smaller than the
        // adapter's item count.
        System.out.println(grid.getChildCount() + " of " + grid.getAdapter().getItemCount() + " movies on screen");
    }
}
