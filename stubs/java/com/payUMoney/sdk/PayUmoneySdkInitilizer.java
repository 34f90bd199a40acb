// Stand-in for the PayUmoney SDK entry point: it starts the billing stand-in, which always answers unpaid.
package com.payUMoney.sdk;

import android.app.Activity;
import android.content.Intent;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class PayUmoneySdkInitilizer {

    public static final int PAYU_REQUEST_CODE = 1001;

    public static class PaymentParam {

        private final Map<String, String> params;
        private final Double amount;

        private PaymentParam(Map<String, String> params, Double amount) {
            this.params = Collections.unmodifiableMap(new LinkedHashMap<String, String>(params));
            this.amount = amount;
        }

        /** The values set on the builder, by name (key, salt, merchantId, isDebug, ..., udf5). */
        public Map<String, String> getParams() {
            return params;
        }

        public Double getAmount() {
            return amount;
        }

        public String getTnxId() {
            return params.get("txnid");
        }

        public static class Builder {

            private final Map<String, String> params = new LinkedHashMap<String, String>();
            private Double amount;

            private Builder put(String name, String value) {
                params.put(name, value);
                return this;
            }

            public Builder setKey(String key) {
                return put("key", key);
            }

            public Builder setSalt(String salt) {
                return put("salt", salt);
            }

            public Builder setMerchantId(String merchantId) {
                return put("merchantId", merchantId);
            }

            public Builder setIsDebug(boolean isDebug) {
                return put("isDebug", String.valueOf(isDebug));
            }

            public Builder setDebugKey(String debugKey) {
                return put("debugKey", debugKey);
            }

            public Builder setDebugMerchantId(String debugMerchantId) {
                return put("debugMerchantId", debugMerchantId);
            }

            public Builder setDebugSalt(String debugSalt) {
                return put("debugSalt", debugSalt);
            }

            public Builder setAmount(Double amount) {
                this.amount = amount;
                return put("amount", String.valueOf(amount));
            }

            public Builder setTnxId(String txnId) {
                return put("txnid", txnId);
            }

            public Builder setPhone(String phone) {
                return put("phone", phone);
            }

            public Builder setProductName(String productName) {
                return put("productName", productName);
            }

            public Builder setFirstName(String firstName) {
                return put("firstName", firstName);
            }

            public Builder setEmail(String email) {
                return put("email", email);
            }

            public Builder setsUrl(String sUrl) {
                return put("surl", sUrl);
            }

            public Builder setfUrl(String fUrl) {
                return put("furl", fUrl);
            }

            public Builder setUdf1(String udf1) {
                return put("udf1", udf1);
            }

            public Builder setUdf2(String udf2) {
                return put("udf2", udf2);
            }

            public Builder setUdf3(String udf3) {
                return put("udf3", udf3);
            }

            public Builder setUdf4(String udf4) {
                return put("udf4", udf4);
            }

            public Builder setUdf5(String udf5) {
                return put("udf5", udf5);
            }

            public PaymentParam build() {
                return new PaymentParam(params, amount);
            }
        }
    }

    public static void startPaymentActivityForResult(Activity activity, PaymentParam param) {
        Intent intent = new Intent(activity, PayUmoneyActivity.class);
        if (param.getAmount() != null) {
            intent.putExtra("amount", param.getAmount().doubleValue());
        }
        intent.putExtra("txnid", param.getTnxId());
        activity.startActivityForResult(intent, PAYU_REQUEST_CODE);
    }
}
