/*
 * Shows one movie's details. The movie arrives as JSON text in the launching intent, and its name,
 * rating and images appear at once. The remaining fields come either from detail already attached
 * to the movie or from a detail API call. onCreate binds views and then calls loadMovieInfo, which
 * either fills the screen directly or starts a request whose result reaches onSuccess or onError.
 * populateMovieDetail hands the MovieDetail to helpers that each hide their section when its data
 * is null or empty. Tapping a similar movie reopens this screen, tapping a cast member opens that
 * actor's movie list, and the trailer button opens the video player.
 */
package com.syvebex.moviebot.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syvebex.moviebot.R;
import com.syvebex.moviebot.adapter.MoviesListAdapter;
import com.syvebex.moviebot.base.BaseActivity;
import com.syvebex.moviebot.model.Movie;
import com.syvebex.moviebot.model.MovieDetail;
import com.syvebex.moviebot.util.Constant;
import com.syvebex.moviebot.util.Utility;

import java.util.List;

public class MovieDetailActivity extends BaseActivity {

    @BindView(R.id.imgMovie)
    ImageView imgMovie;
    @BindView(R.id.txtMovieName)
    TextView txtMovieName;
    @BindView(R.id.txtRating)
    TextView txtRating;
    @BindView(R.id.txtContentRating)
    TextView txtContentRating;
    @BindView(R.id.txtDuration)
    TextView txtDuration;
    @BindView(R.id.txtGenres)
    TextView txtGenres;
    @BindView(R.id.txtReleaseDate)
    TextView txtReleaseDate;
    @BindView(R.id.txtDirector)
    TextView txtDirector;
    @BindView(R.id.txtMovieSummary)
    TextView txtMovieSummary;
    @BindView(R.id.txtMovieStoryline)
    TextView txtMovieStoryline;
    @BindView(R.id.txtCastTitle)
    TextView txtCastTitle;
    @BindView(R.id.txtSimilarMoviesTitle)
    TextView txtSimilarMoviesTitle;
    /**
     * Typed as View rather than RecyclerView because it is a container: the actual RecyclerView is
     * looked up inside it by R.id.recyclerView when its adapter is set.
     */
    @BindView(R.id.recyclerViewSimilarMovies)
    View recyclerViewSimilarMovies;
    @BindView(R.id.recyclerViewCast)
    View recyclerViewCast;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.btnWatchTrailer)
    Button btnWatchTrailer;
    @BindView(R.id.layoutBasicInfo)
    LinearLayout layoutBasicInfo;

    /**
     * Set once by loadMovieInfo. fetchMovieDetail and navigateToVideoPlayerScreen read its id and
     * name, so they depend on loadMovieInfo having run first.
     */
    private Movie movie;

    @Override
    protected int getLayout() {
        return R.layout.activity_movie_detail;
    }

    /**
     * The movie travels as its toString() text under MOVIE_TAG, and loadMovieInfo reads it back with
     * Movie.fromJson, so those two formats must stay in step.
     */
    public static Intent createIntent(Context context, Movie movie) {
        Intent intent = new Intent(context, MovieDetailActivity.class);
        intent.putExtra(Constant.MOVIE_TAG, movie.toString());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before loadMovieInfo writes to them, so this order must not change.
        setLayoutAndBindView();
        setUpProgressDialog();
        loadMovieInfo();
    }

    private void loadMovieInfo() {
        // Reads back the text that createIntent wrote under MOVIE_TAG. There is no fallback if the
        // extra is absent.
        movie = Movie.fromJson(bundle.getString(Constant.MOVIE_TAG));
        setTitle(movie.getName());
        txtMovieName.setText(movie.getName());
        txtRating.setText(movie.getRating());
        // Show the thumbnail first, then replace it with the full poster once loaded
        Utility.loadImage(movie.getThumbnail(), imgMovie, true, true, () -> {
            // The inner call passes null as its callback, so the chain ends once the poster has
            // loaded.
            Utility.loadImage(movie.getPoster(), imgMovie, true, false, null);
        });
        // A movie that already carries detail skips the network round trip. Otherwise the sections
        // stay as laid out until onSuccess fills them.
        if (movie.hasDetail()) {
            populateMovieDetail(movie.getDetail());
        } else {
            fetchMovieDetail();
        }
    }

    private void fetchMovieDetail() {
        // The endpoint is prepared only on this path, because a movie with detail never calls the
        // API from this screen.
        setUpApiEndpoint();
        progressBar.setVisibility(View.VISIBLE);
        // The response comes back through onSuccess or onError, and both hide progressBar again.
        startCall(false, apiEnd.detail(movie.getId()));
    }

    private void populateMovieDetail(MovieDetail movieDetail) {
        // The basic info block becomes visible only once detail exists, whether it came with the
        // movie or from the API.
        layoutBasicInfo.setVisibility(View.VISIBLE);
        setSubtitle(movieDetail.getRelativeTimeForExpiry());

        // Overwrites the rating that loadMovieInfo took from the Movie with the rating from the
        // detail.
        txtRating.setText(movieDetail.getRating());
        txtContentRating.setText(movieDetail.getContentRating());
        txtDuration.setText(movieDetail.getDuration());
        txtGenres.setText(movieDetail.getGenres());
        txtReleaseDate.setText(movieDetail.getReleaseDate());
        txtDirector.setText(movieDetail.getDirector());
        populateSummary(movieDetail.getSummary());
        populateStoryline(movieDetail.getStoryline());
        populateSimilarMovies(movieDetail.getSimilarMovies());
        populateCast(movieDetail.getCast());
        populateWatchTrailerButton(movieDetail.getVideo());
    }

    private void populateSimilarMovies(List<Movie> similarMovies) {
        if (similarMovies != null && !similarMovies.isEmpty()) {
            txtSimilarMoviesTitle.setVisibility(View.VISIBLE);
            recyclerViewSimilarMovies.setVisibility(View.VISIBLE);

            // The lambda's movie parameter shadows the field and refers to the tapped similar
            // movie. Each tap stacks a new MovieDetailActivity on top of this one.
            MoviesListAdapter moviesListAdapter = new MoviesListAdapter(similarMovies, movie -> startActivity(createIntent(MovieDetailActivity.this, movie)));
            ((RecyclerView) recyclerViewSimilarMovies.findViewById(R.id.recyclerView)).setAdapter(moviesListAdapter);
        } else {
            txtSimilarMoviesTitle.setVisibility(View.GONE);
            recyclerViewSimilarMovies.setVisibility(View.GONE);
        }
    }

    /**
     * Cast members reuse the Movie type: the id and name of each entry serve as the actor id and
     * actor name for MoviesOfActorActivity.
     */
    private void populateCast(List<Movie> cast) {
        if (cast != null && !cast.isEmpty()) {
            txtCastTitle.setVisibility(View.VISIBLE);
            recyclerViewCast.setVisibility(View.VISIBLE);

            MoviesListAdapter castListAdapter = new MoviesListAdapter(cast, movie -> {
                // A cast entry without an id does nothing when tapped, because the id is the only
                // key MoviesOfActorActivity uses to fetch movies.
                if (movie.getId() == null) {
                    return;
                }
                Intent intent = new Intent(MovieDetailActivity.this, MoviesOfActorActivity.class);
                intent.putExtra(Constant.EXTRA_ACTOR_ID, movie.getId());
                intent.putExtra(Constant.EXTRA_ACTOR_NAME, movie.getName());
                startActivity(intent);
            });
            ((RecyclerView) recyclerViewCast.findViewById(R.id.recyclerView)).setAdapter(castListAdapter);
        } else {
            txtCastTitle.setVisibility(View.GONE);
            recyclerViewCast.setVisibility(View.GONE);
        }
    }

    /**
     * Hidden on null or empty text, so no blank block is left. populateStoryline follows the same
     * rule.
     */
    private void populateSummary(String summary) {
        if (summary != null && !summary.isEmpty()) {
            txtMovieSummary.setVisibility(View.VISIBLE);
            txtMovieSummary.setText(summary);
        } else {
            txtMovieSummary.setVisibility(View.GONE);
        }
    }

    private void populateStoryline(String storyline) {
        if (storyline != null && !storyline.isEmpty()) {
            txtMovieStoryline.setVisibility(View.VISIBLE);
            txtMovieStoryline.setText(storyline);
        } else {
            txtMovieStoryline.setVisibility(View.GONE);
        }
    }

    /**
     * The listener captures videoId. A later call with a non-empty id replaces the listener, and
     * an empty id hides the button.
     */
    private void populateWatchTrailerButton(String videoId) {
        if (videoId != null && !videoId.isEmpty()) {
            btnWatchTrailer.setVisibility(View.VISIBLE);
            btnWatchTrailer.setOnClickListener(view -> {
                navigateToVideoPlayerScreen(videoId);
            });
        } else {
            btnWatchTrailer.setVisibility(View.GONE);
        }
    }

    private void navigateToVideoPlayerScreen(String videoId) {
        Intent intent = new Intent(this, VideoPlayerActivity.class);
        intent.putExtra(Constant.EXTRA_VIDEO_ID, videoId);
        // The movie name travels with the video id under its own extra.
        intent.putExtra(Constant.EXTRA_MOVIE_NAME, movie.getName());
        startActivity(intent);
    }

    /**
     * This screen starts only the detail request, so requestType is not inspected here. A response
     * that parses but reports failure is routed through onError with a generic string, and onError
     * hides the progress bar.
     */
    @Override
    protected void onSuccess(String response, String requestType) {
        progressBar.setVisibility(View.GONE);
        MovieDetail movieDetail = MovieDetail.fromJson(response);
        if (movieDetail.isSuccess()) {
            populateMovieDetail(movieDetail);
        } else {
            onError(getString(R.string.error_message), requestType);
        }
    }

    @Override
    protected void onError(String error, String requestType) {
        progressBar.setVisibility(View.GONE);
        toast(error);
    }
}
