/*
 * Binds MoviesOfActorActivity's single recyclerView field by id and type, from the decor view or a
 * given root. unbind clears the field and throws if it is called a second time.
 */
package com.syvebex.moviebot.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvebex.moviebot.R;

public class MoviesOfActorActivity_ViewBinding implements Unbinder {
  private MoviesOfActorActivity target;

  public MoviesOfActorActivity_ViewBinding(MoviesOfActorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoviesOfActorActivity_ViewBinding(MoviesOfActorActivity target, View source) {
    this.target = target;

    // The lookup is required, so a missing id or wrong view type raises an error naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoviesOfActorActivity target = this.target;
    // A second call to unbind fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
