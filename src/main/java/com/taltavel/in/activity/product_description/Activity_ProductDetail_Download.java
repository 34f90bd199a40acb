package com.taltavel.in.activity.product_description;

/**
 * Detail screen of a download product.
 */
public class Activity_ProductDetail_Download extends Activity_ProductDetail_Base {
}
