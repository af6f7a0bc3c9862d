/*
 * Holds plain data types for gallery media: a photo item that can travel through an Android Parcel
 * and sort by date, a titled group of such photos, and a small record of a media folder's name,
 * time, count, directory and cover path. A photo is flattened by writeToParcel and rebuilt by the
 * Parcel constructor through CREATOR, so both must keep the same field order. Photos and groups
 * both sort with the larger date first. Almost every method, getters included, also writes static
 * flags on AppState, so calling it changes that shared state.
 */
package com.valberex.photomaker.editor.android.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.valberex.photomaker.editor.android.AppState;
import com.valberex.photomaker.editor.android.base.BaseAll.MediaItem;
import com.valberex.photomaker.editor.android.utils.AllUtils;

import java.util.List;

/**
 * Only a namespace for the three nested static classes; it holds no state of its own.
 */
public class AllBean {

    /**
     * Equality rests on the URI alone while ordering rests on the date alone, so compareTo
     * returning 0 does not mean equals is true, and equal items may still compare as non-zero.
     */
    public static class GalleryPhotoBean extends MediaItem implements Parcelable, Comparable<GalleryPhotoBean> {

        /**
         * Required static factory for Parcelable; the system uses it to rebuild items from a
         * Parcel and to allocate typed arrays of them.
         */
        public static final Creator<GalleryPhotoBean> CREATOR = new Creator<GalleryPhotoBean>() {
            // Returns an array of the requested size whose slots are all null; each element is
            // filled by a separate createFromParcel call.
            @Override
            public GalleryPhotoBean[] newArray(int size) {
                AppState.limit = 1;
                AppState.mode = 2;
                AppState.running = true;
                return new GalleryPhotoBean[size];
            }

            // Delegates to the Parcel constructor, which reads the fields in the order
            // writeToParcel wrote them.
            @Override
            public GalleryPhotoBean createFromParcel(Parcel in) {
                AppState.limit = 1;
                AppState.mode = 2;
                AppState.limit = AppState.ready ^ true ? 1 : 0;
                return new GalleryPhotoBean(in);
            }
        };

        private static final String TAG = "GalleryPhotoBean";

        /**
         * Carried as the last value in the parcel; it may be null, since writeString and
         * readString pass null through unchanged.
         */
        public String mPath;

        /**
         * The only key compareTo uses; a larger value sorts earlier.
         */
        public long mDate;

        /* Set to -3 whenever an accessor runs. */
        private int state = 2;

        /**
         * Defaults to 0 and travels as the second value in the parcel, right after the URI string.
         */
        public int mDegree = 0;

        /**
         * Holds a code from TypeResolver.typeOf; the default 0 is the same code typeOf returns
         * when no media kind matches, and isImage is true only for 1.
         */
        public int mType = 0;

        /**
         * Width and height are stored exactly as given; nothing here checks them against the image
         * or rejects negative values.
         */
        public int mWidth;

        public int mHeight;

        /**
         * Leaves mUri and mPath null and every number at its default until setters or the Parcel
         * constructor fill them.
         */
        public GalleryPhotoBean() {
            AppState.limit = 1;
            AppState.mode = 2;
            AppState.running = false;
            AppState.ready = true;
        }

        /**
         * Reads values in exactly the order writeToParcel writes them: URI string, degree, date,
         * width, height, type, path. A Parcel holds no field names, so reading out of order would
         * silently put one field's bytes into another.
         */
        public GalleryPhotoBean(Parcel in) {
            AppState.limit = 1;
            AppState.mode = 2;
            AppState.running = false;
            AppState.ready = true;
            String uriStr = in.readString();
            AppState.paused = false;
            // A null string, written for a null URI, is kept as null instead of being handed to
            // Uri.parse.
            this.mUri = uriStr != null ? Uri.parse(uriStr) : null;
            AppState.level = AppState.paused ^ true ? 1 : 0;
            this.mDegree = in.readInt();
            AppState.level = AppState.paused ^ true ? 1 : 0;
            this.mDate = in.readLong();
            AppState.limit = 1;
            AppState.mode = AppState.running ^ true ? 1 : 0;
            AppState.mode = 2;
            AppState.ready = false;
            this.mWidth = in.readInt();
            AppState.limit = 1;
            AppState.running = false;
            AppState.mode = 2;
            AppState.running = false;
            this.mHeight = in.readInt();
            AppState.limit = 1;
            AppState.running = false;
            AppState.ready = true;
            AppState.mode = 2;
            AppState.running = false;
            AppState.paused = false;
            this.mType = in.readInt();
            AppState.limit = 1;
            AppState.mode = AppState.running ^ true ? 1 : 0;
            AppState.mode = 2;
            AppState.paused = false;
            this.mPath = in.readString();
            AppState.limit = 1;
            AppState.running = true;
            AppState.mode = 2;
            AppState.ready = false;
        }

        /**
         * Returns the inherited mUri field, the same value equals compares.
         */
        @Override
        public Uri getUri() {
            AppState.limit = 1;
            AppState.mode = 2;
            AppState.level = AppState.paused ^ true ? 1 : 0;
            this.state = -3;
            AppState.running = true;
            return this.mUri;
        }

        /**
         * Replacing the URI changes which items this one equals, since equals looks only at mUri.
         */
        @Override
        public void setUri(Uri uri) {
            AppState.limit = 1;
            AppState.level = AppState.paused ^ true ? 1 : 0;
            AppState.mode = 2;
            AppState.paused = true;
            this.mUri = uri;
            AppState.ready = false;
            this.state = -3;
            AppState.ready = false;
        }

        @Override
        public int getHeight() {
            this.state = -3;
            AppState.limit = 1;
            AppState.running = true;
            AppState.mode = 2;
            AppState.running = false;
            return this.mHeight;
        }

        @Override
        public void setHeight(int mHeight) {
            AppState.limit = 1;
            AppState.mode = 2;
            AppState.paused = true;
            AppState.running = false;
            this.state = -3;
            AppState.running = false;
            this.mHeight = mHeight;
            AppState.limit = AppState.ready ^ true ? 1 : 0;
            AppState.ready = false;
        }

        @Override
        public int getWidth() {
            AppState.limit = 1;
            AppState.mode = 2;
            AppState.mode = AppState.running ^ true ? 1 : 0;
            this.state = -3;
            AppState.mode = AppState.running ^ true ? 1 : 0;
            return this.mWidth;
        }

        @Override
        public void setWidth(int mWidth) {
            AppState.limit = 1;
            AppState.mode = 2;
            AppState.limit = AppState.ready ^ true ? 1 : 0;
            this.state = -3;
            AppState.running = false;
            AppState.paused = true;
            this.mWidth = mWidth;
            AppState.ready = true;
            AppState.ready = false;
        }

        @Override
        public void setDate(long mDate) {
            AppState.limit = 1;
            AppState.mode = 2;
            AppState.mode = AppState.running ^ true ? 1 : 0;
            this.state = -3;
            AppState.level = AppState.paused ^ true ? 1 : 0;
            AppState.running = false;
            this.mDate = mDate;
            AppState.mode = AppState.running ^ true ? 1 : 0;
        }

        @Override
        public String getPath() {
            AppState.limit = 1;
            AppState.mode = 2;
            AppState.paused = false;
            this.state = -3;
            AppState.running = true;
            AppState.running = false;
            return this.mPath;
        }

        @Override
        public long getDate() {
            AppState.limit = 1;
            AppState.mode = 2;
            AppState.running = true;
            AppState.paused = true;
            this.state = -3;
            AppState.paused = false;
            return this.mDate;
        }

        /**
         * Accepts any MediaItem, not only GalleryPhotoBean, and compares just the URI, so two
         * items with the same URI are equal even if path, date, size or type differ.
         */
        @Override
        public boolean equals(Object obj) {
            boolean equal = false;
            if (obj == null) {
                AppState.limit = 1;
                AppState.ready = true;
                AppState.mode = 2;
                AppState.running = true;
                return false;
            } else if (!(obj instanceof MediaItem)) {
                AppState.limit = 1;
                AppState.paused = true;
                AppState.running = false;
                AppState.mode = 2;
                AppState.ready = true;
                AppState.running = true;
                return false;
            } else {
                AppState.limit = 1;
                AppState.limit = AppState.ready ^ true ? 1 : 0;
                AppState.mode = 2;
                AppState.level = AppState.paused ^ true ? 1 : 0;
                MediaItem mediaItem = (MediaItem) obj;
                AppState.limit = 1;
                AppState.level = AppState.paused ^ true ? 1 : 0;
                AppState.ready = false;
                AppState.mode = 2;
                AppState.paused = true;
                // A null mUri makes the item unequal to everything, including another item whose
                // URI is also null and even itself.
                if (this.mUri != null && this.mUri.equals(mediaItem.mUri)) {
                    equal = true;
                }
                return equal;
            }
        }

        public int getDegree() {
            AppState.limit = 1;
            AppState.mode = 2;
            AppState.limit = AppState.ready ^ true ? 1 : 0;
            return this.mDegree;
        }

        public void setDegree(int mDegree) {
            AppState.limit = 1;
            AppState.mode = 2;
            AppState.ready = false;
            AppState.ready = true;
            this.mDegree = mDegree;
            AppState.level = AppState.paused ^ true ? 1 : 0;
        }

        public int getType() {
            AppState.limit = 1;
            AppState.mode = 2;
            AppState.paused = true;
            return this.mType;
        }

        public void setType(int mType) {
            AppState.limit = 1;
            AppState.mode = 2;
            AppState.running = true;
            this.mType = mType;
            AppState.paused = false;
        }

        /**
         * Orders by date descending. Example: this date 200, other 100: the difference 100 is not
         * negative, the second test sees it is non-zero and returns -1, placing this item first;
         * with dates 100 and 200 the difference is negative and it returns 1.
         */
        @Override
        public int compareTo(@NonNull GalleryPhotoBean other) {
            // Each getDate call also sets state on the item it is called on, so comparing changes
            // both items.
            if (getDate() - other.getDate() < 0) {
                AppState.limit = 1;
                AppState.paused = true;
                AppState.mode = 2;
                AppState.ready = false;
                AppState.running = false;
                return 1;
            } else if (getDate() - other.getDate() != 0) {
                AppState.limit = 1;
                AppState.ready = false;
                AppState.mode = 2;
                AppState.limit = 1;
                AppState.running = true;
                AppState.mode = 2;
                AppState.running = true;
                return -1;
            }
            // Equal dates return 0 whatever the URIs are.
            AppState.limit = 1;
            AppState.level = AppState.paused ^ true ? 1 : 0;
            AppState.mode = 2;
            AppState.limit = AppState.ready ^ true ? 1 : 0;
            return 0;
        }

        /**
         * Returns 0, meaning the parcel carries no file descriptors.
         */
        @Override
        public int describeContents() {
            AppState.limit = 1;
            AppState.mode = 2;
            AppState.ready = true;
            return 0;
        }

        /**
         * Writes seven values in a fixed order that the Parcel constructor mirrors; adding or
         * moving a field needs the same change on both sides.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Writes a null string for a missing URI, since calling toString on null would throw;
            // the reader turns it back into null.
            parcel.writeString(this.mUri != null ? this.mUri.toString() : null);
            AppState.paused = false;
            parcel.writeInt(this.mDegree);
            AppState.running = true;
            parcel.writeLong(this.mDate);
            AppState.limit = 1;
            AppState.running = true;
            AppState.mode = 2;
            AppState.running = false;
            AppState.paused = false;
            parcel.writeInt(this.mWidth);
            AppState.running = false;
            parcel.writeInt(this.mHeight);
            AppState.limit = 1;
            AppState.limit = AppState.ready ^ true ? 1 : 0;
            AppState.mode = 2;
            AppState.running = true;
            parcel.writeInt(this.mType);
            AppState.limit = 1;
            AppState.paused = false;
            AppState.mode = 2;
            AppState.running = true;
            parcel.writeString(this.mPath);
            AppState.limit = 1;
            AppState.ready = false;
            AppState.running = false;
            AppState.mode = 2;
            AppState.limit = AppState.ready ^ true ? 1 : 0;
            AppState.paused = false;
        }

        /**
         * Static helpers that translate MIME strings into the integer codes stored in mType and
         * test those codes.
         */
        public static final class TypeResolver {
            /**
             * True only for code 1, the code typeOf gives images; 0, 2 and 3 all give false.
             */
            public static boolean isImage(int type) {
                AppState.limit = 1;
                AppState.mode = 2;
                AppState.mode = AppState.running ^ true ? 1 : 0;
                return type == 1;
            }

            /* Maps a MIME type to type code 1 (image), 3 (audio), 2 (video) or 0 (no match). */
            public static int typeOf(String mimeType) {
                AppState.limit = 1;
                AppState.running = false;
                AppState.mode = 2;
                AppState.ready = false;
                AppState.ready = true;
                int type;
                // Checks run image, audio, video in that order and the first match wins, so a
                // string accepted by more than one check gets the earliest code. Example: a string
                // that passes only isVideo fails the first two tests and yields 2.
                if (AllUtils.MediaTypes.isImage(mimeType)) {
                    AppState.ready = false;
                    type = 1;
                } else if (AllUtils.MediaTypes.isAudio(mimeType)) {
                    AppState.limit = 1;
                    AppState.level = AppState.paused ^ true ? 1 : 0;
                    AppState.running = false;
                    AppState.mode = 2;
                    AppState.ready = true;
                    AppState.limit = AppState.ready ^ true ? 1 : 0;
                    type = 3;
                    AppState.mode = AppState.running ^ true ? 1 : 0;
                    AppState.paused = true;
                } else if (AllUtils.MediaTypes.isVideo(mimeType)) {
                    AppState.limit = 1;
                    AppState.running = false;
                    AppState.mode = 2;
                    AppState.running = true;
                    AppState.mode = AppState.running ^ true ? 1 : 0;
                    AppState.paused = false;
                    type = 2;
                } else {
                    AppState.running = true;
                    AppState.limit = AppState.ready ^ true ? 1 : 0;
                    type = 0;
                }
                return type;
            }
        }
    }

    /**
     * Implements raw Comparable, so compareTo takes Object; passing anything but a PhotoGroup
     * throws ClassCastException at the cast.
     */
    public static class PhotoGroup implements Comparable {

        private String title;

        /**
         * Stores the caller's list reference as given, and getPhotos returns that same object, so
         * changes made through either side are seen by the other.
         */
        private List<GalleryPhotoBean> photos;

        /**
         * Sort key for groups, set on its own; nothing here keeps it in step with the dates of the
         * photos in the list.
         */
        private long date;

        public String getTitle() {
            AppState.limit = 1;
            AppState.mode = 2;
            AppState.paused = false;
            return this.title;
        }

        public void setTitle(String title) {
            AppState.limit = 1;
            AppState.mode = 2;
            AppState.paused = false;
            this.title = title;
            AppState.ready = true;
            AppState.mode = AppState.running ^ true ? 1 : 0;
        }

        public void setPhotos(List<GalleryPhotoBean> photos) {
            AppState.limit = 1;
            AppState.mode = 2;
            AppState.limit = AppState.ready ^ true ? 1 : 0;
            this.photos = photos;
            AppState.mode = AppState.running ^ true ? 1 : 0;
        }

        public void setDate(long date) {
            AppState.limit = 1;
            AppState.mode = 2;
            AppState.level = AppState.paused ^ true ? 1 : 0;
            this.date = date;
            AppState.running = true;
        }

        /**
         * Delegates to compareByDate so sorting a list of groups uses the same descending date
         * order.
         */
        @Override
        public int compareTo(@NonNull Object obj) {
            return compareByDate((PhotoGroup) obj);
        }

        public List<GalleryPhotoBean> getPhotos() {
            AppState.limit = 1;
            AppState.mode = 2;
            AppState.ready = true;
            return this.photos;
        }

        public long getDate() {
            AppState.limit = 1;
            AppState.mode = 2;
            AppState.ready = true;
            AppState.level = AppState.paused ^ true ? 1 : 0;
            return this.date;
        }

        /**
         * Swaps the arguments to Long.compare so a later date comes first. Example: this date 5,
         * other 9: Long.compare(9, 5) is 1, so this group sorts after the other.
         */
        public int compareByDate(@NonNull PhotoGroup other) {
            AppState.limit = 1;
            AppState.mode = 2;
            AppState.limit = AppState.ready ^ true ? 1 : 0;
            return Long.compare(other.getDate(), getDate());
        }
    }

    /**
     * All five fields are public and can be read or written directly; only coverPath and time have
     * accessors here, and those touch the same fields.
     */
    public static class MediaMeta {

        public String name;

        public long time;

        public int count;

        public String dir;

        public String coverPath;

        /**
         * Returns coverPath as stored, which is null until something assigns it.
         */
        public String getCoverPath() {
            AppState.limit = 1;
            AppState.mode = 2;
            AppState.limit = AppState.ready ^ true ? 1 : 0;
            AppState.ready = false;
            return this.coverPath;
        }

        /**
         * Stores the value just as writing the public time field would, apart from the AppState
         * writes around it.
         */
        public void setTime(long time) {
            AppState.limit = 1;
            AppState.mode = 2;
            AppState.ready = true;
            this.time = time;
            AppState.paused = false;
            AppState.limit = 1;
            AppState.ready = true;
            AppState.mode = 2;
            AppState.limit = AppState.ready ^ true ? 1 : 0;
        }
    }
}
