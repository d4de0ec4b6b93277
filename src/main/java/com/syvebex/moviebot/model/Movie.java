/*
 * Holds one movie as parsed by Gson, and builds image links from a stored image key and the URL
 * pieces in Constant. It can also carry a MovieDetail, which decides expiry. A detail is attached
 * later with setDetail or comes already attached from MovieDetail.toMovie. hasExpired treats a
 * movie without a detail as expired; otherwise it compares the detail's expiry with Utility's
 * current timestamp.
 */
package com.syvebex.moviebot.model;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvebex.moviebot.util.Constant;
import com.syvebex.moviebot.util.Utility;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Model to hold single movie information
 */
public class Movie {

    private MovieDetail detail;
    /**
     * Zero until setRandomId is called; toString serializes it along with the other fields.
     */
    private int randomId;

    private final String id;
    private final String name;
    private final String image;
    private final String rating;
    private final String stars;
    private final String year;

    public Movie(String id, String name, String image, String rating, String stars, String year) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.rating = rating;
        this.stars = stars;
        this.year = year;
    }

    public static Movie fromJson(String json) {
        return new Gson().fromJson(json, Movie.class);
    }

    /**
     * A TypeToken carries the ArrayList<Movie> element type past generic erasure, so Gson builds
     * Movie objects rather than maps.
     */
    public static List<Movie> parseList(String response) {
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<Movie>>() {
        }.getType();
        return gson.fromJson(response, type);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        // With image "abc" this gives IMAGE_BASE_URL + "abc" + THUMBNAIL_IMAGE; getPoster differs
        // only in the suffix.
        return image == null ?
                Constant.IMAGE_PLACEHOLDER :
                Constant.IMAGE_BASE_URL + image + Constant.THUMBNAIL_IMAGE;
    }

    public String getPoster() {
        return image == null ?
                Constant.IMAGE_PLACEHOLDER :
                Constant.IMAGE_BASE_URL + image + Constant.POSTER_IMAGE;
    }

    public String getRating() {
        return rating == null ? "" : rating;
    }

    public String getStars() {
        return stars;
    }

    public String getYear() {
        return year;
    }

    public MovieDetail getDetail() {
        return detail;
    }

    public void setDetail(MovieDetail detail) {
        this.detail = detail;
    }

    /**
     * @return the random id assigned to this movie
     */
    public int getRandomId() {
        return randomId;
    }

    /**
     * Assign a random id to this movie
     */
    public void setRandomId() {
        // Each call draws a fresh value from a new Random over the whole int range, so it can be
        // negative and is not checked for uniqueness.
        this.randomId = new Random().nextInt();
    }

    public String getNameWithYear() {
        // Name "Heat" with year "1995" gives "Heat (1995)"; a null or empty year gives just
        // "Heat".
        return name + ((year == null || year.isEmpty()) ? "" : (" (" + year + ")"));
    }

    public boolean hasDetail() {
        return detail != null;
    }

    public boolean hasExpired() {
        // The short-circuit keeps getDetail() from being dereferenced when no detail is attached.
        return !hasDetail() || Utility.getCurrentGmtTimestamp() > getDetail().getExpiresOn();
    }

    @NonNull
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
