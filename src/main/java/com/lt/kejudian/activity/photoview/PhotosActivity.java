/*
 * Full-screen viewer for the image strings passed in the "mList" string-list extra, with one page
 * per entry, each loaded by Glide into a zoomable PhotoView. onCreate binds the views, reads the
 * list and returns early when it is empty; only then does it attach the adapter. onPageSelected
 * keeps mCurPosition and the "n / total" indicator in step with paging, and a tap on any photo
 * finishes the activity.
 */
package com.lt.kejudian.activity.photoview;

import android.graphics.Color;
import android.graphics.Matrix;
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
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.lt.kejudian.R;
import com.lt.kejudian.util.BarUtils;
import com.lt.kejudian.util.ListUtils;

import java.util.ArrayList;

public class PhotosActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, OnPhotoTapListener {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;

    /**
     * Source of the pages; the adapter reads it on every call, so setup only reaches setAdapter
     * once the list is non-empty.
     */
    private ArrayList<String> mList;
    private PhotoViewAttacher mAttacher;
    private int mCurPosition;
    private Matrix mCurrentDisplayMatrix = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, Color.BLACK);
        BarUtils.setStatusBarLightMode(this, false);
        setContentView(R.layout.activity_photos);

        ButterKnife.bind(this);

        if (getIntent().getExtras() != null) {
            mList = getIntent().getExtras().getStringArrayList("mList");
        }

        // A missing or empty list ends setup here, and no adapter is attached.
        if (ListUtils.isEmpty(mList)) {
            return;
        }

        // With one image the indicator is made visible without any text set; with several it
        // starts as "1 / n", because mCurPosition is 0.
        if (mList.size() == 1) {
            tvIndicator.setVisibility(View.VISIBLE);
        } else {
            setIndicator();
        }


        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(mPagerAdapter);
        viewPager.setCurrentItem(mCurPosition);

    }

    private void setIndicator() {
        // Converts the 0-based index to a 1-based count: for index 2 of 5 images it shows "3 / 5".
        // The addition is done on ints before the string concatenation, because + is evaluated
        // left to right.
        tvIndicator.setText(mCurPosition + 1 + " / " + mList.size());
    }

    PagerAdapter mPagerAdapter = new PagerAdapter() {

        @Override
        public int getCount() {
            // The page count follows the list size, which onCreate has already checked to be
            // non-zero.
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = LayoutInflater.from(PhotosActivity.this).inflate(R.layout.vp_item_photo, null, false);
            PhotoView photoView = (PhotoView) view.findViewById(R.id.photoView);
            initPhotoView(photoView);
            // Each page loads the string at its own index; for example, page 1 shows mList.get(1).
            Glide.with(PhotosActivity.this).load(mList.get(position)).into(photoView);

            container.addView(view);

            return view;
        }
    };

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // The index is stored first because setIndicator reads mCurPosition.
        mCurPosition = i;
        setIndicator();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    private void initPhotoView(PhotoView photoView) {
        photoView.isZoomEnabled();
        mCurrentDisplayMatrix = new Matrix();
        photoView.setDisplayMatrix(mCurrentDisplayMatrix);
        photoView.setOnPhotoTapListener(this);
    }

    @Override
    public void onPhotoTap(ImageView view, float x, float y) {
        // Any tap on a photo closes the viewer.
        finish();
    }
}
