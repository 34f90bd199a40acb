/*
 * Holds a registration reply, a customer id plus a result code and text, and can build itself from
 * JSON. Each class has a static objectFromData that hands the string to a new Gson instance. Gson
 * then fills the fields by name through reflection rather than through the setters.
 */
package com.taltavel.in.API.loginApiResponse;

import com.google.gson.Gson;

public class Register_apiResponse {

    private ResponseEntity response;
    private ReturnCodeEntity returnCode;

    /**
     * Parses a full reply. Gson returns null for null input, throws JsonSyntaxException on
     * malformed JSON, ignores unknown keys and leaves missing ones at defaults.
     */
    public static Register_apiResponse objectFromData(String str) {

        return new Gson().fromJson(str, Register_apiResponse.class);
    }

    public void setResponse(ResponseEntity response) {
        this.response = response;
    }

    public void setReturnCode(ReturnCodeEntity returnCode) {
        this.returnCode = returnCode;
    }

    public ResponseEntity getResponse() {
        return response;
    }

    public ReturnCodeEntity getReturnCode() {
        return returnCode;
    }

    public static class ResponseEntity {
        private String cust_id;

        /**
         * Parses only the inner object's JSON: {"cust_id":"7"} yields getCust_id() returning "7".
         */
        public static ResponseEntity objectFromData(String str) {

            return new Gson().fromJson(str, ResponseEntity.class);
        }

        public void setCust_id(String cust_id) {
            this.cust_id = cust_id;
        }

        public String getCust_id() {
            return cust_id;
        }
    }

    public static class ReturnCodeEntity {
        private int result;
        private String resultText;

        /**
         * Same for the status object alone; a missing result key leaves result at 0.
         */
        public static ReturnCodeEntity objectFromData(String str) {

            return new Gson().fromJson(str, ReturnCodeEntity.class);
        }

        public void setResult(int result) {
            this.result = result;
        }

        public void setResultText(String resultText) {
            this.resultText = resultText;
        }

        public int getResult() {
            return result;
        }

        public String getResultText() {
            return resultText;
        }
    }
}
