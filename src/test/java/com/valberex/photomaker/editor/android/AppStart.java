package com.valberex.photomaker.editor.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valberex.photomaker.editor.android.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * The app's start on its host: launches the app as the launcher does, with the photos of the folder named by
 * -Dphotos in the device's pictures, and writes each tab's visible texts and a screenshot into target/start/.
 * Run by the README's start command; `mvn test` does not pick it up by itself.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        TestDevice device = new TestDevice();
        File folder = new File(System.getProperty("photos", "."));
        File[] files = folder.listFiles();
        // listFiles gives null when -Dphotos is not a readable folder; the loop then copies
        // nothing and the app starts with no pictures.
        for (int i = 0; files != null && i < files.length; i++) {
            String name = files[i].getName().toLowerCase();
            if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                // Each photo goes to the file its new MediaStore row points at, in an album named
                // after the folder's own name, so the app's query finds it. Other extensions are
                // skipped.
                Files.copy(files[i].toPath(), device.addPictureRow(folder.getName(), files[i].getName(), files[i].lastModified()).toPath());
            }
        }

        // Started with the storage permission granted, so both tabs load.
        MainActivity activity = device.start(true);
        File out = new File("target/start");
        out.mkdirs();
        for (int tab = 0; tab < 2; tab++) {
            // Without smooth scrolling the page switches at once, before the capture.
            activity.getGalleryViewPager().setCurrentItem(tab, false);
            // Five rounds with short pauses, so work queued by earlier rounds also finishes before
            // the texts and screenshot are taken.
            for (int i = 0; i < 5; i++) {
                device.settle();
                Thread.sleep(100);
            }
            View root = activity.getWindow().getDecorView();
            StringBuilder texts = new StringBuilder();
            collectTexts(root, texts);
            Files.write(new File(out, "tab-" + tab + ".txt").toPath(), texts.toString().getBytes("UTF-8"));
            // The bitmap takes the decor view's size; a zero width or height makes createBitmap
            // throw.
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            try (OutputStream png = new FileOutputStream(new File(out, "tab-" + tab + ".png"))) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
            System.out.println("tab " + tab + ": " + texts.toString().replace('\n', '|'));
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // Skips hidden views and views wholly off screen, such as the other ViewPager page.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty TextViews add no line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
