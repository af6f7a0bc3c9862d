package com.valberex.photomaker.editor.android.base;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valberex.photomaker.editor.android.GalleryApplication;
import com.valberex.photomaker.editor.android.activity.MainActivity;
import com.valberex.photomaker.editor.android.filter.base.ShaderFilter;

import org.greenrobot.eventbus.EventBus;

public class BaseAll {

    /** A gallery tab: inflates its layout, binds its views, and hears EventBus events while it lives. */
    public abstract static class BaseFragment extends Fragment {

        private MainActivity activity;

        protected abstract int getLayoutResId();

        public abstract void initViews(View rootView);

        public void setActivity(MainActivity activity) {
            this.activity = activity;
        }

        // The host activity once set; the application before (the tabs start loading in their constructors)
        public Context getHostContext() {
            return activity != null ? activity : GalleryApplication.getApplication();
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Paired with unregister in onDestroy. EventBus throws if a subclass has no @Subscribe
            // method, or if it is registered twice.
            EventBus.getDefault().register(this);
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // attachToRoot is false because the fragment manager adds the returned view itself.
            View rootView = inflater.inflate(getLayoutResId(), container, false);
            // Runs before the view is returned, so subclasses bind their views here.
            initViews(rootView);
            return rootView;
        }

        @Override
        public void onDestroy() {
            EventBus.getDefault().unregister(this);
            super.onDestroy();
        }
    }

    /** Lays groups out in one list, each group's header followed by its children; in a grid a header spans the row. */
    public abstract static class ExpandableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_GROUP = 0;

        private static final int TYPE_CHILD = 1;

        public abstract int getGroupCount();

        public abstract int getChildrenCount(int groupPosition);

        public abstract RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType);

        public abstract RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition);

        public abstract void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition);

        // {group, child} of a list position; child is -1 for the group's header
        private int[] locate(int position) {
            // Walks the groups on each call, so the cost grows with the number of groups. With 2
            // and 3 children, position 3 gives {1, -1} and position 5 gives {1, 1}.
            for (int group = 0; group < getGroupCount(); group++) {
                if (position == 0) {
                    return new int[]{group, -1};
                }
                position--;
                int children = getChildrenCount(group);
                if (position < children) {
                    return new int[]{group, position};
                }
                position -= children;
            }
            throw new IndexOutOfBoundsException("position " + position);
        }

        @Override
        public int getItemCount() {
            int count = 0;
            for (int group = 0; group < getGroupCount(); group++) {
                // Each group counts its header, even when it has no children.
                count += 1 + getChildrenCount(group);
            }
            return count;
        }

        @Override
        public int getItemViewType(int position) {
            return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return viewType == TYPE_GROUP ? onCreateGroupViewHolder(parent, viewType) : onCreateChildViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int[] location = locate(position);
            if (location[1] < 0) {
                onBindGroupViewHolder(holder, location[0]);
            } else {
                onBindChildViewHolder(holder, location[0], location[1]);
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // The layout manager is read at attach time, so a GridLayoutManager set after the
            // adapter gets no span lookup.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // A header fills the row; a child takes one span.
                        return getItemViewType(position) == TYPE_GROUP ? layoutManager.getSpanCount() : 1;
                    }
                });
            }
        }
    }

    /** A picture on the device. */
    public abstract static class MediaItem {

        public Uri mUri;

        public abstract Uri getUri();

        public abstract void setUri(Uri uri);

        public abstract int getHeight();

        public abstract void setHeight(int height);

        public abstract int getWidth();

        public abstract void setWidth(int width);

        public abstract void setDate(long date);

        public abstract String getPath();

        public abstract long getDate();
    }

    /** Renders an image through a filter; checkSupport makes it refuse devices without OpenGL ES 2. */
    public abstract static class BaseProcessor {
        protected final Context context;
        protected ShaderFilter filter;
        protected Renderer renderer;
        protected OutputListener listener;

        public BaseProcessor(Context context, boolean checkSupport) {
            // Checked before any GL object is made; the check initialises the default EGL display.
            if (checkSupport && !ShaderFilter.isSupported()) {
                throw new IllegalStateException("OpenGL ES 2.0 is not supported");
            }
            this.context = context;
            this.filter = new ShaderFilter();
            // Called from the constructor, so a subclass's own fields are not yet set when
            // createRenderer runs.
            this.renderer = createRenderer(context);
        }

        public abstract Renderer createRenderer(Context context);

        public void process() {
            renderer.render();
        }

        /** Told when a frame has been drawn. */
        public interface OutputListener {
            void onOutput();
        }
    }

    /** Draws a frame into the current GL surface. */
    public abstract static class Renderer {
        public abstract void render();
    }
}
