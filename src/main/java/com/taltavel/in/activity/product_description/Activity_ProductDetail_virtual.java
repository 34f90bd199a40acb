package com.taltavel.in.activity.product_description;

/**
 * Detail screen of a virtual product.
 */
public class Activity_ProductDetail_virtual extends Activity_ProductDetail_Base {
}
