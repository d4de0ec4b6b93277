/*
 * Live search by title. Text typed in edtSearch goes through EditTextDebounce to fetchMovies.
 * fetchMovies cancels any running call, then either clears the grid for empty text or starts
 * apiEnd.titleSearch. onSuccess parses the reply with Movie.parseList into movieList, the same
 * list the grid adapter reads, and hides the progress bar; onError shows the error as a toast.
 * init binds the views and sets up the endpoint before the grid and the input listener use them.
 */
package com.syvebex.moviebot.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syvebex.moviebot.R;
import com.syvebex.moviebot.adapter.MoviesGridAdapter;
import com.syvebex.moviebot.base.BaseActivity;
import com.syvebex.moviebot.model.Movie;
import com.syvebex.moviebot.util.Constant;
import com.syvebex.moviebot.widget.EditTextDebounce;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TitleSearchActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * This exact list instance is given to moviesGridAdapter, so updateMovies edits it in place
     * rather than assigning a new list.
     */
    private final List<Movie> movieList = new ArrayList<>();
    private MoviesGridAdapter moviesGridAdapter;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        init();
    }

    private void init() {
        setLayoutAndBindView();
        setUpApiEndpoint();
        setUpProgressDialog();
        setUpRecyclerView();
        setUpSearchInput();
    }

    private void setUpSearchInput() {
        edtSearch.requestFocus();
        // fetchMovies is the watch callback, with 800 passed as the second argument, which sets
        // how EditTextDebounce times its calls.
        EditTextDebounce.create(edtSearch).watch(this::fetchMovies, 800);
    }

    private void setUpRecyclerView() {
        moviesGridAdapter = new MoviesGridAdapter(movieList, movie -> startActivity(MovieDetailActivity.createIntent(this, movie)));
        recyclerView.setLayoutManager(new GridLayoutManager(this, Constant.MOVIES_GRID_VIEW_COLUMN_COUNT));
        recyclerView.setAdapter(moviesGridAdapter);
    }

    private void fetchMovies(String searchText) {
        // Empty text starts no request: any running call is cancelled and the grid is emptied.
        if (searchText.isEmpty()){
            cancelRunningCall();
            updateMovies(Collections.emptyList());
        }else {
            // Each new non-empty text cancels the previous call before starting one for the
            // current text.
            cancelRunningCall();
            progressBar.setVisibility(View.VISIBLE);
            startCall(false, apiEnd.titleSearch(searchText));
        }
    }

    private void updateMovies(List<Movie> movies) {
        // Clear then addAll keeps the adapter's list reference valid; notifyDataSetChanged then
        // redraws every cell.
        movieList.clear();
        movieList.addAll(movies);
        moviesGridAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onSuccess(String response, String tag) {
        progressBar.setVisibility(View.GONE);
        updateMovies(Movie.parseList(response));
    }

    @Override
    protected void onError(String error, String tag) {
        toast(error);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_title_search;
    }
}
