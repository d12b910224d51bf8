/*
 * Binds LockActivity's view fields to the views in its layout. bind looks up each resource id in
 * the source through the Finder, casts the view to the field's type and stores it on the target.
 * unbind sets the same nine fields back to null. Every lookup is required, so bind must run after
 * the activity's layout has been set.
 */
package com.ixvivio.caculator.locker.activity;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvivio.caculator.locker.R;

public class LockActivity$$ViewBinder<T extends LockActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds the view by id and then casts it. The quoted field name appears
   * in the error raised when a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid_layout_lock, "field 'gridLayout'");
    target.gridLayout = finder.castView(view, R.id.grid_layout_lock, "field 'gridLayout'");
    view = finder.findRequiredView(source, R.id.txt_name_app, "field 'txtNameApp'");
    target.txtNameApp = finder.castView(view, R.id.txt_name_app, "field 'txtNameApp'");
    view = finder.findRequiredView(source, R.id.txt_hello, "field 'txtHello'");
    target.txtHello = finder.castView(view, R.id.txt_hello, "field 'txtHello'");
    view = finder.findRequiredView(source, R.id.img_back_home, "field 'imgBackHome'");
    target.imgBackHome = finder.castView(view, R.id.img_back_home, "field 'imgBackHome'");
    view = finder.findRequiredView(source, R.id.img_done, "field 'imgDone'");
    target.imgDone = finder.castView(view, R.id.img_done, "field 'imgDone'");
    view = finder.findRequiredView(source, R.id.txt_zero, "field 'txtZero'");
    target.txtZero = finder.castView(view, R.id.txt_zero, "field 'txtZero'");
    view = finder.findRequiredView(source, R.id.img_clear_one, "field 'imgClearOne'");
    target.imgClearOne = finder.castView(view, R.id.img_clear_one, "field 'imgClearOne'");
    // The password display id txt_pass_app fills the field named txtResult, so here the id and the
    // field name differ.
    view = finder.findRequiredView(source, R.id.txt_pass_app, "field 'txtResult'");
    target.txtResult = finder.castView(view, R.id.txt_pass_app, "field 'txtResult'");
    view = finder.findRequiredView(source, R.id.img_theme, "field 'imgTheme'");
    target.imgTheme = finder.castView(view, R.id.img_theme, "field 'imgTheme'");
  }

  /**
   * Clearing the fields drops the activity's references to its views, and any of them read after
   * this gives null.
   */
  @Override public void unbind(T target) {
    target.gridLayout = null;
    target.txtNameApp = null;
    target.txtHello = null;
    target.imgBackHome = null;
    target.imgDone = null;
    target.txtZero = null;
    target.imgClearOne = null;
    target.txtResult = null;
    target.imgTheme = null;
  }
}
