/*
 * Binds MovieRecommendationActivity's six view fields by id, each checked against its declared
 * type, either from the window's decor view or from a given root view. unbind sets every field
 * back to null and works only once.
 */
package com.syvebex.moviebot.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.syvebex.moviebot.R;

public class MovieRecommendationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value makes any further unbind call throw.
   */
  private MovieRecommendationActivity target;

  public MovieRecommendationActivity_ViewBinding(MovieRecommendationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MovieRecommendationActivity_ViewBinding(MovieRecommendationActivity target, View source) {
    this.target = target;

    // A required lookup: the field description names the field in the error if the view is missing
    // or has a different type.
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexboxLayout, "field 'flexboxLayout'", FlexboxLayout.class);
    target.rvSearchResults = Utils.findRequiredViewAsType(source, R.id.rvSearchResults, "field 'rvSearchResults'", RecyclerView.class);
    target.rvRecommendedMovies = Utils.findRequiredViewAsType(source, R.id.rvRecommendedMovies, "field 'rvRecommendedMovies'", RecyclerView.class);
    target.txtRecommendedMoviesLabel = Utils.findRequiredViewAsType(source, R.id.txtRecommendedMoviesLabel, "field 'txtRecommendedMoviesLabel'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MovieRecommendationActivity target = this.target;
    // A second unbind fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to its views.
    target.flexboxLayout = null;
    target.rvSearchResults = null;
    target.rvRecommendedMovies = null;
    target.txtRecommendedMoviesLabel = null;
    target.edtSearch = null;
    target.progressBar = null;
  }
}
