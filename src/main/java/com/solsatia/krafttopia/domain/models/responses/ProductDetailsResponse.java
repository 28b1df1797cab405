/*
 * Wraps the product-details payload, whose data is a ProductBean subtype. Two helper models turn
 * stored flags into localized labels: DetailsList and ReturnStatus read their own fields and a
 * Context, and each flag picks one of two string resources. The caller must pass a Context that
 * can resolve those resources. All three nested classes are inner, not static, so each instance
 * belongs to an enclosing ProductDetailsResponse.
 */
package com.solsatia.krafttopia.domain.models.responses;

import android.content.Context;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.domain.models.beans.Price;
import com.solsatia.krafttopia.domain.models.beans.ProductBean;

import java.util.List;

public class ProductDetailsResponse extends BaseResponse {
    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public class Data extends ProductBean {

        /**
         * Forwards all thirteen arguments, unchanged and in the same order, to the ProductBean
         * constructor; Data adds no state of its own.
         */
        public Data(String id, String title, String description, int quantity, float evaluation, int reviews, String delivery, String data_time, boolean favorite, Shop shop, Customization customization, Price pricing, List<String> images) {
            super(id, title, description, quantity, evaluation, reviews, delivery, data_time, favorite, shop, customization, pricing, images);
        }
    }


    /**
     * Attribute block for a product. Length, width, height and weight are kept as strings, so any
     * unit or number format passes through from the source unchanged.
     */
    public class DetailsList {
        private String category_name;
        private boolean digital;
        private boolean handmade;
        private String height;
        private String length;
        private boolean materials;
        private String primary_color;
        private ReturnStatus return_status;
        private String weight;
        private String width;

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public void setDigital(boolean digital) {
            this.digital = digital;
        }

        public void setHandmade(boolean handmade) {
            this.handmade = handmade;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setLength(String length) {
            this.length = length;
        }

        public void setMaterials(boolean materials) {
            this.materials = materials;
        }

        public void setPrimary_color(String primary_color) {
            this.primary_color = primary_color;
        }

        public void setReturn_status(ReturnStatus return_status) {
            this.return_status = return_status;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getCategory_name() {
            return category_name;
        }

        public boolean isDigital() {
            return digital;
        }

        public boolean isHandmade() {
            return handmade;
        }

        public boolean isMaterials() {
            return materials;
        }

        public String getPrimary_color() {
            return primary_color;
        }

        public String getLength() {
            return length;
        }

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public ReturnStatus getReturn_status() {
            return return_status;
        }

        /**
         * Picks the label from the digital flag: true gives the digital resource, and false gives
         * the physical one, including the default when the flag was never set.
         */
        public String getStatus(Context context) {
            if (digital)
                return context.getString(R.string.digital);
            return context.getString(R.string.physical);

        }

        /**
         * Same two-way pick on handmade: the handmade resource when true, the manufactured
         * resource otherwise.
         */
        public String getManufacturingType(Context context) {
            if (handmade)
                return context.getString(R.string.handmade);
            return context.getString(R.string.manufactured);

        }

        /**
         * Two-way pick on materials: the materials resource when true, the final-product resource
         * otherwise.
         */
        public String getProductType(Context context) {
            if (materials)
                return context.getString(R.string.materials);
            return context.getString(R.string.final_product);

        }
    }

    /**
     * Return-policy data; status says whether returns are allowed and decides which branch
     * getTitle takes.
     */
    public class ReturnStatus {
        private String days;
        private String note;
        private String policy;
        private boolean status;

        public void setDays(String days) {
            this.days = days;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setPolicy(String policy) {
            this.policy = policy;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public boolean isStatus() {
            return status;
        }

        public String getDays() {
            return days;
        }

        public String getNote() {
            return note;
        }

        public String getPolicy() {
            return policy;
        }

        /**
         * When status is true, joins days and the localized suffix with one space; for example,
         * days "14" gives "14 " followed by the resource text, and a null days prints as "null".
         * When status is false, days is ignored and only the no-return resource is returned.
         */
        public String getTitle(Context context) {
            if (status)
                return String.format("%s %s", days, context.getString(R.string.days_free_return));

            return context.getString(R.string.no_return);

        }
    }
}
