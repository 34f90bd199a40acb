/*
 * Wires the views of the HomeFragment layout into its fields and clears them again, using the
 * ButterKnife ViewBinder contract. bind runs through a fixed sequence in which each view id is
 * looked up in the source through the finder and then assigned to one field on the target. unbind
 * sets those same fields back to null, in the same order. bind has to run before the fragment
 * reads any of these fields. Once unbind has run, each of those fields reads as null until bind
 * runs again.
 */
package com.taltavel.in.activity;

import android.view.View;

import com.taltavel.in.R;

/**
 * The type parameter is bounded by HomeFragment, so every field named below must exist on that
 * class and be visible to this package. Renaming or removing one of those fields there, or making
 * it private, stops this class from compiling.
 */
public class HomeFragment$$ViewBinder<T extends com.taltavel.in.activity.HomeFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each view goes through the same two calls: findRequiredView locates it by id in source, and
   * castView hands it back typed as the receiving field. The quoted string passed to both only
   * labels the field in the failure message. If a view is missing, the method throws at that step,
   * so fields already assigned keep their views and later ones stay as they were.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The first six text fields map to the ids firstcategory to Sixththcategory in order. Their
    // field names do not follow the id spelling exactly, so a field has to be matched to its id by
    // this code rather than by its name.
    view = finder.findRequiredView(source, R.id.firstcategory, "field 'mFirstCategoryName'");
    target.mFirstCategoryName = finder.castView(view, R.id.firstcategory, "field 'mFirstCategoryName'");
    view = finder.findRequiredView(source, R.id.secondcategory, "field 'mSecondCategoryName'");
    target.mSecondCategoryName = finder.castView(view, R.id.secondcategory, "field 'mSecondCategoryName'");
    view = finder.findRequiredView(source, R.id.thirdcategory, "field 'mThirdCategoryName'");
    target.mThirdCategoryName = finder.castView(view, R.id.thirdcategory, "field 'mThirdCategoryName'");
    view = finder.findRequiredView(source, R.id.forthcategory, "field 'mForthCategoryName'");
    target.mForthCategoryName = finder.castView(view, R.id.forthcategory, "field 'mForthCategoryName'");
    view = finder.findRequiredView(source, R.id.fifthcategory, "field 'mFifthCategoryName'");
    target.mFifthCategoryName = finder.castView(view, R.id.fifthcategory, "field 'mFifthCategoryName'");
    // The id R.id.Sixththcategory is spelled differently from the field mSixthCategoryName. The id
    // is what must match the layout resource, and the field name is what must match HomeFragment,
    // so the two are changed separately.
    view = finder.findRequiredView(source, R.id.Sixththcategory, "field 'mSixthCategoryName'");
    target.mSixthCategoryName = finder.castView(view, R.id.Sixththcategory, "field 'mSixthCategoryName'");
    // The recently viewed label sits alongside the six category labels. Its section has separate
    // container fields further down: mParent_RecentlyViewed, HorizontalScrollview_recent and
    // mRecentSection_parentlayout.
    view = finder.findRequiredView(source, R.id.TextView_recentItems, "field 'mRecentlyViewedName'");
    target.mRecentlyViewedName = finder.castView(view, R.id.TextView_recentItems, "field 'mRecentlyViewedName'");
    // Six view-more fields follow, one per category id. The fourth binds
    // R.id.forthcategory_viewmore to a field spelled mFourthCategory_ViewMore, so searching by one
    // spelling will not find the other.
    view = finder.findRequiredView(source, R.id.firstcategory_viewmore, "field 'mFirstCategory_ViewMore'");
    target.mFirstCategory_ViewMore = finder.castView(view, R.id.firstcategory_viewmore, "field 'mFirstCategory_ViewMore'");
    view = finder.findRequiredView(source, R.id.secondcategory_viewmore, "field 'mSecondCategory_ViewMore'");
    target.mSecondCategory_ViewMore = finder.castView(view, R.id.secondcategory_viewmore, "field 'mSecondCategory_ViewMore'");
    view = finder.findRequiredView(source, R.id.thirdcategory_viewmore, "field 'mThirdCategory_ViewMore'");
    target.mThirdCategory_ViewMore = finder.castView(view, R.id.thirdcategory_viewmore, "field 'mThirdCategory_ViewMore'");
    view = finder.findRequiredView(source, R.id.forthcategory_viewmore, "field 'mFourthCategory_ViewMore'");
    target.mFourthCategory_ViewMore = finder.castView(view, R.id.forthcategory_viewmore, "field 'mFourthCategory_ViewMore'");
    view = finder.findRequiredView(source, R.id.fifthcategory_viewmore, "field 'mFifthCategory_ViewMore'");
    target.mFifthCategory_ViewMore = finder.castView(view, R.id.fifthcategory_viewmore, "field 'mFifthCategory_ViewMore'");
    view = finder.findRequiredView(source, R.id.Sixthcategory_viewmore, "field 'mSixthCategory_ViewMore'");
    target.mSixthCategory_ViewMore = finder.castView(view, R.id.Sixthcategory_viewmore, "field 'mSixthCategory_ViewMore'");
    // Seven parent item containers come next, six for categories and one for recently viewed. The
    // names of fields mParent_FifththCategoryItem and mParent_SixththCategoryItem must stay
    // exactly as HomeFragment declares them.
    view = finder.findRequiredView(source, R.id.parent_firstcategoryitem, "field 'mParent_FirstCategoryItem'");
    target.mParent_FirstCategoryItem = finder.castView(view, R.id.parent_firstcategoryitem, "field 'mParent_FirstCategoryItem'");
    view = finder.findRequiredView(source, R.id.parent_secondcategoryitem, "field 'mParent_SecondCategoryItem'");
    target.mParent_SecondCategoryItem = finder.castView(view, R.id.parent_secondcategoryitem, "field 'mParent_SecondCategoryItem'");
    view = finder.findRequiredView(source, R.id.parent_thirdcategoryitem, "field 'mParent_ThirdCategoryItem'");
    target.mParent_ThirdCategoryItem = finder.castView(view, R.id.parent_thirdcategoryitem, "field 'mParent_ThirdCategoryItem'");
    view = finder.findRequiredView(source, R.id.parent_fourcategoryitem, "field 'mParent_FourthCategoryItem'");
    target.mParent_FourthCategoryItem = finder.castView(view, R.id.parent_fourcategoryitem, "field 'mParent_FourthCategoryItem'");
    view = finder.findRequiredView(source, R.id.parent_fifthcategoryitem, "field 'mParent_FifththCategoryItem'");
    target.mParent_FifththCategoryItem = finder.castView(view, R.id.parent_fifthcategoryitem, "field 'mParent_FifththCategoryItem'");
    view = finder.findRequiredView(source, R.id.parent_sixthcategoryitem, "field 'mParent_SixththCategoryItem'");
    target.mParent_SixththCategoryItem = finder.castView(view, R.id.parent_sixthcategoryitem, "field 'mParent_SixththCategoryItem'");
    view = finder.findRequiredView(source, R.id.parent_RecentlyVieweditem, "field 'mParent_RecentlyViewed'");
    target.mParent_RecentlyViewed = finder.castView(view, R.id.parent_RecentlyVieweditem, "field 'mParent_RecentlyViewed'");
    // The pager and the indicator are bound one after the other. Their concrete classes come from
    // the field types on HomeFragment, and a view of a different class in the layout makes this
    // assignment fail during bind.
    view = finder.findRequiredView(source, R.id.pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
    // The six categoryN_parentlayout fields keep the exact case and underscores of their ids.
    // Adding a seventh category means adding a field, an id in the layout, a pair of lines here
    // and a null assignment in unbind.
    view = finder.findRequiredView(source, R.id.category1_parentlayout, "field 'category1_parentlayout'");
    target.category1_parentlayout = finder.castView(view, R.id.category1_parentlayout, "field 'category1_parentlayout'");
    view = finder.findRequiredView(source, R.id.category2_parentlayout, "field 'category2_parentlayout'");
    target.category2_parentlayout = finder.castView(view, R.id.category2_parentlayout, "field 'category2_parentlayout'");
    view = finder.findRequiredView(source, R.id.category3_parentlayout, "field 'category3_parentlayout'");
    target.category3_parentlayout = finder.castView(view, R.id.category3_parentlayout, "field 'category3_parentlayout'");
    view = finder.findRequiredView(source, R.id.category4_parentlayout, "field 'category4_parentlayout'");
    target.category4_parentlayout = finder.castView(view, R.id.category4_parentlayout, "field 'category4_parentlayout'");
    view = finder.findRequiredView(source, R.id.category5_parentlayout, "field 'category5_parentlayout'");
    target.category5_parentlayout = finder.castView(view, R.id.category5_parentlayout, "field 'category5_parentlayout'");
    view = finder.findRequiredView(source, R.id.category6_parentlayout, "field 'category6_parentlayout'");
    target.category6_parentlayout = finder.castView(view, R.id.category6_parentlayout, "field 'category6_parentlayout'");
    // Five banner containers are bound here and five banner images right after them. CustomBanner1
    // through CustomBanner5 and banner_image1 through banner_image5 are numbered alike, so index N
    // in one group pairs by number with index N in the other.
    view = finder.findRequiredView(source, R.id.LinearLayout_CustomBanner1, "field 'mLinearLayout_CustomBanner1'");
    target.mLinearLayout_CustomBanner1 = finder.castView(view, R.id.LinearLayout_CustomBanner1, "field 'mLinearLayout_CustomBanner1'");
    view = finder.findRequiredView(source, R.id.LinearLayout_CustomBanner2, "field 'mLinearLayout_CustomBanner2'");
    target.mLinearLayout_CustomBanner2 = finder.castView(view, R.id.LinearLayout_CustomBanner2, "field 'mLinearLayout_CustomBanner2'");
    view = finder.findRequiredView(source, R.id.LinearLayout_CustomBanner3, "field 'mLinearLayout_CustomBanner3'");
    target.mLinearLayout_CustomBanner3 = finder.castView(view, R.id.LinearLayout_CustomBanner3, "field 'mLinearLayout_CustomBanner3'");
    view = finder.findRequiredView(source, R.id.LinearLayout_CustomBanner4, "field 'mLinearLayout_CustomBanner4'");
    target.mLinearLayout_CustomBanner4 = finder.castView(view, R.id.LinearLayout_CustomBanner4, "field 'mLinearLayout_CustomBanner4'");
    view = finder.findRequiredView(source, R.id.LinearLayout_CustomBanner5, "field 'mLinearLayout_CustomBanner5'");
    target.mLinearLayout_CustomBanner5 = finder.castView(view, R.id.LinearLayout_CustomBanner5, "field 'mLinearLayout_CustomBanner5'");
    // Images are bound after their containers, but nothing here depends on that order. Each lookup
    // searches source independently by id.
    view = finder.findRequiredView(source, R.id.banner_image1, "field 'mbanner_image1'");
    target.mbanner_image1 = finder.castView(view, R.id.banner_image1, "field 'mbanner_image1'");
    view = finder.findRequiredView(source, R.id.banner_image2, "field 'mbanner_image2'");
    target.mbanner_image2 = finder.castView(view, R.id.banner_image2, "field 'mbanner_image2'");
    view = finder.findRequiredView(source, R.id.banner_image3, "field 'mbanner_image3'");
    target.mbanner_image3 = finder.castView(view, R.id.banner_image3, "field 'mbanner_image3'");
    view = finder.findRequiredView(source, R.id.banner_image4, "field 'mbanner_image4'");
    target.mbanner_image4 = finder.castView(view, R.id.banner_image4, "field 'mbanner_image4'");
    view = finder.findRequiredView(source, R.id.banner_image5, "field 'mbanner_image5'");
    target.mbanner_image5 = finder.castView(view, R.id.banner_image5, "field 'mbanner_image5'");
    // Six numbered horizontal scroll fields follow, one per category, plus a separate one for the
    // recent section. Their field names match their ids exactly.
    view = finder.findRequiredView(source, R.id.HorizontalScrollview1, "field 'HorizontalScrollview1'");
    target.HorizontalScrollview1 = finder.castView(view, R.id.HorizontalScrollview1, "field 'HorizontalScrollview1'");
    view = finder.findRequiredView(source, R.id.HorizontalScrollview2, "field 'HorizontalScrollview2'");
    target.HorizontalScrollview2 = finder.castView(view, R.id.HorizontalScrollview2, "field 'HorizontalScrollview2'");
    view = finder.findRequiredView(source, R.id.HorizontalScrollview3, "field 'HorizontalScrollview3'");
    target.HorizontalScrollview3 = finder.castView(view, R.id.HorizontalScrollview3, "field 'HorizontalScrollview3'");
    view = finder.findRequiredView(source, R.id.HorizontalScrollview4, "field 'HorizontalScrollview4'");
    target.HorizontalScrollview4 = finder.castView(view, R.id.HorizontalScrollview4, "field 'HorizontalScrollview4'");
    view = finder.findRequiredView(source, R.id.HorizontalScrollview5, "field 'HorizontalScrollview5'");
    target.HorizontalScrollview5 = finder.castView(view, R.id.HorizontalScrollview5, "field 'HorizontalScrollview5'");
    view = finder.findRequiredView(source, R.id.HorizontalScrollview6, "field 'HorizontalScrollview6'");
    target.HorizontalScrollview6 = finder.castView(view, R.id.HorizontalScrollview6, "field 'HorizontalScrollview6'");
    view = finder.findRequiredView(source, R.id.HorizontalScrollview_recent, "field 'HorizontalScrollview_recent'");
    target.HorizontalScrollview_recent = finder.castView(view, R.id.HorizontalScrollview_recent, "field 'HorizontalScrollview_recent'");
    // The recent section's outer layout is bound separately from mParent_RecentlyViewed. Both must
    // exist in the layout because both lookups are required.
    view = finder.findRequiredView(source, R.id.recentSection_parentlayout, "field 'mRecentSection_parentlayout'");
    target.mRecentSection_parentlayout = finder.castView(view, R.id.recentSection_parentlayout, "field 'mRecentSection_parentlayout'");
    view = finder.findRequiredView(source, R.id.LinearLayout_SliderParent, "field 'LinearLayout_SliderParent'");
    target.LinearLayout_SliderParent = finder.castView(view, R.id.LinearLayout_SliderParent, "field 'LinearLayout_SliderParent'");
    // Like every lookup here, this one is required, so the frame must be present in the layout
    // even when nothing is shown in it.
    view = finder.findRequiredView(source, R.id.FrameLayout_addmob, "field 'FrameLayout_addmob'");
    target.FrameLayout_addmob = finder.castView(view, R.id.FrameLayout_addmob, "field 'FrameLayout_addmob'");
    // The construction container and the home container are bound one after the other. The field
    // mLinearLayout_ConstrucutionContainer keeps its spelling and gets the view with id
    // layoutConstruction_container.
    view = finder.findRequiredView(source, R.id.layoutConstruction_container, "field 'mLinearLayout_ConstrucutionContainer'");
    target.mLinearLayout_ConstrucutionContainer = finder.castView(view, R.id.layoutConstruction_container, "field 'mLinearLayout_ConstrucutionContainer'");
    view = finder.findRequiredView(source, R.id.layout_homeContainer, "field 'mRelativeLayout_Home_container'");
    target.mRelativeLayout_Home_container = finder.castView(view, R.id.layout_homeContainer, "field 'mRelativeLayout_Home_container'");
    // The last two lookups bind image views. mImageViewConstrucution must match its declaration on
    // HomeFragment character for character.
    view = finder.findRequiredView(source, R.id.imageView_panic, "field 'mImageViewPanic'");
    target.mImageViewPanic = finder.castView(view, R.id.imageView_panic, "field 'mImageViewPanic'");
    view = finder.findRequiredView(source, R.id.imageview_underConstruction, "field 'mImageViewConstrucution'");
    target.mImageViewConstrucution = finder.castView(view, R.id.imageview_underConstruction, "field 'mImageViewConstrucution'");
  }

  /**
   * Every field bound in bind is set to null here, in the same order, so the fragment keeps no
   * references to views from its layout after unbinding. Nothing in this method touches the views
   * themselves, and calling it twice leaves the fields null.
   */
  @Override public void unbind(T target) {
    // The category labels are cleared first, following the order of bind. Keeping both lists in
    // the same order makes it easier to see when a field added to bind has no matching line here.
    target.mFirstCategoryName = null;
    target.mSecondCategoryName = null;
    target.mThirdCategoryName = null;
    target.mForthCategoryName = null;
    target.mFifthCategoryName = null;
    target.mSixthCategoryName = null;
    target.mRecentlyViewedName = null;
    target.mFirstCategory_ViewMore = null;
    target.mSecondCategory_ViewMore = null;
    target.mThirdCategory_ViewMore = null;
    target.mFourthCategory_ViewMore = null;
    target.mFifthCategory_ViewMore = null;
    target.mSixthCategory_ViewMore = null;
    target.mParent_FirstCategoryItem = null;
    target.mParent_SecondCategoryItem = null;
    target.mParent_ThirdCategoryItem = null;
    target.mParent_FourthCategoryItem = null;
    target.mParent_FifththCategoryItem = null;
    target.mParent_SixththCategoryItem = null;
    target.mParent_RecentlyViewed = null;
    // A field missed here would still point at its old view after unbind. Every field assigned in
    // bind therefore needs a matching line in this method.
    target.viewPager = null;
    target.mIndicator = null;
    target.category1_parentlayout = null;
    target.category2_parentlayout = null;
    target.category3_parentlayout = null;
    target.category4_parentlayout = null;
    target.category5_parentlayout = null;
    target.category6_parentlayout = null;
    target.mLinearLayout_CustomBanner1 = null;
    target.mLinearLayout_CustomBanner2 = null;
    target.mLinearLayout_CustomBanner3 = null;
    target.mLinearLayout_CustomBanner4 = null;
    target.mLinearLayout_CustomBanner5 = null;
    target.mbanner_image1 = null;
    target.mbanner_image2 = null;
    target.mbanner_image3 = null;
    target.mbanner_image4 = null;
    target.mbanner_image5 = null;
    target.HorizontalScrollview1 = null;
    target.HorizontalScrollview2 = null;
    target.HorizontalScrollview3 = null;
    target.HorizontalScrollview4 = null;
    target.HorizontalScrollview5 = null;
    target.HorizontalScrollview6 = null;
    target.HorizontalScrollview_recent = null;
    target.mRecentSection_parentlayout = null;
    target.LinearLayout_SliderParent = null;
    // The frame, the two containers and the two image views are cleared last, matching the last
    // five lookups in bind.
    target.FrameLayout_addmob = null;
    target.mLinearLayout_ConstrucutionContainer = null;
    target.mRelativeLayout_Home_container = null;
    target.mImageViewPanic = null;
    target.mImageViewConstrucution = null;
  }
}
