/*
 * Gson-mapped search result: a title read from the key search_result_title plus the matched
 * movies. toMovieSearchResult parses one from JSON, and toString writes it back with the same
 * keys.
 */
package com.syvebex.moviebot.model;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MovieSearchResult {

    @SerializedName("search_result_title")
    private final String searchResultTitle;
    private final List<Movie> movies;

    public MovieSearchResult(String searchResultTitle, List<Movie> movies) {
        this.searchResultTitle = searchResultTitle;
        this.movies = movies;
    }

    public static MovieSearchResult toMovieSearchResult(String json) {
        return new Gson().fromJson(json, MovieSearchResult.class);
    }

    public String getSearchResultTitle() {
        return searchResultTitle;
    }

    public List<Movie> getMovies() {
        return movies;
    }

    @NonNull
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
