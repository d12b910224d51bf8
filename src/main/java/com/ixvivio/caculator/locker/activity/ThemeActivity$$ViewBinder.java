/*
 * Butter Knife binder for ThemeActivity: bind finds the required grid_view in the source, casts
 * it, and stores it in the activity's gridView field. unbind clears that field.
 */
package com.ixvivio.caculator.locker.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.ixvivio.caculator.locker.R;

public class ThemeActivity$$ViewBinder<T extends ThemeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
  }

  /**
   * Setting the field to null releases the view reference once the activity no longer needs it.
   */
  @Override public void unbind(T target) {
    target.gridView = null;
  }
}
