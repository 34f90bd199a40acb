/*
 * Connects the views of a product detail screen to fields of the target activity, and routes
 * clicks on seven of those views to the activity's handler methods. bind looks up each view by
 * resource id inside source, casts it to the type of the field it is stored in, and assigns it.
 * unbind later sets the same fields back to null. bind must run after the layout holding every
 * listed id is present in source, because each lookup is required, so the fields are usable only
 * between bind and unbind.
 */
package com.taltavel.in.activity.product_description;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taltavel.in.R;

/**
 * Generic in T so one binder serves Activity_ProductDetail_Configurable and any subclass of it;
 * the target's fields are assigned directly, so they must be accessible from this package.
 */
public class Activity_ProductDetail_Configurable$$ViewBinder<T extends Activity_ProductDetail_Configurable>
        implements ButterKnife.ViewBinder<T> {
    /**
     * finder hides where lookups happen, and source is the object searched, such as the activity
     * itself. Lookups run top to bottom, and the first absent id makes findRequiredView throw, so
     * the fields before it are already assigned and those after it stay unset.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single scratch reference is reused for every lookup; it matters only between a lookup
        // and the click listener that may be attached to that same view right after.
        View view;
        // The third argument is only text for the error message: if R.id.toolbar is absent, the
        // exception names field 'mToolbar', which points to the binding that failed.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        // castView checks the found view against the field's type, inferred from this assignment;
        // a layout that uses another widget class for this id fails here rather than at the
        // field's first use.
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.parent_productdetail, "field 'mParentLayout'");
        target.mParentLayout = finder.castView(view, R.id.parent_productdetail, "field 'mParentLayout'");
        view = finder.findRequiredView(source, R.id.productdetail_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.productdetail_pager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.productdetail_indicator, "field 'mIndicator'");
        target.mIndicator = finder.castView(view, R.id.productdetail_indicator, "field 'mIndicator'");
        view = finder.findRequiredView(source, R.id.product_price, "field 'mProductPrice'");
        target.mProductPrice = finder.castView(view, R.id.product_price, "field 'mProductPrice'");
        view = finder.findRequiredView(source, R.id.product_finalprice, "field 'mProductFinalPrice'");
        target.mProductFinalPrice = finder.castView(view, R.id.product_finalprice, "field 'mProductFinalPrice'");
        view = finder.findRequiredView(source, R.id.product_name, "field 'mProductName'");
        target.mProductName = finder.castView(view, R.id.product_name, "field 'mProductName'");
        // The id product_desc fills webView, while Txt_product_desc below is a separate id with
        // its own field, so both ids must be in the layout for bind to succeed.
        view = finder.findRequiredView(source, R.id.product_desc, "field 'webView'");
        target.webView = finder.castView(view, R.id.product_desc, "field 'webView'");
        view = finder.findRequiredView(source, R.id.Txt_product_desc, "field 'Txt_product_desc'");
        target.Txt_product_desc = finder.castView(view, R.id.Txt_product_desc, "field 'Txt_product_desc'");
        view = finder.findRequiredView(source, R.id.product_reviewcount, "field 'mProductReviewCount'");
        target.mProductReviewCount = finder.castView(view, R.id.product_reviewcount, "field 'mProductReviewCount'");
        view = finder.findRequiredView(source, R.id.product_stock_availability, "field 'mProductStockAvalability'");
        target.mProductStockAvalability = finder.castView(view, R.id.product_stock_availability, "field 'mProductStockAvalability'");
        view = finder.findRequiredView(source, R.id.productdetail_specification_container, "field 'mProductDetail_SpecificationContainer'");
        target.mProductDetail_SpecificationContainer = finder.castView(view, R.id.productdetail_specification_container, "field 'mProductDetail_SpecificationContainer'");
        view = finder.findRequiredView(source, R.id.productdetail_specificationarea, "field 'mProductDetailSpecificationArea'");
        target.mProductDetailSpecificationArea = finder.castView(view, R.id.productdetail_specificationarea, "field 'mProductDetailSpecificationArea'");
        view = finder.findRequiredView(source, R.id.productdetail_option_area, "field 'mProductDetailOptionArea'");
        target.mProductDetailOptionArea = finder.castView(view, R.id.productdetail_option_area, "field 'mProductDetailOptionArea'");
        view = finder.findRequiredView(source, R.id.productdetail_optionSize_area, "field 'mProductDetailOptionSizeArea'");
        target.mProductDetailOptionSizeArea = finder.castView(view, R.id.productdetail_optionSize_area, "field 'mProductDetailOptionSizeArea'");
        view = finder.findRequiredView(source, R.id.productdetail_Associated_area, "field 'mproductdetail_Associated_area'");
        target.mproductdetail_Associated_area = finder.castView(view, R.id.productdetail_Associated_area, "field 'mproductdetail_Associated_area'");
        view = finder.findRequiredView(source, R.id.productdetail_bundleOptions_area, "field 'mproductdetail_bundleOptions_area'");
        target.mproductdetail_bundleOptions_area = finder.castView(view, R.id.productdetail_bundleOptions_area, "field 'mproductdetail_bundleOptions_area'");
        view = finder.findRequiredView(source, R.id.LinearLayout_ColorParent, "field 'LinearLayout_ColorParent'");
        target.LinearLayout_ColorParent = finder.castView(view, R.id.LinearLayout_ColorParent, "field 'LinearLayout_ColorParent'");
        view = finder.findRequiredView(source, R.id.LinearLayout_SizeParent, "field 'LinearLayout_SizeParent'");
        target.LinearLayout_SizeParent = finder.castView(view, R.id.LinearLayout_SizeParent, "field 'LinearLayout_SizeParent'");
        // The message names both the field and the click method, so a missing add-to-cart view is
        // reported as breaking both bindings.
        view = finder.findRequiredView(source, R.id.productdetail_addtocart, "field 'mProductDetail_AddToCart' and method 'onAddToCartClick'");
        target.mProductDetail_AddToCart = finder.castView(view, R.id.productdetail_addtocart, "field 'mProductDetail_AddToCart'");
        // The listener goes on the same view just stored in the field. DebouncingOnClickListener
        // ignores further clicks until a re-enable it posts to the view has run, so a quick double
        // tap calls onAddToCartClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // target is declared final so the anonymous listener can capture it; each click
                // calls the instance that was bound, and the clicked view p0 is not passed on.
                target.onAddToCartClick();
            }
        });
        // mParent_RelatedProduct, mRelatedProductsArea and HorizontalScrollview_related further
        // down are three separate required ids, so all three must exist in the layout whatever its
        // related content is.
        view = finder.findRequiredView(source, R.id.parent_relatedproducts, "field 'mParent_RelatedProduct'");
        target.mParent_RelatedProduct = finder.castView(view, R.id.parent_relatedproducts, "field 'mParent_RelatedProduct'");
        view = finder.findRequiredView(source, R.id.relatedproducts_area, "field 'mRelatedProductsArea'");
        target.mRelatedProductsArea = finder.castView(view, R.id.relatedproducts_area, "field 'mRelatedProductsArea'");
        view = finder.findRequiredView(source, R.id.productdetail_downloadable, "field 'mProductdetail_downloadable'");
        target.mProductdetail_downloadable = finder.castView(view, R.id.productdetail_downloadable, "field 'mProductdetail_downloadable'");
        // Three wishlist views get click handlers: this one calls onAddtowishList,
        // FrameLayout_AddtoWishList calls addToWishlist, and FrameLayout_RemovefromWishList calls
        // removefromWishlist, each through its own debounced listener.
        view = finder.findRequiredView(source, R.id.LinearLayout_AddtoWishList, "field 'mLinearLayout_AddtoWishList' and method 'onAddtowishList'");
        target.mLinearLayout_AddtoWishList = finder.castView(view, R.id.LinearLayout_AddtoWishList, "field 'mLinearLayout_AddtoWishList'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onAddtowishList();
            }
        });
        view = finder.findRequiredView(source, R.id.LinearLayout_BuyNow, "field 'mLinearLayout_BuyNow' and method 'onBuyNow'");
        target.mLinearLayout_BuyNow = finder.castView(view, R.id.LinearLayout_BuyNow, "field 'mLinearLayout_BuyNow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onBuyNow();
            }
        });
        view = finder.findRequiredView(source, R.id.FrameLayout_AddtoWishList, "field 'FrameLayout_AddtoWishList' and method 'addToWishlist'");
        target.FrameLayout_AddtoWishList = finder.castView(view, R.id.FrameLayout_AddtoWishList, "field 'FrameLayout_AddtoWishList'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.addToWishlist();
            }
        });
        view = finder.findRequiredView(source, R.id.FrameLayout_RemovefromWishList, "field 'FrameLayout_RemovefromWishList' and method 'removefromWishlist'");
        target.FrameLayout_RemovefromWishList = finder.castView(view, R.id.FrameLayout_RemovefromWishList, "field 'FrameLayout_RemovefromWishList'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.removefromWishlist();
            }
        });
        // The delivery-check views, from this pincode input through the tick and wrong frames, are
        // only stored; the btn_checkdelivery button further down is the one among them that gets a
        // click handler.
        view = finder.findRequiredView(source, R.id.EditText_pincode, "field 'EditText_pincode'");
        target.EditText_pincode = finder.castView(view, R.id.EditText_pincode, "field 'EditText_pincode'");
        view = finder.findRequiredView(source, R.id.txt_deliveroption, "field 'txt_deliveroption'");
        target.txt_deliveroption = finder.castView(view, R.id.txt_deliveroption, "field 'txt_deliveroption'");
        view = finder.findRequiredView(source, R.id.txt_codOption, "field 'txt_codOption'");
        target.txt_codOption = finder.castView(view, R.id.txt_codOption, "field 'txt_codOption'");
        // The resource id is txt_Deliverytime with a capital D while the field is
        // txt_deliverytime; resource ids are case-sensitive, so the layout must keep this exact
        // spelling.
        view = finder.findRequiredView(source, R.id.txt_Deliverytime, "field 'txt_deliverytime'");
        target.txt_deliverytime = finder.castView(view, R.id.txt_Deliverytime, "field 'txt_deliverytime'");
        view = finder.findRequiredView(source, R.id.txt_sameDatdispatch, "field 'txt_sameDatdispatch'");
        target.txt_sameDatdispatch = finder.castView(view, R.id.txt_sameDatdispatch, "field 'txt_sameDatdispatch'");
        view = finder.findRequiredView(source, R.id.txt_shipingoption, "field 'txt_shipingoption'");
        target.txt_shipingoption = finder.castView(view, R.id.txt_shipingoption, "field 'txt_shipingoption'");
        view = finder.findRequiredView(source, R.id.FrameLayout_Codtick, "field 'FrameLayout_Codtick'");
        target.FrameLayout_Codtick = finder.castView(view, R.id.FrameLayout_Codtick, "field 'FrameLayout_Codtick'");
        view = finder.findRequiredView(source, R.id.FrameLayout_Codwrong, "field 'FrameLayout_Codwrong'");
        target.FrameLayout_Codwrong = finder.castView(view, R.id.FrameLayout_Codwrong, "field 'FrameLayout_Codwrong'");
        view = finder.findRequiredView(source, R.id.FrameLayout_Shippingtick, "field 'FrameLayout_Shippingtick'");
        target.FrameLayout_Shippingtick = finder.castView(view, R.id.FrameLayout_Shippingtick, "field 'FrameLayout_Shippingtick'");
        view = finder.findRequiredView(source, R.id.FrameLayout_Shippingwrong, "field 'FrameLayout_Shippingwrong'");
        target.FrameLayout_Shippingwrong = finder.castView(view, R.id.FrameLayout_Shippingwrong, "field 'FrameLayout_Shippingwrong'");
        view = finder.findRequiredView(source, R.id.LinearLayout_CheckDelivery, "field 'LinearLayout_CheckDelivery'");
        target.LinearLayout_CheckDelivery = finder.castView(view, R.id.LinearLayout_CheckDelivery, "field 'LinearLayout_CheckDelivery'");
        view = finder.findRequiredView(source, R.id.FrameLayout_offerPercent, "field 'FrameLayout_offerPercent'");
        target.FrameLayout_offerPercent = finder.castView(view, R.id.FrameLayout_offerPercent, "field 'FrameLayout_offerPercent'");
        view = finder.findRequiredView(source, R.id.txt_offer, "field 'txt_offer'");
        target.txt_offer = finder.castView(view, R.id.txt_offer, "field 'txt_offer'");
        // btn_checkdelivery gets both a field and a listener, and its click calls
        // CheckAvailability with no arguments.
        view = finder.findRequiredView(source, R.id.btn_checkdelivery, "field 'btn_checkdelivery' and method 'CheckAvailability'");
        target.btn_checkdelivery = finder.castView(view, R.id.btn_checkdelivery, "field 'btn_checkdelivery'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.CheckAvailability();
            }
        });
        view = finder.findRequiredView(source, R.id.LinearLayout_CustomBanner, "field 'mLinearLayout_CustomBanner'");
        target.mLinearLayout_CustomBanner = finder.castView(view, R.id.LinearLayout_CustomBanner, "field 'mLinearLayout_CustomBanner'");
        view = finder.findRequiredView(source, R.id.banner_image, "field 'mbanner_image'");
        target.mbanner_image = finder.castView(view, R.id.banner_image, "field 'mbanner_image'");
        view = finder.findRequiredView(source, R.id.HorizontalScrollview_related, "field 'HorizontalScrollview_related'");
        target.HorizontalScrollview_related = finder.castView(view, R.id.HorizontalScrollview_related, "field 'HorizontalScrollview_related'");
        // LinearLayout_Reviews is looked up only to attach ReviewsSection; no field receives it,
        // so unbind has nothing to clear for it, yet the lookup still requires the id to exist.
        view = finder.findRequiredView(source, R.id.LinearLayout_Reviews, "method 'ReviewsSection'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.ReviewsSection();
            }
        });
    }

    /**
     * Nulls each field that bind assigned, in the same order, so the activity stops referencing
     * the views; the click listeners set in bind are not removed and stay on their views, each
     * holding target. After this call, any use of these fields sees null.
     */
    @Override public void unbind(T target) {
        target.mToolbar = null;
        target.mParentLayout = null;
        target.viewPager = null;
        target.mIndicator = null;
        target.mProductPrice = null;
        target.mProductFinalPrice = null;
        target.mProductName = null;
        target.webView = null;
        target.Txt_product_desc = null;
        target.mProductReviewCount = null;
        target.mProductStockAvalability = null;
        target.mProductDetail_SpecificationContainer = null;
        target.mProductDetailSpecificationArea = null;
        target.mProductDetailOptionArea = null;
        target.mProductDetailOptionSizeArea = null;
        target.mproductdetail_Associated_area = null;
        target.mproductdetail_bundleOptions_area = null;
        target.LinearLayout_ColorParent = null;
        target.LinearLayout_SizeParent = null;
        target.mProductDetail_AddToCart = null;
        target.mParent_RelatedProduct = null;
        target.mRelatedProductsArea = null;
        target.mProductdetail_downloadable = null;
        target.mLinearLayout_AddtoWishList = null;
        target.mLinearLayout_BuyNow = null;
        target.FrameLayout_AddtoWishList = null;
        target.FrameLayout_RemovefromWishList = null;
        target.EditText_pincode = null;
        target.txt_deliveroption = null;
        target.txt_codOption = null;
        target.txt_deliverytime = null;
        target.txt_sameDatdispatch = null;
        target.txt_shipingoption = null;
        target.FrameLayout_Codtick = null;
        target.FrameLayout_Codwrong = null;
        target.FrameLayout_Shippingtick = null;
        target.FrameLayout_Shippingwrong = null;
        target.LinearLayout_CheckDelivery = null;
        target.FrameLayout_offerPercent = null;
        target.txt_offer = null;
        target.btn_checkdelivery = null;
        target.mLinearLayout_CustomBanner = null;
        target.mbanner_image = null;
        target.HorizontalScrollview_related = null;
    }
}
