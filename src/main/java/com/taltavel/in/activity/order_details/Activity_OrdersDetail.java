/*
 * Hosts the order screens: it styles the toolbar from stored preferences, then shows one order's
 * full description when the launching intent carries an order extra, or the order list otherwise.
 * The list reports taps through onViewOrderClick, which opens the same description screen. Both
 * the toolbar arrow and the back key pass navigation to the inherited presenter's oneStepBack, and
 * tapping the toolbar logo returns to MainActivity.
 */
package com.taltavel.in.activity.order_details;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.transition.Explode;
import android.view.View;

import com.taltavel.in.ECommerce.ECommerceActivity;
import com.taltavel.in.GoogleAnalytics.MyApplication;
import com.taltavel.in.R;
import com.taltavel.in.activity.MainActivity;
import com.taltavel.in.customClasses.SharedPreferencesHandler;
import com.taltavel.in.utils.CommonMethods;

import java.util.ArrayList;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class Activity_OrdersDetail extends ECommerceActivity implements OrdersDetailFragment.ViewOrderListener {
    private String colorPrimary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The toolbar must become the support action bar before the getSupportActionBar calls
        // below, since they all configure the bar installed here.
        setSupportActionBar(toolbar);

        colorPrimary = SharedPreferencesHandler.getStringValues(Activity_OrdersDetail.this, getString(R.string.colorPrimary));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_white);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        getSupportActionBar().setLogo(getResources().getDrawable(R.drawable.home_icon));
        // Color.parseColor throws IllegalArgumentException when the stored value is not a colour
        // string such as #RRGGBB, so the preference has to hold a valid one before this screen
        // opens.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(colorPrimary)));

        toolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonMethods.getInstance().e("One step back", ">>>>>>>>>>>>>>>>>>>>Activity oder detail");
                        presenter.oneStepBack();
                    }
                });

        // This runs after the plain arrow icon is set above, so for Arabic the mirrored arrow
        // replaces it.
        if (SharedPreferencesHandler.getBooleanValues(Activity_OrdersDetail.this, getResources().getString(R.string.isArabicTrue))) {
            forceRTLIfSupported();
            toolbar.setNavigationIcon(R.drawable.ic_arrow_white_rtl);
        }

        // A non-null order extra skips the list and opens that order directly; the value is passed
        // on under the orderID key, the same key onViewOrderClick uses.
        String order = getIntent().getStringExtra(getResources().getString(R.string.order_noti));
        if (order != null) {
            OrderFullDescription fulldesc_fragment = new OrderFullDescription();
            Bundle args = new Bundle();
            args.putString(getResources().getString(R.string.orderID), order);
            presenter.navigateWithBundle(fulldesc_fragment, args);

        } else {
            presenter.navigateTo(OrdersDetailFragment.newInstance());          //Default fragment
        }
        // The logo view is located through its content description by getToolbarLogoIcon, and a
        // tap on it goes home.
        View toolbarLogoIcon = Activity_OrdersDetail.getToolbarLogoIcon(toolbar);
        toolbarLogoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(Activity_OrdersDetail.this, MainActivity.class);
                // With CLEAR_TOP, if MainActivity already runs in the task, the activities above
                // it are finished instead of a second copy being stacked.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
            }
        });
    }

    /**
     * The list fragment calls this with the tapped order's id; it builds the description fragment
     * exactly as the notification path in onCreate does.
     */
    @Override
    public void onViewOrderClick(String orderID) {
        OrderFullDescription fulldesc_fragment = new OrderFullDescription();
        Bundle args = new Bundle();
        args.putString(getResources().getString(R.string.orderID), orderID);
        presenter.navigateWithBundle(fulldesc_fragment, args);
    }

    @Override
    public void onBackPressed() {
        // The presenter takes the one step, as the toolbar arrow does: back from an order to the
        // list, or closes the screen on the list.
        presenter.oneStepBack();
    }

    /**
     * Sets an explode enter transition of 2000 ms, two seconds, on the window.
     */
    private void setupWindowAnimations() {
        Explode explode = new Explode();
        explode.setDuration(2000);
        getWindow().setEnterTransition(explode);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports the screen under the fixed name Activity_OrderDetails on every resume, so coming
        // back from another screen counts as a new view.
        MyApplication.getInstance().trackScreenView("Activity_OrderDetails");

    }

    /**
     * Gives the logo a content description, collects toolbar views carrying that text, and returns
     * the first match. An existing description is kept and searched for; otherwise the placeholder
     * logoContentDescription is set for the search and cleared afterwards. Returns null when
     * nothing matches, for example when the toolbar has no logo.
     */
    public static View getToolbarLogoIcon(Toolbar toolbar) {
        boolean hadNoContentDescription = TextUtils.isEmpty(toolbar.getLogoDescription());
        String contentDescription = String.valueOf(!hadNoContentDescription ? toolbar.getLogoDescription() : "logoContentDescription");
        toolbar.setLogoDescription(contentDescription);
        ArrayList<View> potentialViews = new ArrayList<View>();
        toolbar.findViewsWithText(potentialViews, contentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View logoIcon = null;
        if (potentialViews.size() > 0) {
            logoIcon = potentialViews.get(0);
        }
        if (hadNoContentDescription)
            toolbar.setLogoDescription(null);
        return logoIcon;
    }

    /**
     * The layout-direction API exists from Jelly Bean MR1 (API 17); on older devices the call is
     * skipped and the layout stays left-to-right.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void forceRTLIfSupported() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }
}
