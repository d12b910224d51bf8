package com.ixvivio.caculator.locker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixvivio.caculator.locker.util.HelpUtils;

import java.util.ArrayList;

/**
 * Shows each image of one asset folder ("themes" or "BackGround") as a cell of the grid.
 */
public class ThemeBackgroundAdapter extends BaseAdapter {
    private static final int HEIGHT_ITEM = 160;
    private ArrayList<String> names;
    private Context context;
    private String folder;

    public ThemeBackgroundAdapter(ArrayList<String> names, Context context, String folder) {
        this.names = names;
        this.context = context;
        this.folder = folder;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, HelpUtils.pxFromDp(context, HEIGHT_ITEM)));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        Glide.with(context).load("file:///android_asset/" + folder + "/" + names.get(position)).into(imageView);
        return imageView;
    }
}
