package com.taltavel.in.API.addToCartApi;

import com.taltavel.in.API.StoreResponse;

/**
 * The number of a placed order (placeOrder).
 */
public class PlaceOrderApiResponse extends StoreResponse<String> {
}
