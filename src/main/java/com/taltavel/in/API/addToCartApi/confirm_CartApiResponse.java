package com.taltavel.in.API.addToCartApi;

/**
 * Whether every item of the quote is in stock (ConfirmCart).
 */
public class confirm_CartApiResponse {
    private ResponseEntity response;
    private ReturnCodeEntity returnCode;

    public ResponseEntity getResponse() {
        return response;
    }

    public ReturnCodeEntity getReturnCode() {
        return returnCode;
    }

    public static class ResponseEntity {
        private int isSalable;

        public int getIsSalable() {
            return isSalable;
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
