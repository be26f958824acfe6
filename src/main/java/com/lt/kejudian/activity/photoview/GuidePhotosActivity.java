/*
 * Shows one bundled guide image full screen, on a single-page ViewPager, chosen by the integer
 * "tag" extra of the launching Intent. onCreate styles the status bar, binds the views with
 * ButterKnife, maps the tag to a drawable and only then attaches the adapter. The adapter's
 * instantiateItem inflates the page, sets up its PhotoView and loads the stored drawable with
 * Glide, so the drawable field must be set before setAdapter runs. Tapping the photo closes the
 * activity.
 */
package com.lt.kejudian.activity.photoview;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.lt.kejudian.R;
import com.lt.kejudian.util.BarUtils;
import com.lt.kejudian.util.GlobalUtils;

/**
 * Acts as its own page-change listener and photo-tap listener, so both the pager and every
 * PhotoView it builds call back into this instance.
 */
public class GuidePhotosActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, OnPhotoTapListener {

    /**
     * Filled in by ButterKnife.bind in onCreate and null until that call.
     */
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;

    /**
     * Image shown on the single page; it stays null when there is no extras bundle or the tag is
     * outside 1 to 38, and in that case Glide is handed null.
     */
    private Drawable drawable;
    /**
     * Value of the "tag" extra; Bundle.getInt returns 0 when the key is absent, and 0 matches no
     * case below.
     */
    private int tag;
    /**
     * Index reported by onPageSelected; it starts at 0, and with a single page it stays 0.
     */
    private int mCurPosition;
    /**
     * Holds the Matrix most recently given to a PhotoView in initPhotoView; it is replaced each
     * time a page is built.
     */
    private Matrix mCurrentDisplayMatrix = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, Color.BLACK);
        BarUtils.setStatusBarLightMode(this, false);
        setContentView(R.layout.activity_photos);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and viewPager is used below.
        ButterKnife.bind(this);

        // Without extras the switch is skipped and drawable keeps its null value.
        if (getIntent().getExtras() != null) {
            tag = getIntent().getExtras().getInt("tag");
            // Tags 1 to 27 pick the numbered guide images in order, and 28 to 38 pick the named
            // images; for example, tag 29 loads ic_guide_classify2 and tag 38 loads
            // ic_guide_coupon3. There is no default branch, so any other value leaves drawable
            // unchanged.
            switch (tag) {
                case 1:
                    drawable = GlobalUtils.getDrawable(R.drawable.ic_guide_1);
                    break;
                case 2:
                    drawable = GlobalUtils.getDrawable(R.drawable.ic_guide_2);
                    break;
                case 3:
                    drawable = GlobalUtils.getDrawable(R.drawable.ic_guide_3);
                    break;
                case 4:
                    drawable = GlobalUtils.getDrawable(R.drawable.ic_guide_4);
                    break;
                case 5:
                    drawable = GlobalUtils.getDrawable(R.drawable.ic_guide_5);
                    break;
                case 6:
                    drawable = GlobalUtils.getDrawable(R.drawable.ic_guide_6);
                    break;
                case 7:
                    drawable = GlobalUtils.getDrawable(R.drawable.ic_guide_7);
                    break;
                case 8:
                    drawable = GlobalUtils.getDrawable(R.drawable.ic_guide_8);
                    break;
                case 9:
                    drawable = GlobalUtils.getDrawable(R.drawable.ic_guide_9);
                    break;
                case 10:
                    drawable = GlobalUtils.getDrawable(R.drawable.ic_guide_10);
                    break;
                case 11:
                    drawable = GlobalUtils.getDrawable(R.drawable.ic_guide_11);
                    break;
                case 12:
                    drawable = GlobalUtils.getDrawable(R.drawable.ic_guide_12);
                    break;
                case 13:
                    drawable = GlobalUtils.getDrawable(R.drawable.ic_guide_13);
                    break;
                case 14:
                    drawable = GlobalUtils.getDrawable(R.drawable.ic_guide_14);
                    break;
                case 15:
                    drawable = GlobalUtils.getDrawable(R.drawable.ic_guide_15);
                    break;
                case 16:
                    drawable = GlobalUtils.getDrawable(R.drawable.ic_guide_16);
                    break;
                case 17:
                    drawable = GlobalUtils.getDrawable(R.drawable.ic_guide_17);
                    break;
                case 18:
                    drawable = GlobalUtils.getDrawable(R.drawable.ic_guide_18);
                    break;
                case 19:
                    drawable = GlobalUtils.getDrawable(R.drawable.ic_guide_19);
                    break;
                case 20:
                    drawable = GlobalUtils.getDrawable(R.drawable.ic_guide_20);
                    break;
                case 21:
                    drawable = GlobalUtils.getDrawable(R.drawable.ic_guide_21);
                    break;
                case 22:
                    drawable = GlobalUtils.getDrawable(R.drawable.ic_guide_22);
                    break;
                case 23:
                    drawable = GlobalUtils.getDrawable(R.drawable.ic_guide_23);
                    break;
                case 24:
                    drawable = GlobalUtils.getDrawable(R.drawable.ic_guide_24);
                    break;
                case 25:
                    drawable = GlobalUtils.getDrawable(R.drawable.ic_guide_25);
                    break;
                case 26:
                    drawable = GlobalUtils.getDrawable(R.drawable.ic_guide_26);
                    break;
                case 27:
                    drawable = GlobalUtils.getDrawable(R.drawable.ic_guide_27);
                    break;
                case 28:
                    drawable = GlobalUtils.getDrawable(R.drawable.ic_guide_classify1);
                    break;
                case 29:
                    drawable = GlobalUtils.getDrawable(R.drawable.ic_guide_classify2);
                    break;
                case 30:
                    drawable = GlobalUtils.getDrawable(R.drawable.ic_guide_member1);
                    break;
                case 31:
                    drawable = GlobalUtils.getDrawable(R.drawable.ic_guide_member2);
                    break;
                case 32:
                    drawable = GlobalUtils.getDrawable(R.drawable.ic_guide_weight);
                    break;
                case 33:
                    drawable = GlobalUtils.getDrawable(R.drawable.ic_guide_agt1);
                    break;
                case 34:
                    drawable = GlobalUtils.getDrawable(R.drawable.ic_guide_agt2);
                    break;
                case 35:
                    drawable = GlobalUtils.getDrawable(R.drawable.ic_guide_agt3);
                    break;
                case 36:
                    drawable = GlobalUtils.getDrawable(R.drawable.ic_guide_coupon1);
                    break;
                case 37:
                    drawable = GlobalUtils.getDrawable(R.drawable.ic_guide_coupon2);
                    break;
                case 38:
                    drawable = GlobalUtils.getDrawable(R.drawable.ic_guide_coupon3);
                    break;
            }
        }

        // Listener and adapter are attached only after drawable is resolved, because
        // instantiateItem reads that field when the pager builds its page.
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(mPagerAdapter);
        // mCurPosition is still 0 here, so the pager opens on its only page.
        viewPager.setCurrentItem(mCurPosition);

    }

    /**
     * Fixed one-page adapter; each page is a view inflated from vp_item_photo, and that view is
     * also the key object the pager tracks.
     */
    PagerAdapter mPagerAdapter = new PagerAdapter() {

        @Override
        public int getCount() {
            // Always one page, whatever the tag.
            return 1;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Holds because instantiateItem returns the page view itself as the key.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Undoes the addView in instantiateItem when the pager drops the page.
            container.removeView((View) object);
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated with a null parent and attachToRoot false, so it is not yet in the
            // container; container.addView below attaches it.
            View view = LayoutInflater.from(GuidePhotosActivity.this).inflate(R.layout.vp_item_photo, null, false);
            PhotoView photoView = (PhotoView) view.findViewById(R.id.photoView);
            initPhotoView(photoView);
            // Loads the drawable resolved in onCreate; position is not used because there is only
            // one page.
            Glide.with(GuidePhotosActivity.this).load(drawable).into(photoView);

            // The page has to be in the container before it is returned, otherwise the pager would
            // have nothing to display for it.
            container.addView(view);

            return view;
        }
    };

    /**
     * Required by ViewPager.OnPageChangeListener; scrolling needs no handling here.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // With one page this always records 0.
        mCurPosition = i;
    }

    /**
     * Required by the listener interface; scroll state changes are not handled.
     */
    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Runs once for every page built: gives the PhotoView a new Matrix and routes its taps to
     * onPhotoTap.
     */
    private void initPhotoView(PhotoView photoView) {
        photoView.isZoomEnabled();
        mCurrentDisplayMatrix = new Matrix();
        // Each page gets its own new Matrix, and the field keeps a reference only to the latest
        // one.
        photoView.setDisplayMatrix(mCurrentDisplayMatrix);
        photoView.setOnPhotoTapListener(this);
    }

    @Override
    public void onPhotoTap(ImageView view, float x, float y) {
        // Any tap on the photo ends the activity and returns to the caller.
        finish();
    }
}
