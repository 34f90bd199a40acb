/*
 * Binds the views of Activity_PaymentMethod_details to its fields by id and attaches four click
 * handlers, then clears those fields in unbind. bind looks up each id in source with
 * findRequiredView, which throws when the view is missing, and casts it with castView to the
 * field's type. The quoted texts are used only in those error messages. unbind sets every field
 * that bind filled back to null.
 */
package com.taltavel.in.activity.Payment_info_Paypal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taltavel.in.R;

/**
 * Connects the layout views of Activity_PaymentMethod_details to its fields and click handlers.
 */
public class Activity_PaymentMethod_details$$ViewBinder<T extends com.taltavel.in.activity.Payment_info_Paypal.Activity_PaymentMethod_details> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One variable is reused for each lookup. Every listener below is attached to the view
        // just looked up, which is the same view stored in the matching field.
        View view;
        // The three views of the shipping address summary: name, address and phone.
        view = finder.findRequiredView(source, R.id.TextView_Shipping_Name, "field 'mShippingName'");
        target.mShippingName = finder.castView(view, R.id.TextView_Shipping_Name, "field 'mShippingName'");
        view = finder.findRequiredView(source, R.id.TextView_Shipping_Address, "field 'mShippingAddress'");
        target.mShippingAddress = finder.castView(view, R.id.TextView_Shipping_Address, "field 'mShippingAddress'");
        view = finder.findRequiredView(source, R.id.TextView_Shipping_Phone, "field 'mShippingPhone'");
        target.mShippingPhone = finder.castView(view, R.id.TextView_Shipping_Phone, "field 'mShippingPhone'");
        // The matching name, address and phone views for the billing summary.
        view = finder.findRequiredView(source, R.id.TextView_Billing_Name, "field 'mBillingName'");
        target.mBillingName = finder.castView(view, R.id.TextView_Billing_Name, "field 'mBillingName'");
        view = finder.findRequiredView(source, R.id.TextView_Billing_Address, "field 'mBillingAddress'");
        target.mBillingAddress = finder.castView(view, R.id.TextView_Billing_Address, "field 'mBillingAddress'");
        view = finder.findRequiredView(source, R.id.TextView_Billing_Phone, "field 'mBillingPhone'");
        target.mBillingPhone = finder.castView(view, R.id.TextView_Billing_Phone, "field 'mBillingPhone'");
        // The order total views: subtotal, delivery charges, discount, taxes and grand total.
        view = finder.findRequiredView(source, R.id.TextView_subtotal, "field 'mSubTotal'");
        target.mSubTotal = finder.castView(view, R.id.TextView_subtotal, "field 'mSubTotal'");
        view = finder.findRequiredView(source, R.id.TextView_Deliverycharges, "field 'mDeliveryCharges'");
        target.mDeliveryCharges = finder.castView(view, R.id.TextView_Deliverycharges, "field 'mDeliveryCharges'");
        view = finder.findRequiredView(source, R.id.TextView_Payment_discount, "field 'mDiscount'");
        target.mDiscount = finder.castView(view, R.id.TextView_Payment_discount, "field 'mDiscount'");
        view = finder.findRequiredView(source, R.id.TextView_Payment_taxes, "field 'mTaxes'");
        target.mTaxes = finder.castView(view, R.id.TextView_Payment_taxes, "field 'mTaxes'");
        view = finder.findRequiredView(source, R.id.TextView_grandTotal, "field 'mGrandTotal'");
        target.mGrandTotal = finder.castView(view, R.id.TextView_grandTotal, "field 'mGrandTotal'");
        // The container that holds the shipment-method choices.
        view = finder.findRequiredView(source, R.id.LinearLayout_parent_shipmentmethods, "field 'mLinearLayout_parent_shipmentmethods'");
        target.mLinearLayout_parent_shipmentmethods = finder.castView(view, R.id.LinearLayout_parent_shipmentmethods, "field 'mLinearLayout_parent_shipmentmethods'");
        // This text is both a field and the trigger for onchangeShippingAddress.
        view = finder.findRequiredView(source, R.id.TextView_Change_ShippingAddress, "field 'mChangeShippingAddress' and method 'onchangeShippingAddress'");
        target.mChangeShippingAddress = finder.castView(view, R.id.TextView_Change_ShippingAddress, "field 'mChangeShippingAddress'");
        // DebouncingOnClickListener drops a second click that comes before the main thread
        // re-enables clicks, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onchangeShippingAddress();
            }
        });
        // This text is both a field and the trigger for onchangeBillingAddress, debounced the same
        // way.
        view = finder.findRequiredView(source, R.id.TextView_Change_bilingAddress, "field 'mChangeBillingAddress' and method 'onchangeBillingAddress'");
        target.mChangeBillingAddress = finder.castView(view, R.id.TextView_Change_bilingAddress, "field 'mChangeBillingAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onchangeBillingAddress();
            }
        });
        // The payment choice buttons and the group that holds them. Further choices are bound
        // further down.
        view = finder.findRequiredView(source, R.id.radio_paypal, "field 'mRadio_paypal'");
        target.mRadio_paypal = finder.castView(view, R.id.radio_paypal, "field 'mRadio_paypal'");
        view = finder.findRequiredView(source, R.id.radio_COD, "field 'mRadio_CashonDelivery'");
        target.mRadio_CashonDelivery = finder.castView(view, R.id.radio_COD, "field 'mRadio_CashonDelivery'");
        view = finder.findRequiredView(source, R.id.radio_Check_money_order, "field 'mRadio_check_Money_order'");
        target.mRadio_check_Money_order = finder.castView(view, R.id.radio_Check_money_order, "field 'mRadio_check_Money_order'");
        view = finder.findRequiredView(source, R.id.radioGroup_Payment, "field 'mRadioGroup_Payment'");
        target.mRadioGroup_Payment = finder.castView(view, R.id.radioGroup_Payment, "field 'mRadioGroup_Payment'");
        // Cancel calls onclick_Cancel.
        view = finder.findRequiredView(source, R.id.TextView_Payment_cancel, "field 'mPaymnetCancel' and method 'onclick_Cancel'");
        target.mPaymnetCancel = finder.castView(view, R.id.TextView_Payment_cancel, "field 'mPaymnetCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick_Cancel();
            }
        });
        // Confirm calls onclick_Plcaenow. The debounce keeps a quick double tap from calling it
        // twice.
        view = finder.findRequiredView(source, R.id.TextView_Payment_confirm, "field 'mPaymnetConfirm' and method 'onclick_Plcaenow'");
        target.mPaymnetConfirm = finder.castView(view, R.id.TextView_Payment_confirm, "field 'mPaymnetConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick_Plcaenow();
            }
        });
        // Further payment choice buttons besides the earlier ones.
        view = finder.findRequiredView(source, R.id.radio_free, "field 'mRadio_free'");
        target.mRadio_free = finder.castView(view, R.id.radio_free, "field 'mRadio_free'");
        view = finder.findRequiredView(source, R.id.radio_payu, "field 'mRadio_PayU'");
        target.mRadio_PayU = finder.castView(view, R.id.radio_payu, "field 'mRadio_PayU'");
        view = finder.findRequiredView(source, R.id.radio_BankTransfer, "field 'mRadio_BankTransfer'");
        target.mRadio_BankTransfer = finder.castView(view, R.id.radio_BankTransfer, "field 'mRadio_BankTransfer'");
        // The panels tied to the payment choices.
        view = finder.findRequiredView(source, R.id.LinearLayout_CheckMoneyViewText, "field 'mLinearLayout_CheckMoneyViewText'");
        target.mLinearLayout_CheckMoneyViewText = finder.castView(view, R.id.LinearLayout_CheckMoneyViewText, "field 'mLinearLayout_CheckMoneyViewText'");
        view = finder.findRequiredView(source, R.id.LinearLayout_CODViewText, "field 'mLinearLayout_CODViewText'");
        target.mLinearLayout_CODViewText = finder.castView(view, R.id.LinearLayout_CODViewText, "field 'mLinearLayout_CODViewText'");
        view = finder.findRequiredView(source, R.id.LinearLayout_PaypalView, "field 'mLinearLayout_PaypalView'");
        target.mLinearLayout_PaypalView = finder.castView(view, R.id.LinearLayout_PaypalView, "field 'mLinearLayout_PaypalView'");
        view = finder.findRequiredView(source, R.id.LinearLayout_PayUMoney, "field 'LinearLayout_PayUMoney'");
        target.LinearLayout_PayUMoney = finder.castView(view, R.id.LinearLayout_PayUMoney, "field 'LinearLayout_PayUMoney'");
        view = finder.findRequiredView(source, R.id.LinearLayout_banktransfer, "field 'mLinearLayout_banktransfer'");
        target.mLinearLayout_banktransfer = finder.castView(view, R.id.LinearLayout_banktransfer, "field 'mLinearLayout_banktransfer'");
        // The screen's root layout, stored in mParent.
        view = finder.findRequiredView(source, R.id.Payment_method_parentlayout, "field 'mParent'");
        target.mParent = finder.castView(view, R.id.Payment_method_parentlayout, "field 'mParent'");
        // The group that holds the shipping-method choices.
        view = finder.findRequiredView(source, R.id.radioGroup_shippingmethod, "field 'mRadioGroup_ShippingMethod'");
        target.mRadioGroup_ShippingMethod = finder.castView(view, R.id.radioGroup_shippingmethod, "field 'mRadioGroup_ShippingMethod'");
        // Heading texts of the screen's sections.
        view = finder.findRequiredView(source, R.id.txt_Amountdetails, "field 'txt_Amountdetails'");
        target.txt_Amountdetails = finder.castView(view, R.id.txt_Amountdetails, "field 'txt_Amountdetails'");
        view = finder.findRequiredView(source, R.id.txt_orderReview, "field 'txt_orderReview'");
        target.txt_orderReview = finder.castView(view, R.id.txt_orderReview, "field 'txt_orderReview'");
        view = finder.findRequiredView(source, R.id.txt_billingaddress, "field 'txt_billingaddress'");
        target.txt_billingaddress = finder.castView(view, R.id.txt_billingaddress, "field 'txt_billingaddress'");
        view = finder.findRequiredView(source, R.id.txt_ordershipping, "field 'txt_ordershipping'");
        target.txt_ordershipping = finder.castView(view, R.id.txt_ordershipping, "field 'txt_ordershipping'");
        view = finder.findRequiredView(source, R.id.txt_selectshipping, "field 'txt_selectshipping'");
        target.txt_selectshipping = finder.castView(view, R.id.txt_selectshipping, "field 'txt_selectshipping'");
        view = finder.findRequiredView(source, R.id.txt_ordersum, "field 'txt_ordersum'");
        target.txt_ordersum = finder.castView(view, R.id.txt_ordersum, "field 'txt_ordersum'");
        view = finder.findRequiredView(source, R.id.txt_banktransfer, "field 'txt_banktransfer'");
        target.txt_banktransfer = finder.castView(view, R.id.txt_banktransfer, "field 'txt_banktransfer'");
    }

    @Override
    public void unbind(T target) {
        target.mShippingName = null;
        target.mShippingAddress = null;
        target.mShippingPhone = null;
        target.mBillingName = null;
        target.mBillingAddress = null;
        target.mBillingPhone = null;
        target.mSubTotal = null;
        target.mDeliveryCharges = null;
        target.mDiscount = null;
        target.mTaxes = null;
        target.mGrandTotal = null;
        target.mLinearLayout_parent_shipmentmethods = null;
        target.mChangeShippingAddress = null;
        target.mChangeBillingAddress = null;
        target.mRadio_paypal = null;
        target.mRadio_CashonDelivery = null;
        target.mRadio_check_Money_order = null;
        target.mRadioGroup_Payment = null;
        target.mPaymnetCancel = null;
        target.mPaymnetConfirm = null;
        target.mRadio_free = null;
        target.mRadio_PayU = null;
        target.mRadio_BankTransfer = null;
        target.mLinearLayout_CheckMoneyViewText = null;
        target.mLinearLayout_CODViewText = null;
        target.mLinearLayout_PaypalView = null;
        target.LinearLayout_PayUMoney = null;
        target.mLinearLayout_banktransfer = null;
        target.mParent = null;
        target.mRadioGroup_ShippingMethod = null;
        target.txt_Amountdetails = null;
        target.txt_orderReview = null;
        target.txt_billingaddress = null;
        target.txt_ordershipping = null;
        target.txt_selectshipping = null;
        target.txt_ordersum = null;
        target.txt_banktransfer = null;
    }
}
