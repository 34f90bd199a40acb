package com.taltavel.in.API.assignShipToQuote;

/**
 * The quote's totals after a shipping method is chosen (assignShiptoQuote).
 */
public class AssignShipToQuote {
    private ResponseEntity response;
    private ReturnCodeEntity returnCode;

    public ResponseEntity getResponse() {
        return response;
    }

    public ReturnCodeEntity getReturnCode() {
        return returnCode;
    }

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
    public static class ReturnCodeEntity {
        private int result;
        private String resultText;

        public int getResult() {
            return result;
        }

        public String getResultText() {
            return resultText;
        }
    }
}
