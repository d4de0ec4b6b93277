/*
 * Builds movie recommendations from favourites the user picks through search. Typing in edtSearch
 * is debounced and sent as a quick search. Tapping a result requests that movie's detail, and the
 * detail response becomes a Movie that is shown as a removable chip and fed into the
 * recommendations. updateRecommendedMovies rebuilds the grid from the similar movies of every
 * favourite, ranked by how many favourites suggest each one. The lists are changed in place, and
 * the two shown in grids are followed by notifyDataSetChanged.
 */
package com.syvebex.moviebot.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.robertlevonyan.views.chip.Chip;
import com.syvebex.moviebot.R;
import com.syvebex.moviebot.adapter.MoviesGridAdapter;
import com.syvebex.moviebot.adapter.MoviesVerticalListAdapter;
import com.syvebex.moviebot.base.BaseActivity;
import com.syvebex.moviebot.model.Movie;
import com.syvebex.moviebot.model.MovieDetail;
import com.syvebex.moviebot.util.Constant;
import com.syvebex.moviebot.util.Utility;
import com.syvebex.moviebot.widget.EditTextDebounce;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MovieRecommendationActivity extends BaseActivity {

    @BindView(R.id.flexboxLayout)
    FlexboxLayout flexboxLayout;
    @BindView(R.id.rvSearchResults)
    RecyclerView rvSearchResults;
    @BindView(R.id.rvRecommendedMovies)
    RecyclerView rvRecommendedMovies;
    @BindView(R.id.txtRecommendedMoviesLabel)
    TextView txtRecommendedMoviesLabel;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * The lists are final and changed only in place. recommendedMovies and searchResults are
     * handed to the adapters, which keep those same list objects.
     */
    final List<Movie> favouriteMovies = new ArrayList<>();
    final List<Movie> recommendedMovies = new ArrayList<>();
    final List<Movie> searchResults = new ArrayList<>();
    private MoviesGridAdapter recommendedMoviesGridAdapter;
    private MoviesVerticalListAdapter movieSearchResultsListAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_movie_recommendation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutAndBindView();
        setUpApiEndpoint();
        setUpProgressDialog();
        setUpSearchInput();
        // Both adapters must exist before any search result or favourite arrives, because the
        // update methods call notifyDataSetChanged on them.
        setUpRecommendedMoviesRecyclerView();
        setUpSearchResultsRecyclerView();
    }

    private void addFavouriteMovie(Movie movie) {
        // Duplicates are detected by movie id, so picking the same movie again adds no second chip
        // and leaves the recommendations unchanged.
        if (movieAlreadyExistsInFavouriteList(movie)) return;

        favouriteMovies.add(movie);
        // The random id links the chip to this movie: it becomes the chip's view id, and
        // removeFavouriteMovie matches on it.
        movie.setRandomId();
        Chip chip = (Chip) LayoutInflater.from(this).inflate(R.layout.layout_chip_item, null);
        chip.setId(movie.getRandomId());
        chip.setText(movie.getNameWithYear());
        chip.setClosable(true);
        // Both closing the chip and tapping it remove the favourite.
        chip.setOnCloseClickListener(view -> {
            removeFavouriteMovie(movie);
        });
        chip.setOnClickListener(view -> {
            removeFavouriteMovie(movie);
        });
        chip.setLayoutParams(new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT));
        FlexboxLayout.LayoutParams lp = (FlexboxLayout.LayoutParams) chip.getLayoutParams();
        // setMargins takes raw pixels, so these gaps do not scale with screen density.
        lp.setMargins(16, 10, 16, 10);
        chip.setLayoutParams(lp);
        flexboxLayout.addView(chip);

        updateRecommendedMovies();
    }

    private boolean movieAlreadyExistsInFavouriteList(Movie movie) {
        return Stream.of(favouriteMovies).filter(favouriteMovie -> favouriteMovie.getId().equals(movie.getId())).count() > 0;
    }

    private void removeFavouriteMovie(Movie movie) {
        flexboxLayout.removeView(flexboxLayout.findViewById(movie.getRandomId()));

        // Matches on the random id rather than the movie id, keeping every favourite except the
        // one whose chip was removed.
        List<Movie> filteredFavouriteMovies = Stream.of(favouriteMovies).filter(favouriteMovie -> favouriteMovie.getRandomId() != movie.getRandomId()).toList();
        favouriteMovies.clear();
        favouriteMovies.addAll(filteredFavouriteMovies);
        updateRecommendedMovies();
    }

    // Recommends movies similar to the favourites, most frequently suggested first
    private void updateRecommendedMovies() {
        // Example: favourites A and B, where A suggests X and Y and B suggests Y, Z and A. A is
        // dropped because it is a favourite, which leaves the counts X:1, Y:2 and Z:1. After
        // sorting and reversing, Y comes first, and the order of the tied X and Z depends on the
        // grouping. Each favourite's getDetail() is read here.
        Set<String> favouriteMoviesIds = Stream.of(favouriteMovies).map(Movie::getId).collect(Collectors.toSet());
        recommendedMovies.clear();
        recommendedMovies.addAll(Stream.of(favouriteMovies)
                .map(movie -> movie.getDetail().getSimilarMovies())
                .flatMap(Stream::of)
                .filter(movie -> !favouriteMoviesIds.contains(movie.getId()))
                .groupBy(Movie::getId)
                .sortBy(movieListEntry -> movieListEntry.getValue().size())
                .map(Map.Entry::getValue)
                .flatMap(Stream::of)
                .distinctBy(Movie::getId)
                .toList());
        // sortBy orders by ascending count, so reversing the list puts the most suggested movies
        // first.
        Collections.reverse(recommendedMovies);
        recommendedMoviesGridAdapter.notifyDataSetChanged();
        // The label is hidden when no recommendations remain, for example after the last favourite
        // is removed.
        txtRecommendedMoviesLabel.setVisibility(recommendedMovies.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void setUpSearchInput() {
        edtSearch.requestFocus();
        // Text changes reach fetchMovies through EditTextDebounce, with 400 passed as its delay.
        EditTextDebounce.create(edtSearch).watch(this::fetchMovies, 400);
    }

    private void fetchMovies(String movieName) {
        // An empty query cancels any running call and clears the results instead of sending a
        // request. A non-empty query also cancels the previous call before starting a new one.
        if (movieName.isEmpty()) {
            cancelRunningCall();
            updateSearchResults(Collections.emptyList());
        } else {
            cancelRunningCall();
            progressBar.setVisibility(View.VISIBLE);
            startCall(false, apiEnd.quickSearch(movieName));
        }
    }

    private void updateSearchResults(List<Movie> movieList) {
        searchResults.clear();
        searchResults.addAll(movieList);
        movieSearchResultsListAdapter.notifyDataSetChanged();
    }

    private void setUpSearchResultsRecyclerView() {
        rvSearchResults.setNestedScrollingEnabled(false);
        movieSearchResultsListAdapter = new MoviesVerticalListAdapter(searchResults, movie -> {
            // Tapping a result requests that movie's detail. The response takes the "detail"
            // branch in onSuccess and becomes a favourite.
            startCall(true, apiEnd.detail(movie.getId()));
        });

        rvSearchResults.setAdapter(movieSearchResultsListAdapter);
    }

    private void setUpRecommendedMoviesRecyclerView() {
        rvRecommendedMovies.setNestedScrollingEnabled(false);
        recommendedMoviesGridAdapter = new MoviesGridAdapter(recommendedMovies, (movie) -> {
            startActivity(MovieDetailActivity.createIntent(MovieRecommendationActivity.this, movie));
        });
        rvRecommendedMovies.setLayoutManager(new GridLayoutManager(this, Constant.MOVIES_GRID_VIEW_COLUMN_COUNT));
        rvRecommendedMovies.setAdapter(recommendedMoviesGridAdapter);
    }

    private void clearSearch() {
        edtSearch.setText("");
        Utility.hideKeyboard(edtSearch);
        updateSearchResults(Collections.emptyList());
    }

    @Override
    protected void onSuccess(String response, String requestType) {
        // Any requestType other than "detail" is treated as a quick-search response.
        if (requestType.equals("detail")) {
            Movie selectedMovie = new Gson().fromJson(response, MovieDetail.class).toMovie();
            // The search is cleared before the favourite is added, so the result list and the
            // keyboard go away once a pick is made.
            clearSearch();
            addFavouriteMovie(selectedMovie);
        } else {
            // Only the search branch hides the progress bar, since fetchMovies is the only place
            // in this class that shows it.
            progressBar.setVisibility(View.INVISIBLE);
            updateSearchResults(Movie.parseList(response));
        }
    }

    @Override
    protected void onError(String error, String requestType) {
        toast(error);
        progressBar.setVisibility(View.GONE);
    }
}
