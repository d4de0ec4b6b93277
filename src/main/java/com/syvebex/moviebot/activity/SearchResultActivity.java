/*
 * Shows a search result that another screen hands over. createIntent turns a MovieSearchResult
 * into a string with toString and stores it as an Intent extra. onCreate rebuilds it with
 * MovieSearchResult.toMovieSearchResult, puts its title in the header and fills a grid in which
 * tapping a movie opens MovieDetailActivity. onSuccess and onError do nothing, because this screen
 * starts no request of its own.
 */
package com.syvebex.moviebot.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syvebex.moviebot.R;
import com.syvebex.moviebot.adapter.MoviesGridAdapter;
import com.syvebex.moviebot.base.BaseActivity;
import com.syvebex.moviebot.model.MovieSearchResult;
import com.syvebex.moviebot.util.Constant;

public class SearchResultActivity extends BaseActivity {

    @BindView(R.id.txtBlockHeader)
    TextView txtListHeader;
    @BindView(R.id.txtNoMovieFound)
    TextView txtNoMovieFound;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Extra key that both createIntent and populateSearchResults use, so the string written on one
     * side is found on the other.
     */
    private static final String MOVIE_SEARCH_RESULT_TAG = "movie_search_result_tag";

    public static Intent createIntent(Context context, MovieSearchResult movieSearchResult) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        // movieSearchResult must not be null. Its toString output must be a form that
        // toMovieSearchResult can parse back.
        intent.putExtra(MOVIE_SEARCH_RESULT_TAG, movieSearchResult.toString());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutAndBindView();
        // Runs after setLayoutAndBindView, so the bound views are already set when they are filled
        // here.
        populateSearchResults();
    }

    private void populateSearchResults() {
        // getString returns null when the key is absent, so this screen expects to be started
        // through createIntent.
        MovieSearchResult movieSearchResult = MovieSearchResult.toMovieSearchResult(bundle.getString(MOVIE_SEARCH_RESULT_TAG));

        txtListHeader.setText(movieSearchResult.getSearchResultTitle());

        // With an empty list the grid gets no adapter or layout manager, and txtNoMovieFound keeps
        // the visibility the layout gives it.
        if (!movieSearchResult.getMovies().isEmpty()) {
            txtNoMovieFound.setVisibility(View.GONE);
            MoviesGridAdapter moviesGridAdapter = new MoviesGridAdapter(movieSearchResult.getMovies(),
                    movie -> startActivity(MovieDetailActivity.createIntent(this, movie)));
            // The column count comes from Constant and is shared with the title search grid.
            recyclerView.setLayoutManager(new GridLayoutManager(this, Constant.MOVIES_GRID_VIEW_COLUMN_COUNT));
            recyclerView.setAdapter(moviesGridAdapter);
        }
    }

    @Override
    protected void onSuccess(String response, String tag) {}
    @Override
    protected void onError(String error, String tag) {}

    @Override
    protected int getLayout() {
        return R.layout.activity_search_result;
    }
}
