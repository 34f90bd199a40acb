package com.taltavel.in.API.assignShipToQuote;

import com.taltavel.in.API.StoreResponse;

/**
 * The quote's totals after a shipping method is chosen (assignShiptoQuote).
 */
public class AssignShipToQuote extends StoreResponse<AssignShipToQuote.ResponseEntity> {
    public static class ResponseEntity {
        private String ship_charge;
        private String grandtotal;

        public String getShip_charge() {
            return ship_charge;
        }

        public String getGrandtotal() {
            return grandtotal;
        }
    }
}
