package com.taltavel.in.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.taltavel.in.model.BannerModel;
import com.taltavel.in.utils.CommonMethods;

import java.util.ArrayList;

/**
 * The home slider's pages, one banner image each.
 */
public class ViewPagerSubCatAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<BannerModel> banners;

    public ViewPagerSubCatAdapter(Context context, ArrayList<BannerModel> banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        CommonMethods.loadImage(context, banners.get(position).getBannerimageurl(), image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
