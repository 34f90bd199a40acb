package com.taltavel.in.API.productListApi;

import com.taltavel.in.API.StoreResponse;

import java.util.List;

/**
 * The products of a category or of a home row (getProductList).
 */
public class ProductListResponse extends StoreResponse<ProductListResponse.ResponseEntity> {
    public static class ResponseEntity {
        private List<ProductsEntity> products;

        public List<ProductsEntity> getProducts() {
            return products;
        }
    }

    public static class ProductsEntity {
        private String product_id;
        private String type_id;
        private String name;
        private String price;
        private String final_price;
        private String image;

        public String getProduct_id() {
            return product_id;
        }

        public String getType_id() {
            return type_id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getFinal_price() {
            return final_price;
        }

        public String getImage() {
            return image;
        }
    }
}
