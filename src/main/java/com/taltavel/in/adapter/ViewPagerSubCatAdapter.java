/*
 * Feeds a ViewPager one image page per banner, loaded from the banner's image address, and on tap
 * opens the screen the banner's link type names. Each page's view is also the key object the pager
 * tracks, so instantiateItem returns the view it added and destroyItem removes that same view.
 */
package com.taltavel.in.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.taltavel.in.R;
import com.taltavel.in.activity.Activity_Webview;
import com.taltavel.in.activity.product_description.Activity_ProductDetail_Base;
import com.taltavel.in.activity.product_list.Activity_ProductList;
import com.taltavel.in.model.BannerModel;
import com.taltavel.in.utils.CommonMethods;

import java.util.ArrayList;

/**
 * The home slider's pages, one banner image each; a tap opens what the banner links to, as the
 * custom banners do.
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
        // Identity comparison works because the key returned by instantiateItem is the page view
        // itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final BannerModel banner = banners.get(position);
        ImageView image = new ImageView(context);
        // Center crop fills the page without stretching, cutting off the image's edges when its
        // shape differs from the page's.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        CommonMethods.loadImage(context, banner.getBannerimageurl(), image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(banner);
            }
        });
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * category: the category's products; product ("<id>#<type>"): the detail screen of its type;
     * custom: the web address; page: the store page. A banner without a link does nothing.
     */
    private void openLink(BannerModel banner) {
        String type = banner.getLinktype();
        String value = banner.getLinkval();
        Intent intent = null;
        // Without a link, the type and value are ignored even when present.
        if (!banner.isHaslink()) {
            return;
        } else if ("category".equalsIgnoreCase(type)) {
            intent = new Intent(context, Activity_ProductList.class);
            // The list screen sees a category id and so uses this fixed name as its title.
            intent.putExtra(context.getString(R.string.category_id), value);
            intent.putExtra(context.getString(R.string.category_name), "Products");
        } else if ("product".equalsIgnoreCase(type)) {
            CommonMethods methods = CommonMethods.getInstance();
            // A value of "42#simple" gives id "42" and type "simple"; a missing part comes back as
            // an empty string.
            intent = Activity_ProductDetail_Base.intentFor(context, methods.getMeNthParamInString(value, "#", 1),
                    methods.getMeNthParamInString(value, "#", 2));
        } else if ("custom".equalsIgnoreCase(type) || "page".equalsIgnoreCase(type)) {
            intent = new Intent(context, Activity_Webview.class);
            intent.putExtra(context.getString(R.string.webviewUrl), value);
            // The loaddata extra is "0" for a custom address and "1" for a store page.
            intent.putExtra(context.getString(R.string.loaddata), "custom".equalsIgnoreCase(type) ? "0" : "1");
        }
        // An unknown link type leaves intent null, so the tap does nothing.
        if (intent != null) {
            context.startActivity(intent);
        }
    }
}
