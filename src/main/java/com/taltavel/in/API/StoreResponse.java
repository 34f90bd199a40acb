package com.taltavel.in.API;

/**
 * The store's envelope: the answer under response and the status under returnCode (result 1 and
 * resultText "success", or resultText "fail" with a message as the response).
 */
public class StoreResponse<T> {
    private T response;
    private ReturnCodeEntity returnCode;

    public T getResponse() {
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
