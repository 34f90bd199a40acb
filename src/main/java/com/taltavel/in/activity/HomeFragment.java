/*
 * Shows the store's home screen: an image slider, up to five custom banners, six product rows and
 * a recently viewed row, where each tile opens a product list, a product detail screen or a web
 * view chosen by its link or product type. onCreateView first draws the response cached under
 * "home_response" through parseHomeScreenData and then starts gethomeScreenData; onStart starts
 * gethomeScreenDataReload once firstRun is set. Both tasks fetch the homePage service and, on
 * success, save the cache and run the same chain: construction state, currency and visitor id,
 * subscription popup, ad counter, updateHomeScreenUI and rate prompt. updateHomeScreenUI refills
 * the static sliderBanners and custombanners lists and rebuilds each row's cards with
 * insertProduct, while RemindTask, started once by setUpSlider, moves the pager through the shared
 * page counter. Separately, checkSynced and getCountriesInfo refresh the local country table
 * whenever the stored sync time falls on another calendar day.
 */
package com.taltavel.in.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.taltavel.in.API.UserProfile_APi_response.getCountries_APiResponse;
import com.taltavel.in.API.Webservices;
import com.taltavel.in.API.homeScreenApi.HomeScreenResponse;
import com.taltavel.in.API.sliderMenuApi.SliderCategoryConst;
import com.taltavel.in.API.sliderMenuApi.SliderCategoryModel;
import com.taltavel.in.ECommerceDB.DBClass;
import com.taltavel.in.GoogleAnalytics.MyApplication;
import com.taltavel.in.R;
import com.taltavel.in.activity.product_description.ActivityProductDetail_Grouped;
import com.taltavel.in.activity.product_description.Activity_ProductDetail_Bundle;
import com.taltavel.in.activity.product_description.Activity_ProductDetail_Configurable;
import com.taltavel.in.activity.product_description.Activity_ProductDetail_Download;
import com.taltavel.in.activity.product_description.Activity_ProductDetail_simple;
import com.taltavel.in.activity.product_description.Activity_ProductDetail_virtual;
import com.taltavel.in.activity.product_list.Activity_ProductList;
import com.taltavel.in.activity.product_list.PanicActivity;
import com.taltavel.in.adapter.ViewPagerSubCatAdapter;
import com.taltavel.in.customClasses.ProgressHUD;
import com.taltavel.in.customClasses.SharedPreferencesHandler;
import com.taltavel.in.model.BannerModel;
import com.taltavel.in.utils.CommonMethods;
import com.taltavel.in.utils.Settings;
import com.taltavel.in.utils.WebServices_Url;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Bound views are valid only between ButterKnife.bind in onCreateView and ButterKnife.unbind in
 * onDestroyView. The class is its own click listener only for the six view-more labels that
 * initView registers; banners and product cards get their own anonymous listeners.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class HomeFragment extends Fragment implements View.OnClickListener {


    /**
     * These rows take product_slider positions 0 to 5. updateHomeScreenUI shows each row and hides
     * it again when that position's product list is empty. A position missing from the response
     * leaves its row exactly as it was, including cards from an earlier response.
     */
    @Bind(R.id.category1_parentlayout)
    LinearLayout category1_parentlayout;

    @Bind(R.id.category2_parentlayout)
    LinearLayout category2_parentlayout;

    @Bind(R.id.category3_parentlayout)
    LinearLayout category3_parentlayout;

    @Bind(R.id.category4_parentlayout)
    LinearLayout category4_parentlayout;

    @Bind(R.id.category5_parentlayout)
    LinearLayout category5_parentlayout;

    @Bind(R.id.category6_parentlayout)
    LinearLayout category6_parentlayout;

    /**
     * setUnderConstruction shows this in place of mRelativeLayout_Home_container whenever the
     * "response" object of a fetched body carries a site_status. It is hidden again when reading
     * that key fails.
     */
    @Bind(R.id.layoutConstruction_container)
    LinearLayout mLinearLayout_ConstrucutionContainer;

    /**
     * When the stored isArabicTrue flag is set, each row's scroll view is jumped to its right end
     * after the row is refilled, so the row opens at that end instead of the left.
     */
    @Bind(R.id.HorizontalScrollview1)
    HorizontalScrollView HorizontalScrollview1;

    @Bind(R.id.HorizontalScrollview2)
    HorizontalScrollView HorizontalScrollview2;

    @Bind(R.id.HorizontalScrollview3)
    HorizontalScrollView HorizontalScrollview3;

    @Bind(R.id.HorizontalScrollview4)
    HorizontalScrollView HorizontalScrollview4;

    @Bind(R.id.HorizontalScrollview5)
    HorizontalScrollView HorizontalScrollview5;

    @Bind(R.id.HorizontalScrollview6)
    HorizontalScrollView HorizontalScrollview6;

    @Bind(R.id.HorizontalScrollview_recent)
    HorizontalScrollView HorizontalScrollview_recent;

    /**
     * Title of the recently viewed row, taken from the type of product_slider position 6. That row
     * has no view-more label and no tag.
     */
    @Bind(R.id.TextView_recentItems)
    TextView mRecentlyViewedName;

    /**
     * Page dots for viewPager. setUpSlider attaches the indicator again after each new adapter, so
     * the dot count follows the current slide count.
     */
    @Bind(R.id.indicator)
    CirclePageIndicator mIndicator;


    /**
     * Tapping it opens PanicActivity. setUnderConstruction sets this listener on every fetched
     * response, whatever the site status.
     */
    @Bind(R.id.imageView_panic)
    ImageView mImageViewPanic;

    /**
     * Its background switches between the maintenance and construction drawables according to
     * site_status. Any other status leaves whatever background it already had.
     */
    @Bind(R.id.imageview_underConstruction)
    ImageView mImageViewConstrucution;

    /**
     * The normal home content. It is hidden while the construction container is shown and restored
     * when site_status cannot be read.
     */
    @Bind(R.id.layout_homeContainer)
    RelativeLayout mRelativeLayout_Home_container;

    // 1st category

    @Bind(R.id.firstcategory)
    TextView mFirstCategoryName;

    /**
     * Each row's item container is emptied with removeAllViews before insertProduct appends one
     * card per product, so a reload replaces the cards instead of adding to them.
     */
    @Bind(R.id.parent_firstcategoryitem)
    LinearLayout mParent_FirstCategoryItem;

    // 2nd category
    @Bind(R.id.secondcategory)
    TextView mSecondCategoryName;

    @Bind(R.id.parent_secondcategoryitem)
    LinearLayout mParent_SecondCategoryItem;

    // 3rd category

    @Bind(R.id.thirdcategory)
    TextView mThirdCategoryName;

    @Bind(R.id.parent_thirdcategoryitem)
    LinearLayout mParent_ThirdCategoryItem;

    // 4th category

    @Bind(R.id.forthcategory)
    TextView mForthCategoryName;

    @Bind(R.id.parent_fourcategoryitem)
    LinearLayout mParent_FourthCategoryItem;

    // 5th category

    @Bind(R.id.fifthcategory)
    TextView mFifthCategoryName;

    @Bind(R.id.parent_fifthcategoryitem)
    LinearLayout mParent_FifththCategoryItem;

    // 6th category
    @Bind(R.id.Sixththcategory)
    TextView mSixthCategoryName;

    @Bind(R.id.parent_sixthcategoryitem)
    LinearLayout mParent_SixththCategoryItem;

    // recent views
    @Bind(R.id.recentSection_parentlayout)
    LinearLayout mRecentSection_parentlayout;

    @Bind(R.id.parent_RecentlyVieweditem)
    LinearLayout mParent_RecentlyViewed;

    // view more for category
    @Bind(R.id.firstcategory_viewmore)
    TextView mFirstCategory_ViewMore;

    /**
     * Each view-more label's tag holds the type id of its product_slider position. onClick sends
     * that tag as the type extra, and it returns early while no response has set the tag yet.
     */
    @Bind(R.id.secondcategory_viewmore)
    TextView mSecondCategory_ViewMore;

    @Bind(R.id.thirdcategory_viewmore)
    TextView mThirdCategory_ViewMore;

    @Bind(R.id.forthcategory_viewmore)
    TextView mFourthCategory_ViewMore;

    @Bind(R.id.fifthcategory_viewmore)
    TextView mFifthCategory_ViewMore;

    @Bind(R.id.Sixthcategory_viewmore)
    TextView mSixthCategory_ViewMore;

    // Banner 1
    @Bind(R.id.banner_image1)
    ImageView mbanner_image1;

    /**
     * Banner containers 1 to 5 pair with custombanners indices 0 to 4. getBannersView shows a
     * container when its banner is non-null, hides it for a null entry, and loads the banner image
     * into the matching ImageView.
     */
    @Bind(R.id.LinearLayout_CustomBanner1)
    LinearLayout mLinearLayout_CustomBanner1;


    // Banner 2
    @Bind(R.id.banner_image2)
    ImageView mbanner_image2;

    @Bind(R.id.LinearLayout_CustomBanner2)
    LinearLayout mLinearLayout_CustomBanner2;


    // Banner 3
    @Bind(R.id.banner_image3)
    ImageView mbanner_image3;

    @Bind(R.id.LinearLayout_CustomBanner3)
    LinearLayout mLinearLayout_CustomBanner3;

    // Banner 4
    @Bind(R.id.banner_image4)
    ImageView mbanner_image4;

    @Bind(R.id.LinearLayout_CustomBanner4)
    LinearLayout mLinearLayout_CustomBanner4;


    // Banner 5
    @Bind(R.id.banner_image5)
    ImageView mbanner_image5;

    @Bind(R.id.LinearLayout_CustomBanner5)
    LinearLayout mLinearLayout_CustomBanner5;

    /**
     * Color strings read by getColors from preferences. Color.parseColor throws on a null or
     * malformed string, so the parse calls in onCreateView, setUpSlider, insertProduct and the
     * popups need these keys stored as valid color strings beforehand.
     */
    private String colorPrimary, colorPrimaryDark, priceColor, rightButtonColor;

    /**
     * Created by pageSwitcher and cancelled in onDestroy. Its TimerTask runs on the Timer's own
     * background thread, so RemindTask posts its view work to the main looper.
     */
    Timer timer;

    /**
     * The inflated layout returned from onCreateView. The AdView is looked up from it, and it is
     * handed to insertProduct for each card.
     */
    View rootView = null;
    HomeFragment homefragment;

    Fragment fragment = null;
    /**
     * Latest parsed home response, replaced by every fetch. The ad image click listeners of both
     * tasks read this field when tapped, so after a reload they use the newest response's ad link.
     */
    HomeScreenResponse homeScreenResponseObj;
    /**
     * firstRun is set once a home response has been rendered. bannerRun is set when the delayed
     * banner switcher is posted.
     */
    private boolean firstRun = false , bannerRun = false;
    private AsyncTask<String, Void, String> mHomeScrenAsynctask = null;
    /**
     * Progress dialog of the first load only. It is dismissed when that load finishes, in onPause,
     * in onDestroy and when the user cancels it.
     */
    ProgressHUD mProgressHUD;
    /**
     * Static, so the slides outlive a view and are shared by every instance. RemindTask reads its
     * size on each tick to know when to wrap. custombanners below is refilled per response in the
     * same way and read by getBannersView.
     */
    public  static  ArrayList<BannerModel> sliderBanners = new ArrayList<>();
    public  static  ArrayList<BannerModel> custombanners = new ArrayList<>();
    /**
     * Index RemindTask moves the pager to on its next tick. It starts at 1 because the pager first
     * shows slide 0, and it is set back to 1 after each wrap. It belongs to the fragment, so a new
     * adapter does not reset it.
     */
    int page = 1;

    @Bind(R.id.pager)
    ViewPager viewPager;

    private long lastCountrySyncTime;
    /**
     * Country table helper obtained in onCreateView. getCountriesInfo clears it and writes every
     * country from its background thread.
     */
    DBClass CountryDB;

    /**
     * Rebuilt by setUpSlider on every load over the static sliderBanners list.
     */
    PagerAdapter adapter;

    @Bind(R.id.LinearLayout_SliderParent)
    LinearLayout LinearLayout_SliderParent;

    /**
     * Holds the AdMob banner. It is hidden when the response carries its own ad image and the
     * stored package type is "101", shown when such a response lacks that image, and left alone
     * for other package types.
     */
    @Bind(R.id.FrameLayout_addmob)
    FrameLayout FrameLayout_addmob;

    /**
     * Recreated before each parse, so no state carries from one parse to the next.
     */
    Gson gson;
    /**
     * Read once in onCreateView from the askForRate preference and parsed as an int by the rate
     * check. Any rate dialog button sets it to null, which stops further rate prompts for this
     * fragment instance.
     */
    private String askForRate = null;
    /**
     * Country response of the last getCountry body that was not a "fail", written on the
     * background thread.
     */
    getCountries_APiResponse mCountryResponse;

    /**
     * pageSwitcher takes its own parameter named seconds, which shadows this field, so the slide
     * period comes from the argument passed by setUpSlider and not from here.
     */
    public int seconds = 60;
    public int minutes = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reloads only after a home response has been rendered. With a cached response,
     * parseHomeScreenData sets firstRun inside onCreateView, which runs before onStart, so the
     * first showing starts both gethomeScreenData and gethomeScreenDataReload. Without a cache
     * only the first load runs until it succeeds.
     */
    @Override
    public void onStart() {
        super.onStart();

        CommonMethods.getInstance().e("", "onstart called>>>>>>>>>>>>>>>>>>>>>>>>>");
        if (firstRun) {
            // onStart only runs while the fragment is attached, so getActivity() is non-null here.
            if (Webservices.isInternetOn(getActivity())) {
                new gethomeScreenDataReload().execute();
            } else {
                CommonMethods.getInstance().DisplayToast(getActivity(), getActivity().getResources().getString(R.string.internet_error));
            }
        }
    }

    /**
     * The order matters: views are bound before any bound field is touched, colors are read before
     * the cached render and the view-more tinting parse them, and initView registers the click
     * handlers before cached content sets their tags. The cached render is synchronous, so the
     * screen has content before the network answers.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(
                R.layout.fragment_home, container, false);
        ButterKnife.bind(this,rootView);
        // The helper is fetched first and createDataBase is then attempted. A failure there is
        // only printed and onCreateView carries on.
        CountryDB = DBClass.getDBAdapterInstance(getActivity());
        getColors();
        try {
            CountryDB.createDataBase();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= 21) {
        }

        initView();
        // A successful fetch writes this copy under the same key. On first install it is absent,
        // and the screen stays at its layout defaults until the fetch lands.
        HomeScreenResponse homeScreenResponse = SharedPreferencesHandler.getHomeScreenResponse(getActivity(), "home_response");
        if (homeScreenResponse != null) {
            parseHomeScreenData(homeScreenResponse);
        }


        // The listener only logs when the ad is opened. Loading runs regardless of whether
        // FrameLayout_addmob is hidden later by a response.
        AdView mAdView = (AdView) rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                CommonMethods.getInstance().e(".......", "add recieved");
            }
        });
        mAdView.loadAd(adRequest);


        // askForRate is captured here once per view creation. The rate checks read this copy, not
        // the preference, and this read comes after the cached render above.
        if (SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.askForRate)) != null) {
            askForRate = SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.askForRate));
        }

        // Each view creation fetches fresh data when online. Offline it shows a toast and keeps
        // the cached render.
        if (Webservices.isInternetOn(getActivity())) {
            new gethomeScreenData().execute();
        } else {
            CommonMethods.getInstance().DisplayToast(getActivity(), getActivity().getResources().getString(R.string.internet_error));
        }


        // checkSynced is true when the stored sync time falls on another calendar day, including a
        // first run with nothing saved. getCountriesInfo saves a new time only after a body that
        // is not a "fail", so a failed sync is retried on the next view creation.
        if (checkSynced()) {
            if (Webservices.isInternetOn(getActivity())) {

                getCountriesInfo();

            } else {
                CommonMethods.getInstance().DisplayToast(getActivity(), getResources().getString(R.string.internet_error));
            }
        }


        // colorPrimaryDark must already hold a parseable color string. The tint is applied after
        // the cached render and again on every view creation.
        mFirstCategory_ViewMore.setBackgroundColor(Color.parseColor(colorPrimaryDark));
        mSecondCategory_ViewMore.setBackgroundColor(Color.parseColor(colorPrimaryDark));
        mThirdCategory_ViewMore.setBackgroundColor(Color.parseColor(colorPrimaryDark));
        mFourthCategory_ViewMore.setBackgroundColor(Color.parseColor(colorPrimaryDark));
        mFifthCategory_ViewMore.setBackgroundColor(Color.parseColor(colorPrimaryDark));
        mSixthCategory_ViewMore.setBackgroundColor(Color.parseColor(colorPrimaryDark));

        homefragment = new HomeFragment();
        return rootView;

    }

    /**
     * unbind resets the bound fields to null. RemindTask checks viewPager for null, so ticks that
     * arrive after this pass without moving anything.
     */
    @Override
    public void onDestroyView() {
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * All six labels share this fragment's onClick, which tells them apart by id for the first and
     * by identity for the rest.
     */
    void initView() {
        mFirstCategory_ViewMore.setOnClickListener(this);
        mSecondCategory_ViewMore.setOnClickListener(this);
        mThirdCategory_ViewMore.setOnClickListener(this);
        mFourthCategory_ViewMore.setOnClickListener(this);
        mFifthCategory_ViewMore.setOnClickListener(this);
        mSixthCategory_ViewMore.setOnClickListener(this);
    }

    /**
     * The HUD is a dialog on the activity window, so it is dismissed here as well as in onPause.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mProgressHUD != null) {
            mProgressHUD.dismiss();
        }
        // The banner Timer's thread would otherwise keep ticking for the life of the process.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Only the progress dialog is closed. The running load continues, and its onPostExecute still
     * renders if the fragment is attached when it finishes.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mProgressHUD != null) {
            mProgressHUD.dismiss();
        }
    }


    /**
     * Must run on the main thread after sliderBanners has been filled. It builds the adapter,
     * binds the indicator to the pager, styles the dots from the display density, and on the first
     * call posts the delayed start of the page timer.
     */
    public void setUpSlider() {



        // The adapter is given the static sliderBanners itself, which updateHomeScreenUI clears
        // and refills just before calling here. A new adapter is built on every load.
        adapter = new ViewPagerSubCatAdapter(getActivity(),sliderBanners);
        viewPager.setAdapter(adapter);

        adapter.notifyDataSetChanged();
        mIndicator.setFocusable(false);
        // The indicator is bound after setAdapter so that it reads the new adapter's page count.
        mIndicator.setViewPager(viewPager);
        // Sizes scale with the screen density: at density 2.0 the dot radius is 10 px and the
        // stroke width 4 px.
        final float density = getResources().getDisplayMetrics().density;
        mIndicator.setBackgroundColor(Color.TRANSPARENT);
        mIndicator.setRadius(5 * density);
        mIndicator.setPageColor(Color.LTGRAY);
        // The filled dot uses rightButtonColor, so that preference must hold a parseable color. An
        // exception here is caught by the try in updateHomeScreenUI before bannerRun is set, so no
        // timer is posted and the next load tries again.
        mIndicator.setFillColor(Color.parseColor(rightButtonColor));
        mIndicator.setStrokeColor(Color.TRANSPARENT);
        mIndicator.setStrokeWidth(2 * density);



        // start the automatic banner switcher once, after a delay
        if(!bannerRun) {
            // The switcher starts 10000 ms after this post and then changes slides every 5 s.
            // bannerRun is set at the post, so later loads within that delay post no second one.
            bannerRun = true;
            try {
                // new Handler() binds to the calling thread's looper. setUpSlider is reached from
                // onCreateView or onPostExecute, both on the main thread, so the delayed post runs
                // there too.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {


                        // A post that comes after the fragment has gone starts no timer.
                        if (isAdded()) {
                            pageSwitcher(5); //time gap for image scrooll
                        }

                    }
                }, 10000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only indices 0 to 4 have containers, so a sixth banner onward is skipped. Containers are
     * touched only for indices present in the list: with two banners, containers 3 to 5 keep the
     * visibility they already had. Each image gets a new click listener that captures its
     * BannerModel and replaces the listener of a previous load.
     */
    public void getBannersView(){

        if(custombanners != null && custombanners.size()>0){

            for (int i = 0; i < custombanners.size(); i++) {

                if(i == 0){
                    final BannerModel banner = custombanners.get(i);
                    if(banner != null){
                        mLinearLayout_CustomBanner1.setVisibility(View.VISIBLE);
                        // The image URL comes from the BannerModel built in updateHomeScreenUI and
                        // is loaded through CommonMethods.loadImage.
                        CommonMethods.loadImage(getActivity(),banner.getBannerimageurl(), mbanner_image1);
                        mbanner_image1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The link type picks the target: "category" opens the product
                                // list for the link value, "product" opens a detail screen, and
                                // "custom" and "page" open the web view. The four checks are
                                // separate ifs, but the strings differ so at most one matches; a
                                // banner whose isHaslink is false does nothing when tapped.
                                String link_Type = banner.getLinktype();
                                CommonMethods.getInstance().e("", "link type " + link_Type);
                                if (link_Type.equalsIgnoreCase("category")) {
                                    if (banner.isHaslink()) {
                                        String link_val = banner.getLinkval();
                                        CommonMethods.getInstance().e("", "link value  " + link_val);
                                        Intent intent = new Intent(getActivity(), Activity_ProductList.class);
                                        // The category_id extra carries the raw link value, and
                                        // the list title is fixed to "Products" whatever the
                                        // category is.
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), link_val);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_name), "Products");
                                        getActivity().startActivity(intent);
                                    }
                                }

                                if (link_Type.equalsIgnoreCase("product")) {
                                    if (banner.isHaslink()) {
                                        String link_val = banner.getLinkval();
                                        CommonMethods.getInstance().e("", "link value  " + link_val);
                                        // The link value is read as "#"-separated parts through
                                        // getMeNthParamInString. The part at position 1 is sent as
                                        // the category_id extra, and the part at position 2
                                        // chooses the detail screen and is sent as product_type. A
                                        // type outside the six names opens nothing.
                                        String product_id = CommonMethods.getInstance().getMeNthParamInString(link_val,"#",1);
                                        String productType = CommonMethods.getInstance().getMeNthParamInString(link_val,"#",2);
                                        if (productType.equalsIgnoreCase("simple")) {
                                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                            Intent intent = new Intent(getActivity(), Activity_ProductDetail_simple.class);
                                            intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                            getActivity().startActivity(intent);

                                        } else if (productType.equalsIgnoreCase("grouped")) {
                                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                            Intent intent = new Intent(getActivity(), ActivityProductDetail_Grouped.class);
                                            intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                            getActivity().startActivity(intent);
                                        } else if (productType.equalsIgnoreCase("configurable")) {
                                            Intent intent = new Intent(getActivity(), Activity_ProductDetail_Configurable.class);
                                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                            getActivity().startActivity(intent);
                                        } else if (productType.equalsIgnoreCase("bundle")) {
                                            Intent intent = new Intent(getActivity(), Activity_ProductDetail_Bundle.class);
                                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                            getActivity().startActivity(intent);
                                        } else if (productType.equalsIgnoreCase("downloadable")) {
                                            Intent intent = new Intent(getActivity(), Activity_ProductDetail_Download.class);
                                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                            getActivity().startActivity(intent);
                                        } else if (productType.equalsIgnoreCase("virtual")) {
                                            Intent intent = new Intent(getActivity(), Activity_ProductDetail_virtual.class);
                                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                            getActivity().startActivity(intent);
                                        }
                                    }
                                    }

                                if (link_Type.equalsIgnoreCase("custom") ) {
                                    if (banner.isHaslink()) {
                                        String link_val = banner.getLinkval();
                                        CommonMethods.getInstance().e("", "link value  " + link_val);
                                        // Both web view types pass the link value as the URL.
                                        // loaddata "0" for "custom" and "1" for "page" is the only
                                        // difference in what Activity_Webview receives.
                                        Intent intent = new Intent(getActivity(), Activity_Webview.class);
                                        intent.putExtra(getActivity().getResources().getString(R.string.webviewUrl), link_val);
                                        intent.putExtra(getActivity().getResources().getString(R.string.loaddata), "0");
                                        getActivity().startActivity(intent);
                                    }
                                }

                                if (link_Type.equalsIgnoreCase("page")) {
                                    if (banner.isHaslink()) {
                                        String link_val = banner.getLinkval();
                                        CommonMethods.getInstance().e("", "link value  " + link_val);
                                        Intent intent = new Intent(getActivity(), Activity_Webview.class);
                                        intent.putExtra(getActivity().getResources().getString(R.string.webviewUrl), link_val);
                                        intent.putExtra(getActivity().getResources().getString(R.string.loaddata), "1");
                                        getActivity().startActivity(intent);
                                    }
                                }
                            }
                        });
                    }else{
                        mLinearLayout_CustomBanner1.setVisibility(View.GONE);
                    }
                }else if(i == 1){
                    // Banners 2 to 5 repeat the handler of banner 1 exactly, changing only the
                    // container and image view. A change to the link dispatch has to be made in
                    // all five copies.
                    final BannerModel banner = custombanners.get(i);
                    if(banner != null){
                        mLinearLayout_CustomBanner2.setVisibility(View.VISIBLE);
                        CommonMethods.loadImage(getActivity(),banner.getBannerimageurl(), mbanner_image2);

                        mbanner_image2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String link_Type = banner.getLinktype();
                                CommonMethods.getInstance().e("", "link type  " + link_Type);
                                if (link_Type.equalsIgnoreCase("category")) {
                                    if (banner.isHaslink()) {
                                        String link_val = banner.getLinkval();
                                        CommonMethods.getInstance().e("", "link value  " + link_val);
                                        Intent intent = new Intent(getActivity(), Activity_ProductList.class);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), link_val);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_name), "Products");
                                        getActivity().startActivity(intent);
                                    }
                                }

                                if (link_Type.equalsIgnoreCase("product")) {
                                    if (banner.isHaslink()) {
                                        String link_val = banner.getLinkval();
                                        CommonMethods.getInstance().e("", "link value  " + link_val);
                                        String product_id = CommonMethods.getInstance().getMeNthParamInString(link_val,"#",1);
                                        String productType = CommonMethods.getInstance().getMeNthParamInString(link_val,"#",2);
                                        if (productType.equalsIgnoreCase("simple")) {
                                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                            Intent intent = new Intent(getActivity(), Activity_ProductDetail_simple.class);
                                            intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                            getActivity().startActivity(intent);

                                        } else if (productType.equalsIgnoreCase("grouped")) {
                                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                            Intent intent = new Intent(getActivity(), ActivityProductDetail_Grouped.class);
                                            intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                            getActivity().startActivity(intent);
                                        } else if (productType.equalsIgnoreCase("configurable")) {
                                            Intent intent = new Intent(getActivity(), Activity_ProductDetail_Configurable.class);
                                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                            getActivity().startActivity(intent);
                                        } else if (productType.equalsIgnoreCase("bundle")) {
                                            Intent intent = new Intent(getActivity(), Activity_ProductDetail_Bundle.class);
                                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                            getActivity().startActivity(intent);
                                        } else if (productType.equalsIgnoreCase("downloadable")) {
                                            Intent intent = new Intent(getActivity(), Activity_ProductDetail_Download.class);
                                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                            getActivity().startActivity(intent);
                                        } else if (productType.equalsIgnoreCase("virtual")) {
                                            Intent intent = new Intent(getActivity(), Activity_ProductDetail_virtual.class);
                                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                            getActivity().startActivity(intent);
                                        }
                                    }
                                }

                                if (link_Type.equalsIgnoreCase("custom")) {
                                    if (banner.isHaslink()) {
                                        String link_val = banner.getLinkval();
                                        CommonMethods.getInstance().e("", "link value  " + link_val);
                                        Intent intent = new Intent(getActivity(), Activity_Webview.class);
                                        intent.putExtra(getActivity().getResources().getString(R.string.webviewUrl), link_val);
                                        intent.putExtra(getActivity().getResources().getString(R.string.loaddata), "0");
                                        getActivity().startActivity(intent);
                                    }
                                }

                                if (link_Type.equalsIgnoreCase("page")) {
                                    if (banner.isHaslink()) {
                                        String link_val = banner.getLinkval();
                                        CommonMethods.getInstance().e("", "link value  " + link_val);
                                        Intent intent = new Intent(getActivity(), Activity_Webview.class);
                                        intent.putExtra(getActivity().getResources().getString(R.string.webviewUrl), link_val);
                                        intent.putExtra(getActivity().getResources().getString(R.string.loaddata), "1");
                                        getActivity().startActivity(intent);
                                    }
                                }
                            }
                        });
                    }else{
                        mLinearLayout_CustomBanner2.setVisibility(View.GONE);
                    }

                }else if(i == 2){
                    // Third banner, same dispatch as the first, into container 3 and image view 3.
                    final BannerModel banner = custombanners.get(i);
                    if(banner != null){
                        mLinearLayout_CustomBanner3.setVisibility(View.VISIBLE);
                        CommonMethods.loadImage(getActivity(),banner.getBannerimageurl(), mbanner_image3);
                        mbanner_image3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String link_Type = banner.getLinktype();
                                CommonMethods.getInstance().e("", "link type  " + link_Type);
                                if (link_Type.equalsIgnoreCase("category")) {
                                    if (banner.isHaslink()) {
                                        String link_val = banner.getLinkval();
                                        CommonMethods.getInstance().e("", "link value  " + link_val);
                                        Intent intent = new Intent(getActivity(), Activity_ProductList.class);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), link_val);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_name), "Products");
                                        getActivity().startActivity(intent);
                                    }
                                }

                                if (link_Type.equalsIgnoreCase("product")) {
                                    if (banner.isHaslink()) {
                                        String link_val = banner.getLinkval();
                                        CommonMethods.getInstance().e("", "link value  " + link_val);
                                        String product_id = CommonMethods.getInstance().getMeNthParamInString(link_val,"#",1);
                                        String productType = CommonMethods.getInstance().getMeNthParamInString(link_val,"#",2);
                                        if (productType.equalsIgnoreCase("simple")) {
                                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                            Intent intent = new Intent(getActivity(), Activity_ProductDetail_simple.class);
                                            intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                            getActivity().startActivity(intent);

                                        } else if (productType.equalsIgnoreCase("grouped")) {
                                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                            Intent intent = new Intent(getActivity(), ActivityProductDetail_Grouped.class);
                                            intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                            getActivity().startActivity(intent);
                                        } else if (productType.equalsIgnoreCase("configurable")) {
                                            Intent intent = new Intent(getActivity(), Activity_ProductDetail_Configurable.class);
                                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                            getActivity().startActivity(intent);
                                        } else if (productType.equalsIgnoreCase("bundle")) {
                                            Intent intent = new Intent(getActivity(), Activity_ProductDetail_Bundle.class);
                                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                            getActivity().startActivity(intent);
                                        } else if (productType.equalsIgnoreCase("downloadable")) {
                                            Intent intent = new Intent(getActivity(), Activity_ProductDetail_Download.class);
                                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                            getActivity().startActivity(intent);
                                        } else if (productType.equalsIgnoreCase("virtual")) {
                                            Intent intent = new Intent(getActivity(), Activity_ProductDetail_virtual.class);
                                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                            getActivity().startActivity(intent);
                                        }
                                    }
                                }

                                if (link_Type.equalsIgnoreCase("custom")) {
                                    if (banner.isHaslink()) {
                                        String link_val = banner.getLinkval();
                                        CommonMethods.getInstance().e("", "link value  " + link_val);
                                        Intent intent = new Intent(getActivity(), Activity_Webview.class);
                                        intent.putExtra(getActivity().getResources().getString(R.string.webviewUrl), link_val);
                                        intent.putExtra(getActivity().getResources().getString(R.string.loaddata), "0");
                                        getActivity().startActivity(intent);
                                    }
                                }

                                if (link_Type.equalsIgnoreCase("page")) {
                                    if (banner.isHaslink()) {
                                        String link_val = banner.getLinkval();
                                        CommonMethods.getInstance().e("", "link value  " + link_val);
                                        Intent intent = new Intent(getActivity(), Activity_Webview.class);
                                        intent.putExtra(getActivity().getResources().getString(R.string.webviewUrl), link_val);
                                        intent.putExtra(getActivity().getResources().getString(R.string.loaddata), "1");
                                        getActivity().startActivity(intent);
                                    }
                                }
                            }
                        });
                    }else{
                        mLinearLayout_CustomBanner3.setVisibility(View.GONE);
                    }
                }else if(i == 3){
                    // Fourth banner, same dispatch as the first, into container 4 and image view
                    // 4.
                    final BannerModel banner = custombanners.get(i);
                    if(banner != null){
                        mLinearLayout_CustomBanner4.setVisibility(View.VISIBLE);
                        CommonMethods.loadImage(getActivity(),banner.getBannerimageurl(), mbanner_image4);
                        mbanner_image4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String link_Type = banner.getLinktype();
                                CommonMethods.getInstance().e("", "link type  " + link_Type);
                                if (link_Type.equalsIgnoreCase("category")) {
                                    if (banner.isHaslink()) {
                                        String link_val = banner.getLinkval();
                                        CommonMethods.getInstance().e("", "link value  " + link_val);
                                        Intent intent = new Intent(getActivity(), Activity_ProductList.class);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), link_val);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_name), "Products");
                                        getActivity().startActivity(intent);
                                    }
                                }

                                if (link_Type.equalsIgnoreCase("product")) {
                                    if (banner.isHaslink()) {
                                        String link_val = banner.getLinkval();
                                        CommonMethods.getInstance().e("", "link value  " + link_val);
                                        String product_id = CommonMethods.getInstance().getMeNthParamInString(link_val,"#",1);
                                        String productType = CommonMethods.getInstance().getMeNthParamInString(link_val,"#",2);
                                        if (productType.equalsIgnoreCase("simple")) {
                                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                            Intent intent = new Intent(getActivity(), Activity_ProductDetail_simple.class);
                                            intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                            getActivity().startActivity(intent);

                                        } else if (productType.equalsIgnoreCase("grouped")) {
                                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                            Intent intent = new Intent(getActivity(), ActivityProductDetail_Grouped.class);
                                            intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                            getActivity().startActivity(intent);
                                        } else if (productType.equalsIgnoreCase("configurable")) {
                                            Intent intent = new Intent(getActivity(), Activity_ProductDetail_Configurable.class);
                                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                            getActivity().startActivity(intent);
                                        } else if (productType.equalsIgnoreCase("bundle")) {
                                            Intent intent = new Intent(getActivity(), Activity_ProductDetail_Bundle.class);
                                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                            getActivity().startActivity(intent);
                                        } else if (productType.equalsIgnoreCase("downloadable")) {
                                            Intent intent = new Intent(getActivity(), Activity_ProductDetail_Download.class);
                                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                            getActivity().startActivity(intent);
                                        } else if (productType.equalsIgnoreCase("virtual")) {
                                            Intent intent = new Intent(getActivity(), Activity_ProductDetail_virtual.class);
                                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                            getActivity().startActivity(intent);
                                        }
                                    }
                                }

                                if (link_Type.equalsIgnoreCase("custom")) {
                                    if (banner.isHaslink()) {
                                        String link_val = banner.getLinkval();
                                        CommonMethods.getInstance().e("", "link value  " + link_val);
                                        Intent intent = new Intent(getActivity(), Activity_Webview.class);
                                        intent.putExtra(getActivity().getResources().getString(R.string.webviewUrl), link_val);
                                        intent.putExtra(getActivity().getResources().getString(R.string.loaddata), "0");
                                        getActivity().startActivity(intent);
                                    }
                                }

                                if (link_Type.equalsIgnoreCase("page")) {
                                    if (banner.isHaslink()) {
                                        String link_val = banner.getLinkval();
                                        CommonMethods.getInstance().e("", "link value  " + link_val);
                                        Intent intent = new Intent(getActivity(), Activity_Webview.class);
                                        intent.putExtra(getActivity().getResources().getString(R.string.webviewUrl), link_val);
                                        intent.putExtra(getActivity().getResources().getString(R.string.loaddata), "1");
                                        getActivity().startActivity(intent);
                                    }
                                }
                            }
                        });
                    }else{
                        mLinearLayout_CustomBanner4.setVisibility(View.GONE);
                    }
                }else if(i == 4){
                    // Fifth and last banner with a container; any banner at index 5 or later is
                    // ignored by the loop.
                    final BannerModel banner = custombanners.get(i);
                    if(banner != null){
                        mLinearLayout_CustomBanner5.setVisibility(View.VISIBLE);
                        CommonMethods.loadImage(getActivity(),banner.getBannerimageurl(), mbanner_image5);
                        mbanner_image5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String link_Type = banner.getLinktype();
                                CommonMethods.getInstance().e("", "link type  " + link_Type);
                                if (link_Type.equalsIgnoreCase("category")) {
                                    if (banner.isHaslink()) {
                                        String link_val = banner.getLinkval();
                                        CommonMethods.getInstance().e("", "link value  " + link_val);
                                        Intent intent = new Intent(getActivity(), Activity_ProductList.class);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), link_val);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_name), "Products");
                                        getActivity().startActivity(intent);
                                    }
                                }

                                if (link_Type.equalsIgnoreCase("product")) {
                                    if (banner.isHaslink()) {
                                        String link_val = banner.getLinkval();
                                        CommonMethods.getInstance().e("", "link value  " + link_val);
                                        String product_id = CommonMethods.getInstance().getMeNthParamInString(link_val,"#",1);
                                        String productType = CommonMethods.getInstance().getMeNthParamInString(link_val,"#",2);
                                        if (productType.equalsIgnoreCase("simple")) {
                                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                            Intent intent = new Intent(getActivity(), Activity_ProductDetail_simple.class);
                                            intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                            getActivity().startActivity(intent);

                                        } else if (productType.equalsIgnoreCase("grouped")) {
                                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                            Intent intent = new Intent(getActivity(), ActivityProductDetail_Grouped.class);
                                            intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                            getActivity().startActivity(intent);
                                        } else if (productType.equalsIgnoreCase("configurable")) {
                                            Intent intent = new Intent(getActivity(), Activity_ProductDetail_Configurable.class);
                                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                            getActivity().startActivity(intent);
                                        } else if (productType.equalsIgnoreCase("bundle")) {
                                            Intent intent = new Intent(getActivity(), Activity_ProductDetail_Bundle.class);
                                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                            getActivity().startActivity(intent);
                                        } else if (productType.equalsIgnoreCase("downloadable")) {
                                            Intent intent = new Intent(getActivity(), Activity_ProductDetail_Download.class);
                                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                            getActivity().startActivity(intent);
                                        } else if (productType.equalsIgnoreCase("virtual")) {
                                            Intent intent = new Intent(getActivity(), Activity_ProductDetail_virtual.class);
                                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                            intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                            getActivity().startActivity(intent);
                                        }
                                    }
                                }

                                if (link_Type.equalsIgnoreCase("custom")) {
                                    if (banner.isHaslink()) {
                                        String link_val = banner.getLinkval();
                                        CommonMethods.getInstance().e("", "link value  " + link_val);
                                        Intent intent = new Intent(getActivity(), Activity_Webview.class);
                                        intent.putExtra(getActivity().getResources().getString(R.string.webviewUrl), link_val);
                                        intent.putExtra(getActivity().getResources().getString(R.string.loaddata), "0");
                                        getActivity().startActivity(intent);
                                    }
                                }

                                if (link_Type.equalsIgnoreCase("page")) {
                                    if (banner.isHaslink()){
                                        String link_val = banner.getLinkval();
                                        CommonMethods.getInstance().e("", "link value  " + link_val);
                                        Intent intent = new Intent(getActivity(), Activity_Webview.class);
                                        intent.putExtra(getActivity().getResources().getString(R.string.webviewUrl), link_val);
                                        intent.putExtra(getActivity().getResources().getString(R.string.loaddata), "1");
                                        getActivity().startActivity(intent);
                                    }
                                }
                            }
                        });
                    }else{
                        mLinearLayout_CustomBanner5.setVisibility(View.GONE);
                    }
                }
            }

        }
    }

    /**
     * Fills the screen from one response in a fixed order: slider, custom banners, then product
     * rows by position, with 0 to 5 going into the six category rows and 6 into the recently
     * viewed row; positions past 6 are ignored. It touches views, so it must run on the main
     * thread, and getResponse() must be non-null or a NullPointerException reaches the caller's
     * catch.
     */
    void updateHomeScreenUI(HomeScreenResponse objHomeScreen) {



        // Both banner lists are static, shared by every HomeFragment instance; sliderBanners is
        // also held by the pager adapter. Clearing before refilling stops a reload from appending
        // to the previous set.
        if(sliderBanners != null){

            if(sliderBanners.size() > 0 ){
                sliderBanners.clear();
            }
            // A null slider list leaves sliderBanners cleared without rebuilding the adapter or
            // changing the slider's visibility.
            if (objHomeScreen.getResponse().getSlider()!= null) {

                int TotalBannerImg = objHomeScreen.getResponse().getSlider().size();
                // An empty slider hides the whole slider area, and a later response with slides
                // shows it again.
                if (objHomeScreen.getResponse().getSlider().size() == 0) {
                    LinearLayout_SliderParent.setVisibility(View.GONE);
                } else {
                    LinearLayout_SliderParent.setVisibility(View.VISIBLE);
                    for (int i = 0; i < TotalBannerImg; i++) {
                        // Every slide is wrapped in a BannerModel with the fixed label "first
                        // image" plus the image URL, link flag, link type and link value.
                        sliderBanners.add(new BannerModel("first image", objHomeScreen.getResponse().getSlider().get(i).getImg(), objHomeScreen.getResponse().getSlider().get(i).isHas_link(), objHomeScreen.getResponse().getSlider().get(i).getLink_type(), objHomeScreen.getResponse().getSlider().get(i).getLink_val()));
                    }

                    // setUpSlider is guarded, so a failure there, such as an unparseable dot
                    // color, does not stop the banners and product rows below from being drawn.
                    try {
                        setUpSlider();

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }
        }

        if(custombanners != null){

            if(custombanners.size() > 0 ){
                custombanners.clear();
            }
            // A null or empty custom banner list skips getBannersView, so the containers from a
            // previous response stay as they were.
            if (objHomeScreen.getResponse().getCustom_banner()!= null) {

                int TotalBannerImg = objHomeScreen.getResponse().getCustom_banner().size();

                if (objHomeScreen.getResponse().getCustom_banner().size() != 0) {
                    for (int i = 0; i < TotalBannerImg; i++) {
                        custombanners.add(new BannerModel("first image", objHomeScreen.getResponse().getCustom_banner().get(i).getImg(), objHomeScreen.getResponse().getCustom_banner().get(i).isHas_link(), objHomeScreen.getResponse().getCustom_banner().get(i).getLink_type(), objHomeScreen.getResponse().getCustom_banner().get(i).getLink_val()));
                    }

                    try {
                        // Guarded like setUpSlider, so a banner failure still lets the product
                        // rows render.
                        getBannersView();

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }
        }

        // getProduct_slider() is not checked for null here. A response without it throws at this
        // point, after the slider and banners are already drawn.
        int ProductSliderLength = objHomeScreen.getResponse().getProduct_slider().size();
        if (ProductSliderLength > 0) {
            for (int i = 0; i < ProductSliderLength; i++) {
                if (i == 0) {
                    // An empty product list hides the row, but its title and tag are still set. The
                    // row is shown first, so one hidden by an earlier response comes back when a
                    // later response has products for it.
                    category1_parentlayout.setVisibility(View.VISIBLE);
                    if (objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().size() == 0) {
                        category1_parentlayout.setVisibility(View.GONE);
                    }
                    mFirstCategoryName.setText(objHomeScreen.getResponse().getProduct_slider().get(i).getType());
                    // The tag carries the row's type id to onClick, while the row title comes from
                    // getType.
                    mFirstCategory_ViewMore.setTag(objHomeScreen.getResponse().getProduct_slider().get(i).getType_id());
                    int Totalproduct = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().size();
                    CommonMethods.getInstance().e("First Category", "First Category Total Items -> " + Totalproduct);
                    CommonMethods.getInstance().e("First Category", "First Category Name -> " + objHomeScreen.getResponse().getProduct_slider().get(i).getType());
                    mParent_FirstCategoryItem.removeAllViews();

                    // For each product the fields are copied out and handed to insertProduct,
                    // which appends one card. An exception in insertProduct stops this row and
                    // every later position.
                    for (int j = 0; j < Totalproduct; j++) {
                        String img = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getImage();
                        String actualprice = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice();
                        String price = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_price();
                        objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getRating();
                        String product_id = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getProduct_id();
                        String name = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getName();
                        objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).isIn_stock();
                        String productType = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getType_id();
                        String price_html = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice_html();
                        String final_disc = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_disc();
                        insertProduct(getActivity(), mParent_FirstCategoryItem, img, name, actualprice, price, product_id, productType, price_html,final_disc,rootView);
                    }


                    // The isArabicTrue flag is read for each row. The scroll is posted so that it
                    // runs after layout has measured the new cards; run at once, the scroll range
                    // would not yet include them.
                    if(SharedPreferencesHandler.getBooleanValues(getActivity(),getActivity().getResources().getString(R.string.isArabicTrue))){
                        HorizontalScrollview1.post(new Runnable() {
                            @Override
                            public void run() {
                                HorizontalScrollview1.fullScroll(View.FOCUS_RIGHT);
                            }
                        });
                    }

                } else if (i == 1) {
                    // Second row: the same steps as position 0, with its own container, label tag
                    // and scroll view.
                    category2_parentlayout.setVisibility(View.VISIBLE);
                    if (objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().size() == 0) {
                        category2_parentlayout.setVisibility(View.GONE);
                    }
                    mSecondCategoryName.setText(objHomeScreen.getResponse().getProduct_slider().get(i).getType());
                    mSecondCategory_ViewMore.setTag(objHomeScreen.getResponse().getProduct_slider().get(i).getType_id());
                    int Totalproduct = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().size();
                    CommonMethods.getInstance().e("Second Category", "Second Category Total Items -> " + Totalproduct);
                    CommonMethods.getInstance().e("Second Category", "Second Category Name -> " + objHomeScreen.getResponse().getProduct_slider().get(i).getType());

                    mParent_SecondCategoryItem.removeAllViews();
                    for (int j = 0; j < Totalproduct; j++) {
                        String img = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getImage();
                        String actualPrice = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice();
                        String price = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_price();
                        objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getRating();
                        String product_id = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getProduct_id();
                        String name = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getName();
                        objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).isIn_stock();
                        String productType = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getType_id();
                        String price_html = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice_html();
                        String final_disc = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_disc();
                        insertProduct(getActivity(), mParent_SecondCategoryItem, img, name, actualPrice, price, product_id, productType, price_html,final_disc,rootView);
                    }

                    if(SharedPreferencesHandler.getBooleanValues(getActivity(),getActivity().getResources().getString(R.string.isArabicTrue))){
                        HorizontalScrollview2.post(new Runnable() {
                            @Override
                            public void run() {
                                HorizontalScrollview2.fullScroll(View.FOCUS_RIGHT);
                            }
                        });
                    }


                } else if (i == 2) {
                    // Third row: the same steps as position 0 for product_slider position 2.
                    category3_parentlayout.setVisibility(View.VISIBLE);
                    if (objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().size() == 0) {
                        category3_parentlayout.setVisibility(View.GONE);
                    }
                    mThirdCategoryName.setText(objHomeScreen.getResponse().getProduct_slider().get(i).getType());
                    mThirdCategory_ViewMore.setTag(objHomeScreen.getResponse().getProduct_slider().get(i).getType_id());
                    int Totalproduct = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().size();
                    CommonMethods.getInstance().e("Third Category", "Third Category Total Items -> " + Totalproduct);
                    CommonMethods.getInstance().e("Third Category", "Third Category Name -> " + objHomeScreen.getResponse().getProduct_slider().get(i).getType());
                    mParent_ThirdCategoryItem.removeAllViews();

                    for (int j = 0; j < Totalproduct; j++) {
                        String img = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getImage();
                        String actualprice = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice();
                        String price = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_price();
                        objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getRating();
                        String product_id = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getProduct_id();
                        String name = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getName();
                        objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).isIn_stock();
                        String productType = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getType_id();
                        String price_html = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice_html();
                        String final_disc = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_disc();
                        insertProduct(getActivity(), mParent_ThirdCategoryItem, img, name, actualprice, price, product_id, productType, price_html,final_disc,rootView);
                    }
                    if(SharedPreferencesHandler.getBooleanValues(getActivity(),getActivity().getResources().getString(R.string.isArabicTrue))){
                        HorizontalScrollview3.post(new Runnable() {
                            @Override
                            public void run() {
                                HorizontalScrollview3.fullScroll(View.FOCUS_RIGHT);
                            }
                        });
                    }


                } else if (i == 3) {
                    // Fourth row: the same steps as position 0 for product_slider position 3.
                    category4_parentlayout.setVisibility(View.VISIBLE);
                    if (objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().size() == 0) {
                        category4_parentlayout.setVisibility(View.GONE);
                    }
                    mForthCategoryName.setText(objHomeScreen.getResponse().getProduct_slider().get(i).getType());
                    mFourthCategory_ViewMore.setTag(objHomeScreen.getResponse().getProduct_slider().get(i).getType_id());
                    int Totalproduct = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().size();
                    CommonMethods.getInstance().e("Third Category", "Third Category Total Items -> " + Totalproduct);
                    CommonMethods.getInstance().e("Third Category", "Third Category Name -> " + objHomeScreen.getResponse().getProduct_slider().get(i).getType());
                    mParent_FourthCategoryItem.removeAllViews();

                    for (int j = 0; j < Totalproduct; j++) {
                        String img = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getImage();
                        String actualprice = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice();
                        String price = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_price();
                        objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getRating();
                        String product_id = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getProduct_id();
                        String name = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getName();
                        objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).isIn_stock();
                        String productType = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getType_id();
                        String price_html = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice_html();
                        String final_disc = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_disc();
                        insertProduct(getActivity(), mParent_FourthCategoryItem, img, name, actualprice, price, product_id, productType, price_html,final_disc,rootView);
                    }
                    if(SharedPreferencesHandler.getBooleanValues(getActivity(),getActivity().getResources().getString(R.string.isArabicTrue))){
                        HorizontalScrollview4.post(new Runnable() {
                            @Override
                            public void run() {
                                HorizontalScrollview4.fullScroll(View.FOCUS_RIGHT);
                            }
                        });
                    }

                } else if (i == 4) {
                    // Fifth row: the same steps as position 0 for product_slider position 4.
                    category5_parentlayout.setVisibility(View.VISIBLE);
                    if (objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().size() == 0) {
                        category5_parentlayout.setVisibility(View.GONE);
                    }
                    mFifthCategoryName.setText(objHomeScreen.getResponse().getProduct_slider().get(i).getType());
                    mFifthCategory_ViewMore.setTag(objHomeScreen.getResponse().getProduct_slider().get(i).getType_id());
                    int Totalproduct = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().size();
                    CommonMethods.getInstance().e("Third Category", "Third Category Total Items -> " + Totalproduct);
                    CommonMethods.getInstance().e("Third Category", "Third Category Name -> " + objHomeScreen.getResponse().getProduct_slider().get(i).getType());
                    mParent_FifththCategoryItem.removeAllViews();

                    for (int j = 0; j < Totalproduct; j++) {
                        String img = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getImage();
                        String actualprice = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice();
                        String price = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_price();
                        objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getRating();
                        String product_id = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getProduct_id();
                        String name = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getName();
                        objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).isIn_stock();
                        String productType = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getType_id();
                        String price_html = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice_html();
                        String final_disc = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_disc();
                        insertProduct(getActivity(), mParent_FifththCategoryItem, img, name, actualprice, price, product_id, productType, price_html,final_disc,rootView);
                    }
                    if(SharedPreferencesHandler.getBooleanValues(getActivity(),getActivity().getResources().getString(R.string.isArabicTrue))){
                        HorizontalScrollview5.post(new Runnable() {
                            @Override
                            public void run() {
                                HorizontalScrollview5.fullScroll(View.FOCUS_RIGHT);
                            }
                        });
                    }

                } else if (i == 5) {
                    // Sixth row: the same steps as position 0 for product_slider position 5, the
                    // last row with a view-more label.
                    category6_parentlayout.setVisibility(View.VISIBLE);
                    if (objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().size() == 0) {
                        category6_parentlayout.setVisibility(View.GONE);
                    }
                    mSixthCategoryName.setText(objHomeScreen.getResponse().getProduct_slider().get(i).getType());
                    mSixthCategory_ViewMore.setTag(objHomeScreen.getResponse().getProduct_slider().get(i).getType_id());
                    int Totalproduct = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().size();
                    CommonMethods.getInstance().e("Third Category", "Third Category Total Items -> " + Totalproduct);
                    CommonMethods.getInstance().e("Third Category", "Third Category Name -> " + objHomeScreen.getResponse().getProduct_slider().get(i).getType());
                    mParent_SixththCategoryItem.removeAllViews();

                    for (int j = 0; j < Totalproduct; j++) {
                        String img = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getImage();
                        String actualprice = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice();
                        String price = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_price();
                        objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getRating();
                        String product_id = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getProduct_id();
                        String name = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getName();
                        objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).isIn_stock();
                        String productType = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getType_id();
                        String price_html = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice_html();
                        String final_disc = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_disc();
                        insertProduct(getActivity(), mParent_SixththCategoryItem, img, name, actualprice, price, product_id, productType, price_html,final_disc,rootView);
                    }
                    if(SharedPreferencesHandler.getBooleanValues(getActivity(),getActivity().getResources().getString(R.string.isArabicTrue))){
                        HorizontalScrollview6.post(new Runnable() {
                            @Override
                            public void run() {
                                HorizontalScrollview6.fullScroll(View.FOCUS_RIGHT);
                            }
                        });
                    }

                } else if (i == 6) {
                    // The recent section is made visible first and then hidden if empty. Like
                    // the category rows, it can reappear on a later response.
                    mRecentSection_parentlayout.setVisibility(View.VISIBLE);
                    if (objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().size() == 0) {
                        mRecentSection_parentlayout.setVisibility(View.GONE);
                    }
                    // No tag is set here because the recently viewed row has no view-more label.
                    mRecentlyViewedName.setText(objHomeScreen.getResponse().getProduct_slider().get(i).getType());
                    int Totalproduct = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().size();
                    CommonMethods.getInstance().e("Recently viewed", "Recently viewed Total Items -> " + Totalproduct);
                    CommonMethods.getInstance().e("Recently viewed", "Recently viewed Name -> " + objHomeScreen.getResponse().getProduct_slider().get(i).getType());
                    mParent_RecentlyViewed.removeAllViews();

                    for (int j = 0; j < Totalproduct; j++) {
                        String img = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getImage();
                        String actualprice = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice();
                        String price = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_price();
                        objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getRating();
                        String product_id = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getProduct_id();
                        String name = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getName();
                        objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).isIn_stock();
                        String productType = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getType_id();
                        String price_html = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice_html();
                        String final_disc = objHomeScreen.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_disc();
                        insertProduct(getActivity(), mParent_RecentlyViewed, img, name, actualprice, price, product_id, productType, price_html,final_disc,rootView);
                    }

                    if(SharedPreferencesHandler.getBooleanValues(getActivity(),getActivity().getResources().getString(R.string.isArabicTrue))){
                        HorizontalScrollview_recent.post(new Runnable() {
                            @Override
                            public void run() {
                                HorizontalScrollview_recent.fullScroll(View.FOCUS_RIGHT);
                            }
                        });
                    }



                }
            }
        }
    }


    /**
     * Builds one product card and appends it to mLinearlayout: an offer badge, an image box, the
     * title, a struck-through original price and the price. The card is added only at the end, so
     * an exception while building it, such as an unparseable price, leaves the row without that
     * card and propagates out through updateHomeScreenUI. Tapping the card opens the detail screen
     * matching productType with mTagId as the category_id extra.
     */
    public void insertProduct(final Context ctx, LinearLayout mLinearlayout, String img, String title, String actualPrice, String price, final String mTagId, final String productType, String price_html, String final_disc, View view) {
        LinearLayout parent = new LinearLayout(ctx);

        int outerLayoutWidth = ctx.getResources().getDimensionPixelSize(R.dimen.product_outer_layout_width);

        int productImgMaxHeight = ctx.getResources().getDimensionPixelSize(R.dimen.product_image_height);

        // Both sizes are scaled down from their resources and truncated by the int cast: a 300 px
        // outer width becomes 230 px, and a 300 px image height cap becomes 200 px.
        outerLayoutWidth = (int) (outerLayoutWidth/1.3);

        productImgMaxHeight = (int) (productImgMaxHeight/1.5);


        // The width is fixed at the scaled value and the height matches the row, with weight 1.
        // The margins are raw pixels, 10 on each side.
        LinearLayout.LayoutParams  parentParam = new LinearLayout.LayoutParams(outerLayoutWidth, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        parentParam.setMargins(10, 0, 10, 0);
        parent.setLayoutParams(parentParam);
        parent.setBackground(getActivity().getResources().getDrawable(R.drawable.layout_bg_shape_no_border_offwhite));
        parent.setOrientation(LinearLayout.VERTICAL);
        // The tag holds the product id; the click listener below uses the captured mTagId directly
        // for its extra.
        parent.setTag(mTagId);
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onClick(View v) {

                v.getTag().toString().trim();
                // productType is compared case-insensitively against six names, and any other type
                // makes the card tap do nothing. Each branch sends mTagId as the category_id extra
                // and the type as product_type, the same extras the product banners send.
                if (productType.equalsIgnoreCase("simple")) {
                    Intent intent = new Intent(ctx, Activity_ProductDetail_simple.class);
                    CommonMethods.getInstance().e("catId", "catId-> " + mTagId);
                    intent.putExtra(getActivity().getResources().getString(R.string.category_id), mTagId);
                    intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                    ctx.startActivity(intent);
                } else if (productType.equalsIgnoreCase("grouped")) {
                    Intent intent = new Intent(ctx, ActivityProductDetail_Grouped.class);
                    CommonMethods.getInstance().e("catId", "catId-> " + mTagId);
                    intent.putExtra(getActivity().getResources().getString(R.string.category_id), mTagId);
                    intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                    ctx.startActivity(intent);
                } else if (productType.equalsIgnoreCase("configurable")) {
                    Intent intent = new Intent(ctx, Activity_ProductDetail_Configurable.class);
                    CommonMethods.getInstance().e("catId", "catId-> " + mTagId);
                    intent.putExtra(getActivity().getResources().getString(R.string.category_id), mTagId);
                    intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                    ctx.startActivity(intent);
                } else if (productType.equalsIgnoreCase("bundle")) {
                    Intent intent = new Intent(ctx, Activity_ProductDetail_Bundle.class);
                    CommonMethods.getInstance().e("catId", "catId-> " + mTagId);
                    intent.putExtra(getActivity().getResources().getString(R.string.category_id), mTagId);
                    intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                    ctx.startActivity(intent);
                } else if (productType.equalsIgnoreCase("downloadable")) {
                    Intent intent = new Intent(ctx, Activity_ProductDetail_Download.class);
                    CommonMethods.getInstance().e("catId", "catId-> " + mTagId);
                    intent.putExtra(getActivity().getResources().getString(R.string.category_id), mTagId);
                    intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                    ctx.startActivity(intent);
                } else if (productType.equalsIgnoreCase("virtual")) {
                    Intent intent = new Intent(ctx, Activity_ProductDetail_virtual.class);
                    CommonMethods.getInstance().e("catId", "catId-> " + mTagId);
                    intent.putExtra(getActivity().getResources().getString(R.string.category_id), mTagId);
                    intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                    ctx.startActivity(intent);
                }

            }
        });



            // The offer badge sits in a frame at the card's top left; the frame, not the text
            // view, is what gets hidden.
            RelativeLayout offerFrame = new RelativeLayout(ctx);
            LinearLayout.LayoutParams parentParam1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            offerFrame.setGravity(Gravity.TOP | Gravity.LEFT);

            TextView tvOffer = new TextView(ctx);
            LinearLayout.LayoutParams txtofferparam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
        tvOffer.setLayoutParams(txtofferparam);
        tvOffer.setPadding(10, 5, 10, 24);
        tvOffer.setTextSize(10);
        tvOffer.setText("");
        tvOffer.setBackground(ctx.getResources().getDrawable(R.drawable.offer));
        tvOffer.setSingleLine(true);
        tvOffer.setTextColor(ctx.getResources().getColor(R.color.white));
        offerFrame.addView(tvOffer);
        parent.addView(offerFrame);
        // The badge shows only for a non-null final_disc other than "0". For "15" it reads "15"
        // followed by the R.string.off text.
        if (final_disc != null) {
            if (final_disc.equalsIgnoreCase("0")) {
                offerFrame.setVisibility(View.GONE);
            } else {
                offerFrame.setVisibility(View.VISIBLE);
                tvOffer.setText(final_disc+getActivity().getResources().getString(R.string.off));
            }
        }else {
            offerFrame.setVisibility(View.GONE);
        }

        LinearLayout ImageSubparent = new LinearLayout(getActivity());
        // Heights are split by weight inside the card: 0.7 for the image box and 0.1 each for the
        // title, the original price and the price, 1.0 in total.
        LinearLayout.LayoutParams SubparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, (float) 0.7);
        ImageSubparent.setLayoutParams(SubparentParam);
        ImageSubparent.setGravity(Gravity.CENTER);
        ImageSubparent.setOrientation(LinearLayout.HORIZONTAL);

        parent.setLayoutParams(parentParam);
        parent.setBackground(getActivity().getResources().getDrawable(R.drawable.layout_bg_shape_no_border_offwhite));
        parent.setOrientation(LinearLayout.VERTICAL);

        ImageView iv = new ImageView(ctx);
        LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        imageParam.setMargins(5, 5, 5, 5);
        iv.setMaxHeight(productImgMaxHeight);
        iv.setPadding(0, 0, 0, 0);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setLayoutParams(imageParam);
        ImageSubparent.addView(iv);

        parent.addView(ImageSubparent);
        // The image is requested through CommonMethods.loadImage once the image view is already in
        // the card.
        CommonMethods.loadImage(getActivity(), img, iv);

        TextView tv = new TextView(ctx);
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, (float) 0.1);
        tv.setPadding(10, 0, 10, 0);
        tv.setText(title);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setSingleLine(true);
        tv.setTextSize(14);
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv.setLayoutParams(textParam);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(ctx.getResources().getColor(R.color.app_textcolor));
        parent.addView(tv);

        TextView actualpriceTv = new TextView(ctx);
        LinearLayout.LayoutParams actualpriceParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, (float) 0.1);
        actualpriceTv.setPadding(0, 0, 0, 0);
        // This text is set before the commas are stripped below, so the original price keeps them,
        // as in "1,299.00". The price text is built later from the stripped string and shows
        // "1299.00".
        actualpriceTv.setText("" + SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.CurrencySymbol)) + " " + actualPrice);
        actualpriceTv.setSingleLine(true);
        actualpriceTv.setTextSize(12);
        actualpriceTv.setTextColor(ctx.getResources().getColor(R.color.app_textcolor));
        actualpriceTv.setLayoutParams(actualpriceParam);
        actualpriceTv.setGravity(Gravity.CENTER);
        actualpriceTv.setPaintFlags(actualpriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        parent.addView(actualpriceTv);

        // Commas are removed so Float.parseFloat can read prices written with thousands
        // separators. Any other non-numeric text, or a null, throws and drops the card.
        if (actualPrice.contains(",")) {
            actualPrice = actualPrice.replace(",", "");
        }

        if (price.contains(",")) {
            price = price.replace(",", "");
        }

        Float actualPriceValue = Float.parseFloat(actualPrice);
        Float priceValue = Float.parseFloat(price);

        // The original price shows only when the final price is lower: 1299 against 999 shows it,
        // while equal prices hide it. Grouped and bundle products hide it regardless, since their
        // price text comes from price_html.
        if (priceValue < actualPriceValue) {
            actualpriceTv.setVisibility(View.VISIBLE);
        } else {
            actualpriceTv.setVisibility(View.GONE);
        }

        if (productType.equalsIgnoreCase("grouped")) {
            actualpriceTv.setVisibility(View.GONE);
        }

        if (productType.equalsIgnoreCase("bundle")) {
            actualpriceTv.setVisibility(View.GONE);
        }

        TextView priceTv = new TextView(ctx);
        LinearLayout.LayoutParams priceParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, (float) 0.1);
        priceParam.setMargins(0, 0, 0, 10);
        priceTv.setPadding(0, 0, 0, 0);
        priceTv.setTextSize(14);
        priceTv.setText("" + SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.CurrencySymbol)) + " " + price);
        // Grouped and bundle cards replace the currency-plus-price text with price_html rendered
        // by Html.fromHtml, at a smaller text size of 11.
        if (productType.equalsIgnoreCase("grouped")) {
            priceTv.setText(Html.fromHtml(price_html));
            priceTv.setTextSize(11);
        }
        if (productType.equalsIgnoreCase("bundle")) {
            priceTv.setText(Html.fromHtml(price_html));
            priceTv.setTextSize(11);
        }
        priceTv.setSingleLine(true);
        // priceColor must be a parseable color string, or this throws and the card is dropped.
        priceTv.setTextColor(Color.parseColor(priceColor));
        priceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        priceTv.setLayoutParams(priceParam);
        priceTv.setGravity(Gravity.CENTER);
        parent.addView(priceTv);

        // Adding the finished card last means a failure above never leaves a half-built card in
        // the row.
        mLinearlayout.addView(parent);

    }


    /**
     * Opens the product list for a row's type: the label's tag becomes the type extra and the
     * row's title the "title" extra. The first branch matches by view id and the rest by view
     * identity, which has the same effect for the registered labels.
     */
    @Override
    public void onClick(View v) {
        // A row that no response has filled has no type to list.
        if (v.getTag() == null) {
            return;
        }
        int id = v.getId();
        Intent viewmoreIntent = new Intent(getActivity(), Activity_ProductList.class);
        if (id == R.id.firstcategory_viewmore) {
            CommonMethods.getInstance().e("", "mFirstCategory_ViewMore clicked");
            viewmoreIntent.putExtra(getActivity().getResources().getString(R.string.type), mFirstCategory_ViewMore.getTag().toString());
            viewmoreIntent.putExtra("title", mFirstCategoryName.getText().toString());
        } else if (v == mSecondCategory_ViewMore) {
            CommonMethods.getInstance().e("", "mSecondCategory_ViewMore clicked");
            viewmoreIntent.putExtra(getActivity().getResources().getString(R.string.type), mSecondCategory_ViewMore.getTag().toString());
            viewmoreIntent.putExtra("title", mSecondCategoryName.getText().toString());
        } else if (v == mThirdCategory_ViewMore) {
            CommonMethods.getInstance().e("", "mThirdCategory_ViewMore clicked");
            viewmoreIntent.putExtra(getActivity().getResources().getString(R.string.type), mThirdCategory_ViewMore.getTag().toString());
            viewmoreIntent.putExtra("title", mThirdCategoryName.getText().toString());
        } else if (v == mFourthCategory_ViewMore) {
            CommonMethods.getInstance().e("", "mThirdCategory_ViewMore clicked");
            viewmoreIntent.putExtra(getActivity().getResources().getString(R.string.type), mFourthCategory_ViewMore.getTag().toString());
            viewmoreIntent.putExtra("title", mForthCategoryName.getText().toString());
        } else if (v == mFifthCategory_ViewMore) {
            CommonMethods.getInstance().e("", "mThirdCategory_ViewMore clicked");
            viewmoreIntent.putExtra(getActivity().getResources().getString(R.string.type), mFifthCategory_ViewMore.getTag().toString());
            viewmoreIntent.putExtra("title", mFifthCategoryName.getText().toString());
        } else if (v == mSixthCategory_ViewMore) {
            CommonMethods.getInstance().e("", "mThirdCategory_ViewMore clicked");
            viewmoreIntent.putExtra(getActivity().getResources().getString(R.string.type), mSixthCategory_ViewMore.getTag().toString());
            viewmoreIntent.putExtra("title", mSixthCategoryName.getText().toString());
        }
        // Launched through the fragment's own startActivity, while the banner handlers go through
        // getActivity().
        startActivity(viewmoreIntent);
    }


    /**
     * Shows the error dialog used for failed or unsuccessful loads. Its OK button closes the
     * dialog and finishes ct, so ct must be an Activity; this fragment passes getActivity(). Any
     * exception while building the dialog is swallowed.
     */
    public void handleMyException(final Context ct) {
        try {
            final Dialog exceptionDialog = CommonMethods.showCustomAlertEcxeption(ct, R.layout.view_exception_handler);
            TextView TextView_OK = (TextView) exceptionDialog.findViewById(R.id.Textview_OK);
            // rightButtonColor may be null like priceColor below; parseColor would throw on it
            // after the dialog is shown, leaving an OK button that does nothing.
            if (rightButtonColor != null) {
                TextView_OK.setBackgroundColor(Color.parseColor(rightButtonColor));
            }
            TextView_OK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonMethods.closeAlertPopupWindowException();
                    // The cast happens at tap time, so a context that is not an Activity fails
                    // only when OK is pressed.
                    Activity activity = (Activity) ct;
                    activity.finish();
                }
            });

            TextView txt_oops = (TextView) exceptionDialog.findViewById(R.id.txt_oops);
            if (priceColor != null) {
                txt_oops.setTextColor(Color.parseColor(priceColor));
            }
        } catch (Exception e1) {
            Dialog renewServicePopupView = new Dialog(ct);
        }
    }

    /**
     * The first tick fires at once (delay 0) and then every seconds * 1000 ms, so pageSwitcher(5)
     * gives a 5000 ms period. setUpSlider calls it once per fragment, so one Timer runs, and
     * onDestroy cancels it.
     */
    public void pageSwitcher(int seconds) {
        // Each call replaces the timer field with a fresh Timer.
        this.timer = new Timer();
        this.timer.scheduleAtFixedRate(new RemindTask(), 0, seconds * 1000); // delay
        // in
        // milliseconds
    }


    /**
     * Each tick advances the pager one slide and wraps. With three slides, ticks move to slides 1
     * and 2 and then back to 0, setting page to 2, 3 and then 1. With no slides the bound is -1,
     * so every tick sets slide 0.
     */
    class RemindTask extends TimerTask {
        @Override
        public void run() {

            // As the TimerTask run on a seprate thread from UI thread we have
            // to post the work to the main looper to do it on UI thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                    // The size is read on the main thread at each tick, so a reload that refills
                    // sliderBanners changes the wrap point at once, and a page left beyond a
                    // shorter list wraps on the next tick.
                    if (page > sliderBanners.size() - 1) {

                        // While viewPager is null after unbind, page is not reset, so it stays
                        // past the end until a tick sees a bound pager.
                        if(viewPager != null ){
                            viewPager.setCurrentItem(0);
                            page = 1;
                        }
                    } else {

                        if(viewPager != null ){
                            viewPager.setCurrentItem(page++);
                        }
                    }

                }

            });

        }

    }

    /**
     * The remainder is kept in the range 0 to y-1 even for a negative x: mod(-3, 5) is 2 and
     * mod(10, 5) is 0. y must not be zero. The loads use mod(n, 5) == 0 to act on every fifth
     * count.
     */
    private int mod(int x, int y) {
        int result = x % y;
        return result < 0 ? result + y : result;
    }


    /**
     * Builds the country sync task, stores it in Settings.mAsynctask and calls
     * CommonMethods.getInstance().runonAsynTask(); this method does not call execute itself. The
     * task fetches getCountry for the stored store and currency, and on a successful body replaces
     * the country table row by row and saves the sync time that checkSynced reads. onPostExecute
     * does nothing with the result.
     */
    void getCountriesInfo() {
        Settings.mAsynctask = new AsyncTask<String, Void, String>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(String... params) {
                String result = null;
                try {
                    try {
                        String cstore = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.cstore));
                        String ccurency = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.ccurrency));
                        // The store and currency preferences are appended unencoded, and string
                        // concatenation turns a null preference into the text "null" in the URL.
                        String url = WebServices_Url.WebServiceUrl + "getCountry?salt=YOUR_API_SALT&cstore=" + cstore + "&ccurrency=" + ccurency;

                        CommonMethods.getInstance().e("getCountry", "URL->> " + url);
                        result = Webservices.ApiCallGet(url, getActivity());

                        CommonMethods.getInstance().e("getCountry", "getCountry->> " + result);

                        if (result != null && result.length() > 0) {

                            SliderCategoryModel objModel = new SliderCategoryModel();
                            try {

                                JSONObject mJsonObj = new JSONObject(result);
                                JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                                String resultiText = mJsonReturnObj.getString(SliderCategoryConst.getinstance().resultText);
                                // A "fail" result stores nothing and skips saving the sync time,
                                // so checkSynced asks again on the next view creation.
                                if (resultiText != null && resultiText.equalsIgnoreCase("fail")) {
                                    String responseObj = mJsonObj.getString("response");
                                } else {
                                    CommonMethods.getInstance().e("", "response in string ->  " + resultiText);
                                    gson = new Gson();
                                    CommonMethods.getInstance().e("", "response in string ->  " + result);
                                    mCountryResponse = gson.fromJson(result, getCountries_APiResponse.class);
                                    // The table is rewritten only for result 1 with "success". The
                                    // sync time is saved either way once the body was not a
                                    // "fail", so any other result text still counts as synced for
                                    // that day.
                                    if (mCountryResponse.getReturnCode().getResult() == 1 && mCountryResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {

                                        try {

                                            // A failed delete is ignored and the inserts still
                                            // run.
                                            CountryDB.deletefromCountry();
                                        } catch (Exception e) {
                                        }

                                        // One saveCountryData call per country in response order,
                                        // passing the country id, Iso2_code, Iso3_code and name.
                                        for (int i = 0; i < mCountryResponse.getResponse().size(); i++) {
                                            CommonMethods.getInstance().e("", "saving data" + mCountryResponse.getResponse().get(i).getCountry_id());
                                            CountryDB.saveCountryData(mCountryResponse.getResponse().get(i).getCountry_id(), mCountryResponse.getResponse().get(i).getIso2_code(), mCountryResponse.getResponse().get(i).getIso3_code(), mCountryResponse.getResponse().get(i).getName());
                                        }
                                    }
                                    SharedPreferencesHandler.savelastSynctimeCountry(getActivity(), Calendar.getInstance().getTimeInMillis());
                                }
                            } catch (Exception e) {
                                // Parse or database failures are tracked and shown as the
                                // api_error toast. The sync time is not saved in that case, so the
                                // sync is retried later.
                                MyApplication.getInstance().trackException(e);
                                e.printStackTrace();
                                CommonMethods.getInstance().e("", "Exception--------" + e.getMessage());
                                CommonMethods.getInstance().DisplayToast(getActivity(), getActivity().getResources().getString(R.string.api_error));
                            }
                        } else {
                            CommonMethods.getInstance().DisplayToast(getActivity(), getActivity().getResources().getString(R.string.api_error));
                        }
                    } catch (Exception e) {
                        // Any failure outside the JSON handling, such as the request itself, ends
                        // with a null result and no saved sync time.
                        result = null;
                    }
                } finally {
                }
                return result;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);

            }
        };

        CommonMethods.getInstance().runonAsynTask();
    }


    /**
     * Compares the calendar fields of the stored time and now through the deprecated Date getters,
     * which use the device's default time zone. A sync at 23:50 and a check at 00:10 the next day
     * return true though only 20 minutes passed; two checks on the same day return false however
     * far apart. A stored 0 reads as 1970, so a never-synced install returns true.
     */
    private boolean checkSynced() {
        // lastCountrySyncTime holds the last sync time in milliseconds since the epoch, as saved by
        // savelastSynctimeCountry.
        lastCountrySyncTime = SharedPreferencesHandler.getLastSyncTymeCountry(getActivity());
        // Date Modified Date
        Date lastSyncDate = new Date(lastCountrySyncTime);

        // Today's Date
        Date today = new Date();

        // getYear counts years since 1900 and getMonth is zero-based, but both sides use the same
        // getters, so only equality matters.
        if (today.getYear() != lastSyncDate.getYear()) {
            return true;
        } else if (today.getMonth() != lastSyncDate.getMonth()) {
            return true;
        } else if (today.getDate() != lastSyncDate.getDate()) {
            return true;
        }
        return false;

    }

    /**
     * Reads the four color preferences once per view creation; a color changed later in
     * preferences is not seen until onCreateView runs again.
     */
    public void getColors() {
        colorPrimary = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.colorPrimary));
        colorPrimaryDark = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.colorPrimaryDark));
        priceColor = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.pricecolor));
        rightButtonColor = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.rightButtonColor));
    }

    /**
     * Switches the screen to the construction view when the response object has a site_status: the
     * home content and MainActivity.LinearLayout_SearchBack and MainActivity.ll_mainBack are
     * hidden, and the image shows the "maintanance" or "construction" drawable. If reading
     * site_status throws, as it does when the key is absent, the catch restores the home content
     * and both MainActivity views.
     */
    void setUnderConstruction(JSONObject jsonObject) {

        // The panic image listener is set on every call, whatever the site status, replacing any
        // earlier one.
        mImageViewPanic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), PanicActivity.class);
                startActivity(intent);


            }
        });


        try {

            // The views are switched before site_status is read, and the catch undoes the switch
            // when the read fails.
            mLinearLayout_ConstrucutionContainer.setVisibility(View.VISIBLE);
            mRelativeLayout_Home_container.setVisibility(View.GONE);
            MainActivity.LinearLayout_SearchBack.setVisibility(View.GONE);
            MainActivity.ll_mainBack.setVisibility(View.GONE);
            String site_status = jsonObject.getString("site_status");
            // Status values are matched exactly and case-sensitively, unlike the link and product
            // types elsewhere. Any other value keeps the construction view with its previous
            // background.
            if (site_status.equals("maintanance")) {

                mImageViewConstrucution.setBackgroundResource(R.drawable.bg_mantinance);

            } else if (site_status.equals("construction")) {
                mImageViewConstrucution.setBackgroundResource(R.drawable.bg_construcution);
            }

        } catch (Exception e) {

            mLinearLayout_ConstrucutionContainer.setVisibility(View.GONE);
            mRelativeLayout_Home_container.setVisibility(View.VISIBLE);
            MainActivity.ll_mainBack.setVisibility(View.VISIBLE);
            MainActivity.LinearLayout_SearchBack.setVisibility(View.VISIBLE);
        }

    }

    /**
     * First load, shown with a cancelable progress HUD whose cancel also stops the task. The
     * result is handled in this order: success check, cache, construction state, currency and
     * visitor id, subscription, ads, UI, rate prompt.
     */
    private class gethomeScreenData extends AsyncTask<String, Void, String> implements DialogInterface.OnCancelListener {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // The HUD is cancelable, with this task as its cancel listener. If it cannot be
                // shown, the failure is ignored and the load proceeds.
                mProgressHUD = ProgressHUD.show(getActivity(), true, true, this);
            } catch (Exception e) {

            }
            // Empties the slide list of the previous response before fetching. The static
            // sliderBanners list is not touched here; updateHomeScreenUI refills it when the new
            // response arrives.
            if (homeScreenResponseObj != null) {
                if (homeScreenResponseObj.getResponse().getSlider() != null) {
                    if (homeScreenResponseObj.getResponse().getSlider().size() > 0)
                        homeScreenResponseObj.getResponse().getSlider().clear();
                }
            }
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs off the main thread and returns the raw body or null. The visitor_id parameter
            // is added only once a visitor id has been stored from an earlier response; the salt,
            // store and currency are sent every time.
            String result = null;
            try {
                try {
                    String cstore = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.cstore));
                    String ccurency = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.ccurrency));


                    String url = null;
                    if (SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.visitorId)) != null) {
                        url = WebServices_Url.WebServiceUrl + "homePage?salt=YOUR_API_SALT&visitor_id=" + SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.visitorId)) + "&cstore=" + cstore + "&ccurrency=" + ccurency;

                    } else {
                        url = WebServices_Url.WebServiceUrl + "homePage?salt=YOUR_API_SALT&cstore=" + cstore + "&ccurrency=" + ccurency;
                    }
                    CommonMethods.getInstance().e("HomeScreen", "URL->> " + url);
                    result = Webservices.ApiCallGet(url, getActivity());
                    CommonMethods.getInstance().e("HomeScreen", "HomeScreen->> " + result);
                } catch (Exception e) {
                    MyApplication.getInstance().trackException(e);
                    CommonMethods.getInstance().e("", "HomeScreen Error->" + e.getMessage());
                    // Any failure while building the URL or calling the service is tracked and
                    // turned into a null result, which onPostExecute treats as an error.
                    result = null;
                }
            } finally {
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A home left before the answer came has nothing to show it on.
            if (!isAdded()) {
                return;
            }
            // Three outcomes: a null or empty body dismisses the HUD and shows the error dialog, a
            // parse failure is tracked and shows it too, and a parsed but unsuccessful code shows
            // it without caching.
            if (result != null && result.length() > 0) {
                try {
                    // The HUD is dismissed before parsing, ahead of any popup the result opens.
                    mProgressHUD.dismiss();
                    gson = new Gson();
                    homeScreenResponseObj = gson.fromJson(result, HomeScreenResponse.class);
                    // Only result 1 with resultText "success" is rendered and replaces the
                    // "home_response" entry that onCreateView draws the next time the view is
                    // created. Anything else shows the error dialog and keeps that entry.
                    if (homeScreenResponseObj.getReturnCode().getResult() == 1 && homeScreenResponseObj.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                        SharedPreferencesHandler.saveHomeScreenResponse(getActivity(), "home_response", homeScreenResponseObj);
                        try {
                            // The raw body is parsed a second time with org.json because
                            // setUnderConstruction takes the "response" object as a JSONObject. A
                            // body without it throws into the inner catch, which only tracks the
                            // error.
                            JSONObject jsonObject = new JSONObject(result);
                            JSONObject responseJson = jsonObject.getJSONObject("response");
                            setUnderConstruction(responseJson);
                            // firstRun is set after setUnderConstruction here, so onStart reloads
                            // from now on.
                            firstRun = true;

                            CommonMethods.getInstance().e("", "Currency symbol   >>>>" + homeScreenResponseObj.getResponse().getCurrency_symbol());
                            //save Currency
                            SharedPreferencesHandler.setStringValues(getActivity(), getResources().getString(R.string.CurrencySymbol),
                                    homeScreenResponseObj.getResponse().getCurrency_symbol());

                            if (homeScreenResponseObj.getResponse().getVisitor_id() != null) {
                                SharedPreferencesHandler.setStringValues(getActivity(), getResources().getString(R.string.visitorId),
                                        homeScreenResponseObj.getResponse().getVisitor_id());
                                CommonMethods.getInstance().e("", "Visitor_id   >>>>" + homeScreenResponseObj.getResponse().getVisitor_id());
                            }
                            // A closed subscription opens a popup whose button closes it and
                            // finishes the activity. priceColor and rightButtonColor must parse
                            // here, or the exception skips everything below in this try.
                            if (homeScreenResponseObj.getResponse().getSubscription().isSubs_closed()) {
                                final Dialog serviceEndingPopUP = CommonMethods.serviceColsingPopup(getActivity(), R.layout.view_service_closing_alert);
                                TextView txt_alert = (TextView) serviceEndingPopUP.findViewById(R.id.txt_alert);
                                txt_alert.setTextColor(Color.parseColor(priceColor));
                                TextView Button_ReportIssue = (TextView) serviceEndingPopUP.findViewById(R.id.Button_ReportIssue);
                                Button_ReportIssue.setBackgroundColor(Color.parseColor(rightButtonColor));
                                Button_ReportIssue.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CommonMethods.closeAlertPopupWindow();

                                        getActivity().finish();

                                    }
                                });
                            }
                            // The ad counter is a string preference. On the first load ever it is
                            // created as "0" and nothing else happens. After that, for package
                            // type "101" with an ad image, each load shows the ad popup when the
                            // counter mod 5 is 0 and then increments it: from "0" the next load
                            // shows it and stores "1", loads at 1 to 4 show none, and the load at
                            // 5 shows it again.
                            if (SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs)) == null) {
                                SharedPreferencesHandler.setStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs), "0");

                            } else {

                                String pkgtype = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.packagetype));
                                // Other package types leave FrameLayout_addmob as it is and never
                                // touch the counter.
                                if (pkgtype != null && pkgtype.equalsIgnoreCase("101")) {
                                    if (homeScreenResponseObj.getResponse().getSps_ads() != null) {
                                        if (homeScreenResponseObj.getResponse().getSps_ads().getImg_url() != null) {
                                            // The own ad replaces the AdMob frame for this load
                                            // even when the popup itself is skipped.
                                            FrameLayout_addmob.setVisibility(View.GONE);
                                            int addvalue = Integer.parseInt(SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs)));
                                            String valuetoMatch = String.valueOf(mod(addvalue, 5));
                                            CommonMethods.getInstance().e("Add value >>  ", valuetoMatch);
                                            // The stored string is parsed again rather than
                                            // reusing addvalue; both read the same value, so the
                                            // new count is addvalue + 1.
                                            String nextAdCount = String.valueOf(Integer.parseInt(SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs))) + 1);
                                            SharedPreferencesHandler.setStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs), nextAdCount);
                                            if (valuetoMatch.equalsIgnoreCase("0")) {
                                                final Dialog adDialog = CommonMethods.showAddPopupWindow(getActivity(), R.layout.activity_add_view);
                                                ImageView ImageView_SetAdd = (ImageView) adDialog.findViewById(R.id.ImageView_SetAdd);
                                                CommonMethods.loadImage(getActivity(), homeScreenResponseObj.getResponse().getSps_ads().getImg_url(), ImageView_SetAdd);
                                                ImageView cancel_add = (ImageView) adDialog.findViewById(R.id.cancel_add);
                                                cancel_add.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        CommonMethods.closeAlertPopupWindow();

                                                    }
                                                });
                                                ImageView_SetAdd.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        CommonMethods.closeAlertPopupWindow();
                                                        // The link is read from homeScreenResponseObj at tap
                                                        // time, and a null link only closes the popup.
                                                        if (homeScreenResponseObj.getResponse().getSps_ads().getAds_link() != null) {
                                                            Intent addintent = new Intent(getActivity(), Activity_Webview.class);
                                                            addintent.putExtra(getActivity().getResources().getString(R.string.webviewUrl), homeScreenResponseObj.getResponse().getSps_ads().getAds_link());
                                                            addintent.putExtra(getActivity().getResources().getString(R.string.loaddata), "0");
                                                            getActivity().startActivity(addintent);
                                                        }

                                                    }
                                                });

                                            }
                                        } else {
                                            // Without an ad image, or without sps_ads at all, the
                                            // AdMob frame is shown again, undoing a hide from an
                                            // earlier load.
                                            FrameLayout_addmob.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        FrameLayout_addmob.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                            // The screen content is drawn after the popups above have been opened,
                            // inside the same try, so a failure in an earlier step skips the
                            // drawing.
                            updateHomeScreenUI(homeScreenResponseObj);
                            // The rate prompt needs keytoAskRatenow equal to "1" and askForRate
                            // divisible by 5: "10" prompts, "7" does not. On a match the flag is
                            // set to "0" before the dialog, so later loads skip the prompt while
                            // it stays "0", and no dialog opens when noInterested is true.
                            if (SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoAskRatenow)) != null) {
                                if (SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoAskRatenow)).equalsIgnoreCase("1")) {
                                    if (askForRate != null) {
                                        // parseInt throws on a non-numeric askForRate; the inner
                                        // catch tracks it and the rest of this step is skipped.
                                        int modvalue = Integer.parseInt(askForRate);
                                        String valuetoMatch = String.valueOf(mod(modvalue, 5));
                                        CommonMethods.getInstance().e("modvalue " + modvalue, "value of mod+ " + valuetoMatch);


                                        if (valuetoMatch.equalsIgnoreCase("0")) {
                                            SharedPreferencesHandler.setStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoAskRatenow), "0");
                                            if (!SharedPreferencesHandler.getBooleanValues(getActivity(), getResources().getString(R.string.noInterested))) {
                                                final Dialog rateDialog = CommonMethods.showCustomAlertPopupWindow(getActivity(), R.layout.view_rate_now_popup);
                                                TextView txt_liketorate = (TextView) rateDialog.findViewById(R.id.txt_liketorate);
                                                txt_liketorate.setTextColor(Color.parseColor(priceColor));
                                                Button Button_ratenow = (Button) rateDialog.findViewById(R.id.Button_ratenow);
                                                Button_ratenow.setBackgroundColor(Color.parseColor(rightButtonColor));
                                                Button_ratenow.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {

                                                        // Rate now clears askForRate, records noInterested
                                                        // so these checks skip the prompt from then on, and
                                                        // opens the store listing through a market URI. If
                                                        // no app handles the URI, a toast is shown.
                                                        askForRate = null;

                                                        CommonMethods.closeAlertPopupWindow();
                                                        SharedPreferencesHandler.setBooleanValues(getActivity(), getResources().getString(R.string.noInterested), true);
                                                        Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                                                        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                                        try {
                                                            startActivity(myAppLinkToMarket);
                                                        } catch (Exception e) {
                                                            Toast.makeText(getActivity(), " unable to connect", Toast.LENGTH_LONG).show();
                                                        }
                                                    }
                                                });
                                                // Later only closes the dialog and clears askForRate
                                                // for this instance. noInterested stays false, so a
                                                // later view creation can prompt again when the flag
                                                // is "1".
                                                Button Button_later = (Button) rateDialog.findViewById(R.id.Button_later);
                                                Button_later.setBackgroundColor(Color.parseColor(colorPrimaryDark));
                                                Button_later.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        CommonMethods.closeAlertPopupWindow();
                                                        askForRate = null;
                                                    }
                                                });
                                                Button Button_noThanks = (Button) rateDialog.findViewById(R.id.Button_nothanks);
                                                // No thanks records noInterested like Rate now, but
                                                // opens nothing.
                                                Button_noThanks.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        CommonMethods.closeAlertPopupWindow();
                                                        askForRate = null;
                                                        SharedPreferencesHandler.setBooleanValues(getActivity(), getResources().getString(R.string.noInterested), true);
                                                    }
                                                });

                                            }
                                        }
                                    }
                                }
                            }

                        } catch (Exception e) {
                            // Failures after the cache is saved are tracked but show no error
                            // dialog, so whatever was already drawn stays on screen.
                            MyApplication.getInstance().trackException(e);
                            e.printStackTrace();
                        }
                    } else {
                        // A parsed body whose code is not 1 with "success" shows the error dialog;
                        // the HUD was already dismissed above.
                        handleMyException(getActivity());
                    }
                } catch (Exception e) {
                    MyApplication.getInstance().trackException(e);
                    e.printStackTrace();
                    handleMyException(getActivity());
                }
            } else {
                mProgressHUD.dismiss();
                handleMyException(getActivity());
            }
        }

        /**
         * Called when the user cancels the HUD. cancel(true) interrupts the background call, and
         * AsyncTask then skips onPostExecute, so nothing from this load is drawn or cached.
         */
        @Override
        public void onCancel(DialogInterface dialog) {
            cancel(true);
            mProgressHUD.dismiss();
        }
    }

    /**
     * Silent refresh started from onStart: the same request and result chain as gethomeScreenData,
     * but with no progress HUD. It also empties the old response's slider and product lists before
     * parsing, sets firstRun before setUnderConstruction, and on an empty body shows the error
     * dialog directly.
     */
    private class gethomeScreenDataReload extends AsyncTask<String, Void, String> implements DialogInterface.OnCancelListener {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (homeScreenResponseObj != null) {
                if (homeScreenResponseObj.getResponse().getSlider() != null) {
                    if (homeScreenResponseObj.getResponse().getSlider().size() > 0)
                        homeScreenResponseObj.getResponse().getSlider().clear();
                }
            }
        }

        @Override
        protected String doInBackground(String... params) {
            // Builds the same homePage URL as the first load, including visitor_id once one is
            // stored, and returns the body or null.
            String result = null;
            try {
                try {
                    String cstore = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.cstore));
                    String ccurency = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.ccurrency));
                    String url = null;
                    if (SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.visitorId)) != null) {
                        url = WebServices_Url.WebServiceUrl + "homePage?salt=YOUR_API_SALT&visitor_id=" + SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.visitorId)) + "&cstore=" + cstore + "&ccurrency=" + ccurency;
                    } else {
                        url = WebServices_Url.WebServiceUrl + "homePage?salt=YOUR_API_SALT&cstore=" + cstore + "&ccurrency=" + ccurency;
                    }
                    CommonMethods.getInstance().e("HomeScreen", "URL->> " + url);
                    result = Webservices.ApiCallGet(url, getActivity());
                    CommonMethods.getInstance().e("HomeScreen", "HomeScreen->> " + result);

                } catch (Exception e) {
                    MyApplication.getInstance().trackException(e);
                    CommonMethods.getInstance().e("", "HomeScreen Error->" + e.getMessage());
                    result = null;
                }
            } finally {
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (!isAdded()) {
                return;
            }
            if (result != null && result.length() > 0) {
                try {
                    // The previous response's slider and product lists are emptied before the
                    // object is replaced. Views already built from them are unaffected, since
                    // updateHomeScreenUI copied the values it needed into BannerModel objects and
                    // card closures.
                    if (homeScreenResponseObj != null) {
                        if (homeScreenResponseObj.getResponse().getSlider() != null) {
                            if (homeScreenResponseObj.getResponse().getSlider().size() > 0) {
                                homeScreenResponseObj.getResponse().getSlider().clear();
                            }
                        }
                        if (homeScreenResponseObj.getResponse().getProduct_slider() != null) {
                            if (homeScreenResponseObj.getResponse().getProduct_slider().size() > 0) {
                                homeScreenResponseObj.getResponse().getProduct_slider().clear();
                            }
                        }
                    }
                    gson = new Gson();
                    homeScreenResponseObj = gson.fromJson(result, HomeScreenResponse.class);
                    // As in the first load, only a success replaces the cache.
                    if (homeScreenResponseObj.getReturnCode().getResult() == 1 && homeScreenResponseObj.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                        SharedPreferencesHandler.saveHomeScreenResponse(getActivity(), "home_response", homeScreenResponseObj);
                        try {
                            // firstRun is already true when this task runs from onStart, so
                            // setting it again changes nothing.
                            firstRun = true;
                            JSONObject jsonObject = new JSONObject(result);
                            JSONObject responseJson = jsonObject.getJSONObject("response");
                            setUnderConstruction(responseJson);
                            CommonMethods.getInstance().e("", "Currency symbol   >>>>" + homeScreenResponseObj.getResponse().getCurrency_symbol());
                            SharedPreferencesHandler.setStringValues(getActivity(), getResources().getString(R.string.CurrencySymbol),
                                    homeScreenResponseObj.getResponse().getCurrency_symbol());
                            if (homeScreenResponseObj.getResponse().getVisitor_id() != null) {
                                SharedPreferencesHandler.setStringValues(getActivity(), getResources().getString(R.string.visitorId),
                                        homeScreenResponseObj.getResponse().getVisitor_id());
                                CommonMethods.getInstance().e("", "Visitor_id   >>>>" + homeScreenResponseObj.getResponse().getVisitor_id());
                            }
                            // The same subscription, ad-counter and rate-prompt steps as the first
                            // load run here, so each successful reload can advance the ad counter
                            // and show the ad popup.
                            if (homeScreenResponseObj.getResponse().getSubscription().isSubs_closed()) {
                                final Dialog serviceEndingPopUP = CommonMethods.serviceColsingPopup(getActivity(), R.layout.view_service_closing_alert);
                                TextView txt_alert = (TextView) serviceEndingPopUP.findViewById(R.id.txt_alert);
                                txt_alert.setTextColor(Color.parseColor(priceColor));
                                TextView Button_ReportIssue = (TextView) serviceEndingPopUP.findViewById(R.id.Button_ReportIssue);
                                Button_ReportIssue.setBackgroundColor(Color.parseColor(rightButtonColor));
                                Button_ReportIssue.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CommonMethods.closeAlertPopupWindow();
                                        getActivity().finish();
                                    }
                                });
                            }
                            if (SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs)) == null) {
                                SharedPreferencesHandler.setStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs), "0");

                            } else {

                                String pkgtype = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.packagetype));
                                if (pkgtype != null && pkgtype.equalsIgnoreCase("101")) {
                                    if (homeScreenResponseObj.getResponse().getSps_ads() != null) {
                                        if (homeScreenResponseObj.getResponse().getSps_ads().getImg_url() != null) {
                                            FrameLayout_addmob.setVisibility(View.GONE);
                                            // With a cache present and package type "101", one
                                            // view creation can advance the counter three times:
                                            // the cached render, the first load and the reload
                                            // started by onStart.
                                            int addvalue = Integer.parseInt(SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs)));

                                            String valuetoMatch = String.valueOf(mod(addvalue, 5));
                                            CommonMethods.getInstance().e("Add value >>  ", valuetoMatch);
                                            String nextAdCount = String.valueOf(Integer.parseInt(SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs))) + 1);
                                            SharedPreferencesHandler.setStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs), nextAdCount);
                                            if (valuetoMatch.equalsIgnoreCase("0")) {
                                                final Dialog adDialog = CommonMethods.showAddPopupWindow(getActivity(), R.layout.activity_add_view);
                                                ImageView ImageView_SetAdd = (ImageView) adDialog.findViewById(R.id.ImageView_SetAdd);
                                                CommonMethods.loadImage(getActivity(), homeScreenResponseObj.getResponse().getSps_ads().getImg_url(), ImageView_SetAdd);
                                                ImageView cancel_add = (ImageView) adDialog.findViewById(R.id.cancel_add);
                                                cancel_add.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        CommonMethods.closeAlertPopupWindow();
                                                    }
                                                });
                                                ImageView_SetAdd.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        CommonMethods.closeAlertPopupWindow();
                                                        if (homeScreenResponseObj.getResponse().getSps_ads().getAds_link() != null) {
                                                            Intent addintent = new Intent(getActivity(), Activity_Webview.class);
                                                            addintent.putExtra(getActivity().getResources().getString(R.string.webviewUrl), homeScreenResponseObj.getResponse().getSps_ads().getAds_link());
                                                            addintent.putExtra(getActivity().getResources().getString(R.string.loaddata), "0");
                                                            getActivity().startActivity(addintent);
                                                        }
                                                    }
                                                });
                                            }
                                        } else {
                                            FrameLayout_addmob.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        FrameLayout_addmob.setVisibility(View.VISIBLE);
                                    }
                                }
                            }


                            updateHomeScreenUI(homeScreenResponseObj);
                            if (SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoAskRatenow)) != null) {
                                if (SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoAskRatenow)).equalsIgnoreCase("1")) {
                                    if (askForRate != null) {
                                        int modvalue = Integer.parseInt(askForRate);
                                        String valuetoMatch = String.valueOf(mod(modvalue, 5));
                                        CommonMethods.getInstance().e("modvalue " + modvalue, "value of mod+ " + valuetoMatch);


                                        if (valuetoMatch.equalsIgnoreCase("0")) {
                                            SharedPreferencesHandler.setStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoAskRatenow), "0");
                                            if (!SharedPreferencesHandler.getBooleanValues(getActivity(), getResources().getString(R.string.noInterested))) {
                                                final Dialog rateDialog = CommonMethods.showCustomAlertPopupWindow(getActivity(), R.layout.view_rate_now_popup);
                                                TextView txt_liketorate = (TextView) rateDialog.findViewById(R.id.txt_liketorate);
                                                txt_liketorate.setTextColor(Color.parseColor(priceColor));
                                                Button Button_ratenow = (Button) rateDialog.findViewById(R.id.Button_ratenow);
                                                Button_ratenow.setBackgroundColor(Color.parseColor(rightButtonColor));
                                                Button_ratenow.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {

                                                        askForRate = null;

                                                        CommonMethods.closeAlertPopupWindow();
                                                        SharedPreferencesHandler.setBooleanValues(getActivity(), getResources().getString(R.string.noInterested), true);
                                                        Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                                                        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                                        try {
                                                            startActivity(myAppLinkToMarket);
                                                        } catch (Exception e) {
                                                            Toast.makeText(getActivity(), " unable to connect", Toast.LENGTH_LONG).show();
                                                        }
                                                    }
                                                });
                                                Button Button_later = (Button) rateDialog.findViewById(R.id.Button_later);
                                                Button_later.setBackgroundColor(Color.parseColor(colorPrimaryDark));
                                                Button_later.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        CommonMethods.closeAlertPopupWindow();
                                                        askForRate = null;
                                                    }
                                                });
                                                Button Button_noThanks = (Button) rateDialog.findViewById(R.id.Button_nothanks);
                                                Button_noThanks.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        CommonMethods.closeAlertPopupWindow();
                                                        askForRate = null;
                                                        SharedPreferencesHandler.setBooleanValues(getActivity(), getResources().getString(R.string.noInterested), true);
                                                    }
                                                });

                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            MyApplication.getInstance().trackException(e);
                            e.printStackTrace();
                        }
                    } else {
                        handleMyException(getActivity());
                    }
                } catch (Exception e) {
                    // Unlike the first load, a parse failure here is tracked without printing a
                    // stack trace before the error dialog.
                    MyApplication.getInstance().trackException(e);
                    handleMyException(getActivity());
                }
            } else {
                // An empty or null body shows the error dialog; there is no HUD to dismiss on this
                // path.
                handleMyException(getActivity());
            }
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            cancel(true);
        }

    }

    /**
     * Renders a cached response with no network call. It runs the same currency, visitor id,
     * subscription, ad-counter, drawing and rate steps as a successful fetch, but skips the
     * success check, the cache write and setUnderConstruction, so the construction view is never
     * applied from the cache. It sets firstRun first, which makes onStart start a reload, and any
     * exception is tracked and logged with no dialog.
     */
    void parseHomeScreenData (HomeScreenResponse homeResponse){
        try {
            firstRun = true;


            // The currency symbol stored here is the one insertProduct puts in front of prices, so
            // cached cards use the cached symbol until a fetch replaces it.
            CommonMethods.getInstance().e("", "Currency symbol   >>>>" + homeResponse.getResponse().getCurrency_symbol());
            //save Currency
            SharedPreferencesHandler.setStringValues(getActivity(), getResources().getString(R.string.CurrencySymbol),
                    homeResponse.getResponse().getCurrency_symbol());

            if (homeResponse.getResponse().getVisitor_id() != null) {
                SharedPreferencesHandler.setStringValues(getActivity(), getResources().getString(R.string.visitorId),
                        homeResponse.getResponse().getVisitor_id());
                CommonMethods.getInstance().e("", "Visitor_id   >>>>" + homeResponse.getResponse().getVisitor_id());
            }
            if (homeResponse.getResponse().getSubscription().isSubs_closed()) {
                final Dialog serviceEndingPopUP = CommonMethods.serviceColsingPopup(getActivity(), R.layout.view_service_closing_alert);
                TextView txt_alert = (TextView) serviceEndingPopUP.findViewById(R.id.txt_alert);
                txt_alert.setTextColor(Color.parseColor(priceColor));
                TextView Button_ReportIssue = (TextView) serviceEndingPopUP.findViewById(R.id.Button_ReportIssue);
                Button_ReportIssue.setBackgroundColor(Color.parseColor(rightButtonColor));
                Button_ReportIssue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonMethods.closeAlertPopupWindow();

                        getActivity().finish();

                    }
                });
            }
            if (SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs)) == null) {
                SharedPreferencesHandler.setStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs), "0");

            } else {

                String pkgtype = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.packagetype));
                if (pkgtype != null && pkgtype.equalsIgnoreCase("101")) {
                    if (homeResponse.getResponse().getSps_ads() != null) {
                        if (homeResponse.getResponse().getSps_ads().getImg_url() != null) {
                            FrameLayout_addmob.setVisibility(View.GONE);
                            int addvalue = Integer.parseInt(SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs)));
                            String valuetoMatch = String.valueOf(mod(addvalue, 5));
                            CommonMethods.getInstance().e("Add value >>  ", valuetoMatch);
                            String nextAdCount = String.valueOf(Integer.parseInt(SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs))) + 1);
                            SharedPreferencesHandler.setStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs), nextAdCount);
                            if (valuetoMatch.equalsIgnoreCase("0")) {
                                final Dialog adDialog = CommonMethods.showAddPopupWindow(getActivity(), R.layout.activity_add_view);
                                ImageView ImageView_SetAdd = (ImageView) adDialog.findViewById(R.id.ImageView_SetAdd);
                                // Unlike the fetch paths, the ad link on tap is read from the
                                // captured homeResponse, not from homeScreenResponseObj.
                                CommonMethods.loadImage(getActivity(), homeResponse.getResponse().getSps_ads().getImg_url(), ImageView_SetAdd);
                                ImageView cancel_add = (ImageView) adDialog.findViewById(R.id.cancel_add);
                                cancel_add.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CommonMethods.closeAlertPopupWindow();

                                    }
                                });
                                ImageView_SetAdd.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CommonMethods.closeAlertPopupWindow();
                                        if (homeResponse.getResponse().getSps_ads().getAds_link() != null) {
                                            Intent addintent = new Intent(getActivity(), Activity_Webview.class);
                                            addintent.putExtra(getActivity().getResources().getString(R.string.webviewUrl), homeResponse.getResponse().getSps_ads().getAds_link());
                                            addintent.putExtra(getActivity().getResources().getString(R.string.loaddata), "0");
                                            getActivity().startActivity(addintent);
                                        }

                                    }
                                });

                            }
                        } else {
                            FrameLayout_addmob.setVisibility(View.VISIBLE);
                        }
                    } else {
                        FrameLayout_addmob.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Drawing comes after the popup steps in the same try, so an exception from those
            // steps leaves the cached content undrawn.
            updateHomeScreenUI(homeResponse);

            if (SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoAskRatenow)) != null) {
                if (SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoAskRatenow)).equalsIgnoreCase("1")) {
                    if (askForRate != null) {
                        // parseHomeScreenData runs from onCreateView before that view's creation
                        // reads askForRate, so on a fresh instance askForRate is still null here
                        // and the cached render shows no rate prompt.
                        int modvalue = Integer.parseInt(askForRate);
                        String valuetoMatch = String.valueOf(mod(modvalue, 5));
                        CommonMethods.getInstance().e("modvalue " + modvalue, "value of mod+ " + valuetoMatch);
                        if (valuetoMatch.equalsIgnoreCase("0")) {

                            SharedPreferencesHandler.setStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoAskRatenow), "0");

                            if (!SharedPreferencesHandler.getBooleanValues(getActivity(), getResources().getString(R.string.noInterested))) {
                                final Dialog rateDialog = CommonMethods.showCustomAlertPopupWindow(getActivity(), R.layout.view_rate_now_popup);
                                TextView txt_liketorate = (TextView) rateDialog.findViewById(R.id.txt_liketorate);
                                txt_liketorate.setTextColor(Color.parseColor(priceColor));
                                Button Button_ratenow = (Button) rateDialog.findViewById(R.id.Button_ratenow);
                                Button_ratenow.setBackgroundColor(Color.parseColor(rightButtonColor));
                                Button_ratenow.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        askForRate = null;

                                        CommonMethods.closeAlertPopupWindow();
                                        SharedPreferencesHandler.setBooleanValues(getActivity(), getResources().getString(R.string.noInterested), true);
                                        Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                                        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                        try {
                                            startActivity(myAppLinkToMarket);
                                        } catch (Exception e) {
                                            Toast.makeText(getActivity(), " unable to connect", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });
                                Button Button_later = (Button) rateDialog.findViewById(R.id.Button_later);
                                Button_later.setBackgroundColor(Color.parseColor(colorPrimaryDark));
                                Button_later.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CommonMethods.closeAlertPopupWindow();
                                        askForRate = null;
                                    }
                                });

                                Button Button_noThanks = (Button) rateDialog.findViewById(R.id.Button_nothanks);
                                Button_noThanks.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CommonMethods.closeAlertPopupWindow();
                                        askForRate = null;
                                        SharedPreferencesHandler.setBooleanValues(getActivity(), getResources().getString(R.string.noInterested), true);
                                    }
                                });

                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            MyApplication.getInstance().trackException(e);
            // String.valueOf turns a null exception message into the text "null" for the log line.
            Log.e("In parseHomeScreenData", String.valueOf(e.getMessage()));
        }

    }
}
