/*
 * Untitled dialog with two image buttons, one to hide photos and one to hide videos. The
 * constructor requests no title before setting the content view, then binds both ImageViews and
 * registers this dialog as their click listener. onClick sends each tap to the matching method of
 * the OnClickFileDialog set by the owner.
 */
package com.ixvivio.caculator.locker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvivio.caculator.locker.R;

public class FileDialog extends Dialog implements View.OnClickListener {
    @Bind(R.id.img_select_photo)
    ImageView imgSelectPhoto;
    @Bind(R.id.img_select_video)
    ImageView imgSelectVideo;
    private OnClickFileDialog onClickFileDialog;

    public FileDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom);
        // Binding needs the content view in place, and initListener needs the bound fields, so
        // this order is required.
        ButterKnife.bind(this);
        initListener();
    }

    private void initListener() {
        imgSelectPhoto.setOnClickListener(this);
        imgSelectVideo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two bound ids are handled. The callback must be set before the dialog is shown.
        switch (v.getId()) {
            case R.id.img_select_photo:
                onClickFileDialog.onClickHidePhoto();
                break;
            case R.id.img_select_video:
                onClickFileDialog.onClickHideVideo();
                break;
        }
    }

    public void setOnClickFileDialog(OnClickFileDialog onClickFileDialog) {
        this.onClickFileDialog = onClickFileDialog;
    }

    public interface OnClickFileDialog {
        void onClickHidePhoto();

        void onClickHideVideo();
    }
}
