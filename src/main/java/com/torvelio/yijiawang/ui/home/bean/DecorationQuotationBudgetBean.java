/*
 * Holds a decoration quotation result as a wrapper around one nested offer.
 * DecorationQuotationBudgetModel requests it, and the presenter passes it unchanged to the view.
 * The offer keeps house info and three costs as strings, so a reader must parse the costs before
 * doing any arithmetic with them.
 */
package com.torvelio.yijiawang.ui.home.bean;

public class DecorationQuotationBudgetBean {

    /**
     * Stays null until setOffer is called, and getOffer returns null until then.
     */
    private OfferBean offer;

    public OfferBean getOffer() {
        return offer;
    }

    public void setOffer(OfferBean offer) {
        this.offer = offer;
    }

    public static class OfferBean {

        private String house_info;
        private String labour_cost;
        private String material_cost;
        private String all_cost;

        public String getHouse_info() {
            return house_info;
        }

        public void setHouse_info(String house_info) {
            this.house_info = house_info;
        }

        public String getLabour_cost() {
            return labour_cost;
        }

        public void setLabour_cost(String labour_cost) {
            this.labour_cost = labour_cost;
        }

        public String getMaterial_cost() {
            return material_cost;
        }

        public void setMaterial_cost(String material_cost) {
            this.material_cost = material_cost;
        }

        public String getAll_cost() {
            return all_cost;
        }

        public void setAll_cost(String all_cost) {
            this.all_cost = all_cost;
        }
    }

}
