/*
 * Maps the processPayu answer: the StoreResponse envelope whose response holds the paid order's
 * id.
 */
package com.taltavel.in.API.Process_payu_response;

import com.taltavel.in.API.StoreResponse;

/**
 * The order paid through PayU (processPayu).
 */
public class payUResponse extends StoreResponse<payUResponse.ResponseEntity> {
    public static class ResponseEntity {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }
    }
}
