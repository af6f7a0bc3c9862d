package com.valberex.photomaker.editor.android.utils;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.valberex.photomaker.editor.android.bean.AllBean;
import com.valberex.photomaker.editor.android.filter.base.ShaderFilter;

import java.io.File;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.FloatBuffer;

public class AllUtils {

    /** Runs doInBackground off the main thread and hands its result to onPostExecute on it. */
    public abstract static class AsyncTask<Params, Progress, Result> extends android.os.AsyncTask<Params, Progress, Result> {
    }

    /** Photos from the device's MediaStore and from folders. */
    public static class MediaLoader {

        /**
         * Column order here fixes the indices read in query: 0 id, 1 path, 2 modified time in
         * seconds, 3 MIME type. Reordering it breaks those reads.
         */
        private static final String[] PROJECTION = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media.MIME_TYPE};

        /** Every album (folder) of the device's pictures, the most recently changed first, with its newest photo as cover. */
        public static ArrayList<AllBean.MediaMeta> getAlbums(Context context) {
            // Insertion order is kept and query returns the newest first, so albums come out by
            // their newest photo. The first photo seen for a folder is its newest, which is why it
            // gives the cover and time.
            Map<String, AllBean.MediaMeta> albums = new LinkedHashMap<>();
            for (AllBean.GalleryPhotoBean photo : query(context, null, null)) {
                String dir = new File(photo.getPath()).getParent();
                AllBean.MediaMeta album = albums.get(dir);
                if (album == null) {
                    album = new AllBean.MediaMeta();
                    album.name = new File(dir).getName();
                    album.dir = dir;
                    album.coverPath = photo.getPath();
                    album.setTime(photo.getDate());
                    albums.put(dir, album);
                }
                // Counted for every photo, the first included, so a new album ends with a count of
                // at least 1.
                album.count++;
            }
            return new ArrayList<>(albums.values());
        }

        /** The photos of the album whose folder is given. */
        public static ArrayList<AllBean.GalleryPhotoBean> getAlbumPhotos(Context context, String dir) {
            // The first pattern matches the folder and all its subfolders; the second drops
            // anything under a further slash. For /sdcard/DCIM, /sdcard/DCIM/a.jpg is kept and
            // /sdcard/DCIM/x/b.jpg is not.
            return query(context, MediaStore.Images.Media.DATA + " LIKE ? AND " + MediaStore.Images.Media.DATA + " NOT LIKE ?",
                    new String[]{dir + "/%", dir + "/%/%"});
        }

        /** The image files of a folder; none while the folder does not exist. */
        public static ArrayList<AllBean.GalleryPhotoBean> getFolderPhotos(Context context, String dir) {
            ArrayList<AllBean.GalleryPhotoBean> photos = new ArrayList<>();
            // listFiles gives null when the path is not a readable directory, and an empty list is
            // returned then.
            File[] files = new File(dir).listFiles();
            if (files == null) {
                return photos;
            }
            for (File file : files) {
                // The type comes from the file name's extension only; the file's contents are not
                // read.
                int type = AllBean.GalleryPhotoBean.TypeResolver.typeOf(URLConnection.guessContentTypeFromName(file.getName()));
                if (AllBean.GalleryPhotoBean.TypeResolver.isImage(type)) {
                    AllBean.GalleryPhotoBean photo = new AllBean.GalleryPhotoBean();
                    photo.setUri(Uri.fromFile(file));
                    photo.mPath = file.getAbsolutePath();
                    // Milliseconds, the same unit query produces, so folder and MediaStore photos
                    // sort and group alike.
                    photo.setDate(file.lastModified());
                    photo.setType(type);
                    photos.add(photo);
                }
            }
            return photos;
        }

        /**
         * A null selection returns every image. getAlbums relies on the newest-first order asked
         * for here.
         */
        private static ArrayList<AllBean.GalleryPhotoBean> query(Context context, String selection, String[] selectionArgs) {
            ArrayList<AllBean.GalleryPhotoBean> photos = new ArrayList<>();
            Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                    selection, selectionArgs, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            // ContentResolver.query may return null, and the result is then an empty list rather
            // than an exception.
            if (cursor == null) {
                return photos;
            }
            try {
                while (cursor.moveToNext()) {
                    AllBean.GalleryPhotoBean photo = new AllBean.GalleryPhotoBean();
                    photo.setUri(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
                    photo.mPath = cursor.getString(1);
                    // DATE_MODIFIED is in seconds and is scaled to milliseconds: 1700000000
                    // becomes 1700000000000.
                    photo.setDate(cursor.getLong(2) * 1000);
                    photo.setType(AllBean.GalleryPhotoBean.TypeResolver.typeOf(cursor.getString(3)));
                    photos.add(photo);
                }
            } finally {
                // In finally, so the cursor is closed even when a read throws.
                cursor.close();
            }
            return photos;
        }
    }

    /** Groups photos by the day they were taken: the newest day first, the newest photo first within a day. */
    public static class PhotoGrouper {

        /**
         * Photos are keyed by the local midnight of their date, so each key is one calendar day.
         */
        public static ArrayList<AllBean.PhotoGroup> group(Context context, List<AllBean.GalleryPhotoBean> photos) {
            Map<Long, AllBean.PhotoGroup> days = new HashMap<>();
            // One Calendar in the default time zone is reused, so day boundaries follow the
            // device's zone.
            Calendar calendar = Calendar.getInstance();
            for (AllBean.GalleryPhotoBean photo : photos) {
                calendar.setTimeInMillis(photo.getDate());
                // Zeroing the time fields maps 09:05 and 14:30 of the same day to the same
                // midnight key.
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                long day = calendar.getTimeInMillis();
                AllBean.PhotoGroup group = days.get(day);
                if (group == null) {
                    group = new AllBean.PhotoGroup();
                    group.setDate(day);
                    group.setTitle(DateUtils.formatDateTime(context, day, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR));
                    group.setPhotos(new ArrayList<AllBean.GalleryPhotoBean>());
                    days.put(day, group);
                }
                group.getPhotos().add(photo);
            }
            // A HashMap has no order, so both the groups and each group's photos are sorted
            // afterwards by their own compareTo.
            ArrayList<AllBean.PhotoGroup> groups = new ArrayList<>(days.values());
            for (AllBean.PhotoGroup group : groups) {
                Collections.sort(group.getPhotos());
            }
            Collections.sort(groups);
            return groups;
        }
    }

    public static class Paths {
        /** The folder the art-filter screen saves into, shown as My album. */
        public static final String saveDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PhotoMaker").getAbsolutePath();
    }

    public static class PermissionUtils {
        /** Opens the system's settings page of this app; the activity hears under requestCode when the user comes back. */
        public static void openSettings(Activity activity, int requestCode) {
            // The "package" URI with this app's name is what points the details screen at this
            // app.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static class DensityUtils {
        public static int dpToPx(Context context, float dp) {
            // Adding 0.5 before truncating rounds positive values to the nearest pixel: 3dp at
            // density 1.5 is 4.5, which becomes 5.
            return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
        }
    }

    public static class ScreenInfo {
        /** The screen's width in pixels. */
        public static int width = Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** Classifies a MIME type as an image, a video or an audio file. */
    public static class MediaTypes {
        public static boolean isImage(String mimeType) {
            // A null type is never a match, and the check is case-sensitive, so "IMAGE/PNG" is not
            // an image.
            return mimeType != null && mimeType.startsWith("image/");
        }

        public static boolean isVideo(String mimeType) {
            return mimeType != null && mimeType.startsWith("video/");
        }

        public static boolean isAudio(String mimeType) {
            return mimeType != null && mimeType.startsWith("audio/");
        }
    }

    /** The SHA-1 of the app's signing certificate as colon-separated upper-case hex, or "" when the app has no signature. */
    public static String getSignatureSha1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first signature is hashed.
            byte[] digest = MessageDigest.getInstance("SHA1").digest(info.signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                if (hex.length() > 0) {
                    hex.append(':');
                }
                // A 20-byte digest gives 40 hex digits and 19 colons, 59 characters. Locale.US
                // keeps the digits ASCII whatever the device locale.
                hex.append(String.format(Locale.US, "%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    // Stands where the app decoded its encrypted shaders with the key of the native signature check. It is not a
    // working decoder: the check's stand-in never gives a key, so this is never reached and returns no shader.
    public static String decrypt(String source, String key) {
        return null;
    }

    /** A filter of two inputs: setInput names the second, another pass's framebuffer texture, which the subclass binds. */
    public static class FilterGroups extends ShaderFilter {
        protected int texture2Location;
        /**
         * -1 means no second input is bound.
         */
        protected int inputTextureId = -1;

        public FilterGroups(String vertexShader, String fragmentShader) {
            super(vertexShader, fragmentShader);
        }

        // After (re)initialisation no second input is bound until setInput names one.
        protected void initFramebuffers() {
            inputTextureId = -1;
        }

        // Every pass draws the same way up, so the second input is read at the first input's texture
        // coordinates: the quad buffers it was drawn with are not needed here.
        public void setInput(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer, FloatBuffer flippedTextureBuffer) {
            inputTextureId = textureId;
        }

        /** Draws its filters one after another, each into its own framebuffer, the last into the target. */
        public static class ChainGroup extends ShaderFilter.MultiPassShaderFilter {
            protected List<ShaderFilter> filters;
            protected int[] framebuffers;
            protected int[] textures;
            public boolean flagEnabled;

            public ChainGroup(List<ShaderFilter> filters) {
                super(NO_FILTER_VERTEX_SHADER, NO_FILTER_FRAGMENT_SHADER);
                // A null list becomes an empty mutable one so addFilter works. A list that is
                // passed in is kept by reference, not copied.
                this.filters = filters != null ? filters : new ArrayList<ShaderFilter>();
            }

            public void addFilter(ShaderFilter filter) {
                filters.add(filter);
            }

            @Override
            public void onInit() {
                // The parent is initialised first, then each child in list order.
                super.onInit();
                for (ShaderFilter filter : filters) {
                    filter.onInit();
                }
            }

            @Override
            public void onInitialized() {
                super.onInitialized();
                for (ShaderFilter filter : filters) {
                    filter.onInitialized();
                }
            }

            @Override
            public void onOutputSizeChanged(int width, int height) {
                super.onOutputSizeChanged(width, height);
                // Old framebuffers are freed before new ones are made, so repeated size changes do
                // not pile up GL objects.
                destroyFramebuffers();
                for (ShaderFilter filter : filters) {
                    filter.onOutputSizeChanged(width, height);
                }
                // One framebuffer per filter except the last, which draws into the caller's
                // target: 3 filters need 2.
                framebuffers = new int[filters.size() - 1];
                textures = new int[filters.size() - 1];
                GlHelper.createFramebuffer(width, height, framebuffers, textures);
            }

            @Override
            public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
                prepareDraw();
                // Nothing is drawn until the group is initialised and has been given an output
                // size.
                if (!isReady() || framebuffers == null || textures == null) {
                    return;
                }
                // The last filter draws into the framebuffer bound by the caller.
                int[] target = new int[1];
                // Read before any binding changes, so the last pass writes to whatever framebuffer
                // was bound on entry, the screen or another pass.
                GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, target, 0);
                int previousTexture = textureId;
                for (int i = 0; i < filters.size(); i++) {
                    boolean notLast = i < filters.size() - 1;
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, notLast ? framebuffers[i] : target[0]);
                    GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
                    if (i == 0) {
                        // Only the first filter reads the caller's texture with the caller's
                        // buffers. Later ones read a texture this group drew, so they use the
                        // group's own quad buffers.
                        filters.get(i).onDraw(previousTexture, cubeBuffer, textureBuffer);
                    } else {
                        filters.get(i).onDraw(previousTexture, this.cubeBuffer, this.textureBuffer);
                    }
                    if (notLast) {
                        // The next filter reads the texture this pass just drew into.
                        previousTexture = textures[i];
                    }
                }
            }

            @Override
            public void onDestroy() {
                // Framebuffers are deleted before the children are released and the parent is
                // destroyed.
                destroyFramebuffers();
                for (ShaderFilter filter : filters) {
                    filter.release();
                }
                super.onDestroy();
            }

            private void destroyFramebuffers() {
                if (textures != null) {
                    GLES20.glDeleteTextures(textures.length, textures, 0);
                    textures = null;
                }
                if (framebuffers != null) {
                    GLES20.glDeleteFramebuffers(framebuffers.length, framebuffers, 0);
                    framebuffers = null;
                }
            }

            /** A preset: its chain of filters and the controlled filter its primary and secondary progress reach. */
            public static class BaseGroup extends ChainGroup implements ShaderFilter.Controllable {
                private int primaryProgress;
                private int secondaryProgress;

                public BaseGroup() {
                    // Starts with an empty chain, which a preset fills through addFilter.
                    super(null);
                }

                @Override
                public void setPrimaryProgress(int progress) {
                    // Kept here because getPrimaryProgress reads this field, not the parent's.
                    primaryProgress = progress;
                    super.setPrimaryProgress(progress);
                }

                @Override
                public int getPrimaryProgress() {
                    return primaryProgress;
                }

                @Override
                public void setSecondaryProgress(int progress) {
                    // Stored and forwarded even though isSecondaryAdjustable reports false.
                    secondaryProgress = progress;
                    super.setSecondaryProgress(progress);
                }

                @Override
                public int getSecondaryProgress() {
                    return secondaryProgress;
                }

                @Override
                public boolean isPrimaryAdjustable() {
                    return true;
                }

                @Override
                public boolean isSecondaryAdjustable() {
                    return false;
                }
            }
        }
    }

    public static class GlHelper {
        public enum ScaleMode {
            NORMAL
        }

        public static class ShaderLoader {
            // Reads a shader from the app's assets.
            public static String loadShader(Context context, String path) {
                // The asset stream is closed on every path. A missing asset or read error becomes
                // an unchecked exception naming the path.
                try (InputStream in = context.getAssets().open(path)) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                    // Decoded only after all bytes are read, so a multi-byte character split
                    // across two 1024-byte reads stays whole.
                    return out.toString("UTF-8");
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot read " + path, e);
                }
            }
        }

        public static int loadProgram(String vertexSource, String fragmentSource) {
            int vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, vertexSource);
            int fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
            int program = GLES20.glCreateProgram();
            GLES20.glAttachShader(program, vertexShader);
            GLES20.glAttachShader(program, fragmentShader);
            GLES20.glLinkProgram(program);
            // Shaders still attached to the program stay alive in GL, so deleting them here lets
            // them be freed along with the program.
            GLES20.glDeleteShader(vertexShader);
            GLES20.glDeleteShader(fragmentShader);
            return program;
        }

        private static int compileShader(int type, String source) {
            int shader = GLES20.glCreateShader(type);
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            return shader;
        }

        // Uploads the bitmap into a new texture, or into usedTextureId when it is not -1.
        public static int loadTexture(Bitmap bitmap, int usedTextureId, boolean recycle) {
            // The array holds usedTextureId so both branches return through textures[0].
            int[] textures = {usedTextureId};
            if (usedTextureId == -1) {
                GLES20.glGenTextures(1, textures, 0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
                setTextureParameters(GLES20.GL_LINEAR);
                // texImage2D sizes the texture from this bitmap. A later reuse goes through
                // texSubImage2D, so that bitmap must fit within this size.
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
            } else {
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, usedTextureId);
                GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, bitmap);
            }
            if (recycle) {
                // With recycle set, the caller must not use the bitmap after this call.
                bitmap.recycle();
            }
            return textures[0];
        }

        public static void createFramebuffer(int width, int height, int[] framebuffers, int[] textures) {
            createFramebuffer(width, height, framebuffers, textures, true);
        }

        // Makes each framebuffer with a texture of the given size as its colour; highQuality samples it linearly.
        public static void createFramebuffer(int width, int height, int[] framebuffers, int[] textures, boolean highQuality) {
            // textures must be at least as long as framebuffers, since the loop indexes both by
            // framebuffers.length.
            GLES20.glGenFramebuffers(framebuffers.length, framebuffers, 0);
            GLES20.glGenTextures(textures.length, textures, 0);
            for (int i = 0; i < framebuffers.length; i++) {
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
                // Null data allocates storage of the given size without uploading anything.
                GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
                setTextureParameters(highQuality ? GLES20.GL_LINEAR : GLES20.GL_NEAREST);
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[i]);
                GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textures[i], 0);
                // Both bindings are left at 0 afterwards, so callers must bind what they draw
                // into.
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            }
        }

        private static void setTextureParameters(int filter) {
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, filter);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, filter);
            // Non-power-of-two textures in OpenGL ES 2.0 need clamp-to-edge wrapping, and frame
            // sizes are rarely powers of two.
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        }
    }
}
