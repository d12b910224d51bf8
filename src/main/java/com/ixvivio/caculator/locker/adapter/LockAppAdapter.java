/*
 * RecyclerView adapter that lists installed apps with their icon, name, and a lock or unlock
 * badge. The badge image follows each ItemApp's locked flag. A tap on a row hands the ItemApp, its
 * badge view and its index to the listener set through setOnClickItemAppLock. The receiver can
 * then flip the state and update the badge directly.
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
import com.ixvivio.caculator.locker.holder.LockAppViewHolder;
import com.ixvivio.caculator.locker.model.ItemApp;

import java.util.ArrayList;

public class LockAppAdapter extends RecyclerView.Adapter<LockAppViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<ItemApp> apps;
    private OnClickItemAppLock onClickItemAppLock;

    public LockAppAdapter(ArrayList<ItemApp> apps, Context context) {
        this.apps = apps;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public LockAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_lock, parent, false);
        return new LockAppViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final LockAppViewHolder holder, final int position) {
        holder.getImgIconAppLock().setImageDrawable(apps.get(position).getImageApp());
        holder.getTxtNameAppLock().setText(apps.get(position).getNameApp());
        // Each bind loads the badge image again, so a recycled row always matches its current
        // item's locked flag.
        if (apps.get(position).isLocked()) {
            Glide.with(context).load(R.drawable.app_lock).into(holder.getImgLockApp());
        } else {
            Glide.with(context).load(R.drawable.app_unlock).into(holder.getImgLockApp());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The badge ImageView is passed along so the receiver can change it without a full
                // rebind. The listener must be set before any row is tapped.
                onClickItemAppLock.onClickItemLockApp(apps.get(position), holder.getImgLockApp(), position);
            }
        });
    }

    public void setOnClickItemAppLock(OnClickItemAppLock onClickItemAppLock) {
        this.onClickItemAppLock = onClickItemAppLock;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public interface OnClickItemAppLock {
        void onClickItemLockApp(ItemApp app, ImageView imgLock, int index);
    }
}
