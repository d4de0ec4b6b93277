/*
 * Lists one actor's movies in a grid. onCreate reads the actor name and id from the intent extras,
 * sets the title and requests that actor's movies. The response replaces movieList in place and
 * refreshes the adapter. Tapping a movie opens MovieDetailActivity for it.
 */
package com.syvebex.moviebot.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syvebex.moviebot.R;
import com.syvebex.moviebot.adapter.MoviesGridAdapter;
import com.syvebex.moviebot.base.BaseActivity;
import com.syvebex.moviebot.model.Movie;
import com.syvebex.moviebot.util.Constant;

import java.util.ArrayList;
import java.util.List;

public class MoviesOfActorActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The adapter holds this same list, so it is only cleared and refilled, never reassigned.
     */
    private final List<Movie> movieList = new ArrayList<>();
    private MoviesGridAdapter moviesGridAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_movies_of_actor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutAndBindView();
        setUpApiEndpoint();
        setUpProgressDialog();
        // The adapter must exist before the request is started, because updateMovies calls
        // notifyDataSetChanged on it.
        setUpRecyclerView();

        // EXTRA_ACTOR_NAME and EXTRA_ACTOR_ID are the extras MovieDetailActivity puts. A missing
        // name shows as "null" in the title.
        String actorName = bundle.getString(Constant.EXTRA_ACTOR_NAME);
        setTitle("Movies - " + actorName);

        String actorId = bundle.getString(Constant.EXTRA_ACTOR_ID);
        fetchMovies(actorId);
    }

    private void setUpRecyclerView() {
        moviesGridAdapter = new MoviesGridAdapter(movieList, (movie) -> {
            startActivity(MovieDetailActivity.createIntent(MoviesOfActorActivity.this, movie));
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, Constant.MOVIES_GRID_VIEW_COLUMN_COUNT));
        recyclerView.setAdapter(moviesGridAdapter);
    }

    private void fetchMovies(String actorId) {
        // This is the only request this screen makes, so onSuccess does not inspect requestType.
        startCall(true, apiEnd.moviesOfActor(actorId));
    }

    private void updateMovies(List<Movie> movieList) {
        this.movieList.clear();
        this.movieList.addAll(movieList);
        moviesGridAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onSuccess(String response, String requestType) {
        // Each response fully replaces the list instead of appending to it.
        updateMovies(Movie.parseList(response));
    }

    @Override
    protected void onError(String error, String requestType) {
        // On error the grid keeps whatever it already showed, which is empty if no earlier
        // response arrived.
        toast(error);
    }
}
