/*
 * Connects TitleSearchActivity's grid, search box and progress bar fields to the views with
 * matching ids, and sets them back to null on unbind. The one-argument constructor searches the
 * window's decor view. A second unbind call throws, because target has already been cleared.
 */
package com.syvebex.moviebot.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvebex.moviebot.R;

public class TitleSearchActivity_ViewBinding implements Unbinder {
  private TitleSearchActivity target;

  @UiThread
  public TitleSearchActivity_ViewBinding(TitleSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TitleSearchActivity_ViewBinding(TitleSearchActivity target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is absent from source or the view is not the
    // requested type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check above reject any repeat unbind.
    this.target = null;

    target.recyclerView = null;
    target.edtSearch = null;
    target.progressBar = null;
  }
}
