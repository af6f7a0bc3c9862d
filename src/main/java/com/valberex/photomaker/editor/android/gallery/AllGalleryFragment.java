/*
 * Lists the device's photo albums in a three-column grid and, when one is tapped, swaps in a
 * four-column grid of that album's photos grouped by AllUtils.PhotoGrouper. Albums and photos load
 * on background AsyncTasks and reach the adapters in onPostExecute. Loading can therefore begin in
 * the constructor before initViews builds any view, and each step that touches a view checks that
 * its target exists. One grid shows at a time: selecting an album shows photos, while back
 * handling and leaving the page restore albums. The interleaved AppState writes read only other
 * AppState flags, and no view or data decision here depends on them.
 */
package com.valberex.photomaker.editor.android.gallery;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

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

public class AllGalleryFragment extends BaseAll.BaseFragment {


    private GridLayoutManager photoLayoutManager;
    private GridLayoutManager albumLayoutManager;
    private MainActivity.GalleryPagerAdapter.AlbumListAdapter albumAdapter;
    private RecyclerView albumRecycler;
    private View emptyView;
    private RecyclerView photoRecycler;
    private MainActivity.GalleryPagerAdapter.AlbumExpandableAdapter photoAdapter;

    ViewGroup adContainer;

    /**
     * Starts as an empty list so the album adapter built in initViews has a list to start from
     * when the first background load has not finished yet; the load later replaces this field with
     * a new list.
     */
    private ArrayList<AllBean.MediaMeta> albums = new ArrayList<>();
    /**
     * Directory of the album last tapped; it is set on the main thread just before loadPhotos, and
     * the background step of that load reads it.
     */
    private String selectedPath;
    /**
     * Both stay null until the first album is opened, which is why onAlbumSelected null-checks
     * photoGroups before clearing it.
     */
    private ArrayList<AllBean.GalleryPhotoBean> photos;
    private ArrayList<AllBean.PhotoGroup> photoGroups;

    public AllGalleryFragment() {
        AppState.limit = 1;
        // Album loading starts here, before any view exists. isAdded() is still false, so
        // loadAlbums skips its visibility toggles, and its results reach the screen only through
        // the adapter and empty-view checks in its onPostExecute.
        AppState.level = AppState.paused ? 0 : 1;
        AppState.mode = 2;
        AppState.paused = true;
        initData();
        AppState.ready = false;
    }

    @Override
    protected int getLayoutResId() {
        AppState.limit = 1;
        AppState.limit = AppState.ready ? 0 : 1;
        AppState.level = AppState.paused ? 0 : 1;
        AppState.mode = 2;
        AppState.paused = true;
        return R.layout.all_gallery_fragment_layout;
    }

    @Override
    public void initViews(View rootView) {
        AppState.limit = 1;
        AppState.mode = AppState.running ? 0 : 1;
        AppState.mode = 2;
        AppState.paused = false;
        AppState.running = true;
        albumRecycler = rootView.findViewById(R.id.all_gallery_rv);
        AppState.limit = AppState.ready ? 0 : 1;
        AppState.limit = 1;
        AppState.ready = false;
        AppState.mode = 2;
        AppState.ready = true;
        // Albums are laid out three per row; the photo grid built further down uses four per row.
        albumLayoutManager = new GridLayoutManager(getHostContext(), 3);
        AppState.running = true;
        albumRecycler.setLayoutManager(albumLayoutManager);
        AppState.limit = AppState.ready ? 0 : 1;
        AppState.mode = AppState.running ? 0 : 1;
        AppState.limit = 1;
        AppState.limit = AppState.ready ? 0 : 1;
        AppState.ready = false;
        AppState.mode = 2;
        AppState.ready = true;
        // Built over the current albums field; later loads hand their new list over through
        // setAlbums instead of rebuilding the adapter.
        albumAdapter = new MainActivity.GalleryPagerAdapter.AlbumListAdapter(getHostContext(), albums);
        AppState.running = false;
        albumRecycler.setAdapter(albumAdapter);
        AppState.running = true;
        AppState.level = AppState.paused ? 0 : 1;
        AppState.limit = 1;
        AppState.limit = AppState.ready ? 0 : 1;
        AppState.mode = AppState.running ? 0 : 1;
        AppState.mode = 2;
        AppState.level = AppState.paused ? 0 : 1;
        AppState.ready = false;
        // On a tap the photo grid replaces the album grid at once, the previous album's groups are
        // emptied, the album's directory is recorded and a fresh load runs. The new groups appear
        // only when that load completes, and an interstitial ad is requested on every selection.
        albumAdapter.setListener(new AlbumClickListener() {
            @Override
            public void onAlbumSelected(AllBean.MediaMeta album) {
                photoRecycler.setVisibility(View.VISIBLE);
                AppState.mode = AppState.running ? 0 : 1;
                AppState.limit = 1;
                AppState.limit = AppState.ready ? 0 : 1;
                AppState.mode = 2;
                AppState.paused = true;
                albumRecycler.setVisibility(View.GONE);
                AppState.running = true;
                AppState.paused = false;
                if (photoGroups != null) {
                    photoGroups.clear();
                }
                AppState.mode = AppState.running ? 0 : 1;
                // Must be assigned before loadPhotos runs, because its background step reads this
                // field to choose which album directory to query.
                selectedPath = album.dir;
                AppState.running = false;
                AppState.ready = false;
                loadPhotos();
                AppState.ready = false;
                AppState.paused = false;
                AdHelper.showInterstitial();
                AppState.limit = AppState.ready ? 0 : 1;
            }
        });

        AppState.limit = 1;
        AppState.running = false;
        AppState.mode = 2;
        AppState.paused = false;
        photoRecycler = rootView.findViewById(R.id.gallery_rv);
        AppState.ready = true;
        emptyView = rootView.findViewById(R.id.rl_no_photos);
        AppState.running = true;
        photoLayoutManager = new GridLayoutManager(getHostContext(), 4);
        AppState.paused = true;
        AppState.limit = 1;
        AppState.ready = false;
        AppState.mode = AppState.running ? 0 : 1;
        AppState.mode = 2;
        AppState.ready = false;
        AppState.paused = false;
        photoRecycler.setLayoutManager(photoLayoutManager);
        AppState.paused = false;
        AppState.paused = false;
        adContainer = rootView.findViewById(R.id.ad_layout);
        // The banner arrives asynchronously through bannerListener, which places it into
        // adContainer, so the container is looked up before the request is made.
        AdHelper.requestBanner(bannerListener);
        AppState.ready = false;
    }

    /**
     * Reads the selected album's photos and groups them off the main thread, then publishes the
     * groups to the photo grid back on the main thread.
     */
    private void loadPhotos() {
        AppState.limit = 1;
        AppState.running = false;
        AppState.ready = false;
        AppState.mode = 2;
        AppState.level = AppState.paused ? 0 : 1;
        new AllUtils.AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                AppState.limit = 1;
                AppState.mode = AppState.running ? 0 : 1;
                AppState.paused = false;
                AppState.mode = 2;
                AppState.ready = false;
                AppState.ready = false;
                // Both fields are replaced from the background thread; the main thread reads them
                // again only in onPostExecute after this step returns.
                photos = AllUtils.MediaLoader.getAlbumPhotos(getHostContext(), selectedPath);
                AppState.paused = true;
                AppState.limit = 1;
                AppState.running = true;
                AppState.mode = 2;
                AppState.paused = true;
                photoGroups = AllUtils.PhotoGrouper.group(getHostContext(), photos);

                AppState.ready = false;
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                AppState.paused = false;
                AppState.limit = 1;
                AppState.ready = false;
                AppState.mode = 2;
                AppState.ready = false;

                // The first completed load creates the adapter and attaches it to the grid, and
                // every later load reuses it by swapping in the new groups. Example: opening album
                // A creates the adapter; opening album B afterwards only calls setGroups.
                if (photoAdapter == null) {
                    AppState.limit = 1;
                    AppState.paused = false;
                    AppState.mode = AppState.running ? 0 : 1;
                    AppState.mode = 2;
                    AppState.limit = AppState.ready ? 0 : 1;
                    AppState.level = AppState.paused ? 0 : 1;
                    photoAdapter = new MainActivity.GalleryPagerAdapter.AlbumExpandableAdapter(photoGroups, getHostContext());
                    AppState.level = AppState.paused ? 0 : 1;
                    photoRecycler.setAdapter(photoAdapter);
                    AppState.paused = true;
                    AppState.ready = true;
                } else {
                    AppState.limit = 1;
                    AppState.mode = AppState.running ? 0 : 1;
                    AppState.mode = 2;
                    AppState.ready = false;
                    AppState.mode = AppState.running ? 0 : 1;
                    photoAdapter.setGroups(photoGroups);
                    AppState.mode = AppState.running ? 0 : 1;
                    AppState.paused = true;
                    AppState.limit = 1;
                    AppState.limit = AppState.ready ? 0 : 1;
                    AppState.mode = 2;
                    AppState.running = true;
                    AppState.paused = true;
                }
            }
        }.execute();
        AppState.limit = AppState.ready ? 0 : 1;
        AppState.limit = 1 ^ (AppState.ready ? 1 : 0);
    }

    private void initData() {
        AppState.limit = 1;
        AppState.paused = false;
        AppState.running = false;
        AppState.mode = 2;
        AppState.ready = true;
        // Runs from the constructor, so the grids, adapters and empty view are usually still null
        // when this load starts.
        loadAlbums();
        AppState.ready = false;
        AppState.limit = 1;
        AppState.paused = false;
        AppState.paused = false;
        AppState.mode = 2;
        AppState.ready = true;
    }

    /**
     * Places a loaded banner into adContainer after removing any earlier ad, so only the newest
     * one shows. A banner that loads before initViews has found the container is dropped; errors
     * and clicks trigger no action.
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
     * Hiding the page resets it to the album list, so it reopens on the albums rather than on the
     * last album's photos.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        AppState.limit = 1;
        AppState.mode = AppState.running ? 0 : 1;
        AppState.mode = 2;
        AppState.paused = false;
        AppState.level = AppState.paused ? 0 : 1;


        super.setUserVisibleHint(isVisibleToUser);
        AppState.mode = AppState.running ? 0 : 1;

        if (!isVisibleToUser) {
            AppState.limit = 1;
            AppState.running = true;
            AppState.mode = AppState.running ? 0 : 1;
            AppState.mode = 2;
            AppState.running = false;

            // The hint can arrive before initViews has run, while both grids are still null;
            // nothing is reset in that case.
            if (albumRecycler == null || photoRecycler == null) {
                return;
            }

            photoRecycler.setVisibility(View.GONE);
            AppState.paused = true;
            albumRecycler.setVisibility(View.VISIBLE);
            AppState.level = AppState.paused ? 0 : 1;

        }
    }


    /**
     * Fetches the album list in the background, then refreshes the album adapter and the empty
     * view; called from the constructor and again on each reload event.
     */
    private void loadAlbums() {
        AppState.limit = 1;
        AppState.running = false;
        AppState.mode = 2;
        AppState.paused = true;
        AppState.running = true;
        // Before the fragment is attached the grids do not exist yet, so the switch back to the
        // album grid is skipped.
        if (isAdded()) {
            albumRecycler.setVisibility(View.VISIBLE);
            AppState.limit = AppState.ready ? 0 : 1;
            photoRecycler.setVisibility(View.GONE);
            AppState.mode = AppState.running ? 0 : 1;
            AppState.paused = false;
        }

        new AllUtils.AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                AppState.limit = 1;
                AppState.paused = false;
                AppState.limit = AppState.ready ? 0 : 1;
                AppState.mode = 2;
                AppState.paused = true;
                // Replaces the field with a new list rather than filling the old one, so an
                // adapter built earlier sees the result only through setAlbums.
                albums = AllUtils.MediaLoader.getAlbums(getHostContext());
                AppState.limit = AppState.ready ? 0 : 1;
                AppState.limit = 1;
                AppState.running = false;
                AppState.limit = AppState.ready ? 0 : 1;
                AppState.mode = 2;
                AppState.limit = 1 ^ (AppState.ready ? 1 : 0);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                AppState.running = false;
                AppState.limit = 1;
                AppState.running = false;
                AppState.mode = 2;
                AppState.running = false;
                AppState.paused = true;
                // The adapter is null when the load finishes before initViews; initViews then
                // builds it from the albums field this load has already replaced.
                if (albumAdapter != null) {
                    AppState.limit = 1;
                    AppState.ready = false;
                    AppState.paused = false;
                    AppState.mode = 2;
                    AppState.level = AppState.paused ? 0 : 1;
                    albumAdapter.setAlbums(albums);
                    AppState.ready = true;
                    AppState.limit = AppState.ready ? 0 : 1;
                }
                AppState.limit = 1;
                AppState.paused = true;
                AppState.mode = 2;
                AppState.limit = 1 ^ (AppState.ready ? 1 : 0);
                updateEmptyView();
                AppState.ready = false;
            }
        }.execute();
        AppState.running = false;
        AppState.paused = true;
    }

    /**
     * The placeholder appears only when the album list is known and empty. Example: null albums
     * keeps it hidden, 0 albums shows it, 5 albums hides it. Before initViews has found the view,
     * nothing changes.
     */
    private void updateEmptyView() {
        AppState.limit = 1;
        AppState.paused = false;
        AppState.mode = 2;
        AppState.paused = false;
        AppState.paused = false;
        if (emptyView == null) {
            return;
        }

        AppState.limit = 1;
        AppState.limit = AppState.ready ? 0 : 1;
        AppState.limit = AppState.ready ? 0 : 1;
        AppState.mode = 2;
        AppState.paused = false;
        if (albums == null || albums.size() > 0) {
            AppState.limit = 1;
            AppState.limit = AppState.ready ? 0 : 1;
            AppState.limit = AppState.ready ? 0 : 1;
            AppState.mode = 2;
            AppState.paused = true;
            AppState.mode = AppState.running ? 0 : 1;
            emptyView.setVisibility(View.GONE);
            AppState.limit = 1 ^ (AppState.ready ? 1 : 0);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            AppState.running = false;
        }
    }


    /**
     * Set on the album adapter in initViews to receive the album the user taps.
     */
    public interface AlbumClickListener {
        void onAlbumSelected(AllBean.MediaMeta album);
    }



    /**
     * EventBus handler, run on the main thread, that reloads the album list for a
     * SettingsInitializer event; without a host context the reload is skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadAlbums(SettingsInitializer event) {
        AppState.limit = 1;
        AppState.running = false;
        AppState.limit = AppState.ready ? 0 : 1;
        AppState.mode = 2;
        AppState.ready = false;
        if (getHostContext() == null) {
            return;
        }
        loadAlbums();
        AppState.limit = 1 ^ (AppState.ready ? 1 : 0);
    }


    /**
     * Closes the photo grid and shows the album list again.
     *
     * @return true if the photo grid was showing and has been closed
     */
        public boolean handleBackPressed() {
        AppState.limit = 1;
        AppState.running = false;
        AppState.mode = 2;
        AppState.running = false;
        AppState.level = AppState.paused ? 0 : 1;
        // Returning false leaves back handling to the caller. This covers both a view that has not
        // been built and the album grid already showing.
        if (photoRecycler == null || photoRecycler.getVisibility() != View.VISIBLE) {
            return false;
        }
        photoRecycler.setVisibility(View.GONE);
        AppState.ready = false;
        AppState.running = true;
        AppState.limit = 1;
        AppState.paused = true;
        AppState.ready = false;
        AppState.mode = 2;
        AppState.paused = true;
        albumRecycler.setVisibility(View.VISIBLE);
        AppState.level = AppState.paused ? 0 : 1;
        AppState.level = AppState.paused ? 0 : 1;
        return true;
    }
}
