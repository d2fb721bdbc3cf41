/*
 * Shows a list of images as swipeable ViewPager pages through an adapter built once in the
 * constructor that reads the shared models list. setData replaces that list's contents and
 * notifies the adapter. Each page is a centre-cropped ImageView whose image Glide loads from the
 * page's model, and a tap reports that model and position to the current Delegate, if one is set.
 */
package com.ixrerix.banner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A paging banner: one image page per model (an image URL or a drawable id, loaded by Glide); a
 * tap on a page goes to the Delegate with that page's model and position.
 */
public class BGABanner extends ViewPager {

    /**
     * Final and refilled in place, because the anonymous adapter reads this list directly for its
     * count and its pages.
     */
    private final List<Object> models = new ArrayList<>();

    private Delegate delegate;

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return models.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView page = new ImageView(container.getContext());
                page.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Glide gets the model object unchanged, so each model must be a type Glide can
                // load, such as a URL string or a drawable id.
                Glide.with(container.getContext()).load(models.get(position)).into(page);
                // The delegate field is read when the tap happens, so a delegate set after the
                // pages exist still receives clicks.
                page.setOnClickListener(v -> {
                    if (delegate != null) {
                        delegate.onBannerItemClick(BGABanner.this, v, models.get(position), position);
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Shows one page per model, in order. */
    public void setData(List<?> models) {
        this.models.clear();
        this.models.addAll(models);
        // A null list throws NullPointerException from addAll after the old models have already
        // been cleared.
        getAdapter().notifyDataSetChanged();
    }

    public interface Delegate {
        void onBannerItemClick(BGABanner banner, View itemView, Object model, int position);
    }
}
