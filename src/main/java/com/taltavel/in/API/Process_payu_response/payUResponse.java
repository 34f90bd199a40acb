package com.taltavel.in.API.Process_payu_response;

/**
 * The order paid through PayU (processPayu).
 */
public class payUResponse {
    private ResponseEntity response;
    private ReturnCodeEntity returnCode;

    public ResponseEntity getResponse() {
        return response;
    }

    public ReturnCodeEntity getReturnCode() {
        return returnCode;
    }

    public static class ResponseEntity {
        private String orderId;

        public String getOrderId() {
            return orderId;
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
