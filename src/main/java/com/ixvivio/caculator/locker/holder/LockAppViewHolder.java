/*
 * Row holder for the app lock list: it caches the app icon, the app name text and the lock badge
 * from an inflated item_lock view.
 */
package com.ixvivio.caculator.locker.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvivio.caculator.locker.R;

public class LockAppViewHolder extends RecyclerView.ViewHolder {
    private ImageView imgIconAppLock;
    private TextView txtNameAppLock;
    private ImageView imgLockApp;

    /**
     * Lookups run once here, so rebinding a recycled row only updates content and does not search
     * the view tree again.
     */
    public LockAppViewHolder(View itemView) {
        super(itemView);
        imgIconAppLock = (ImageView) itemView.findViewById(R.id.img_icon_app_lock);
        imgLockApp = (ImageView) itemView.findViewById(R.id.img_lock);
        txtNameAppLock = (TextView) itemView.findViewById(R.id.txt_name_app_lock);
    }

    public ImageView getImgIconAppLock() {
        return imgIconAppLock;
    }

    public TextView getTxtNameAppLock() {
        return txtNameAppLock;
    }

    public ImageView getImgLockApp() {
        return imgLockApp;
    }
}
