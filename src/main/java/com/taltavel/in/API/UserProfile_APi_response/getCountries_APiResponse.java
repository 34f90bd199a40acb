/*
 * Maps the getCountry answer as a StoreResponse envelope whose response is a list of countries,
 * each with the same four fields as a row of DBClass's country table.
 */
package com.taltavel.in.API.UserProfile_APi_response;

import com.taltavel.in.API.StoreResponse;

import java.util.List;

/**
 * The store's country list (getCountry).
 */
public class getCountries_APiResponse extends StoreResponse<List<getCountries_APiResponse.ResponseEntity>> {
    public static class ResponseEntity {
        /**
         * This is the primary key of DBClass's country table, where saving a duplicate id replaces
         * the earlier row.
         */
        private String country_id;
        private String iso2_code;
        private String iso3_code;
        private String name;

        public String getCountry_id() {
            return country_id;
        }

        public String getIso2_code() {
            return iso2_code;
        }

        public String getIso3_code() {
            return iso3_code;
        }

        public String getName() {
            return name;
        }
    }
}
