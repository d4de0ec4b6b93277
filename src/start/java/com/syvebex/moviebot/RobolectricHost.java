package com.syvebex.moviebot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.squareup.picasso.PicassoProvider;
import com.syvebex.moviebot.stub.MovieBotServer;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The host's part of a run under Robolectric, done as a device does it: the stand-in web service
 * from stubs/ runs on this machine and the app's setting (moviebot.base_url) points at it, the
 * manifest's content provider is created, activities start from the intents the app sends, and the
 * main thread runs until what is awaited has arrived.
 */
public final class RobolectricHost {

    private static MovieBotServer server;

    private RobolectricHost() {
    }

    /**
     * Starts the stand-in service once for the whole run, before the app reads its setting.
     */
    public static MovieBotServer start() {
        if (server == null) {
            try {
                server = new MovieBotServer(0, Paths.get("stubs/server"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("moviebot.base_url", server.baseUrl());
        }
        Robolectric.setupContentProvider(PicassoProvider.class);
        return server;
    }

    /**
     * Creates, starts and shows the activity that the intent names.
     */
    public static <T extends Activity> T launch(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<T> activityClass = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(activityClass, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Launches the activity that the given one started last.
     */
    public static <T extends Activity> T follow(Activity activity) {
        return launch(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Runs the main thread, its clock going on, until the condition holds; replies from the service
     * come in on other threads meanwhile.
     */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("Still waiting after 10 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
