/*
 * Gson-mapped payload for the home screen: an optional app version notice, a list header with its
 * movies, and a movie of the day. fromJson and toString convert both ways through Gson with the
 * same JSON keys, which lets Utility store it as a string and later rebuild or compare it. Only
 * the movie of the day can change after construction, through setMovieOfTheDay.
 */
package com.syvebex.moviebot.model;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeResponse {

    /**
     * If this response is not null then a new app version is available. Otherwise ignore it.
     */
    @SerializedName("app_version_status")
    private final String appVersionStatus;

    @SerializedName("movies_list_header")
    private final String moviesListHeader;

    private final List<Movie> movies;

    @SerializedName("movie_of_the_day")
    private Movie movieOfTheDay;

    public HomeResponse(String appVersionStatus, String moviesListHeader, List<Movie> movies, Movie movieOfTheDay) {
        this.appVersionStatus = appVersionStatus;
        this.moviesListHeader = moviesListHeader;
        this.movies = movies;
        this.movieOfTheDay = movieOfTheDay;
    }

    public static HomeResponse fromJson(String json) {
        return new Gson().fromJson(json, HomeResponse.class);
    }

    public boolean newVersionAvailable() {
        // Any non-null value, even an empty string, counts as a new version.
        return appVersionStatus != null;
    }

    public String getAppVersionStatus() {
        return appVersionStatus;
    }

    public String getMoviesListHeader() {
        return moviesListHeader;
    }

    public List<Movie> getMovies() {
        return movies;
    }

    public Movie getMovieOfTheDay() {
        return movieOfTheDay;
    }

    public void setMovieOfTheDay(Movie movieOfTheDay) {
        this.movieOfTheDay = movieOfTheDay;
    }

    @NonNull
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
