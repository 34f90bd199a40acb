/*
 * Maps the getOrderDetail answer: a StoreResponse envelope whose response extends the order-list
 * entry. An order's number, date, status and grand total are therefore read through the same
 * fields as in the list, and the detail-only fields are added here. Items and the two addresses
 * are nested types, and money values stay strings as the server sends them.
 */
package com.taltavel.in.API.orderApi;

import com.taltavel.in.API.StoreResponse;

import java.util.List;

/**
 * One order: its items, addresses, payment and totals (getOrderDetail).
 */
public class OrderDetailResponse extends StoreResponse<OrderDetailResponse.ResponseEntity> {
    /**
     * Inherits increment_id, created_at, status and grandtotal from OrderListResponse.OrderEntity,
     * so those keys are read from the same level of the detail object as the fields below.
     */
    public static class ResponseEntity extends OrderListResponse.OrderEntity {
        private String pay_method;
        private String ship_method;
        private List<ItemEntity> items;
        private AddressEntity billing;
        private AddressEntity shipping;
        /**
         * Totals are kept as strings, so any arithmetic on subtotal, ship_cost, tax or discount
         * must parse them first.
         */
        private String subtotal;
        private String ship_cost;
        private String tax;
        private String discount;

        public String getPay_method() {
            return pay_method;
        }

        public String getShip_method() {
            return ship_method;
        }

        public List<ItemEntity> getItems() {
            return items;
        }

        public AddressEntity getBilling() {
            return billing;
        }

        public AddressEntity getShipping() {
            return shipping;
        }

        public String getSubtotal() {
            return subtotal;
        }

        public String getShip_cost() {
            return ship_cost;
        }

        public String getTax() {
            return tax;
        }

        public String getDiscount() {
            return discount;
        }
    }

    public static class ItemEntity {
        private String name;
        /**
         * qty is a primitive int, so an item without a quantity reads as 0, while price stays a
         * string.
         */
        private int qty;
        private String price;

        public String getName() {
            return name;
        }

        public int getQty() {
            return qty;
        }

        public String getPrice() {
            return price;
        }
    }

    public static class AddressEntity {
        private String firstname;
        private String lastname;
        private String street;
        private String city;
        private String region;
        private String postcode;
        private String country_id;
        private String telephone;

        /** The address as lines of text. */
        @Override
        public String toString() {
            // Joins the fields without null checks, so a missing field prints as the text null;
            // for example, firstname Ana with no lastname gives "Ana null" on the first line.
            return firstname + " " + lastname + "\n" + street + "\n" + city + ", " + region + " " + postcode
                    + "\n" + country_id + "\n" + telephone;
        }
    }
}
