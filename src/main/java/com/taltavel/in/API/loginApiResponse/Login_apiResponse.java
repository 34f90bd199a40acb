/*
 * Holds a login reply as plain mutable objects. The ResponseEntity payload carries customer and
 * quote identifiers, contact names, a ship_to_same int, and lists of billing and shipping
 * addresses, alongside a ReturnCodeEntity status. Accessors only store and return references, with
 * no validation, conversion or copying, so lists handed in stay shared with the caller. Billing
 * and shipping entries share one field layout in two separate classes. Anything never set keeps
 * its Java default: null for strings, lists and increment_id, and 0 for ship_to_same and result.
 */
package com.taltavel.in.API.loginApiResponse;

import java.util.List;

public class Login_apiResponse {

    /**
     * Both start null. Reading getResponse().getCust_id() without a check throws
     * NullPointerException when only the status was set.
     */
    private ResponseEntity response;
    private ReturnCodeEntity returnCode;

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

    /**
     * Payload of the reply. Identifiers such as quote_id and cust_id are held as Strings, so
     * comparing them with equals is a textual comparison.
     */
    public static class ResponseEntity {
        private String quote_id;
        private String cust_id;
        /**
         * quote_count is held as text, so any arithmetic needs parsing first. A null or
         * non-numeric value makes Integer.parseInt throw NumberFormatException.
         */
        private String quote_count;
        private String response_msg;
        /**
         * Primitive int, so an unset value reads as 0 and can't be told apart from an explicit 0.
         */
        private int ship_to_same;
        /**
         * Each list may hold several addresses. Nothing here picks a default entry or requires
         * billing and shipping to be the same size.
         */
        private List<BillingEntity> billing;
        private List<ShippingEntity> shipping;
        /**
         * These three sit at the top level, apart from the names and telephone inside each address
         * entry; setting one never updates the other.
         */
        private String contact_no;
        private String firstname;
        private String lastname;

        public void setShip_to_same(int ship_to_same) {
            this.ship_to_same = ship_to_same;
        }

        public void setCust_id(String cust_id) {
            this.cust_id = cust_id;
        }

        public void setQuote_id(String quote_id) {
            this.quote_id = quote_id;
        }

        public void setQuote_count(String quote_count) {
            this.quote_count = quote_count;
        }

        public void setResponse_msg(String response_msg) {
            this.response_msg = response_msg;
        }

        /**
         * Stores the caller's list reference, so later changes to that list show through
         * getBilling.
         */
        public void setBilling(List<BillingEntity> billing) {
            this.billing = billing;
        }

        public void setShipping(List<ShippingEntity> shipping) {
            this.shipping = shipping;
        }

        public int getShip_to_same() {
            return ship_to_same;
        }

        public String getCust_id() {
            return cust_id;
        }

        public String getQuote_id() {
            return quote_id;
        }

        public String getQuote_count() {
            return quote_count;
        }

        public String getResponse_msg() {
            return response_msg;
        }

        /**
         * Returns null when no list was set, so iterate only after a null check.
         */
        public List<BillingEntity> getBilling() {
            return billing;
        }

        /**
         * Same as getBilling: null if unset, and otherwise the very list that was stored.
         */
        public List<ShippingEntity> getShipping() {
            return shipping;
        }

        public String getContact_no() {
            return contact_no;
        }

        public void setContact_no(String contact_no) {
            this.contact_no = contact_no;
        }

        public String getFirstname() {
            return firstname;
        }

        public void setFirstname(String firstname) {
            this.firstname = firstname;
        }

        public String getLastname() {
            return lastname;
        }

        public void setLastname(String lastname) {
            this.lastname = lastname;
        }

        /**
         * One address record. Every field except increment_id is a String, including ids,
         * timestamps and is_active, so no numeric, date or boolean meaning is enforced.
         */
        public static class BillingEntity {
            private String firstname;
            private String lastname;
            private String city;
            private String region;
            private String postcode;
            private String country_id;
            private String telephone;
            private String street;
            private String customer_id;
            private String entity_id;
            private String entity_type_id;
            private String attribute_set_id;
            /**
             * Typed Object so it can hold a value of any type. Callers must check its runtime type
             * before casting, because a cast to the wrong type throws ClassCastException.
             */
            private Object increment_id;
            private String parent_id;
            /**
             * Raw strings, so ordering two timestamps with compareTo is only a textual ordering.
             */
            private String created_at;
            private String updated_at;
            /**
             * Text, not a boolean, so a test with equals must match the exact string held.
             */
            private String is_active;
            private String region_id;

            public void setEntity_id(String entity_id) {
                this.entity_id = entity_id;
            }

            public void setEntity_type_id(String entity_type_id) {
                this.entity_type_id = entity_type_id;
            }

            public void setAttribute_set_id(String attribute_set_id) {
                this.attribute_set_id = attribute_set_id;
            }

            /**
             * Accepts any object, including null, with no type check.
             */
            public void setIncrement_id(Object increment_id) {
                this.increment_id = increment_id;
            }

            public void setParent_id(String parent_id) {
                this.parent_id = parent_id;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public void setIs_active(String is_active) {
                this.is_active = is_active;
            }

            public void setFirstname(String firstname) {
                this.firstname = firstname;
            }

            public void setLastname(String lastname) {
                this.lastname = lastname;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public void setPostcode(String postcode) {
                this.postcode = postcode;
            }

            public void setCountry_id(String country_id) {
                this.country_id = country_id;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public void setRegion_id(String region_id) {
                this.region_id = region_id;
            }

            public void setStreet(String street) {
                this.street = street;
            }

            public void setCustomer_id(String customer_id) {
                this.customer_id = customer_id;
            }

            public String getEntity_id() {
                return entity_id;
            }

            public String getEntity_type_id() {
                return entity_type_id;
            }

            public String getAttribute_set_id() {
                return attribute_set_id;
            }

            /**
             * Returns the Object as stored; the caller decides how to interpret it.
             */
            public Object getIncrement_id() {
                return increment_id;
            }

            public String getParent_id() {
                return parent_id;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public String getIs_active() {
                return is_active;
            }

            public String getFirstname() {
                return firstname;
            }

            public String getLastname() {
                return lastname;
            }

            public String getCity() {
                return city;
            }

            public String getRegion() {
                return region;
            }

            public String getPostcode() {
                return postcode;
            }

            public String getCountry_id() {
                return country_id;
            }

            public String getTelephone() {
                return telephone;
            }

            public String getRegion_id() {
                return region_id;
            }

            public String getStreet() {
                return street;
            }

            public String getCustomer_id() {
                return customer_id;
            }
        }

        /**
         * Field-for-field the same layout as BillingEntity, but in its own class. A BillingEntity
         * cannot be passed where a ShippingEntity is expected, and a field added to one is not
         * added to the other.
         */
        public static class ShippingEntity {
            private String firstname;
            private String lastname;
            private String city;
            private String region;
            private String postcode;
            private String country_id;
            private String telephone;
            private String street;
            private String customer_id;
            private String entity_id;
            private String entity_type_id;
            private String attribute_set_id;
            /**
             * Same Object typing as in BillingEntity; check the runtime type before casting.
             */
            private Object increment_id;
            private String parent_id;
            private String created_at;
            private String updated_at;
            private String is_active;
            private String region_id;

            public void setEntity_id(String entity_id) {
                this.entity_id = entity_id;
            }

            public void setEntity_type_id(String entity_type_id) {
                this.entity_type_id = entity_type_id;
            }

            public void setAttribute_set_id(String attribute_set_id) {
                this.attribute_set_id = attribute_set_id;
            }

            public void setIncrement_id(Object increment_id) {
                this.increment_id = increment_id;
            }

            public void setParent_id(String parent_id) {
                this.parent_id = parent_id;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public void setIs_active(String is_active) {
                this.is_active = is_active;
            }

            public void setFirstname(String firstname) {
                this.firstname = firstname;
            }

            public void setLastname(String lastname) {
                this.lastname = lastname;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public void setPostcode(String postcode) {
                this.postcode = postcode;
            }

            public void setCountry_id(String country_id) {
                this.country_id = country_id;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public void setRegion_id(String region_id) {
                this.region_id = region_id;
            }

            public void setStreet(String street) {
                this.street = street;
            }

            public void setCustomer_id(String customer_id) {
                this.customer_id = customer_id;
            }

            public String getEntity_id() {
                return entity_id;
            }

            public String getEntity_type_id() {
                return entity_type_id;
            }

            public String getAttribute_set_id() {
                return attribute_set_id;
            }

            /**
             * Returns the stored Object unchanged, null if never set.
             */
            public Object getIncrement_id() {
                return increment_id;
            }

            public String getParent_id() {
                return parent_id;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public String getIs_active() {
                return is_active;
            }

            public String getFirstname() {
                return firstname;
            }

            public String getLastname() {
                return lastname;
            }

            public String getCity() {
                return city;
            }

            public String getRegion() {
                return region;
            }

            public String getPostcode() {
                return postcode;
            }

            public String getCountry_id() {
                return country_id;
            }

            public String getTelephone() {
                return telephone;
            }

            public String getRegion_id() {
                return region_id;
            }

            public String getStreet() {
                return street;
            }

            public String getCustomer_id() {
                return customer_id;
            }
        }
    }

    /**
     * Status pair of a separate type from HomeScreenResponse.ReturnCodeEntity, though shaped the
     * same, so one cannot be assigned to the other.
     */
    public static class ReturnCodeEntity {
        private int result;
        private String resultText;

        public void setResult(int result) {
            this.result = result;
        }

        public void setResultText(String resultText) {
            this.resultText = resultText;
        }

        /**
         * Returns 0 when no result was set, which is indistinguishable from an explicit 0.
         */
        public int getResult() {
            return result;
        }

        public String getResultText() {
            return resultText;
        }
    }
}
