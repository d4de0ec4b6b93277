/*
 * Connects SearchResultActivity's three annotated view fields to the views with matching ids, and
 * sets them back to null on unbind. The one-argument constructor searches the activity window's
 * decor view. unbind works only once: a second call finds target null and throws.
 */
package com.syvebex.moviebot.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvebex.moviebot.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is missing from source or
    // the view is not the expected type.
    target.txtListHeader = Utils.findRequiredViewAsType(source, R.id.txtBlockHeader, "field 'txtListHeader'", TextView.class);
    target.txtNoMovieFound = Utils.findRequiredViewAsType(source, R.id.txtNoMovieFound, "field 'txtNoMovieFound'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call hits the guard above.
    this.target = null;

    target.txtListHeader = null;
    target.txtNoMovieFound = null;
    target.recyclerView = null;
  }
}
