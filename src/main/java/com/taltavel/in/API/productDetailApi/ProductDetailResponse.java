/*
 * Maps the product object found under the productDetail envelope's response; unlike the other
 * answers, it does not extend StoreResponse. The class nests in itself for related and associated
 * products, which fill only their summary fields. OptionEntity nests the same way for a bundle
 * option's selections.
 */
package com.taltavel.in.API.productDetailApi;

import java.util.List;
import java.util.Map;

/**
 * A product's details (the response of productDetail); related and associated products come in
 * the same form, with only their summary fields.
 */
public class ProductDetailResponse {
    private String product_id;
    private String type_id;
    private String name;
    private String price;
    private String final_price;
    private String image;
    private String description;
    /**
     * These counters and flags are primitive ints, so any key missing from the answer reads as 0.
     */
    private int in_stock;
    private int offer;
    private int review_count;
    private int in_wishlist;
    private List<String> images;
    private Map<String, String> specifications;
    /**
     * Each entry is a full ProductDetailResponse, but related and associated products carry only
     * summary fields, so their images, specifications and option lists may be null.
     */
    private List<ProductDetailResponse> related;
    private List<ProductDetailResponse> associated;
    private List<OptionEntity> colors;
    private List<OptionEntity> sizes;
    private List<OptionEntity> bundle_options;
    private List<OptionEntity> links;

    public String getProduct_id() {
        return product_id;
    }

    public String getType_id() {
        return type_id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getFinal_price() {
        return final_price;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public int getIn_stock() {
        return in_stock;
    }

    public int getOffer() {
        return offer;
    }

    public int getReview_count() {
        return review_count;
    }

    public int getIn_wishlist() {
        return in_wishlist;
    }

    public List<String> getImages() {
        return images;
    }

    public Map<String, String> getSpecifications() {
        return specifications;
    }

    public List<ProductDetailResponse> getRelated() {
        return related;
    }

    public List<ProductDetailResponse> getAssociated() {
        return associated;
    }

    public List<OptionEntity> getColors() {
        return colors;
    }

    public List<OptionEntity> getSizes() {
        return sizes;
    }

    public List<OptionEntity> getBundle_options() {
        return bundle_options;
    }

    public List<OptionEntity> getLinks() {
        return links;
    }

    /** A colour, size, bundle option (with its selections) or download link. */
    public static class OptionEntity {
        private String id;
        private String name;
        private String price;
        /**
         * Boxed Integer so that an absent in_stock can be told apart from an explicit 0, a
         * difference that isIn_stock depends on.
         */
        private Integer in_stock;
        /**
         * A primitive int, so an option without the required key reads as 0.
         */
        private int required;
        /**
         * Holds a bundle option's selections, each itself an OptionEntity, so the same stock rule
         * applies to them.
         */
        private List<OptionEntity> selections;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        /**
         * Missing stock counts as in stock, and only an explicit 0 marks the option unavailable:
         * null gives true, 3 gives true, 0 gives false. The null check must come first because the
         * comparison unboxes in_stock.
         */
        public boolean isIn_stock() {
            return in_stock == null || in_stock != 0;
        }

        public int getRequired() {
            return required;
        }

        public List<OptionEntity> getSelections() {
            return selections;
        }
    }
}
