/*
 * Connects AdvanceSearchActivity to its layout. It fills the text field, the four spinners and the
 * flexbox from the given view, and sends search-button clicks to search through a debouncing
 * listener. unbind clears those fields and the listener again.
 */
package com.syvebex.moviebot.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.syvebex.moviebot.R;
import com.syvebex.moviebot.widget.AppSpinner;

public class AdvanceSearchActivity_ViewBinding implements Unbinder {
  private AdvanceSearchActivity target;

  /**
   * Keeps the search button so that unbind can remove its click listener.
   */
  private View view7f0a005d;

  public AdvanceSearchActivity_ViewBinding(AdvanceSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvanceSearchActivity_ViewBinding(final AdvanceSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given type, and the
    // message names the field.
    target.edtMovieName = Utils.findRequiredViewAsType(source, R.id.edtMovieName, "field 'edtMovieName'", EditText.class);
    target.ratingStart = Utils.findRequiredViewAsType(source, R.id.ratingStart, "field 'ratingStart'", AppSpinner.class);
    target.ratingEnd = Utils.findRequiredViewAsType(source, R.id.ratingEnd, "field 'ratingEnd'", AppSpinner.class);
    target.releaseYearStart = Utils.findRequiredViewAsType(source, R.id.releaseYearStart, "field 'releaseYearStart'", AppSpinner.class);
    target.releaseYearEnd = Utils.findRequiredViewAsType(source, R.id.releaseYearEnd, "field 'releaseYearEnd'", AppSpinner.class);
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexboxLayout, "field 'flexboxLayout'", FlexboxLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'search'");
    view7f0a005d = view;
    // The debouncing listener drops a click that follows another too closely, so a rapid double
    // tap starts only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    AdvanceSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.edtMovieName = null;
    target.ratingStart = null;
    target.ratingEnd = null;
    target.releaseYearStart = null;
    target.releaseYearEnd = null;
    target.flexboxLayout = null;

    view7f0a005d.setOnClickListener(null);
    view7f0a005d = null;
  }
}
