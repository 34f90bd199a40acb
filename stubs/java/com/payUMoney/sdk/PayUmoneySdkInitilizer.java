// Stand-in for the PayUmoney SDK entry point: it starts the billing stand-in, which always answers unpaid, so the payment's details are not kept.
package com.payUMoney.sdk;

import android.app.Activity;
import android.content.Intent;

public class PayUmoneySdkInitilizer {

    public static final int PAYU_REQUEST_CODE = 1001;

    public static class PaymentParam {

        private PaymentParam() {
        }

        public static class Builder {

            public Builder setKey(String key) {
                return this;
            }

            public Builder setSalt(String salt) {
                return this;
            }

            public Builder setMerchantId(String merchantId) {
                return this;
            }

            public Builder setIsDebug(boolean isDebug) {
                return this;
            }

            public Builder setDebugKey(String debugKey) {
                return this;
            }

            public Builder setDebugMerchantId(String debugMerchantId) {
                return this;
            }

            public Builder setDebugSalt(String debugSalt) {
                return this;
            }

            public Builder setAmount(Double amount) {
                return this;
            }

            public Builder setTnxId(String txnId) {
                return this;
            }

            public Builder setPhone(String phone) {
                return this;
            }

            public Builder setProductName(String productName) {
                return this;
            }

            public Builder setFirstName(String firstName) {
                return this;
            }

            public Builder setEmail(String email) {
                return this;
            }

            public Builder setsUrl(String sUrl) {
                return this;
            }

            public Builder setfUrl(String fUrl) {
                return this;
            }

            public Builder setUdf1(String udf1) {
                return this;
            }

            public Builder setUdf2(String udf2) {
                return this;
            }

            public Builder setUdf3(String udf3) {
                return this;
            }

            public Builder setUdf4(String udf4) {
                return this;
            }

            public Builder setUdf5(String udf5) {
                return this;
            }

            public PaymentParam build() {
                return new PaymentParam();
            }
        }
    }

    /**
     * The built param is not passed on, so the screen this opens gets no amount, key or customer
     * detail. The PayUmoney SDK instead hands the built parameters to its payment screen.
     */
    public static void startPaymentActivityForResult(Activity activity, PaymentParam param) {
        activity.startActivityForResult(new Intent(activity, PayUmoneyActivity.class), PAYU_REQUEST_CODE);
    }
}
