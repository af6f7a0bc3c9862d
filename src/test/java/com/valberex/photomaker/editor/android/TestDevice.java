package com.valberex.photomaker.editor.android;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valberex.photomaker.editor.R;
import com.valberex.photomaker.editor.android.activity.MainActivity;
import com.valberex.photomaker.editor.android.utils.AllUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The device the app's tests run on: async tasks wait in {@link #background} until {@link #settle()}, the
 * MediaStore is a fake provider, and My album's folder starts empty. Create one per test.
 */
public class TestDevice {

    /**
     * Holds every task handed to it until runAll is called.
     */
    public final PausedExecutorService background = new PausedExecutorService();
    public final Application app = RuntimeEnvironment.getApplication();

    public TestDevice() {
        // AsyncTask work goes to background, so tests choose when it runs.
        ShadowPausedAsyncTask.overrideExecutor(background);
        // A fake provider under the media authority answers the app's MediaStore inserts and
        // queries.
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        // The folder outlives a single test, so it is emptied here. Only plain files go; a folder
        // that still holds files is not deleted.
        File[] saved = new File(AllUtils.Paths.saveDir).listFiles();
        for (int i = 0; saved != null && i < saved.length; i++) {
            saved[i].delete();
        }
    }

    // Starts the app's main screen as the launcher does, with or without the storage permission
    public MainActivity start(boolean granted) {
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    // Runs the held async tasks and what they post to the main thread, three rounds
    public void settle() {
        // Three rounds cover a task whose result starts another task. Longer chains need another
        // settle.
        for (int i = 0; i < 3; i++) {
            background.runAll();
            shadowOf(getMainLooper()).idle();
        }
    }

    public RecyclerView openAllAlbum(MainActivity activity) {
        // The page change loads the tab through async work, finished by settle.
        activity.getGalleryViewPager().setCurrentItem(1);
        settle();
        return activity.getAllGalleryFragment().getView().findViewById(R.id.all_gallery_rv);
    }

    public static View cover(RecyclerView albums, int position) {
        return albums.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_gall);
    }

    // A MediaStore row for a picture in a device album; returns the file where the row says, its folder made
    public File addPictureRow(String album, String name, long modified) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, name.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/" + album + "/");
        // MediaStore keeps this in seconds: 90_500 ms is stored as 90.
        values.put(MediaStore.Images.Media.DATE_MODIFIED, modified / 1000);
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // DATA holds the path the provider picked for the row.
        try (Cursor row = app.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            File file = new File(row.getString(0));
            // The provider only records the row, so the file's folder is made here before anything
            // writes to it.
            file.getParentFile().mkdirs();
            return file;
        }
    }

    // A small PNG in a device album, with its MediaStore row
    public void addPicture(String album, String name, long modified) throws Exception {
        // The path is absolute, so save writes there instead of into My album.
        save(addPictureRow(album, name, modified).getPath(), modified);
    }

    // A small bitmap written to a file in My album's folder, or at an absolute path
    public static void save(String name, long modified) throws Exception {
        // A relative name lands in My album's folder.
        File file = new File(name).isAbsolute() ? new File(name) : new File(AllUtils.Paths.saveDir, name);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Set after writing, since writing the file resets the time.
        file.setLastModified(modified);
    }
}
