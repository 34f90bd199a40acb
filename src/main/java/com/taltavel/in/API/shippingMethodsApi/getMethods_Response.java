/*
 * Maps the answer listing a quote's shipping and payment methods. Besides the usual envelope, it
 * reads paypalInfo and payuInfo as siblings of response and returnCode at the top level. That is
 * why those two fields sit on the outer class and not in ResponseEntity.
 */
package com.taltavel.in.API.shippingMethodsApi;

import com.taltavel.in.API.StoreResponse;

import java.util.List;

/**
 * The shipping and payment methods the store offers for a quote, with the PayPal and PayU
 * accounts beside them.
 */
public class getMethods_Response extends StoreResponse<getMethods_Response.ResponseEntity> {
    /**
     * A top-level key, not under response; it stays null when the answer has no paypalInfo.
     */
    private PaypalInfoEntity paypalInfo;
    private PayuInfoEntity payuInfo;

    public PaypalInfoEntity getPaypalInfo() {
        return paypalInfo;
    }

    public PayuInfoEntity getPayuInfo() {
        return payuInfo;
    }

    public static class ResponseEntity {
        /**
         * Either list is null when its key is absent from the answer, so callers should check
         * before iterating.
         */
        private List<ShipMethodEntity> shipMethod;
        private List<PaymentEntity> payment;

        public List<ShipMethodEntity> getShipMethod() {
            return shipMethod;
        }

        public List<PaymentEntity> getPayment() {
            return payment;
        }
    }

    public static class ShipMethodEntity {
        private String code;
        private String price;
        private String carrierTitle;
        private String method;

        public String getCode() {
            return code;
        }

        public String getPrice() {
            return price;
        }

        public String getCarrierTitle() {
            return carrierTitle;
        }

        public String getMethod() {
            return method;
        }
    }

    public static class PaymentEntity {
        private String code;
        private String instructions;

        public String getCode() {
            return code;
        }

        public String getInstructions() {
            return instructions;
        }
    }

    public static class PaypalInfoEntity {
        private String username;

        public String getUsername() {
            return username;
        }
    }

    public static class PayuInfoEntity {
        /**
         * The PayU account's key and salt, as sent with the method list.
         */
        private String key;
        private String salt;
        /**
         * A primitive boolean, so an answer without addrand reads as false.
         */
        private boolean addrand;

        public String getKey() {
            return key;
        }

        public String getSalt() {
            return salt;
        }

        public boolean isAddrand() {
            return addrand;
        }
    }
}
