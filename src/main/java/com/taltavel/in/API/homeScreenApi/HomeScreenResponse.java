/*
 * Holds a home-screen reply as plain mutable objects. A top-level pair links a ResponseEntity
 * payload to a ReturnCodeEntity status. The payload nests a subscription flag, a single ad, lists
 * of slider and banner entries, and product sliders that each carry their own product list. No
 * method here computes, validates or copies anything: every setter stores the reference it is
 * given and every getter hands back that same reference. Fields never set stay at Java defaults:
 * null for objects and lists, false for booleans, 0 for the int result.
 */
package com.taltavel.in.API.homeScreenApi;

import java.util.List;

public class HomeScreenResponse {
    /**
     * Null until setResponse is called, so a chain such as getResponse().getSlider() throws
     * NullPointerException unless response is checked first.
     */
    private ResponseEntity response;
    /**
     * Independent of response: either can be set without the other, so a status may be present
     * while response is still null.
     */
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
     * Payload of the reply. A field-reflecting binder such as Gson matches the snake_case field
     * names against keys, so renaming a field, not just its getter, changes what gets filled.
     */
    public static class ResponseEntity {
        private String visitor_id;
        private String currency_symbol;
        /**
         * subscription and sps_ads are single nested objects rather than lists, so an absent value
         * is null, not an empty collection.
         */
        private SubscriptionEntity subscription;
        private SpsAdsEntity sps_ads;
        /**
         * The three lists are stored exactly as passed in. Null and an empty list are distinct
         * states, and nothing here turns one into the other.
         */
        private List<SliderEntity> slider;
        private List<ProductSliderEntity> product_slider;
        private List<BannerEntity> custom_banner;

        /**
         * Returns the stored list itself, so adding or removing entries through the result changes
         * this object's contents.
         */
        public List<BannerEntity> getCustom_banner() {
            return custom_banner;
        }

        public void setCustom_banner(List<BannerEntity> custom_banner) {
            this.custom_banner = custom_banner;
        }

        public void setVisitor_id(String visitor_id) {
            this.visitor_id = visitor_id;
        }

        public void setCurrency_symbol(String currency_symbol) {
            this.currency_symbol = currency_symbol;
        }

        public void setSubscription(SubscriptionEntity subscription) {
            this.subscription = subscription;
        }

        public void setSps_ads(SpsAdsEntity sps_ads) {
            this.sps_ads = sps_ads;
        }

        public void setSlider(List<SliderEntity> slider) {
            this.slider = slider;
        }

        public void setProduct_slider(List<ProductSliderEntity> product_slider) {
            this.product_slider = product_slider;
        }

        public String getVisitor_id() {
            return visitor_id;
        }

        public String getCurrency_symbol() {
            return currency_symbol;
        }

        public SubscriptionEntity getSubscription() {
            return subscription;
        }

        public SpsAdsEntity getSps_ads() {
            return sps_ads;
        }

        public List<SliderEntity> getSlider() {
            return slider;
        }

        public List<ProductSliderEntity> getProduct_slider() {
            return product_slider;
        }

        /**
         * The only flag is a primitive boolean, so an unset value reads as false and cannot be
         * told apart from an explicit false.
         */
        public static class SubscriptionEntity {
            private boolean subs_closed;

            public void setSubs_closed(boolean subs_closed) {
                this.subs_closed = subs_closed;
            }

            public boolean isSubs_closed() {
                return subs_closed;
            }
        }

        /**
         * Image and link are two independent strings; nothing checks that they are set together.
         */
        public static class SpsAdsEntity {
            private String img_url;
            private String ads_link;

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public void setAds_link(String ads_link) {
                this.ads_link = ads_link;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getAds_link() {
                return ads_link;
            }
        }

        /**
         * has_link is not tied to link_type or link_val. Setting it to false leaves any stored
         * link values in place, so readers should consult has_link before using them.
         */
        public static class SliderEntity {
            private String img;
            private boolean has_link;
            private String link_type;
            private String link_val;

            public void setImg(String img) {
                this.img = img;
            }

            public void setHas_link(boolean has_link) {
                this.has_link = has_link;
            }

            public void setLink_type(String link_type) {
                this.link_type = link_type;
            }

            public void setLink_val(String link_val) {
                this.link_val = link_val;
            }

            public String getImg() {
                return img;
            }

            public boolean isHas_link() {
                return has_link;
            }

            public String getLink_type() {
                return link_type;
            }

            public String getLink_val() {
                return link_val;
            }
        }

        /**
         * Groups a product list under type and type_id. Each ProductEntity also has its own
         * type_id field; the two are separate and this code never keeps them in step.
         */
        public static class ProductSliderEntity {
            private String type;
            private String type_id;
            private List<ProductEntity> product;

            public void setType_id(String type_id) {
                this.type_id = type_id;
            }

            public String getType_id() {
                return type_id;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setProduct(List<ProductEntity> product) {
                this.product = product;
            }

            public String getType() {
                return type;
            }

            public List<ProductEntity> getProduct() {
                return product;
            }

            /**
             * All price fields are Strings, so comparing or summing them means parsing first. None
             * of price, final_price or price_html is derived from another here.
             */
            public static class ProductEntity {
                private String product_id;
                private String type_id;
                private String name;
                private String final_price;
                private String price;
                private String price_html;
                private String image;
                /**
                 * Primitive, so it defaults to false when never set, the same as an explicit
                 * false.
                 */
                private boolean in_stock;
                private String created;
                /**
                 * Boxed Float, unlike in_stock, so it stays null when unset.
                 */
                private Float rating;
                private String final_disc;

                public String getFinal_disc() {
                    return final_disc;
                }

                public void setFinal_disc(String final_disc) {
                    this.final_disc = final_disc;
                }

                public void setProduct_id(String product_id) {
                    this.product_id = product_id;
                }

                public void setType_id(String type_id) {
                    this.type_id = type_id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setFinal_price(String final_price) {
                    this.final_price = final_price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setPrice_html(String price_html) {
                    this.price_html = price_html;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setIn_stock(boolean in_stock) {
                    this.in_stock = in_stock;
                }

                public void setCreated(String created) {
                    this.created = created;
                }

                public void setRating(Float rating) {
                    this.rating = rating;
                }

                public String getProduct_id() {
                    return product_id;
                }

                public String getType_id() {
                    return type_id;
                }

                public String getName() {
                    return name;
                }

                public String getFinal_price() {
                    return final_price;
                }

                public String getPrice() {
                    return price;
                }

                public String getPrice_html() {
                    return price_html;
                }

                public String getImage() {
                    return image;
                }

                public boolean isIn_stock() {
                    return in_stock;
                }

                public String getCreated() {
                    return created;
                }

                /**
                 * May return null. Unboxing it, as in float r = p.getRating(), throws
                 * NullPointerException in that case.
                 */
                public Float getRating() {
                    return rating;
                }
            }
        }

        /**
         * Same four fields and accessors as SliderEntity but a separate type. A SliderEntity
         * cannot be passed where a BannerEntity is expected, and edits to one class don't carry
         * over to the other.
         */
        public static class BannerEntity {
            private String img;
            private boolean has_link;
            private String link_type;
            private String link_val;

            public void setImg(String img) {
                this.img = img;
            }

            public void setHas_link(boolean has_link) {
                this.has_link = has_link;
            }

            public void setLink_type(String link_type) {
                this.link_type = link_type;
            }

            public void setLink_val(String link_val) {
                this.link_val = link_val;
            }

            public String getImg() {
                return img;
            }

            public boolean isHas_link() {
                return has_link;
            }

            public String getLink_type() {
                return link_type;
            }

            public String getLink_val() {
                return link_val;
            }
        }
    }

    /**
     * result is a primitive int that reads 0 when unset, while resultText is null in the same
     * case. This is a distinct type from Login_apiResponse.ReturnCodeEntity despite the identical
     * shape.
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

        public int getResult() {
            return result;
        }

        public String getResultText() {
            return resultText;
        }
    }
}
