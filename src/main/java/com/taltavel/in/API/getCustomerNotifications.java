package com.taltavel.in.API;

import java.util.List;

/**
 * The customer's notifications: each a message, its date, and what it links to (a category, a
 * product as "<id>#<type>", a custom URL or a store page).
 */
public class getCustomerNotifications extends StoreResponse<getCustomerNotifications.ResponseEntity> {
    public static class ResponseEntity {
        private List<ItemsEntity> items;

        public List<ItemsEntity> getItems() {
            return items;
        }
    }

    public static class ItemsEntity {
        private String msg;
        private String created_at;
        private String item_type;
        private String item_value;

        public String getMsg() {
            return msg;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getItem_type() {
            return item_type;
        }

        public String getItem_value() {
            return item_value;
        }
    }
}
