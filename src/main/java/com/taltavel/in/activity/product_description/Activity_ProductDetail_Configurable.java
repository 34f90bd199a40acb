package com.taltavel.in.activity.product_description;

/**
 * Detail screen of a configurable product.
 */
public class Activity_ProductDetail_Configurable extends Activity_ProductDetail_Base {
}
