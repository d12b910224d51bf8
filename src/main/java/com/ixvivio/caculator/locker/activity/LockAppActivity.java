/*
 * Lists the apps returned by LoadInfoApp in a RecyclerView and lets each row toggle a lock. The
 * activity registers itself as the adapter's click listener. Each click flips the locked flag of
 * the item at that position, swaps the row's icon, and adds or removes the package name in
 * SharePreLock before asking the adapter to refresh. The toolbar's back arrow closes the screen.
 */
package com.ixvivio.caculator.locker.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.ixvivio.caculator.locker.R;
import com.ixvivio.caculator.locker.adapter.LockAppAdapter;
import com.ixvivio.caculator.locker.manager.LoadInfoApp;
import com.ixvivio.caculator.locker.manager.SharePreLock;
import com.ixvivio.caculator.locker.model.ItemApp;

import java.util.ArrayList;

public class LockAppActivity extends AppCompatActivity implements LockAppAdapter.OnClickItemAppLock {
    private RecyclerView recyclerView;
    private LoadInfoApp loadInfoApp;
    private ArrayList<ItemApp> itemApps;
    private LockAppAdapter lockAppAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_app);
        initViews();

    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        toolbar = (Toolbar) findViewById(R.id.toolbar_app_lock);
        setSupportActionBar(toolbar);
        // The support action bar exists only after setSupportActionBar, so this call and the title
        // call must follow it.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getSupportActionBar().setTitle("Applications");
        loadInfoApp = new LoadInfoApp();
        // itemApps is kept as a field so the click handler can update the entry at the clicked
        // position.
        itemApps = loadInfoApp.getInfoApp(this);
        lockAppAdapter = new LockAppAdapter(itemApps, this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(lockAppAdapter);
        lockAppAdapter.setOnClickItemAppLock(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Adds no handling of its own, because the toolbar's back navigation is handled by its own
        // click listener.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClickItemLockApp(ItemApp itemApp, ImageView imageView, int position) {
        // The item's current state decides the direction. An unlocked app becomes locked and is
        // stored with true, while a locked app becomes unlocked and its package is removed.
        if (!itemApp.isLocked()) {
            itemApps.get(position).setLocked(true);
            imageView.setImageResource(R.drawable.app_lock);
            SharePreLock.getInstance(LockAppActivity.this).addAppLocked(itemApp.getPackageName(), true);
        } else {
            itemApps.get(position).setLocked(false);
            SharePreLock.getInstance(LockAppActivity.this).removeAppLocked(itemApp.getPackageName());
            imageView.setImageResource(R.drawable.app_unlock);
        }
        // Asks the adapter to rebind all rows after the change, not only the tapped icon.
        lockAppAdapter.notifyDataSetChanged();
    }
}
