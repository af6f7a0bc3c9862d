package com.valberex.photomaker.editor.android.activity;

import static android.os.Looper.getMainLooper;
import static com.valberex.photomaker.editor.android.TestDevice.cover;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.valberex.photomaker.editor.R;
import com.valberex.photomaker.editor.android.TestDevice;
import com.valberex.photomaker.editor.android.bean.AllBean;
import com.valberex.photomaker.editor.android.utils.AllUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * The art-filter screen: opening a photo, the presets' SeekBars, re-rendering on level changes and
 * saving.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterProActivityTest {

    private final TestDevice device = new TestDevice();
    private final Application app = device.app;

    // A device photo opened from All album, rendered through a preset and saved: a JPEG of its size in My album; Back closes
    @Test
    public void photoFromAllAlbumIsRenderedAndSavedToMyAlbum() throws Exception {
        // A 6x4 JPEG placed where its MediaStore row points.
        writeJpeg(device.addPictureRow("Pets", "p1.jpg", System.currentTimeMillis()).getPath());
        MainActivity main = device.start(true);
        cover(device.openAllAlbum(main), 0).performClick();
        device.settle();
        ((RecyclerView) main.getAllGalleryFragment().getView().findViewById(R.id.gallery_rv)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Resolving checks the intent reaches FilterProActivity as declared in the manifest.
        assertEquals(FilterProActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        FilterProActivity screen = Robolectric.buildActivity(FilterProActivity.class, intent).setup().get();
        device.settle();
        Bitmap photo = shown(screen);
        // The photo is shown at the 6-pixel width it was written with.
        assertEquals(6, photo.getWidth());

        screen.findViewById(R.id.btn_amber).performClick();
        device.settle();
        Bitmap rendered = shown(screen);
        // A render yields a new bitmap; the shown original is not drawn over.
        assertNotSame(photo, rendered);
        // The rendered image keeps the photo's 4-pixel height.
        assertEquals(4, rendered.getHeight());

        screen.findViewById(R.id.tv_save).performClick();
        device.settle();
        File[] saved = new File(AllUtils.Paths.saveDir).listFiles();
        // TestDevice emptied My album's folder, so the only file is this save.
        assertEquals(1, saved.length);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved[0].getPath(), bounds);
        assertEquals("6x4", bounds.outWidth + "x" + bounds.outHeight);
        byte[] head = Files.readAllBytes(saved[0].toPath());
        // Every JPEG starts with the bytes ff d8.
        assertEquals("ffd8", String.format("%02x%02x", head[0], head[1]));
        // My album reloads after the save: one day header and one photo.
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
        // Before a preset is picked, both bars are hidden.
        assertEquals(View.GONE + " " + View.GONE, primary.getVisibility() + " " + secondary.getVisibility());

        screen.findViewById(R.id.btn_pro).performClick();
        // pro adjusts two levels, starting at 50 and 49.
        assertEquals(View.VISIBLE + " " + View.VISIBLE + " 50 49", primary.getVisibility() + " " + secondary.getVisibility()
                + " " + primary.getProgress() + " " + secondary.getProgress());

        screen.findViewById(R.id.btn_obama).performClick();
        // obama adjusts one level, starting at 70, so the second bar hides.
        assertEquals(View.VISIBLE + " " + View.GONE + " 70", primary.getVisibility() + " " + secondary.getVisibility() + " " + primary.getProgress());
    }

    // Moving a SeekBar sets the preset's level and renders again; moves made during a render render once after it
    @Test
    public void levelChangeReachesThePresetAndRendersAgain() throws Exception {
        FilterProActivity screen = open();
        screen.findViewById(R.id.btn_pro).performClick();
        device.settle();
        SeekBar secondary = screen.findViewById(R.id.sb_secondary);
        KeyEvent right = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
        // Each key press moves the bar one step up, so two presses pass 49.
        secondary.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, right);
        secondary.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, right);
        assertTrue(secondary.getProgress() > 49);
        assertEquals(secondary.getProgress(), screen.getPreset().getSecondaryProgress());
        // Only the moved bar's level changes.
        assertEquals(50, screen.getPreset().getPrimaryProgress());

        // The first move queues one render. The second, made while that render waits, causes
        // exactly one more once it is done, and then nothing follows.
        assertEquals(1, device.background.runAll());
        shadowOf(getMainLooper()).idle();
        assertEquals(1, device.background.runAll());
        shadowOf(getMainLooper()).idle();
        assertEquals(0, device.background.runAll());
    }

    private FilterProActivity open() throws Exception {
        AllBean.GalleryPhotoBean photo = new AllBean.GalleryPhotoBean();
        // The photo is given by path alone, with no MediaStore row.
        photo.mPath = writeJpeg(new File(app.getFilesDir(), "p.jpg").getPath());
        // A plain activity stands as caller, to capture the intent startArtFilterActivity builds.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FilterProActivity.startArtFilterActivity(caller, photo);
        FilterProActivity screen = Robolectric.buildActivity(FilterProActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        device.settle();
        return screen;
    }

    private static Bitmap shown(FilterProActivity screen) {
        // Assumes the photo is shown as a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.iv_photo)).getDrawable()).getBitmap();
    }

    // A 6x4 JPEG written to path, its folder made
    private static String writeJpeg(String path) throws Exception {
        new File(path).getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(path)) {
            // The 6x4 size is what the width, height and saved-size checks expect.
            Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return path;
    }
}
