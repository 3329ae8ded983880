/*
 * Shows a row of images as a swipeable banner: the ViewPager's adapter builds one ImageView per
 * URL in images, loads it with Glide and reports taps with the page position. loadData replaces
 * the list and makes every page rebuild. display(true) posts nextPage on a main-thread handler,
 * and nextPage re-posts itself while autoPlay holds. Attaching to a window resumes paging
 * according to the stored flag, and detaching drops any pending post.
 */
package com.jalbevex.smallears.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Home banner: a ViewPager of Glide-loaded images that moves to the next page every 3 seconds
 * while displayed. A tap reports the index of the image in the list given to loadData.
 */
public class TopBanner extends FrameLayout {

    /**
     * Receives the adapter position, which is also the index into the list last given to loadData.
     */
    public interface BannerClicklistener {
        void onClickListener(int index);
    }

    /**
     * Milliseconds before the first automatic page change and between later ones.
     */
    private static final long DELAY = 3000;

    private final ViewPager viewPager;
    /**
     * Read by the adapter and by nextPage alike; loadData fills it with the caller's elements
     * rather than keeping the caller's list.
     */
    private final List<String> images = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BannerClicklistener bannerClicklistener;
    /**
     * Kept so onAttachedToWindow can restart paging after the view is detached and attached again.
     */
    private boolean autoPlay;

    /**
     * Wraps around to the first page, e.g. with 3 images at page 2: (2+1)%3 = 0. With fewer than
     * two images or autoPlay off it stops re-posting, so paging stays off until display or a
     * re-attach posts it again.
     */
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (autoPlay && images.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size());
                handler.postDelayed(this, DELAY);
            }
        }
    };

    public TopBanner(Context context) {
        this(context, null);
    }

    public TopBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its ImageView, as instantiateItem returns it.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The captured position stays valid because getItemPosition forces pages to be
                // rebuilt whenever the data changes.
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bannerClicklistener != null) {
                            bannerClicklistener.onClickListener(position);
                        }
                    }
                });
                Glide.with(container.getContext()).load(images.get(position)).into(imageView);
                // The page must be in the container before it is returned, or the pager has no
                // view to show for it.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, so new
                // URLs and click positions replace the old ones.
                return POSITION_NONE;
            }
        });
    }

    /**
     * A null list empties the banner; the current page and autoplay are left as they are.
     */
    public void loadData(List<String> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        // ViewPager throws if the count changes without this notification.
        viewPager.getAdapter().notifyDataSetChanged();
    }

    public void setCurrentItem(int index) {
        viewPager.setCurrentItem(index, false);
    }

    /**
     * true starts the automatic paging, false stops it.
     */
    public void display(boolean autoPlay) {
        this.autoPlay = autoPlay;
        // Removing first keeps repeated display(true) calls from stacking runnables that would
        // page faster than DELAY.
        handler.removeCallbacks(nextPage);
        if (autoPlay) {
            handler.postDelayed(nextPage, DELAY);
        }
    }

    public void setBannerClicklistener(BannerClicklistener listener) {
        this.bannerClicklistener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        display(autoPlay);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // autoPlay is left unchanged, so the next attach resumes paging.
        handler.removeCallbacks(nextPage);
    }
}
