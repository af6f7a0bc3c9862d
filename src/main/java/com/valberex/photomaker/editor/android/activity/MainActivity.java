/*
 * Hosts the gallery home screen. On creation it starts ad preloading, binds the tab strip, pager,
 * title and privacy icon, and builds the two gallery pages only once external-storage write
 * permission is granted. That grant can arrive at startup, from the system prompt result, or on
 * return from the settings page. When the permission is refused, one of two dialogs either asks
 * again or sends the user to settings. Nested holders and adapters render album covers and grouped
 * photo grids, and a tapped photo opens the filter screen.
 */
package com.valberex.photomaker.editor.android.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.valberex.photomaker.editor.R;
import com.valberex.photomaker.editor.android.GalleryApplication;
import com.valberex.photomaker.editor.android.base.BaseAll;
import com.valberex.photomaker.editor.android.bean.AllBean;
import com.valberex.photomaker.editor.android.gallery.AllGalleryFragment;
import com.valberex.photomaker.editor.android.gallery.MyGalleryFragment;
import com.valberex.photomaker.editor.android.utils.AdPreloader;
import com.valberex.photomaker.editor.android.utils.AllUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * True while the settings dialog is on screen. It is set after show() in showSettingTipDialog
     * and cleared by that dialog's dismiss listener, so a repeated call does not show it twice.
     */
    private    boolean     showing;

    /**
     * Dialog that asks for the permission again. It uses the platform AlertDialog and is rebuilt
     * on every showDialog call.
     */
    private AlertDialog permissionTipDialog;

    /**
     * Dialog that points to the settings page. It uses the support-library AlertDialog, is built
     * once and is reused on later calls.
     */
    private android.support.v7.app.AlertDialog settingTipDialog;

    /**
     * Only the first entry is checked by checkStoragePermission, onActivityResult and
     * onRequestPermissionsResult, but the whole array is passed to requestPermissions and to the
     * dialogs.
     */
    private String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Page list shared by reference with GalleryPagerAdapter. Its order fixes the page indexes:
     * the my-gallery page sits at 0 and the all-gallery page at 1, matching getModeMyGallery and
     * getModeAllGallery.
     */
    private List<BaseAll.BaseFragment> fragments = new ArrayList<>();



    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public String[] getStoragePermissions() {
        return storagePermissions;
    }

    public void setStoragePermissions(String[] storagePermissions) {
        this.storagePermissions = storagePermissions;
    }

    private MyGalleryFragment myGalleryFragment;

    public MyGalleryFragment getMyGalleryFragment() {
        return myGalleryFragment;
    }

    public void setMyGalleryFragment(MyGalleryFragment myGalleryFragment) {
        this.myGalleryFragment = myGalleryFragment;
    }

    private TabLayout galleryTab;

    public TabLayout getGalleryTab() {
        return galleryTab;
    }

    public void setGalleryTab(TabLayout galleryTab) {
        this.galleryTab = galleryTab;
    }

    private ViewPager galleryViewPager;

    public ViewPager getGalleryViewPager() {
        return galleryViewPager;
    }

    public void setGalleryViewPager(ViewPager galleryViewPager) {
        this.galleryViewPager = galleryViewPager;
    }

    public List<BaseAll.BaseFragment> getFragments() {
        return fragments;
    }

    public void setFragments(List<BaseAll.BaseFragment> fragments) {
        this.fragments = fragments;
    }

    private AllGalleryFragment allGalleryFragment;

    public AllGalleryFragment getAllGalleryFragment() {
        return allGalleryFragment;
    }

    public void setAllGalleryFragment(AllGalleryFragment allGalleryFragment) {
        this.allGalleryFragment = allGalleryFragment;
    }

    private GalleryPagerAdapter pagerAdapter;

    public GalleryPagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    public void setPagerAdapter(GalleryPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    private TextView titleView;

    public TextView getTitleView() {
        return titleView;
    }

    public void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    /**
     * Tab labels kept parallel to fragments, so titles.get(i) labels fragments.get(i) when
     * GalleryPagerAdapter.getPageTitle reads it.
     */
    private List<String> titles;


    public List<String> getTitles() {
        return titles;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    public AlertDialog getPermissionTipDialog() {
        return permissionTipDialog;
    }

    public void setPermissionTipDialog(AlertDialog permissionTipDialog) {
        this.permissionTipDialog = permissionTipDialog;
    }

    public android.support.v7.app.AlertDialog getSettingTipDialog() {
        return settingTipDialog;
    }

    public void setSettingTipDialog(android.support.v7.app.AlertDialog settingTipDialog) {
        this.settingTipDialog = settingTipDialog;
    }

    /**
     * Request code shared by the permission prompt and the settings-page round trip. The switch in
     * onRequestPermissionsResult matches it as the literal 1, so changing only this value would
     * stop that branch from running.
     */
    public static int getStoragePermissionRequestCode() {
        return 1;
    }

    /**
     * Pager index of the my-gallery page, equal to its position in fragments. onKeyUp compares the
     * current item against it.
     */
    public static int getModeMyGallery() {
        return 0;
    }

    public static int getModeAllGallery() {
        return 1;
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts ad preloading before setContentView, so nothing here can rely on this layout's
        // views.
        AdPreloader.getInstance().init(this, false, false);
        setContentView(R.layout.activity_main);


        // Views must be bound before checkStoragePermission, because a permission already granted
        // leads straight to initFragments, which uses galleryViewPager and galleryTab.
        initViews();

        checkStoragePermission();
    }

    private void initViews() {
        galleryTab = findViewById(R.id.tab_gall);

        galleryViewPager = findViewById(R.id.vp_gall);

        findViewById(R.id.home_icon_privacy).setOnClickListener(this);

        titleView = findViewById(R.id.tv_title);
    }

    /**
     * Below API 23 permissions are granted at install time, so the pages are built at once. From
     * API 23 a missing grant triggers the system prompt, and page setup waits for
     * onRequestPermissionsResult.
     */
    private void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, storagePermissions[0]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, storagePermissions, getStoragePermissionRequestCode());
            } else {
                initFragments();
            }
        } else {
            initFragments();
        }
    }

    /**
     * Builds the two gallery pages and wires them to the pager and the tab strip. It can be
     * reached from onCreate, from the permission result or from onActivityResult. A new fragment
     * is created only when the fragment manager does not already hold one of that type.
     */
    private void initFragments() {
        // Reuse fragments the fragment manager has restored
        List<Fragment> attachedFragments = getSupportFragmentManager().getFragments();

        // Each restored fragment of a known type fills its field, and null entries are skipped.
        // Example: after a rotation the manager returns both restored pages, so both fields are
        // set and no new instance is created below.
        for(Fragment fragment :attachedFragments){
            if(fragment!=null){
                if(fragment instanceof MyGalleryFragment){
                    myGalleryFragment = (MyGalleryFragment) fragment;
                }else if(fragment instanceof AllGalleryFragment){
                    allGalleryFragment = (AllGalleryFragment) fragment;
                }

            }

        }

        // A fresh title list is made on each call. Titles and fragments are appended in the same
        // order, so index 0 is the my-album page and index 1 the all-album page.
        titles = new ArrayList<>();

        titles.add(GalleryApplication.getApplication().getText(R.string.my_album).toString());

        if(myGalleryFragment==null){
            myGalleryFragment = new MyGalleryFragment();
        }

        // Called for restored and new instances alike, so each page gets this activity whichever
        // way it was obtained.
        myGalleryFragment.setActivity(this);

        fragments.add(myGalleryFragment);

        titles.add(GalleryApplication.getApplication().getText(R.string.all_album).toString());

        if(allGalleryFragment==null){
            allGalleryFragment = new AllGalleryFragment();
        }

        allGalleryFragment.setActivity(this);

        fragments.add(allGalleryFragment);


        // The adapter keeps these same list objects, not copies, so later changes to fragments or
        // titles change what the pager reports.
        pagerAdapter = new GalleryPagerAdapter(getSupportFragmentManager(), fragments, titles);

        galleryViewPager.setAdapter(pagerAdapter);

        galleryViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        galleryTab.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Tabs take their count and labels from the pager's adapter, so this call must follow
        // setAdapter. Each label comes from titles through getPageTitle.
        galleryTab.setupWithViewPager(galleryViewPager);
    }

    @Override

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (galleryViewPager.getCurrentItem() == getModeMyGallery()) {
                return super.onKeyUp(keyCode, event);
            } else if(allGalleryFragment!=null){
                if(allGalleryFragment.handleBackPressed()){
                    return true;
                }

                return super.onKeyUp(keyCode, event);
            }

        }


        return super.onKeyUp(keyCode, event);
    }

    @Override

    public void onClick(View v) {
        // Only the privacy icon registers this listener, in initViews, so its id is the single
        // case and opens the about screen.
        switch (v.getId()) {
            case R.id.home_icon_privacy:
                AboutActivity.start(this);
        }


    }

    @Override

    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // back from the app's settings page: show the tabs if the permission was granted there
        if (requestCode == getStoragePermissionRequestCode()
                && ContextCompat.checkSelfPermission(this, storagePermissions[0]) == PackageManager.PERMISSION_GRANTED) {
            initFragments();
        }
    }

    @Override

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        switch (requestCode) {
            // Case 1 is the storage request code returned by getStoragePermissionRequestCode.
            case 1:
                // Runtime prompts exist only from API 23, so results on older versions change
                // nothing here.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    if(grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED){
                        // Denied or cancelled: ask again while a rationale may be shown, otherwise point to the settings
                        if (shouldShowRequestPermissionRationale(storagePermissions[0])) {
                            showDialog(Arrays.asList(storagePermissions));
                        } else {
                            showSettingTipDialog(Arrays.asList(storagePermissions));
                        }
                    } else {
                        // Granted, so the pages are built now instead of in onCreate.
                        initFragments();
                    }
                }
                break;
        }


    }

    @Override

    protected void onDestroy() {
        // Drops this activity's references to its pages. The list is cleared in place, which also
        // empties the list the pager adapter holds.
        super.onDestroy();

        if(fragments!=null){
            fragments.clear();
        }
        if(allGalleryFragment!=null){
            allGalleryFragment = null;
        }
        if(myGalleryFragment!=null){
            myGalleryFragment = null;
        }

    }

    /**
     * Shows a non-cancelable dialog whose positive button opens the app's settings page with the
     * storage request code, so onActivityResult can build the pages on return. The dialog is
     * created on the first call and only has its message refreshed after that.
     */
    private void showSettingTipDialog(final List<String> permissions) {
        // Since && binds tighter than ||, this returns when the dialog exists and is showing, or
        // whenever the activity is finishing. Example: with settingTipDialog still null and the
        // activity alive, the check is false and building continues.
        if(settingTipDialog!=null&&settingTipDialog.isShowing()||isFinishing()){
            return;
        }
        if(settingTipDialog==null){
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);

            builder.setPositiveButton(getResources().getString(R.string.open_permission), new DialogInterface.OnClickListener() {

                @Override

                public void onClick(DialogInterface dialog, int which) {
                    AllUtils.PermissionUtils.openSettings(MainActivity.this, getStoragePermissionRequestCode());
                    dialog.dismiss();
                }
            }

            ).setNegativeButton(getResources().getString(R.string.back), new DialogInterface.OnClickListener() {

                @Override

                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }
            );
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    showing = false;
                }
            }

            );
            settingTipDialog = builder.create();
        }
        // The flag blocks a second show before the dismiss listener has reset it.
        if(!showing){
            // List.toString joins the entries in brackets, for example
            // "[android.permission.WRITE_EXTERNAL_STORAGE]". That text contains the searched name,
            // so the storage message is set.
            if(permissions.toString().contains("WRITE_EXTERNAL_STORAGE")){
                settingTipDialog.setMessage(getResources().getString(R.string.home_open_setting));
            }

            // Back and outside taps will not close it. Only the two buttons do, and each dismisses
            // it, which fires the listener that clears showing.
            settingTipDialog.setCancelable(false);

            settingTipDialog.show();

            showing = true;
        }


    }

    /**
     * Builds a new dialog on each call and replaces permissionTipDialog. Its positive button runs
     * the system prompt again with the same request code, so the outcome returns to
     * onRequestPermissionsResult and a further denial can lead back here or to the settings
     * dialog.
     */
    public void showDialog(final List<String> permissions) {
        if (permissionTipDialog != null && permissionTipDialog.isShowing() || isFinishing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(GalleryApplication.getApplication().getText(R.string.home_check_app_per));
        builder.setPositiveButton(GalleryApplication.getApplication().getText(R.string.home_open_per), new DialogInterface.OnClickListener() {

            @Override

            public void onClick(DialogInterface dialog, int which) {
                ActivityCompat.requestPermissions(MainActivity.this, permissions.toArray(new String[permissions.size()]), getStoragePermissionRequestCode());
            }
        });
        // For the storage permission the negative button finishes the activity, since the pages
        // are never built without that grant. Any other list gets a button that only dismisses.
        if (permissions.toString().contains("WRITE_EXTERNAL_STORAGE")) {
            builder.setNegativeButton(GalleryApplication.getApplication().getText(R.string.home_close_app), new DialogInterface.OnClickListener() {

                @Override

                public void onClick(DialogInterface dialog, int which) {
                    MainActivity.this.finish();
                }
            });
        } else {
            builder.setNegativeButton(GalleryApplication.getApplication().getText(R.string.back), new DialogInterface.OnClickListener() {

                @Override

                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

        permissionTipDialog = builder.create();
        // Not cancelable, so the user must pick one of the two buttons.
        permissionTipDialog.setCancelable(false);
        permissionTipDialog.show();
    }


    /**
     * Holds one album cell with a cover image and a name label, both looked up once when the
     * holder is made.
     */
    public static class AlbumViewHolder extends RecyclerView.ViewHolder {

        private final ImageView cover;
        private final TextView nameView;

        public AlbumViewHolder(@NonNull View itemView) {
            super(itemView);

            cover = itemView.findViewById(R.id.iv_gall);

            nameView = itemView.findViewById(R.id.tv_gall_name);

        }

        /**
         * Loads the cover through Glide as a bitmap with corners rounded by 6 dp converted to
         * pixels, showing bg_color until it arrives. thumbnail(0.1f) first shows a tenth-size
         * version. The label is the name followed by the count in parentheses, so an album named
         * Camera holding 42 items reads Camera(42).
         */
        public void bindAlbum(Context context, AllBean.MediaMeta album) {
            RoundedCorners transformation = new RoundedCorners(
                    AllUtils.DensityUtils.dpToPx(GalleryApplication.getApplication(), 6.0F));

            RequestOptions requestOptions = RequestOptions.bitmapTransform(transformation)
                    .placeholder(R.drawable.bg_color);

            Glide.with(context)
                    .asBitmap()
                    .apply(requestOptions)
                    .thumbnail(0.1f)
                    .load(album.getCoverPath())
                    .into(cover);


            nameView.setText(album.name + "("+album.count+")");

        }


        /**
         * Header row for one photo group. Only the group's title is shown, and the context and
         * position arguments are not used in binding.
         */
        public static class GroupHeaderViewHolder extends RecyclerView.ViewHolder {

            private final TextView groupNameView;

            public GroupHeaderViewHolder(@NonNull View itemView) {
                super(itemView);

                groupNameView = itemView.findViewById(R.id.tv_group_name);

            }

            public void bindGroup(Context context, int currentGroupPosition, AllBean.PhotoGroup group) {
                groupNameView.setText(group.getTitle());
            }
        }

        /**
         * Photo cell inflated from bum_list_content_item. It uses the same rounded-corner,
         * placeholder and thumbnail Glide setup as the album cover, loading the photo's path.
         */
        public static class PhotoViewHolder extends RecyclerView.ViewHolder {

            private final ImageView photo;

            public PhotoViewHolder(@NonNull View itemView) {
                super(itemView);

                photo = itemView.findViewById(R.id.iv_gall);

            }

            public void bindPhoto(Context context, AllBean.GalleryPhotoBean photo) {
                RoundedCorners transformation = new RoundedCorners(
                        AllUtils.DensityUtils.dpToPx(GalleryApplication.getApplication(), 6.0F));


                RequestOptions requestOptions = RequestOptions.bitmapTransform(transformation)
                        .placeholder(R.drawable.bg_color);

                Glide.with(context)
                        .asBitmap()
                        .apply(requestOptions)
                        .load(photo.getPath())
                        .thumbnail(0.1f)
                        .into(this.photo);
            }
        }
    }

    /**
     * Serves pages from the activity's fragments and titles lists. instantiateItem and destroyItem
     * are overridden so that a page leaving the pager's range is hidden and later shown again,
     * instead of being detached.
     */
    public static class GalleryPagerAdapter extends FragmentPagerAdapter {


        private List<BaseAll.BaseFragment> fragments;

        private List<String> titles;

        /**
         * Own reference to the manager, used for the show and hide transactions below.
         */
        private FragmentManager fragmentManager;

        public GalleryPagerAdapter(FragmentManager fm, List<BaseAll.BaseFragment> fragments, List<String> titles) {
            super(fm);

            this.fragments = fragments;

            this.titles = titles;

            fragmentManager = fm;
        }

        @Override

        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override

        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override

        public int getCount() {
            // A null list yields zero pages.
            return fragments != null ? fragments.size() : 0;
        }

        @Override

        public Object instantiateItem(ViewGroup container, int position) {
            // super.instantiateItem either finds the fragment already added under its tag or adds
            // it. The show transaction then reverses an earlier hide. commitAllowingStateLoss lets
            // it run even after the state has been saved.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);

            fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();

            return fragment;
        }

        // Pages are only hidden, never removed
        @Override

        public void destroyItem(ViewGroup container, int position, Object object) {
            // The fragment is taken from the list by position, not from the object argument, so
            // the list order must stay fixed while pages are live.
            Fragment fragment = fragments.get(position);

            fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }

        /**
         * Grouped photo grid in which each group is a header row followed by its photos in
         * four-column square cells, and a tapped photo opens the filter screen. The constructor
         * casts the context to MainActivity, so it must be given one.
         */
        public static class AlbumExpandableAdapter extends BaseAll.ExpandableAdapter {

            private MainActivity activity;

            private ArrayList<AllBean.PhotoGroup> groups;

            public AlbumExpandableAdapter(ArrayList<AllBean.PhotoGroup> groups, Context context) {
                activity = (MainActivity) context;

                this.groups = groups;
            }

            /**
             * Replaces the list reference and redraws every row.
             */
            public void setGroups(ArrayList<AllBean.PhotoGroup> groups) {
                this.groups = groups;

                notifyDataSetChanged();
            }

            @Override

            public int getGroupCount() {
                return groups!=null?groups.size():0;
            }

            @Override

            public int getChildrenCount(int groupPosition) {
                // A null group counts as having no photos.
                return groups.get(groupPosition)!=null?groups.get(groupPosition).getPhotos().size():0;
            }

            @Override

            public RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bum_list_header_item, parent, false);

                return new AlbumViewHolder.GroupHeaderViewHolder(view);

            }

            @Override

            public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bum_list_content_item, parent, false);

                ImageView ivAlbum = view.findViewById(R.id.iv_gall);

                // Four square cells per screen width
                int cellSize = Math.round(AllUtils.ScreenInfo.width / 4.0f);

                // Example: a 1080-pixel-wide screen gives round(1080 / 4.0) = 270, so each cell is
                // 270 by 270 pixels. The layout's existing params are edited in place, so they
                // must be RelativeLayout params for this cast to succeed.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivAlbum.getLayoutParams();

                params.width = cellSize;

                params.height = cellSize;

                ivAlbum.setLayoutParams(params);


                return new AlbumViewHolder.PhotoViewHolder(view);
            }

            @Override

            public void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
                final AlbumViewHolder.GroupHeaderViewHolder viewHolder = (AlbumViewHolder.GroupHeaderViewHolder) holder;

                viewHolder.bindGroup(activity, groupPosition, groups.get(groupPosition));
            }

            @Override

            public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
                // Only a non-null photo is bound and made clickable.
                final AllBean.GalleryPhotoBean photo = groups.get(groupPosition).getPhotos().get(childPosition);

                if(photo!=null){
                    AlbumViewHolder.PhotoViewHolder photoHolder = (AlbumViewHolder.PhotoViewHolder) holder;

                    photoHolder.bindPhoto(activity, photo);

                    // The listener is set again on every bind, replacing the one from the holder's
                    // earlier use, so a recycled cell opens the photo it shows now.
                    photoHolder.itemView.setOnClickListener(new View.OnClickListener() {

                        @Override

                        public void onClick(View v) {
                            FilterProActivity.startArtFilterActivity(activity, photo);
                        }
                    });
                }

            }
        }

        /**
         * Flat list of albums in three-column square cells. Taps on a cover are passed to the
         * listener given to setListener, if there is one.
         */
        public static class AlbumListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

            private AllGalleryFragment.AlbumClickListener listener;

            private ArrayList<AllBean.MediaMeta> albums;

            private Context context;

            public AlbumListAdapter(Context context, ArrayList<AllBean.MediaMeta> albums) {
                this.albums = albums;

                this.context = context;
            }

            public void setListener(AllGalleryFragment.AlbumClickListener listener) {
                this.listener = listener;
            }

            /**
             * Replaces the list reference and redraws every row.
             */
            public void setAlbums(ArrayList<AllBean.MediaMeta> albums) {
                this.albums = albums;

                notifyDataSetChanged();
            }

            @NonNull

            @Override

            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_list_item, parent, false);

                ImageView ivAlbum = view.findViewById(R.id.iv_gall);

                // Three square cells per screen width
                int cellSize = Math.round(AllUtils.ScreenInfo.width / 3.0f);

                // Example: a 1080-pixel-wide screen gives round(1080 / 3.0) = 360 pixels a side.
                // New params replace whatever the layout declared for the image, so any rules or
                // margins it set there are dropped.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(cellSize, cellSize);

                ivAlbum.setLayoutParams(params);



                return new AlbumViewHolder(view);
            }

            @Override

            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final AllBean.MediaMeta album = albums.get(position);

                AlbumViewHolder albumHolder = (AlbumViewHolder) holder;

                albumHolder.bindAlbum(context, album);

                // Only the cover image takes taps, not the whole row. The listener is set again on
                // each bind, so it refers to the album now shown.
                albumHolder.itemView.findViewById(R.id.iv_gall).setOnClickListener(new View.OnClickListener() {

                    @Override

                    public void onClick(View v) {
                        // Taps before setListener has been called do nothing.
                        if (listener != null) {
                            listener.onAlbumSelected(album);
                        }

                    }
                });

            }

            @Override

            public int getItemCount() {
                // A null album list shows no rows.
                return albums != null ? albums.size() : 0;
            }
        }
    }





}
