/*
 * Connects AboutActivity to its layout: it finds the version text view and the developer button,
 * sends button clicks to goToDevelopersPage, and undoes both in unbind.
 */
package com.syvebex.moviebot.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvebex.moviebot.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Kept only so that unbind can detach the button's click listener.
   */
  private View view7f0a005b;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // An activity binds against its window's decor view, so ids are found anywhere in its content.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.txtVersionName = Utils.findRequiredViewAsType(source, R.id.txtVersionName, "field 'txtVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAboutDeveloper, "method 'goToDevelopersPage'");
    view7f0a005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToDevelopersPage();
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // unbind may run only once; a second call fails here because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVersionName = null;

    view7f0a005b.setOnClickListener(null);
    view7f0a005b = null;
  }
}
