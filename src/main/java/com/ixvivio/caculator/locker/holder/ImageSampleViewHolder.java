/*
 * Row holder for the image grid: it looks up the thumbnail ImageView and the filter overlay once
 * per inflated view and exposes both through getters for the adapter.
 */
package com.ixvivio.caculator.locker.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvivio.caculator.locker.R;

public class ImageSampleViewHolder extends RecyclerView.ViewHolder {
    protected ImageView thumbnail;
    private RelativeLayout relativeFilter;

    public ImageSampleViewHolder(View itemView) {
        super(itemView);
        thumbnail = (ImageView) itemView.findViewById(R.id.img_avatar);
        // The overlay's visibility is set on each bind by ImageSamplesAdapter.
        relativeFilter = (RelativeLayout) itemView.findViewById(R.id.rl_filter);
    }

    public RelativeLayout getRelativeFilter() {
        return relativeFilter;
    }

    public ImageView getThumbnail() {
        return thumbnail;
    }
}
