package com.valberex.photomaker.editor.android.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.valberex.photomaker.editor.R;
import com.valberex.photomaker.editor.android.bean.AllBean;
import com.valberex.photomaker.editor.android.utils.AllUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FilterProActivityTest {

    private final PausedExecutorService background = new PausedExecutorService();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowPausedAsyncTask.overrideExecutor(background);
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        File[] saved = new File(AllUtils.Paths.saveDir).listFiles();
        for (int i = 0; saved != null && i < saved.length; i++) {
            saved[i].delete();
        }
    }

    // A device photo opened from All album, rendered through a preset and saved: a JPEG of its size in My album; Back closes
    @Test
    public void photoFromAllAlbumIsRenderedAndSavedToMyAlbum() throws Exception {
        addPicture("Pets", "p1.jpg");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.getmFragmentVp().setCurrentItem(1);
        settle();
        View allAlbum = main.getmAllGalleryFragment().getView();
        RecyclerView albums = allAlbum.findViewById(R.id.all_gallery_rv);
        albums.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_gall).performClick();
        settle();
        ((RecyclerView) allAlbum.findViewById(R.id.gallery_rv)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        FilterProActivity screen = Robolectric.buildActivity(FilterProActivity.class, intent).setup().get();
        settle();
        Bitmap photo = shown(screen);
        assertEquals(6, photo.getWidth());

        screen.findViewById(R.id.btn_amber).performClick();
        settle();
        Bitmap rendered = shown(screen);
        assertNotSame(photo, rendered);
        assertEquals(4, rendered.getHeight());

        screen.findViewById(R.id.tv_save).performClick();
        settle();
        File[] saved = new File(AllUtils.Paths.saveDir).listFiles();
        assertEquals(1, saved.length);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved[0].getPath(), bounds);
        assertEquals("6x4", bounds.outWidth + "x" + bounds.outHeight);
        byte[] head = Files.readAllBytes(saved[0].toPath());
        assertEquals("ffd8", String.format("%02x%02x", head[0], head[1]));
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.mygallery_rv)).getAdapter().getItemCount());

        screen.findViewById(R.id.tv_back).performClick();
        assertTrue(screen.isFinishing());
    }

    // The SeekBars show only for the levels the picked preset can adjust, starting at its levels
    @Test
    public void seekBarsShowOnlyForAdjustableLevels() throws Exception {
        FilterProActivity screen = open();
        SeekBar primary = screen.findViewById(R.id.sb_primary);
        SeekBar secondary = screen.findViewById(R.id.sb_secondary);
        assertEquals("8 8", primary.getVisibility() + " " + secondary.getVisibility());

        screen.findViewById(R.id.btn_pro).performClick();
        assertEquals("0 0 50 49", primary.getVisibility() + " " + secondary.getVisibility()
                + " " + primary.getProgress() + " " + secondary.getProgress());

        screen.findViewById(R.id.btn_obama).performClick();
        assertEquals("0 8 70", primary.getVisibility() + " " + secondary.getVisibility() + " " + primary.getProgress());
    }

    // Moving a SeekBar sets the preset's level and renders again; moves made during a render render once after it
    @Test
    public void levelChangeReachesThePresetAndRendersAgain() throws Exception {
        FilterProActivity screen = open();
        screen.findViewById(R.id.btn_pro).performClick();
        settle();
        SeekBar secondary = screen.findViewById(R.id.sb_secondary);
        KeyEvent right = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
        secondary.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, right);
        secondary.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, right);
        assertTrue(secondary.getProgress() > 49);
        assertEquals(secondary.getProgress(), screen.getPreset().getSecondaryProgress());
        assertEquals(50, screen.getPreset().getPrimaryProgress());

        assertEquals(1, background.runAll());
        shadowOf(getMainLooper()).idle();
        assertEquals(1, background.runAll());
        shadowOf(getMainLooper()).idle();
        assertEquals(0, background.runAll());
    }

    private FilterProActivity open() throws Exception {
        AllBean.GalleryPhotoBean photo = new AllBean.GalleryPhotoBean();
        photo.mPath = writeJpeg(new File(app.getFilesDir(), "p.jpg").getPath());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FilterProActivity.startArtFilterActivity(caller, photo);
        FilterProActivity screen = Robolectric.buildActivity(FilterProActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        settle();
        return screen;
    }

    private static Bitmap shown(FilterProActivity screen) {
        return ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.iv_photo)).getDrawable()).getBitmap();
    }

    private void settle() {
        for (int i = 0; i < 3; i++) {
            background.runAll();
            shadowOf(getMainLooper()).idle();
        }
    }

    // A 6x4 JPEG in a device album, with its MediaStore row
    private void addPicture(String album, String name) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/" + album + "/");
        values.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000);
        ContentResolver resolver = app.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (Cursor row = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            writeJpeg(row.getString(0));
        }
    }

    private static String writeJpeg(String path) throws Exception {
        new File(path).getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return path;
    }
}
