/*
 * Maps the cartDetail answer: a StoreResponse envelope whose response holds the quote's totals,
 * its shipping method and a list of product lines. Totals and prices are strings as received; only
 * is_virtual and each line's qty are typed.
 */
package com.taltavel.in.API.order_reviewApi;

import com.taltavel.in.API.StoreResponse;

import java.util.List;

/**
 * A quote's order summary (cartDetail): items and totals.
 */
public class OrderReviewResponse extends StoreResponse<OrderReviewResponse.ResponseEntity> {
    public static class ResponseEntity {
        /**
         * A primitive boolean, so an answer without is_virtual leaves it false.
         */
        private boolean is_virtual;
        private String subtotal;
        private String ship_cost;
        private String grandtotal;
        private String discount;
        private String tax;
        private String ship_method;
        private List<ProductsEntity> products;

        /**
         * Returns the raw flag; the method name mirrors the JSON key rather than the isX bean
         * pattern.
         */
        public boolean is_virtual() {
            return is_virtual;
        }

        public String getSubtotal() {
            return subtotal;
        }

        public String getShip_cost() {
            return ship_cost;
        }

        public String getGrandtotal() {
            return grandtotal;
        }

        public String getDiscount() {
            return discount;
        }

        public String getTax() {
            return tax;
        }

        public String getShip_method() {
            return ship_method;
        }

        public List<ProductsEntity> getProducts() {
            return products;
        }
    }
    public static class ProductsEntity {
        private String prod_Id;
        private String type_id;
        private String name;
        private String image;
        /**
         * A primitive int, so a line without a quantity reads as 0.
         */
        private int qty;
        private String price;

        public String getProd_Id() {
            return prod_Id;
        }

        public String getType_id() {
            return type_id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public int getQty() {
            return qty;
        }

        public String getPrice() {
            return price;
        }
    }
}
