package com.ixvivio.caculator.locker.activity;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import com.ixvivio.caculator.locker.R;
import com.ixvivio.caculator.locker.service.PhotoService;
import com.ixvivio.caculator.locker.util.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The private folder, in the app's own storage where other apps can't read.
     */
    private final File hidden = new File(RuntimeEnvironment.getApplication().getFilesDir(), Constant.NAME_PRIVATE_PHOTO);
    private final File open = new File(Constant.PATH_OPEN_PHOTO);

    /**
     * The phone's media store: answers the DATA column with the path given as the uri's last
     * segment.
     */
    public static class MediaStoreProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{new File(Environment.getExternalStorageDirectory(), uri.getLastPathSegment()).getPath()});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void emptyFolders() {
        for (File folder : new File[]{hidden, open}) {
            File[] files = folder.listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                files[i].delete();
            }
        }
    }

    private File file(File folder, String name) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        file.createNewFile();
        return file;
    }

    private void menu(MainActivity activity, String title) {
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar_main)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().equals(title)) {
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
            }
        }
    }

    @Test
    public void startsTheWatcherAndLeadsToEachScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(PhotoService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        String[][] entries = {{"Lock apps", LockAppActivity.class.getName(), null},
                {"Change password", LockActivity.class.getName(), null},
                {"Theme", ThemeActivity.class.getName(), ThemeActivity.THEME},
                {"Background", ThemeActivity.class.getName(), ThemeActivity.BACKGROUND}};
        for (String[] entry : entries) {
            menu(activity, entry[0]);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(entry[1], started.getComponent().getClassName());
            assertEquals(entry[2], started.getStringExtra("KEY_ASSETS_THEME"));
        }
        menu(activity, Constant.TITLE_FILES);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void hidesAPickedPhoto() throws Exception {
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
        file(Environment.getExternalStorageDirectory(), "beach.jpg");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu(activity, Constant.TITLE_FILES);
        Dialog files = ShadowDialog.getLatestDialog();
        files.findViewById(R.id.img_select_photo).performClick();
        assertFalse(files.isShowing());
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());

        shadowOf(activity).receiveResult(pick, MainActivity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(pick.getData(), "beach.jpg")));
        assertEquals(Arrays.asList("beach.jpg"), Arrays.asList(hidden.list()));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void longPressRestoresThePressedAndTheMarkedFiles() throws Exception {
        file(hidden, "a.jpg");
        file(hidden, "b.jpg");
        file(hidden, "c.jpg");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_avatar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_filter).getVisibility());

        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_avatar).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, open.list().length);
        assertEquals(1, hidden.list().length);
        assertEquals(1, grid.getAdapter().getItemCount());
    }
}
