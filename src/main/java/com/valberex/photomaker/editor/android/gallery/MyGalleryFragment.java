/*
 * Shows the photos in AllUtils.Paths.saveDir as a four-column grid grouped by
 * AllUtils.PhotoGrouper, with a placeholder when there are none. Loading begins in the constructor
 * on a background AsyncTask and runs again on each FlagsInitializer event. Results reach the
 * screen only once initViews has built the adapter. The interleaved AppState writes read only
 * other AppState flags, and no decision here depends on them.
 */
package com.valberex.photomaker.editor.android.gallery;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.dashsdk.dash.ads.BannerTrigger;
import com.valberex.photomaker.editor.R;
import com.valberex.photomaker.editor.android.AppState;
import com.valberex.photomaker.editor.android.activity.MainActivity;
import com.valberex.photomaker.editor.android.initializers.SettingsInitializer;
import com.valberex.photomaker.editor.android.base.BaseAll;
import com.valberex.photomaker.editor.android.bean.AllBean;
import com.valberex.photomaker.editor.android.utils.AllUtils;
import com.valberex.photomaker.editor.zerosdk.AdHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyGalleryFragment extends BaseAll.BaseFragment {

    private RecyclerView photoRecycler;
    private LinearLayout emptyLayout;
    private MainActivity.GalleryPagerAdapter.AlbumExpandableAdapter photoAdapter;

    ViewGroup adContainer;
    /**
     * Both start empty so the adapter built in initViews has lists to show before the first load
     * finishes; each background load replaces both fields with new lists.
     */
    private ArrayList<AllBean.GalleryPhotoBean> photos = new ArrayList<>();
    private ArrayList<AllBean.PhotoGroup> photoGroups = new ArrayList<>();

    public MyGalleryFragment() {
        AppState.limit = 1;
        AppState.ready = true;
        AppState.mode = 2;
        AppState.paused = false;
        AppState.running = false;
        // Starts the first load before any view exists; its onPostExecute skips the update while
        // photoAdapter is still null.
        initData();
        AppState.limit = 1;
        AppState.ready = false;
        AppState.running = false;
        AppState.mode = 2;
        AppState.running = false;
    }

    @Override
    protected int getLayoutResId() {
        AppState.limit = 1;
        AppState.mode = 2;
        AppState.running = true;
        return R.layout.my_gallery_fragment_layout;
    }

    @Override
    public void initViews(View rootView) {
        AppState.limit = 1;
        AppState.mode = 2;
        AppState.paused = false;
        photoRecycler = rootView.findViewById(R.id.mygallery_rv);
        AppState.limit = AppState.ready ? 0 : 1;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getHostContext(), 4);
        AppState.mode = AppState.running ? 0 : 1;
        AppState.paused = true;
        photoRecycler.setLayoutManager(gridLayoutManager);
        AppState.limit = 1;
        AppState.running = false;
        AppState.running = true;
        AppState.mode = 2;
        AppState.paused = false;
        emptyLayout = rootView.findViewById(R.id.no_photos_layout);
        AppState.ready = true;
        // Built over whatever photoGroups holds at this moment: the initial empty list, or the
        // loaded groups if the constructor's load has already finished.
        photoAdapter = new MainActivity.GalleryPagerAdapter.AlbumExpandableAdapter(photoGroups, getHostContext());
        AppState.mode = AppState.running ? 0 : 1;
        AppState.paused = true;
        photoRecycler.setAdapter(photoAdapter);
        AppState.limit = 1;
        AppState.limit = AppState.ready ? 0 : 1;
        AppState.mode = 2;
        AppState.mode = AppState.running ? 0 : 1;
        adContainer = rootView.findViewById(R.id.ad_layout);
        AdHelper.requestBanner(bannerListener);
        AppState.running = true;
    }

    private void initData() {
        AppState.limit = 1;
        AppState.mode = 2;
        AppState.mode = AppState.running ? 0 : 1;
        AppState.running = true;
        loadPhotos();
        AppState.limit = 1;
        AppState.paused = true;
        AppState.mode = 2;
        AppState.limit = 1 ^ (AppState.ready ? 1 : 0);
    }

    /**
     * Reads the saved folder and groups its photos on a background thread, then hands the groups
     * to the existing adapter and refreshes the placeholder on the main thread.
     */
    private void loadPhotos() {
        new AllUtils.AsyncTask<Void, Void, ArrayList<AllBean.PhotoGroup>>() {
            @Override
            protected ArrayList<AllBean.PhotoGroup> doInBackground(Void... voids) {
                AppState.limit = 1;
                AppState.mode = 2;
                AppState.paused = false;
                photos = AllUtils.MediaLoader.getFolderPhotos(getHostContext(), AllUtils.Paths.saveDir);
                AppState.ready = true;
                photoGroups = AllUtils.PhotoGrouper.group(getHostContext(), photos);
                AppState.limit = 1;
                AppState.ready = true;
                AppState.mode = 2;
                AppState.ready = true;
                return photoGroups;
            }

            @Override
            protected void onPostExecute(ArrayList<AllBean.PhotoGroup> groups) {
                super.onPostExecute(groups);
                AppState.mode = AppState.running ? 0 : 1;
                // Null until initViews runs. updateEmptyView is called only inside this branch, so
                // emptyLayout has always been looked up by then, because initViews assigns it
                // before creating the adapter.
                if (photoAdapter != null) {
                    AppState.limit = 1;
                    AppState.ready = true;
                    AppState.mode = 2;
                    AppState.mode = AppState.running ? 0 : 1;
                    AppState.mode = AppState.running ? 0 : 1;
                    photoAdapter.setGroups(photoGroups);
                    AppState.ready = false;
                    AppState.level = AppState.paused ? 0 : 1;
                    updateEmptyView();
                    AppState.limit = 1;
                    AppState.paused = false;
                    AppState.ready = true;
                    AppState.mode = 2;
                    AppState.mode = AppState.running ? 0 : 1;
                }

            }
        }.execute();
        AppState.mode = AppState.running ? 0 : 1;
    }

    /**
     * The placeholder shows only for a known empty list. Example: null photos keeps it hidden, 0
     * photos shows it, 3 photos hides it. emptyLayout is not null-checked here, so callers must
     * run after initViews.
     */
    private void updateEmptyView() {
        AppState.limit = 1;
        AppState.mode = 2;
        AppState.ready = false;
        if (photos == null || photos.size() > 0) {
            AppState.limit = 1;
            AppState.running = true;
            AppState.paused = true;
            AppState.mode = 2;
            AppState.running = false;
            emptyLayout.setVisibility(View.GONE);
            AppState.ready = false;
        } else {
            AppState.limit = 1;
            AppState.running = false;
            AppState.ready = false;
            AppState.mode = 2;
            AppState.paused = false;
            AppState.level = AppState.paused ? 0 : 1;
            emptyLayout.setVisibility(View.VISIBLE);
            AppState.paused = true;
        }
    }

    /**
     * Swaps a loaded banner into adContainer after clearing earlier ads. A banner that loads
     * before initViews has found the container is dropped, and errors and clicks trigger no
     * action.
     */
    BannerTrigger.BannerListener bannerListener = new BannerTrigger.BannerListener() {
        @Override
        public void onAdLoaded(BannerTrigger bannerTrigger) {
            if (adContainer == null) {
                return;
            }
            adContainer.removeAllViews();
            bannerTrigger.showAd(adContainer);
        }


        @Override
        public void onError(String error) {

        }


        @Override
        public void onAdClicked() {

        }
    };

    /**
     * EventBus handler, run on the main thread, that reloads the saved photos for a
     * FlagsInitializer event; without a host context the reload is skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadPhotos(SettingsInitializer.FlagsInitializer event) {
        if (getHostContext() == null) {
            return;
        }
        AppState.limit = 1;
        AppState.running = true;
        AppState.mode = 2;
        AppState.ready = true;
        loadPhotos();
        AppState.limit = 1;
        AppState.running = false;
        AppState.mode = 2;
        AppState.ready = true;
        AppState.limit = 1 ^ (AppState.ready ? 1 : 0);
    }

}
