/*
 * Maps the getOrderList answer as a StoreResponse envelope whose response is a list of order
 * summaries.
 */
package com.taltavel.in.API.orderApi;

import com.taltavel.in.API.StoreResponse;

import java.util.List;

/**
 * The customer's orders (getOrderList).
 */
public class OrderListResponse extends StoreResponse<List<OrderListResponse.OrderEntity>> {
    /**
     * Also the base of OrderDetailResponse.ResponseEntity, so renaming or removing a field here
     * changes what the detail answer reads as well.
     */
    public static class OrderEntity {
        private String increment_id;
        private String created_at;
        private String status;
        private String grandtotal;

        public String getIncrement_id() {
            return increment_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getStatus() {
            return status;
        }

        public String getGrandtotal() {
            return grandtotal;
        }
    }
}
