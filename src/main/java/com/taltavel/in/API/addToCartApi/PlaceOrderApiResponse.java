package com.taltavel.in.API.addToCartApi;

/**
 * The number of a placed order (placeOrder).
 */
public class PlaceOrderApiResponse {
    private String response;
    private ReturnCodeEntity returnCode;

    public String getResponse() {
        return response;
    }

    public ReturnCodeEntity getReturnCode() {
        return returnCode;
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
