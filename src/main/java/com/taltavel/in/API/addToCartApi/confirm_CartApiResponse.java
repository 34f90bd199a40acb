package com.taltavel.in.API.addToCartApi;

import com.taltavel.in.API.StoreResponse;

/**
 * Whether every item of the quote is in stock (ConfirmCart).
 */
public class confirm_CartApiResponse extends StoreResponse<confirm_CartApiResponse.ResponseEntity> {
    public static class ResponseEntity {
        private int isSalable;

        public int getIsSalable() {
            return isSalable;
        }
    }
}
