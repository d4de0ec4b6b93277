/*
 * Static helpers shared across screens. Images load through Picasso with optional placeholders,
 * rounded corners and a completion callback. Further helpers cover starting activities, the action
 * bar, the keyboard, sharing, store navigation, a connectivity check and chunked debug logging
 * gated by Constant flags. The home response is cached as Gson JSON under one key in private
 * SharedPreferences. getHomeResponse, saveMovieOfTheDay and getMovieOfTheDay all read or rewrite
 * that single stored string through the private save and get pair.
 */
package com.syvebex.moviebot.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.syvebex.moviebot.R;
import com.syvebex.moviebot.base.BaseActivity;
import com.syvebex.moviebot.listener.OnDoneListener;
import com.syvebex.moviebot.model.HomeResponse;
import com.syvebex.moviebot.model.Movie;
import com.syvebex.moviebot.widget.RoundedCornersTransformation;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Utility class for generic use
 */
public class Utility {

    public static void loadImage(String imageUrl, ImageView imageView) {
        // Short form: square corners, list-item placeholders and no completion callback.
        loadImage(imageUrl, imageView, false, true, null);
    }

    public static void loadImage(String imageUrl, ImageView imageView, boolean addRoundedCorner, boolean usePlaceHolder, OnDoneListener onDoneListener) {

        // Returns before Picasso is touched, so a null or empty url leaves the view's current
        // image as it is and never calls onDoneListener.
        if (imageUrl == null || imageUrl.isEmpty()) {
            return;
        }

        if (Constant.LOG_IMAGE_URL) {
            Utility.log(imageUrl);
        }

        // Both outcomes call onDone, so a listener learns that loading finished but not whether it
        // succeeded.
        Callback callback = onDoneListener == null ? null : new Callback() {
            @Override
            public void onSuccess() {
                onDoneListener.onDone();
            }

            @Override
            public void onError(Exception e) {
                onDoneListener.onDone();
            }
        };

        RequestCreator creator = Picasso.get() // shared Picasso instance
                .load(imageUrl) // get the image url
                .tag(imageView.getContext()) // set the context of the ImageView
                .fit() // resize the image to the ImageView's bounds
                .centerCrop();

        // Rounded-corner requests use the detail placeholder and all others the list-item one, for
        // both the loading image and the error image.
        if (usePlaceHolder) {
            creator.placeholder(addRoundedCorner ? R.mipmap.placeholder_detail : R.mipmap.placeholder_list_item);
            creator.error(addRoundedCorner ? R.mipmap.placeholder_detail : R.mipmap.placeholder_list_item);
        } else {
            creator.noPlaceholder();
        }

        if (addRoundedCorner) {
            creator.transform(new RoundedCornersTransformation(8, 4));
        }

        // The callback is null here when no listener was given.
        creator.into(imageView, callback);
    }

    /**
     * When isFinishing is true the context must be an AppCompatActivity, or the cast throws
     * ClassCastException.
     */
    public static void startActivity(Context context, Class<? extends BaseActivity> nextActivity, boolean isFinishing) {
        context.startActivity(new Intent(context, nextActivity));
        if (isFinishing) {
            ((AppCompatActivity) context).finish();
        }
    }

    /**
     * The context must be an AppCompatActivity; nothing happens if it has no support action bar.
     */
    public static void showBackArrow(Context context) {
        ActionBar actionBar = getSupportActionBar(context);
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private static ActionBar getSupportActionBar(Context context) {
        return ((AppCompatActivity) context).getSupportActionBar();
    }

    public static boolean internetNotAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True when the connectivity service is missing or no active network is reported.
        return connectivityManager == null || connectivityManager.getActiveNetworkInfo() == null;
    }

    /**
     * Logs a one-line summary: outcome, HTTP code, and the gap in milliseconds between sending the
     * request and receiving the response.
     */
    public static void log(Response response) {
        log(
                (response.isSuccessful() ? "SUCCESSFUL" : "FAILURE)") +
                        " | Response Code : " + response.code() +
                        " | Response Time : " + (response.receivedResponseAtMillis() - response.sentRequestAtMillis()) + " ms"
        );
    }

    /**
     * Does nothing unless Constant.ENABLE_LOG is set; text that is not JSON goes out in one call,
     * while JSON is split into slices.
     */
    public static void log(String log) {
        if (Constant.ENABLE_LOG) {
            if (!isJSONValid(log)) {
                Log.e("LOG", log);
                return;
            } else if (!Constant.LOG_JSON_IN_FORMAT) {
                // Without formatting, Gson re-encodes the text as one JSON string literal,
                // escaping quotes and newlines so it prints on a single line.
                log = new Gson().toJson(log);
            }

            // Text goes out in slices of at most 4000 characters: 9000 characters give slices
            // 0-4000, 4000-8000 and 8000-9000, tagged "LOG 0" to "LOG 2".
            int maxLogSize = 4000;
            for (int i = 0; i <= log.length() / maxLogSize; i++) {
                int start = i * maxLogSize;
                int end = (i + 1) * maxLogSize;
                end = end > log.length() ? log.length() : end;
                Log.e("LOG " + i + " ", log.substring(start, end));
            }
        }
    }

    /**
     * Objects are serialized with Gson first, then the String overload decides how to print the
     * result.
     */
    public static void log(Object log) {
        log(new Gson().toJson(log));
    }

    /**
     * Accepts text that parses as a JSON object or a JSON array; null and anything else, including
     * bare strings or numbers, count as invalid.
     */
    private static boolean isJSONValid(String test) {
        if (test == null) {
            return false;
        }

        try {
            new JSONObject(test);
        } catch (JSONException ex) {
            // not an object, a valid JSONArray counts as well
            try {
                new JSONArray(test);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }

    /**
     * @return the "page" query parameter of the call's request url
     */
    public static String parseCall(Call<ResponseBody> call) {
        // Gives null when the url has no page parameter.
        return call.request().url().queryParameter("page");
    }

    public static void openPlayStore(Context context) {
        try {
            // Tries the market: URI first and falls back to the web listing in
            // Constant.APP_PLAY_STORE_URL when no app can handle it.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.moviebot")));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.APP_PLAY_STORE_URL)));
        }
    }

    /**
     * Both ends are inclusive: (1, 3) gives ["1", "2", "3"], and a start greater than the end
     * gives an empty list.
     */
    public static List<String> generateListOfNumbers(int start, int end) {
        List<String> numbers = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            numbers.add(String.valueOf(i));
        }
        return numbers;
    }

    private static SharedPreferences getSharedPref(Context context) {
        return context.getSharedPreferences(Constant.MOVIE_BOT_SHARED_PREF, Context.MODE_PRIVATE);
    }

    private static void save(Context context, String key, String value) {
        SharedPreferences.Editor editor = getSharedPref(context).edit();
        editor.putString(key, value);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        editor.apply();
    }

    private static String get(Context context, String key) {
        // Missing keys read as an empty string, never null, which getHomeResponse treats as
        // nothing stored.
        return getSharedPref(context).getString(key, "");
    }

    public static boolean isNewHomeResponse(Context context, HomeResponse homeResponse) {
        String previousHomeResponse = get(context, Constant.HOME_RESPONSE_TAG);
        // Compares the stored JSON text with this response's Gson JSON. With nothing stored, the
        // empty string never matches, so the response counts as new. A difference in any
        // serialized field, including the movie of the day and its detail, also makes it new.
        return !previousHomeResponse.equals(homeResponse.toString());
    }

    public static void saveHomeResponse(Context context, HomeResponse homeResponse) {
        save(context, Constant.HOME_RESPONSE_TAG, homeResponse.toString());
    }

    public static HomeResponse getHomeResponse(Context context) {
        String homeResponseAsString = get(context, Constant.HOME_RESPONSE_TAG);
        return homeResponseAsString.isEmpty() ? null : HomeResponse.fromJson(homeResponseAsString);
    }

    public static void saveMovieOfTheDay(Context context, Movie movieOfTheDay) {
        HomeResponse homeResponse = getHomeResponse(context);
        if (homeResponse == null) {
            // With nothing cached, a minimal response is built with no version notice and an empty
            // header and movie list, so the movie of the day can still be stored.
            homeResponse = new HomeResponse(null, "", Collections.emptyList(), movieOfTheDay);
        } else {
            // Otherwise only the movie of the day is replaced, and the rest of the cached response
            // is written back unchanged.
            homeResponse.setMovieOfTheDay(movieOfTheDay);
        }
        Utility.saveHomeResponse(context, homeResponse);
    }

    public static Movie getMovieOfTheDay(Context context) {
        HomeResponse homeResponse = getHomeResponse(context);
        return homeResponse == null ? null : homeResponse.getMovieOfTheDay();
    }

    public static long getCurrentGmtTimestamp() {
        // Epoch milliseconds; Movie.hasExpired and MovieDetail.getRelativeTimeForExpiry compare
        // expiry values against this.
        return Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis();
    }

    public static String getVideoUrl(String videoId) {
        // With id "abc" this gives BASE_URL followed by
        // web-services/movie-bot/v1/?page=video&video_id=abc.
        return Constant.BASE_URL
                + Constant.URL_PATH
                + "video"
                + "&video_id=" + videoId;
    }

    // Share functionality
    public static void shareUrl(Context context, String shareContent) {
        // Plain-text ACTION_SEND intent started directly, without a chooser, so the system picks
        // the receiving app or asks for one.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
        sendIntent.setType("text/plain");
        context.startActivity(sendIntent);
    }

    /**
     * Method to hide the keyboard
     *
     * @param view from which the keyboard needs to be hidden
     */
    public static void hideKeyboard(EditText view) {
        // The keyboard is hidden through the EditText's window token; nothing happens if the input
        // method service is unavailable.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
