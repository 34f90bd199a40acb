package com.taltavel.in.activity.product_description;

/**
 * Detail screen of a simple product.
 */
public class Activity_ProductDetail_simple extends Activity_ProductDetail_Base {
}
