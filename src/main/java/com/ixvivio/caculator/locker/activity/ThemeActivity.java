/*
 * Shows a two-column grid of bundled asset images and saves the user's pick as either the theme or
 * the background. onCreate inflates the layout and binds gridView before initViews runs, because
 * initViews configures that grid. The intent extra picks the mode. The mode is then held in a
 * static flag that onItemClick reads to decide what to store in PreferenceManger. Either choice
 * shows a toast and closes the screen.
 */
package com.ixvivio.caculator.locker.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvivio.caculator.locker.R;
import com.ixvivio.caculator.locker.adapter.ThemeBackgroundAdapter;
import com.ixvivio.caculator.locker.manager.LoadThemeBackgroundAsset;
import com.ixvivio.caculator.locker.manager.PreferenceManger;

import java.util.ArrayList;

public class ThemeActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    public static String THEME = "themes";
    public static String BACKGROUND = "BackGround";
    /**
     * Holds 1 for theme mode and 2 for background mode. It is static, so every ThemeActivity
     * instance shares the last value written by initViews.
     */
    public static int checkBackgroundOrTheme;
    @Bind(R.id.grid_view)
    GridView gridView;
    private Toolbar toolbar;
    private ThemeBackgroundAdapter themeAdapter;
    private ArrayList<String> arrayList;
    private LoadThemeBackgroundAsset loadThemeAsset;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);
        // Binding must come before initViews, which uses gridView right away.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar_theme);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only the exact value of THEME selects theme mode. Any other string falls through to
        // background mode.
        String nameAsset = getIntent().getStringExtra("KEY_ASSETS_THEME");

        arrayList = new ArrayList<>();
        loadThemeAsset = new LoadThemeBackgroundAsset();
        if (nameAsset.equals(THEME)) {
            checkBackgroundOrTheme = 1;
            arrayList.addAll(loadThemeAsset.getImageTheme(this));
            themeAdapter = new ThemeBackgroundAdapter(arrayList, this, THEME);
            getSupportActionBar().setTitle("Theme");
        } else {
            checkBackgroundOrTheme = 2;
            arrayList.addAll(loadThemeAsset.getImageBackground(this));
            themeAdapter = new ThemeBackgroundAdapter(arrayList, this, BACKGROUND);
            getSupportActionBar().setTitle("BackGround");
        }
        // arrayList keeps the loaded names in grid order, so a grid position indexes straight into
        // it in onItemClick.
        gridView.setNumColumns(2);
        gridView.setAdapter(themeAdapter);
        gridView.setOnItemClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (checkBackgroundOrTheme == 2) {
            PreferenceManger.getInstance().putBackground(this, "file:///android_asset/BackGround/" + arrayList.get(position));
            Toast.makeText(this, "Changed background", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // In theme mode only the grid index is stored, as text. For example, the third cell
            // stores "2". This means the theme order from getImageTheme must stay stable.
            PreferenceManger.getInstance().putTheme(this, position + "");
            Toast.makeText(this, "Changed themes", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
