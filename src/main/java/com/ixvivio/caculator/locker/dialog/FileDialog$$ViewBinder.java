/*
 * Butter Knife binder for FileDialog: it finds the required img_select_photo and img_select_video
 * views in the source, casts them, and assigns them to the dialog's two ImageView fields.
 */
package com.ixvivio.caculator.locker.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvivio.caculator.locker.R;

public class FileDialog$$ViewBinder<T extends FileDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_select_photo, "field 'imgSelectPhoto'");
    target.imgSelectPhoto = finder.castView(view, R.id.img_select_photo, "field 'imgSelectPhoto'");
    view = finder.findRequiredView(source, R.id.img_select_video, "field 'imgSelectVideo'");
    target.imgSelectVideo = finder.castView(view, R.id.img_select_video, "field 'imgSelectVideo'");
  }

  /**
   * Both bound fields are nulled so the dialog drops its references to the views.
   */
  @Override public void unbind(T target) {
    target.imgSelectPhoto = null;
    target.imgSelectVideo = null;
  }
}
