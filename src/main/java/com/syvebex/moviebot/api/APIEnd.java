/*
 * Declares the Retrofit endpoints of the movie-bot web service. Every method sends a GET to the
 * same path, picks the operation through a fixed page query parameter and adds its own query
 * values. Each returns the raw ResponseBody, which BaseActivity.startCall parses itself.
 */
package com.syvebex.moviebot.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface APIEnd {

    @GET("web-services/movie-bot/v1/?page=home")
    Call<ResponseBody> home();

    @GET("web-services/movie-bot/v1/?page=movie-of-the-day")
    Call<ResponseBody> movieOfTheDay();

    @GET("web-services/movie-bot/v1/?page=quick-search")
    Call<ResponseBody> quickSearch(
            @Query("query") String query
    );

    @GET("web-services/movie-bot/v1/?page=title-search")
    Call<ResponseBody> titleSearch(
            @Query("title") String title
    );

    /**
     * Retrofit leaves out any query parameter passed as null, so a filter the caller doesn't use
     * can be passed as null.
     */
    @GET("web-services/movie-bot/v1/?page=advance-search")
    Call<ResponseBody> advanceSearch(
            @Query("title") String title,
            @Query("genre") String genre,
            @Query("rating") String rating,
            @Query("release") String release
    );

    @GET("web-services/movie-bot/v1/?page=movies-of-actor")
    Call<ResponseBody> moviesOfActor(
            @Query("id") String star_id
    );

    @GET("web-services/movie-bot/v1/?page=detail")
    Call<ResponseBody> detail(
            @Query("movie") String movie_id
    );
}
