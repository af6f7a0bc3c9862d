package com.valberex.photomaker.editor.android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.valberex.photomaker.editor.R;
import com.valberex.photomaker.editor.android.bean.AllBean;
import com.valberex.photomaker.editor.android.filter.filters.artfilter.ProFilterGroup;
import com.valberex.photomaker.editor.android.filter.filters.artfilter.common.ArtFilterGroupOne;
import com.valberex.photomaker.editor.android.filter.filters.artstyle.ArtFilterChain;
import com.valberex.photomaker.editor.android.filter.filters.effects.ArtGroupFilter;
import com.valberex.photomaker.editor.android.filter.filters.layers.CompositeFilter;
import com.valberex.photomaker.editor.android.filter.image.BitmapFilterProcessor;
import com.valberex.photomaker.editor.android.initializers.SettingsInitializer;
import com.valberex.photomaker.editor.android.utils.AllUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The art-filter screen: it decodes the photo in the background, renders the picked preset at the
 * SeekBar levels and saves the shown result as a JPEG.
 */
public class FilterProActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * The same key writes the photo in startArtFilterActivity and reads it in onCreate.
     */
    private static final String EXTRA_PHOTO = "photo";

    private AllBean.GalleryPhotoBean photo;

    private Bitmap photoBitmap;

    private Bitmap shownBitmap;

    private int presetId;

    /**
     * Set while a render runs; renderAgain records a change made meanwhile, so one more render
     * follows.
     */
    private boolean rendering;

    private boolean renderAgain;

    /**
     * Holds the levels the SeekBars set; null until a preset button is picked.
     */
    private AllUtils.FilterGroups.ChainGroup.BaseGroup preset;

    private ImageView photoView;

    private SeekBar primarySeekBar;

    private SeekBar secondarySeekBar;

    public static void startArtFilterActivity(Context context, AllBean.GalleryPhotoBean photo) {
        Intent intent = new Intent(context, FilterProActivity.class);

        intent.putExtra(EXTRA_PHOTO, photo);

        context.startActivity(intent);
    }

    public AllUtils.FilterGroups.ChainGroup.BaseGroup getPreset() {
        return preset;
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_pro);

        photo = getIntent().getParcelableExtra(EXTRA_PHOTO);

        initViews();

        // Runs after initViews, because the decoded photo is shown in photoView.
        loadPhoto();
    }

    private void initViews() {
        photoView = findViewById(R.id.iv_photo);

        primarySeekBar = findViewById(R.id.sb_primary);

        secondarySeekBar = findViewById(R.id.sb_secondary);

        primarySeekBar.setOnSeekBarChangeListener(this);

        secondarySeekBar.setOnSeekBarChangeListener(this);

        findViewById(R.id.tv_back).setOnClickListener(this);

        findViewById(R.id.tv_save).setOnClickListener(this);

        findViewById(R.id.btn_pro).setOnClickListener(this);

        findViewById(R.id.btn_park).setOnClickListener(this);

        findViewById(R.id.btn_vamvaki).setOnClickListener(this);

        findViewById(R.id.btn_obama).setOnClickListener(this);

        findViewById(R.id.btn_amber).setOnClickListener(this);

        findViewById(R.id.btn_aviator).setOnClickListener(this);
    }

    private void loadPhoto() {
        new AllUtils.AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                // Null if the file can't be decoded; photoBitmap then stays null and renderPreset
                // does nothing.
                return BitmapFactory.decodeFile(photo.mPath);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);

                photoBitmap = bitmap;

                showBitmap(bitmap);

                // A preset picked before the photo loaded was skipped by renderPreset, so it is
                // rendered now.
                if (preset != null) {
                    renderPreset();
                }
            }
        }.execute();
    }

    private void showBitmap(Bitmap bitmap) {
        shownBitmap = bitmap;

        photoView.setImageBitmap(bitmap);
    }

    @Override

    public void onClick(View v) {
        int id = v.getId();


        switch (id) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_save:
                savePhoto();
                break;
            // Every other view given this listener is a preset button.
            default:
                selectPreset(id);
                break;
        }


    }

    private AllUtils.FilterGroups.ChainGroup.BaseGroup createPreset(int presetId) {
        switch (presetId) {
            case R.id.btn_pro:
                return new ProFilterGroup(this);
            case R.id.btn_park:
                return new ArtGroupFilter(this);
            case R.id.btn_vamvaki:
                return new ArtFilterChain(this);
            case R.id.btn_obama:
                return new CompositeFilter(this, 7);
            case R.id.btn_amber:
                return new CompositeFilter(this, 8);
            // btn_aviator and any unknown id both get this preset.
            case R.id.btn_aviator:
            default:
                return new CompositeFilter(this, 6);
        }
    }

    // The picked preset holds the levels the SeekBars set; each render goes through a new one, since rendering releases it
    private void selectPreset(int presetId) {
        this.presetId = presetId;

        preset = createPreset(presetId);

        // setProgress reports fromUser false, which onProgressChanged ignores, so only the render
        // below runs.
        primarySeekBar.setProgress(preset.getPrimaryProgress());

        primarySeekBar.setVisibility(preset.isPrimaryAdjustable() ? View.VISIBLE : View.GONE);

        secondarySeekBar.setProgress(preset.getSecondaryProgress());

        secondarySeekBar.setVisibility(preset.isSecondaryAdjustable() ? View.VISIBLE : View.GONE);

        renderPreset();
    }

    // One render at a time: a change made meanwhile renders once the running one is shown
    private void renderPreset() {
        if (photoBitmap == null) {
            return;
        }

        if (rendering) {
            renderAgain = true;
            return;
        }

        rendering = true;

        // The id and levels are read here, so the background pass never touches preset, which the
        // SeekBars keep changing.
        final int renderedPresetId = presetId;

        final int primaryProgress = preset.getPrimaryProgress();

        final int secondaryProgress = preset.getSecondaryProgress();

        new AllUtils.AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                AllUtils.FilterGroups.ChainGroup.BaseGroup renderedPreset = createPreset(renderedPresetId);
                renderedPreset.setPrimaryProgress(primaryProgress);
                renderedPreset.setSecondaryProgress(secondaryProgress);

                return new BitmapFilterProcessor(FilterProActivity.this).filterBitmap(photoBitmap, renderedPreset);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);

                // Cleared before the re-render check so that renderPreset can start again.
                rendering = false;

                showBitmap(bitmap);

                // However many changes came during one render, they give a single extra render at
                // the latest levels.
                if (renderAgain) {
                    renderAgain = false;
                    renderPreset();
                }
            }
        }.execute();
    }

    private void savePhoto() {
        if (shownBitmap == null) {
            return;
        }

        // Captured now, so a render that finishes during the save doesn't change what is written.
        final Bitmap bitmap = shownBitmap;

        new AllUtils.AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                File dir = new File(AllUtils.Paths.saveDir);
                // The mkdirs result is not checked; if the folder can't be made, opening the
                // stream throws and the save gives false.
                dir.mkdirs();

                File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");

                try (FileOutputStream out = new FileOutputStream(file)) {
                    // Quality 95; compress gives false when it can't write, and that is passed on
                    // as the result.
                    return bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
                } catch (IOException e) {
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean saved) {
                super.onPostExecute(saved);

                // Both events are posted only after a successful save, in this order.
                if (saved) {
                    EventBus.getDefault().post(new SettingsInitializer.FlagsInitializer());

                    EventBus.getDefault().post(new SettingsInitializer());
                }
            }
        }.execute();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Ignores the setProgress calls made by selectPreset.
        if (!fromUser) {
            return;
        }

        if (seekBar == primarySeekBar) {
            preset.setPrimaryProgress(progress);
        } else {
            preset.setSecondaryProgress(progress);
        }

        renderPreset();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public static class FilterFactory {

        public static ArtFilterGroupOne create(Context context, float sigma) {
            return new ArtFilterGroupOne(context, sigma);
        }
    }
}
