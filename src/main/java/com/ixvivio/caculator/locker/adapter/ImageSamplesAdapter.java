/*
 * RecyclerView adapter that shows image thumbnails from a list of ImageModel entries. Each cell
 * loads its file path through Glide and shows a filter overlay when the entry's clicked flag is
 * set. Taps and long presses are passed, with the entry's File and index, to listeners the owner
 * sets through the two setters. The list is held by reference, so the owner changes it and then
 * notifies the adapter.
 */
package com.ixvivio.caculator.locker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixvivio.caculator.locker.R;
import com.ixvivio.caculator.locker.holder.ImageSampleViewHolder;
import com.ixvivio.caculator.locker.model.ImageModel;

import java.io.File;
import java.util.ArrayList;

public class ImageSamplesAdapter extends RecyclerView.Adapter<ImageSampleViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private OnLongClickItemImage onLongClickItemImage;
    private OnClickItemImage onClickItemImage;
    /**
     * The caller's list, not a copy; its size drives getItemCount.
     */
    private ArrayList<ImageModel> images;

    public ImageSamplesAdapter(ArrayList<ImageModel> images, Context context) {
        this.images = images;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ImageSampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_image, parent, false);
        return new ImageSampleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ImageSampleViewHolder holder, final int position) {
        String path = images.get(position).getFile().getPath();
        // Both branches set visibility because holders are recycled. Skipping one would leave a
        // previous item's overlay state on the cell.
        if (!images.get(position).isStatusClicked()) {
            holder.getRelativeFilter().setVisibility(View.INVISIBLE);
        } else {
            holder.getRelativeFilter().setVisibility(View.VISIBLE);
        }
        loadImage(path, holder.getThumbnail());

        // The listeners are read when an event fires, so the matching setter must have been called
        // before the user touches a cell. The index is the position captured at bind time.
        holder.getThumbnail().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onLongClickItemImage.onLongClickItem(images.get(position).getFile(), position);
                // Returning false leaves the long press unconsumed by this listener.
                return false;
            }
        });

        holder.getThumbnail().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItemImage.onClickItem(images.get(position).getFile(), position);
            }
        });
    }

    public void setOnLongClickItemImage(OnLongClickItemImage onLongClickItemImage) {
        this.onLongClickItemImage = onLongClickItemImage;
    }

    public void setOnClickItemImage(OnClickItemImage onClickItemImage) {
        this.onClickItemImage = onClickItemImage;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * asBitmap decodes the path as a still image, and Glide manages loading it into the reused
     * ImageView.
     */
    private void loadImage(String path, ImageView imageView) {
        Glide.with(context).load(path).asBitmap().into(imageView);
    }

    //click item image
    public interface OnClickItemImage {
        void onClickItem(File file, int index);
    }

    //long click item image
    public interface OnLongClickItemImage {
        void onLongClickItem(File file, int index);
    }
}
