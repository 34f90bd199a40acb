package com.taltavel.in.API.productListApi;

import com.taltavel.in.API.StoreResponse;
import com.taltavel.in.API.homeScreenApi.HomeScreenResponse.ResponseEntity.ProductSliderEntity.ProductEntity;

import java.util.List;

/**
 * The products of a category or of a home row (getProductList), as the home rows' product cards.
 */
public class ProductListResponse extends StoreResponse<ProductListResponse.ResponseEntity> {
    public static class ResponseEntity {
        private List<ProductEntity> products;

        public List<ProductEntity> getProducts() {
            return products;
        }
    }
}
