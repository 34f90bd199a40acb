package com.taltavel.in.activity.product_description;

/**
 * Detail screen of a grouped product.
 */
public class ActivityProductDetail_Grouped extends Activity_ProductDetail_Base {
}
