package com.valberex.photomaker.editor.android;

import static android.os.Looper.getMainLooper;
import static com.valberex.photomaker.editor.android.TestDevice.cover;
import static com.valberex.photomaker.editor.android.TestDevice.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.valberex.photomaker.editor.R;
import com.valberex.photomaker.editor.android.activity.AboutActivity;
import com.valberex.photomaker.editor.android.activity.FilterProActivity;
import com.valberex.photomaker.editor.android.activity.MainActivity;
import com.valberex.photomaker.editor.android.bean.AllBean;
import com.valberex.photomaker.editor.android.initializers.SettingsInitializer;
import com.valberex.photomaker.editor.android.utils.AllUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Gallery behaviour by case, a) to f). JUnit makes a new instance per test, so each test gets its
 * own TestDevice.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private final TestDevice device = new TestDevice();
    private final Application app = device.app;

    // a) the app starts as GalleryApplication; once the storage permission is granted, the two tabs page through the ViewPager
    @Test
    public void startShowsBothTabsOnceGranted() {
        assertTrue(app instanceof GalleryApplication);
        assertEquals(app, GalleryApplication.getApplication());
        MainActivity activity = device.start(true);
        ViewPager pager = activity.findViewById(R.id.vp_gall);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("My album", activity.getGalleryTab().getTabAt(0).getText().toString());
        assertEquals("All album", activity.getGalleryTab().getTabAt(1).getText().toString());
        assertTrue(activity.findViewById(R.id.mygallery_rv).isShown());
    }

    // b) refused while the system may explain: ask again, or close the app
    @Test
    public void refusalWithRationaleAsksAgainOrCloses() {
        MainActivity activity = device.start(false);
        // Starting without the grant asks for exactly the storage permission and nothing else.
        assertEquals(Arrays.asList(STORAGE), Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        // The pager gets no adapter until the permission is granted.
        assertEquals(null, ((ViewPager) activity.findViewById(R.id.vp_gall)).getAdapter());
        // With a rationale allowed, a refusal shows the ask-again dialog instead of the settings
        // one.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);

        AlertDialog dialog = (AlertDialog) refuse(activity);
        assertEquals(app.getString(R.string.home_check_app_per), shadowOf(dialog).getMessage().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        // Asking again starts a new system request and keeps the screen open.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).peekNextStartedActivity().getAction());
        assertFalse(activity.isFinishing());

        // A second refusal shows the same dialog; its negative button finishes the activity.
        click(refuse(activity), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    // b) refused for good: open the app's settings page, where a grant shows the tabs on return; or go back
    @Test
    public void refusalForGoodOpensSettingsOrGoesBack() {
        MainActivity activity = device.start(false);
        // The rationale flag is left false here, so the refusal counts as for good.
        android.app.Dialog dialog = refuse(activity);
        assertEquals(app.getString(R.string.home_open_setting),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.fromParts("package", app.getPackageName(), null), settings.getData());
        assertFalse(dialog.isShowing());
        shadowOf(app).grantPermissions(STORAGE);
        // Settings answers RESULT_CANCELED. The tabs still appear, so it is the now-granted
        // permission that counts, not the result code.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.vp_gall)).getAdapter().getCount());

        // a request the system cancels answers with no results, as a refusal
        shadowOf(app).denyPermissions(STORAGE);
        activity = device.start(false);
        // A null result intent stands for a request the system cancelled. Its dialog's negative
        // button only closes it.
        click(answer(activity, null), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    // c) My album: the saved photos grouped by day under full-width headers, four cells a row
    @Test
    public void myAlbumGroupsSavedPhotosByDay() throws Exception {
        // a and b fall on the 10th and c on the 9th. notes.txt is not an image and must not be
        // listed.
        save("a.png", time(10, 9));
        save("b.jpg", time(10, 18));
        save("c.png", time(9, 12));
        save("notes.txt", time(10, 12));
        MainActivity activity = device.start(true);
        RecyclerView grid = activity.findViewById(R.id.mygallery_rv);
        // Two day headers plus three photos.
        assertEquals(5, grid.getAdapter().getItemCount());
        // The May 10 header, b at 18:00, a at 9:00, then the May 9 header and c.
        assertEquals(Arrays.asList("May 10, 2024", null, null, "May 9, 2024", null), headers(grid));
        // A header spans the whole grid width.
        assertEquals(grid.getWidth(), grid.findViewHolderForAdapterPosition(0).itemView.getWidth());
        // A cell is a quarter of the screen width, rounded; a 1080-pixel screen gives 270.
        assertEquals(Math.round(AllUtils.ScreenInfo.width / 4.0f),
                grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_gall).getLayoutParams().width);
        assertEquals(View.GONE, activity.findViewById(R.id.no_photos_layout).getVisibility());
    }

    // c) nothing saved yet shows the empty view; a FlagsInitializer event reloads the folder
    @Test
    public void myAlbumEmptyUntilReloaded() throws Exception {
        MainActivity activity = device.start(true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_photos_layout).getVisibility());
        save("a.png", time(10, 9));
        // Loading runs as an async task, so the reload only shows after settle.
        EventBus.getDefault().post(new SettingsInitializer.FlagsInitializer());
        device.settle();
        assertEquals(View.GONE, activity.findViewById(R.id.no_photos_layout).getVisibility());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.mygallery_rv)).getAdapter().getItemCount());
    }

    // The day groups: newest day first, newest photo first within a day, midnight splits days
    @Test
    public void photoGrouperOrdersDaysAndPhotosNewestFirst() {
        List<AllBean.GalleryPhotoBean> photos = new ArrayList<>();
        // In order: the 9th at 23:59, the 10th at 00:01, the 9th at 8:00 and the 10th at 20:00.
        // The first two are two minutes apart across midnight but land in different days.
        for (long date : new long[]{time(9, 23) + 3_540_000, time(10, 0) + 60_000, time(9, 8), time(10, 20)}) {
            AllBean.GalleryPhotoBean photo = new AllBean.GalleryPhotoBean();
            photo.setUri(Uri.parse("file:///" + date));
            photo.setDate(date);
            photos.add(photo);
        }
        List<AllBean.PhotoGroup> groups = AllUtils.PhotoGrouper.group(app, photos);
        assertEquals(2, groups.size());
        // The 10th: 20:00 before 00:01. The 9th: 23:59 before 8:00.
        assertEquals(Arrays.asList(photos.get(3), photos.get(1)), groups.get(0).getPhotos());
        assertEquals(Arrays.asList(photos.get(0), photos.get(2)), groups.get(1).getPhotos());
        assertEquals("May 9, 2024", groups.get(1).getTitle());
    }

    // d) All album: each album (its own folder only) with name(count); tapping opens its photos; Back and leaving the tab close them
    @Test
    public void allAlbumOpensAnAlbumAndBackReturns() throws Exception {
        device.addPicture("Trips", "t1.png", time(10, 9));
        device.addPicture("Trips", "t2.png", time(9, 9));
        // Trips/Old is an album of its own, so Trips counts only its two direct photos.
        device.addPicture("Trips/Old", "o1.png", time(8, 9));
        device.addPicture("Pets", "p1.png", time(10, 12));
        MainActivity activity = device.start(true);
        RecyclerView albums = device.openAllAlbum(activity);
        // Order follows each album's newest photo: Pets on the 10th at 12:00, Trips on the 10th at
        // 9:00, Old on the 8th.
        assertEquals(Arrays.asList("Pets(1)", "Trips(2)", "Old(1)"), albumNames(albums));
        // A cover is a third of the screen width, rounded.
        assertEquals(Math.round(AllUtils.ScreenInfo.width / 3.0f), cover(albums, 0).getLayoutParams().width);
        assertEquals(View.GONE, activity.findViewById(R.id.rl_no_photos).getVisibility());

        // Position 1 is Trips: two photos on two days give two headers and two cells.
        RecyclerView photos = openAlbum(activity, albums, 1);
        assertEquals(Arrays.asList("May 10, 2024", null, "May 9, 2024", null), headers(photos));
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // The first Back is consumed and closes the open album.
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BACK, back));
        assertTrue(albums.isShown());
        // With no album open, Back is not consumed and falls to the system.
        assertFalse(activity.onKeyUp(KeyEvent.KEYCODE_BACK, back));

        openAlbum(activity, albums, 2);
        // Leaving the tab with Old open shows the album list again.
        activity.getGalleryViewPager().setCurrentItem(0);
        device.settle();
        assertEquals(View.VISIBLE, albums.getVisibility());
        assertEquals(View.GONE, photos.getVisibility());
    }

    // d) no pictures shows the empty view; a SettingsInitializer event reloads the albums
    @Test
    public void allAlbumEmptyUntilReloaded() throws Exception {
        MainActivity activity = device.start(true);
        RecyclerView albums = device.openAllAlbum(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_no_photos).getVisibility());
        device.addPicture("Pets", "p1.png", time(10, 12));
        // The All album reloads on SettingsInitializer, while My album reacts to FlagsInitializer.
        EventBus.getDefault().post(new SettingsInitializer());
        device.settle();
        assertEquals(View.GONE, activity.findViewById(R.id.rl_no_photos).getVisibility());
        assertEquals(Arrays.asList("Pets(1)"), albumNames(albums));
    }

    // e) tapping a photo in either tab opens the art-filter screen
    @Test
    public void tappingAPhotoOpensTheArtFilterScreen() throws Exception {
        save("a.png", time(10, 9));
        device.addPicture("Pets", "p1.png", time(10, 12));
        MainActivity activity = device.start(true);
        RecyclerView mine = activity.findViewById(R.id.mygallery_rv);
        // Position 0 is the day header, so 1 is the first photo.
        mine.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(FilterProActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Album 0 is Pets; its position 1 is its only photo.
        openAlbum(activity, device.openAllAlbum(activity), 0).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(FilterProActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // f) the privacy icon opens the about screen with the app's name, version and privacy note
    @Test
    public void privacyIconOpensAbout() {
        MainActivity activity = device.start(true);
        activity.findViewById(R.id.home_icon_privacy).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Resolving through the package manager checks the intent reaches AboutActivity as
        // declared in the manifest.
        assertEquals(AboutActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        List<String> texts = new ArrayList<>();
        collectTexts(about.getWindow().getDecorView(), texts);
        // The failure message lists every text found.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(
                app.getString(R.string.app_name), "Version 1.0", app.getString(R.string.about_privacy))));
    }

    private static void click(android.app.Dialog dialog, int which) {
        // The refusal dialogs come as either platform or support AlertDialogs.
        View button = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
                : ((android.support.v7.app.AlertDialog) dialog).getButton(which);
        button.performClick();
        // Runs what the button's handler posted to the main thread.
        shadowOf(getMainLooper()).idle();
    }

    // Answers the pending storage request with a refusal, as the system does; returns the dialog shown
    private android.app.Dialog refuse(MainActivity activity) {
        // The system's answer form: the asked names and one result per name.
        return answer(activity, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{STORAGE})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED}));
    }

    private android.app.Dialog answer(MainActivity activity, Intent result) {
        // getNextStartedActivity consumes the request, so every answer needs a fresh pending one.
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        // The request itself returns RESULT_OK; the refusal sits in the extras.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        // The latest dialog overall; if the answer shows none, this is an older one.
        return ShadowDialog.getLatestDialog();
    }

    private RecyclerView openAlbum(MainActivity activity, RecyclerView albums, int position) {
        cover(albums, position).performClick();
        device.settle();
        RecyclerView photos = activity.getAllGalleryFragment().getView().findViewById(R.id.gallery_rv);
        assertTrue(photos.isShown());
        assertFalse(albums.isShown());
        return photos;
    }

    private static List<String> albumNames(RecyclerView albums) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < albums.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition is null for items not laid out, so this needs every
            // album on screen.
            names.add(((TextView) albums.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_gall_name)).getText().toString());
        }
        return names;
    }

    // The header titles in list order, null for each photo cell
    private static List<String> headers(RecyclerView grid) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View item = grid.findViewHolderForAdapterPosition(i).itemView;
            // Header items carry the id tv_group_name. Like albumNames, this needs every item laid
            // out.
            titles.add(item.getId() == R.id.tv_group_name ? ((TextView) item).getText().toString() : null);
        }
        return titles;
    }

    private static void collectTexts(View view, List<String> texts) {
        // Unlike AppStart's version, this keeps hidden and empty texts too.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectTexts(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    // May <day> 2024 at <hour>:00, local time
    private static long time(int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        // Clearing zeroes seconds and milliseconds, which would otherwise carry the current time.
        calendar.clear();
        calendar.set(2024, Calendar.MAY, day, hour, 0);
        return calendar.getTimeInMillis();
    }
}
