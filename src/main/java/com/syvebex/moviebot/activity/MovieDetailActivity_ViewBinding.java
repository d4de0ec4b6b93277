/*
 * Connects MovieDetailActivity's view fields to the views in its layout and releases them again.
 * The one-argument constructor searches the window's decor view, and the two-argument constructor
 * searches a given root. Each field is assigned by id: most are checked against their declared
 * type, while the two recycler containers are taken as plain View. unbind drops the target and
 * sets every field back to null, and it can succeed only once per binding.
 */
package com.syvebex.moviebot.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvebex.moviebot.R;

public class MovieDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks the bindings as already cleared.
   */
  private MovieDetailActivity target;

  public MovieDetailActivity_ViewBinding(MovieDetailActivity target) {
    // Uses the decor view so that every view in the activity's window can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  public MovieDetailActivity_ViewBinding(MovieDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required. The description string names the field in the error raised if the
    // id is missing or the view has another type.
    target.imgMovie = Utils.findRequiredViewAsType(source, R.id.imgMovie, "field 'imgMovie'", ImageView.class);
    target.txtMovieName = Utils.findRequiredViewAsType(source, R.id.txtMovieName, "field 'txtMovieName'", TextView.class);
    target.txtRating = Utils.findRequiredViewAsType(source, R.id.txtRating, "field 'txtRating'", TextView.class);
    target.txtContentRating = Utils.findRequiredViewAsType(source, R.id.txtContentRating, "field 'txtContentRating'", TextView.class);
    target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txtDuration, "field 'txtDuration'", TextView.class);
    target.txtGenres = Utils.findRequiredViewAsType(source, R.id.txtGenres, "field 'txtGenres'", TextView.class);
    target.txtReleaseDate = Utils.findRequiredViewAsType(source, R.id.txtReleaseDate, "field 'txtReleaseDate'", TextView.class);
    target.txtDirector = Utils.findRequiredViewAsType(source, R.id.txtDirector, "field 'txtDirector'", TextView.class);
    target.txtMovieSummary = Utils.findRequiredViewAsType(source, R.id.txtMovieSummary, "field 'txtMovieSummary'", TextView.class);
    target.txtMovieStoryline = Utils.findRequiredViewAsType(source, R.id.txtMovieStoryline, "field 'txtMovieStoryline'", TextView.class);
    target.txtCastTitle = Utils.findRequiredViewAsType(source, R.id.txtCastTitle, "field 'txtCastTitle'", TextView.class);
    target.txtSimilarMoviesTitle = Utils.findRequiredViewAsType(source, R.id.txtSimilarMoviesTitle, "field 'txtSimilarMoviesTitle'", TextView.class);
    // Uses findRequiredView without a type argument, matching the plain View type of this field
    // and the next.
    target.recyclerViewSimilarMovies = Utils.findRequiredView(source, R.id.recyclerViewSimilarMovies, "field 'recyclerViewSimilarMovies'");
    target.recyclerViewCast = Utils.findRequiredView(source, R.id.recyclerViewCast, "field 'recyclerViewCast'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.btnWatchTrailer = Utils.findRequiredViewAsType(source, R.id.btnWatchTrailer, "field 'btnWatchTrailer'", Button.class);
    target.layoutBasicInfo = Utils.findRequiredViewAsType(source, R.id.layoutBasicInfo, "field 'layoutBasicInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a second call to unbind
    // fails the null check instead of running again.
    MovieDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the activity stop holding references to the inflated views.
    target.imgMovie = null;
    target.txtMovieName = null;
    target.txtRating = null;
    target.txtContentRating = null;
    target.txtDuration = null;
    target.txtGenres = null;
    target.txtReleaseDate = null;
    target.txtDirector = null;
    target.txtMovieSummary = null;
    target.txtMovieStoryline = null;
    target.txtCastTitle = null;
    target.txtSimilarMoviesTitle = null;
    target.recyclerViewSimilarMovies = null;
    target.recyclerViewCast = null;
    target.progressBar = null;
    target.btnWatchTrailer = null;
    target.layoutBasicInfo = null;
  }
}
