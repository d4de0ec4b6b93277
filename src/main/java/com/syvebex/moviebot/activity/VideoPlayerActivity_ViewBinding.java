/*
 * Connects VideoPlayerActivity's video view and progress bar fields to the views with matching
 * ids, and sets them back to null on unbind. The one-argument constructor looks them up in the
 * window's decor view. Calling unbind twice throws.
 */
package com.syvebex.moviebot.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvebex.moviebot.R;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;

    // Throws, naming the quoted field, when the id is missing from source or the view is not the
    // requested type.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields lets the guard catch a second unbind.
    this.target = null;

    target.videoView = null;
    target.progressBar = null;
  }
}
