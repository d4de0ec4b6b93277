/*
 * Main screen: a grid of movies backed by the movies list, a navigation drawer that leads to the
 * other screens, and a search action. At start the grid is filled from a cached HomeResponse, and
 * a network fetch runs shortly after. A new response replaces both the cache and the grid, while
 * one that flags a newer app version shows a dialog that closes the screen instead. onSuccess and
 * onError also handle the movie-of-the-day call, which they tell apart by endPointTag.
 */
package com.syvebex.moviebot.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.navigation.NavigationView;
import com.syvebex.moviebot.R;
import com.syvebex.moviebot.adapter.MoviesGridAdapter;
import com.syvebex.moviebot.base.BaseActivity;
import com.syvebex.moviebot.model.HomeResponse;
import com.syvebex.moviebot.model.Movie;
import com.syvebex.moviebot.util.Constant;
import com.syvebex.moviebot.util.Utility;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    @BindView(R.id.navView)
    NavigationView navigationView;

    /**
     * Passed to MoviesGridAdapter when the adapter is built; afterwards it is only cleared and
     * refilled, each time followed by notifyDataSetChanged.
     */
    private final List<Movie> movies = new ArrayList<>();
    private MoviesGridAdapter moviesGridAdapter;

    /**
     * The first back press sets this and it is cleared 2000 ms later, so a second press within
     * that window exits.
     */
    private boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        setLayoutAndBindView();
        disableExitAnimation();
        setUpProgressDialog();
        // Posting the fetch 50 ms later lets the rest of init run first, including the cached
        // grid, so by then movies shows whether anything cached is on screen.
        new Handler().postDelayed(this::fetchHomeResponse, 50);
        setUpRecyclerView();
        setUpNavigationDrawer();
        populateCachedResponse();
        navigationView.setNavigationItemSelectedListener(this);
    }

    private void fetchHomeResponse() {
        setUpApiEndpoint();
        // The first argument is true only when no cached movies were shown.
        startCall(movies.isEmpty(), apiEnd.home());
    }

    private void setUpRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, Constant.MOVIES_GRID_VIEW_COLUMN_COUNT));
        moviesGridAdapter = new MoviesGridAdapter(movies, movie -> startActivity(MovieDetailActivity.createIntent(this, movie)));
        recyclerView.setAdapter(moviesGridAdapter);
    }

    private void populateCachedResponse() {
        HomeResponse response = Utility.getHomeResponse(this);
        if (response != null) {
            populateResponse(response);
        }
    }

    private void populateResponse(HomeResponse homeResponse) {
        // Both the cache path and the network path use this; the list is cleared before the add,
        // so the grid never mixes old and new entries.
        toolbar.setSubtitle(homeResponse.getMoviesListHeader());
        movies.clear();
        movies.addAll(homeResponse.getMovies());
        moviesGridAdapter.notifyDataSetChanged();
    }

    private void setUpNavigationDrawer() {
        setSupportActionBar(toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, 0, 0);
        drawerLayout.addDrawerListener(toggle);
        // syncState makes the toolbar icon match the drawer's current open or closed state.
        toggle.syncState();
    }

    private void goToMovieOfTheDayScreen() {
        Movie movie = Utility.getMovieOfTheDay(this);
        // A saved movie is reused until hasExpired reports true; otherwise a fresh one is
        // requested, and onSuccess handles the reply.
        if (movie == null || movie.hasExpired()) {
            startCall(apiEnd.movieOfTheDay());
        } else {
            startActivity(MovieDetailActivity.createIntent(this, movie));
        }
    }

    //for navigation menu
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.navAbout:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.navAdvanceSearch:
                startActivity(new Intent(this, AdvanceSearchActivity.class));
                break;
            case R.id.navMovieOfTheDay:
                goToMovieOfTheDayScreen();
                break;
            case R.id.navMovieRecommendation:
                startActivity(new Intent(this, MovieRecommendationActivity.class));
                break;
            case R.id.navSearchByTitle:
                startActivity(new Intent(this, TitleSearchActivity.class));
                break;
        }
        // Returning true marks every item as handled, including ids not listed above.
        return true;
    }

    @Override
    protected void onSuccess(String response, String endPointTag) {
        // Any tag other than "home" is treated as the movie-of-the-day response.
        if (endPointTag.equals("home")) {
            HomeResponse homeResponse = HomeResponse.fromJson(response);
            // When a newer version is available, the fresh data is neither saved nor shown. Both
            // dialog buttons end the screen, and one opens the store page first.
            if (homeResponse.newVersionAvailable()) {
                showDialog(homeResponse.getAppVersionStatus(), getString(R.string.update),
                        (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                            Utility.openPlayStore(this);
                            finish();
                        },
                        getString(R.string.ok),
                        (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                            finish();
                        });
            } else {
                // Saving and redrawing happen only when Utility reports the response as new, so an
                // unchanged response leaves the cached grid as it is.
                if (Utility.isNewHomeResponse(this, homeResponse)) {
                    Utility.saveHomeResponse(this, homeResponse);
                    populateResponse(homeResponse);
                }
            }
        } else {
            Movie movie = Movie.fromJson(response);
            // The movie is saved before it is opened, so later menu picks can reuse it until it
            // expires.
            Utility.saveMovieOfTheDay(this, movie);
            startActivity(MovieDetailActivity.createIntent(this, movie));
        }
    }

    @Override
    protected void onError(String errorMsg, String endPointTag) {
        // With nothing on screen the user can only retry or leave. With a grid already showing, a
        // toast reports the error and the content stays.
        if (movies.isEmpty()) {
            showDialog(errorMsg,
                    getString(R.string.retry),
                    (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        fetchHomeResponse();
                    },
                    getString(R.string.ok),
                    (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        finish();
                    });
        } else {
            toast(errorMsg);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_home;
    }

    // back closes the nav drawer if it is open, otherwise needs a second press to exit
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }
            doubleBackToExitPressedOnce = true;
            Toast.makeText(this, R.string.press_again_to_exit, Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.actionSearch) {
            startActivity(new Intent(this, TitleSearchActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
