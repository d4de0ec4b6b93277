/*
 * Gson-mapped full detail of one movie, with snake_case JSON keys mapped by annotations, cast and
 * similar movies as Movie lists, and an expiry value. isSuccess decides whether a parsed response
 * carried real content. Movie reads the package-private expiry to decide staleness against
 * Utility.getCurrentGmtTimestamp. getRelativeTimeForExpiry turns the same value into display text.
 * toMovie goes the other way, producing a Movie that carries this detail.
 */
package com.syvebex.moviebot.model;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.syvebex.moviebot.util.Utility;

import java.util.List;

/**
 * Model class to hold single movie detail information
 */
public class MovieDetail {

    private final String id;
    private final String name;
    private final String image;
    private final String rating;
    private final String year;
    @SerializedName("content_rating")
    private final String contentRating;
    private final String video;
    private final String duration;
    private final List<String> genres;
    @SerializedName("release_date")
    private final String releaseDate;
    private final String director;
    private final String summary;
    private final String storyline;
    private final List<Movie> cast;
    @SerializedName("similar")
    private final List<Movie> similarMovies;
    @SerializedName("expires_on")
    private final long expiresOn;

    public MovieDetail(String id,
                       String name,
                       String image,
                       String rating,
                       String year,
                       String contentRating,
                       String video,
                       String duration,
                       List<String> genres,
                       String releaseDate,
                       String director,
                       String summary,
                       String storyline,
                       List<Movie> cast,
                       List<Movie> similarMovies,
                       long expiresOn) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.rating = rating;
        this.year = year;
        this.contentRating = contentRating;
        this.video = video;
        this.duration = duration;
        this.genres = genres;
        this.releaseDate = releaseDate;
        this.director = director;
        this.summary = summary;
        this.storyline = storyline;
        this.cast = cast;
        this.similarMovies = similarMovies;
        this.expiresOn = expiresOn;
    }

    public static MovieDetail fromJson(String json) {
        return new Gson().fromJson(json, MovieDetail.class);
    }

    /**
     * A detail counts as successful only when name is present and non-empty.
     */
    public boolean isSuccess() {
        return !TextUtils.isEmpty(this.name);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getRating() {
        return rating;
    }

    public String getYear() {
        return year;
    }

    public String getContentRating() {
        return contentRating;
    }

    public String getDuration() {
        return duration;
    }

    public String getGenres() {
        // Genres ["Drama", "Crime"] become "Drama, Crime".
        return TextUtils.join(", ", genres);
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getDirector() {
        return director;
    }

    public String getSummary() {
        return summary;
    }

    public String getStoryline() {
        return storyline;
    }

    public String getVideo() {
        return video;
    }

    public List<Movie> getCast() {
        return cast;
    }

    public List<Movie> getSimilarMovies() {
        return similarMovies;
    }

    /**
     * Package-private so that Movie.hasExpired, in the same package, can read it.
     */
    long getExpiresOn() {
        return expiresOn;
    }

    public String getRelativeTimeForExpiry() {
        // The span is lowercased to follow "Expires", giving text such as "Expires in 2 hours" for
        // a future value or "Expires 2 hours ago" for a past one.
        return expiresOn == 0 ? "" : ("Expires " + DateUtils.getRelativeTimeSpanString(
                expiresOn,
                Utility.getCurrentGmtTimestamp(),
                0).toString().toLowerCase());
    }

    /**
     * Convert {@link MovieDetail} object to {@link Movie} object, with the cast names as stars
     * and this detail attached.
     *
     * @return {@link Movie} object from {@link MovieDetail}
     */
    public Movie toMovie() {
        // Each cast member's name becomes one star name, kept in cast order.
        List<String> castNames = Stream.of(cast).map(Movie::getName).toList();
        // Cast names "A" and "B" give "A,B", with no space, unlike the separator in getGenres.
        String stars = TextUtils.join(",", castNames);
        Movie movie = new Movie(id, name, image, rating, stars, year);
        // Attaching this detail makes hasDetail true on the new movie and lets hasExpired use this
        // expiry; its randomId stays zero.
        movie.setDetail(this);
        return movie;
    }
}
