/*
 * Connects an ActivityProductDetail_Grouped instance to its layout: bind looks up each view by
 * resource id in source, casts it to the type of the matching field and stores it there. It also
 * wires seven clickable views to handler methods on the target through debouncing listeners, and
 * unbind clears the fields again. bind has to run before the target uses any of these fields, and
 * after unbind they stay null until bind runs again. The listeners set in bind stay on the views,
 * because unbind does not remove them.
 */
package com.taltavel.in.activity.product_description;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taltavel.in.R;

/**
 * Typed on T, so the same binder serves the activity and its subclasses; fields are assigned
 * directly, so they cannot be private in the target.
 */
public class ActivityProductDetail_Grouped$$ViewBinder<T extends com.taltavel.in.activity.product_description.ActivityProductDetail_Grouped> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how views are looked up inside source, and target receives the results. Binding
   * stops at the first missing id, leaving the fields assigned before it set and the later ones
   * untouched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; the listeners below capture target, not
    // view, so reassigning it does not change what they call.
    View view;
    // findRequiredView throws instead of returning null when the id is absent; the quoted text
    // names the field and only serves that error message.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    // castView checks the found view against the field's declared type and fails with the same
    // description if the layout uses a widget of another class for this id.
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
    // productdetail_Associated_area and product_Associated_area are two distinct ids stored in two
    // distinct fields, despite their similar names.
    view = finder.findRequiredView(source, R.id.productdetail_Associated_area, "field 'mproductdetail_Associated_area'");
    target.mproductdetail_Associated_area = finder.castView(view, R.id.productdetail_Associated_area, "field 'mproductdetail_Associated_area'");
    view = finder.findRequiredView(source, R.id.product_Associated_area, "field 'product_Associated_area'");
    target.product_Associated_area = finder.castView(view, R.id.product_Associated_area, "field 'product_Associated_area'");
    view = finder.findRequiredView(source, R.id.productdetail_bundleOptions_area, "field 'mproductdetail_bundleOptions_area'");
    target.mproductdetail_bundleOptions_area = finder.castView(view, R.id.productdetail_bundleOptions_area, "field 'mproductdetail_bundleOptions_area'");
    view = finder.findRequiredView(source, R.id.LinearLayout_ColorParent, "field 'LinearLayout_ColorParent'");
    target.LinearLayout_ColorParent = finder.castView(view, R.id.LinearLayout_ColorParent, "field 'LinearLayout_ColorParent'");
    view = finder.findRequiredView(source, R.id.LinearLayout_SizeParent, "field 'LinearLayout_SizeParent'");
    target.LinearLayout_SizeParent = finder.castView(view, R.id.LinearLayout_SizeParent, "field 'LinearLayout_SizeParent'");
    // For a clickable view the description names both the field and the handler, so a missing id
    // reports both uses.
    view = finder.findRequiredView(source, R.id.productdetail_addtocart, "field 'mProductDetail_AddToCart' and method 'onAddToCartClick'");
    target.mProductDetail_AddToCart = finder.castView(view, R.id.productdetail_addtocart, "field 'mProductDetail_AddToCart'");
    // DebouncingOnClickListener ignores a quick second tap, on this or another debounced button,
    // until the first click has been handled, so a double tap does not call onAddToCartClick
    // twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view p0 is not passed on; the handler takes no arguments.
          target.onAddToCartClick();
        }
      });
    view = finder.findRequiredView(source, R.id.parent_relatedproducts, "field 'mParent_RelatedProduct'");
    target.mParent_RelatedProduct = finder.castView(view, R.id.parent_relatedproducts, "field 'mParent_RelatedProduct'");
    view = finder.findRequiredView(source, R.id.relatedproducts_area, "field 'mRelatedProductsArea'");
    target.mRelatedProductsArea = finder.castView(view, R.id.relatedproducts_area, "field 'mRelatedProductsArea'");
    view = finder.findRequiredView(source, R.id.productdetail_downloadable, "field 'mProductdetail_downloadable'");
    target.mProductdetail_downloadable = finder.castView(view, R.id.productdetail_downloadable, "field 'mProductdetail_downloadable'");
    // Wired the same way as add to cart: the field is stored, and a debounced tap calls
    // onAddtowishList with no arguments.
    view = finder.findRequiredView(source, R.id.LinearLayout_AddtoWishList, "field 'mLinearLayout_AddtoWishList' and method 'onAddtowishList'");
    target.mLinearLayout_AddtoWishList = finder.castView(view, R.id.LinearLayout_AddtoWishList, "field 'mLinearLayout_AddtoWishList'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onAddtowishList();
        }
      });
    // Buy now follows the same pattern, calling onBuyNow on a debounced tap.
    view = finder.findRequiredView(source, R.id.LinearLayout_BuyNow, "field 'mLinearLayout_BuyNow' and method 'onBuyNow'");
    target.mLinearLayout_BuyNow = finder.castView(view, R.id.LinearLayout_BuyNow, "field 'mLinearLayout_BuyNow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBuyNow();
        }
      });
    // Add and remove wishlist each get their own view and handler; the binder wires both and
    // leaves it to the target which one is shown.
    view = finder.findRequiredView(source, R.id.FrameLayout_AddtoWishList, "field 'FrameLayout_AddtoWishList' and method 'addToWishlist'");
    target.FrameLayout_AddtoWishList = finder.castView(view, R.id.FrameLayout_AddtoWishList, "field 'FrameLayout_AddtoWishList'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.addToWishlist();
        }
      });
    view = finder.findRequiredView(source, R.id.FrameLayout_RemovefromWishList, "field 'FrameLayout_RemovefromWishList' and method 'removefromWishlist'");
    target.FrameLayout_RemovefromWishList = finder.castView(view, R.id.FrameLayout_RemovefromWishList, "field 'FrameLayout_RemovefromWishList'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.removefromWishlist();
        }
      });
    // The delivery check views start here: the pincode entry, result texts, and tick and wrong
    // frames for cash on delivery and shipping, all plain field bindings with no listeners.
    view = finder.findRequiredView(source, R.id.EditText_pincode, "field 'EditText_pincode'");
    target.EditText_pincode = finder.castView(view, R.id.EditText_pincode, "field 'EditText_pincode'");
    view = finder.findRequiredView(source, R.id.txt_deliveroption, "field 'txt_deliveroption'");
    target.txt_deliveroption = finder.castView(view, R.id.txt_deliveroption, "field 'txt_deliveroption'");
    view = finder.findRequiredView(source, R.id.txt_codOption, "field 'txt_codOption'");
    target.txt_codOption = finder.castView(view, R.id.txt_codOption, "field 'txt_codOption'");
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
    // In this group only btn_checkdelivery gets a listener; CheckAvailability receives no view
    // argument.
    view = finder.findRequiredView(source, R.id.btn_checkdelivery, "field 'btn_checkdelivery' and method 'CheckAvailability'");
    target.btn_checkdelivery = finder.castView(view, R.id.btn_checkdelivery, "field 'btn_checkdelivery'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.CheckAvailability();
        }
      });
    view = finder.findRequiredView(source, R.id.LinearLayout_CustomBanner, "field 'mLinearLayout_CustomBanner'");
    target.mLinearLayout_CustomBanner = finder.castView(view, R.id.LinearLayout_CustomBanner, "field 'mLinearLayout_CustomBanner'");
    view = finder.findRequiredView(source, R.id.banner_image, "field 'mbanner_image'");
    target.mbanner_image = finder.castView(view, R.id.banner_image, "field 'mbanner_image'");
    view = finder.findRequiredView(source, R.id.HorizontalScrollview_related, "field 'HorizontalScrollview_related'");
    target.HorizontalScrollview_related = finder.castView(view, R.id.HorizontalScrollview_related, "field 'HorizontalScrollview_related'");
    // The reviews container is bound for its click only: no field is assigned, so the target
    // cannot reach this view through a field and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.LinearLayout_Reviews, "method 'ReviewsSection'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ReviewsSection();
        }
      });
  }

  /**
   * Sets to null each field that bind assigned, in the same order, so the target no longer holds
   * the views. The click listeners stay on the views and still refer to target. A field added to
   * bind needs a matching line here.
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
    target.product_Associated_area = null;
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
    // This is the last field bind assigns; LinearLayout_Reviews has no field and therefore no line
    // here.
    target.HorizontalScrollview_related = null;
  }
}
