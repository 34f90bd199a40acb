package com.taltavel.in.activity.product_description;

/**
 * Detail screen of a bundle product.
 */
public class Activity_ProductDetail_Bundle extends Activity_ProductDetail_Base {
}
