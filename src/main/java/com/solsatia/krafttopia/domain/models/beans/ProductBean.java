/*
 * Holds one product as deserialized from JSON and adds display helpers on top of the raw fields.
 * The price, discount and stock helpers all read the nested pricing object, so it must be set
 * before any of them is called. Variations arrive in variations and are turned once into
 * orderedVariations by getVariationsLists, which moves entries out of variations.
 * orderedVariations is transient, so Gson neither reads nor writes it. Shop, ReturnStatus,
 * Customization and Delivery are inner (non-static) classes, so building one by hand needs an
 * enclosing ProductBean.
 */
package com.solsatia.krafttopia.domain.models.beans;

import com.solsatia.krafttopia.classes.utils.GeneralUtil;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lombok.NonNull;

public class ProductBean {
    private String id, title;
    private String category;
    private String description;
    /**
     * Built lazily by getVariationsLists; null means it has not been built yet.
     */
    private transient List<VariationsList> orderedVariations;
    private int quantity;
    private float evaluation;
    private int reviews;
    private String delivery;
    private String data_time;
    private String version;
    private String safe_delivery;
    private Customization customization;
    private Price pricing;
    private Shop shop;
    private List<String> images;
    /**
     * Protected, so subclasses can read or change the flag directly as well as through favorite()
     * and unFavorite().
     */
    protected boolean favorite;
    private List<VariationsList> variations;
    private ReturnStatus return_status;
    /**
     * Read from and written to the JSON key quantity_variation rather than the field name.
     */
    @SerializedName("quantity_variation")
    private boolean isVariationHasQuantity;
    private Rating rating;

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCustomization(Customization customization) {
        this.customization = customization;
    }

    public void setData_time(String data_time) {
        this.data_time = data_time;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEvaluation(float evaluation) {
        this.evaluation = evaluation;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * Whatever is set here is what getVariationsLists returns from then on; a non-null value is
     * returned as is, without rebuilding.
     */
    public void setOrderedVariations(List<VariationsList> orderedVariations) {
        this.orderedVariations = orderedVariations;
    }

    public void setPricing(Price pricing) {
        this.pricing = pricing;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRating(Rating rating) {
        this.rating = rating;
    }

    public void setReturn_status(ReturnStatus return_status) {
        this.return_status = return_status;
    }

    public void setReviews(int reviews) {
        this.reviews = reviews;
    }

    public void setSafe_delivery(String safe_delivery) {
        this.safe_delivery = safe_delivery;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVariationHasQuantity(boolean variationHasQuantity) {
        isVariationHasQuantity = variationHasQuantity;
    }

    public void setVariations(List<VariationsList> variations) {
        this.variations = variations;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public Customization getCustomization() {
        return customization;
    }

    public String getDelivery() {
        return delivery;
    }

    public String getSafe_delivery() {
        return safe_delivery;
    }

    public ReturnStatus getReturn_status() {
        return return_status;
    }

    public Price getPricing() {
        return pricing;
    }

    public List<String> getImages() {
        return images;
    }

    public Shop getShop() {
        return shop;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public List<VariationsList> getVariations() {
        return variations;
    }

    public List<VariationsList> getOrderedVariations() {
        return orderedVariations;
    }

    public int getQuantity() {
        return quantity;
    }

    public float getEvaluation() {
        return evaluation;
    }

    public int getReviews() {
        return reviews;
    }

    public Rating getRating() {
        return rating;
    }

    public String getData_time() {
        return data_time;
    }

    public String getVersion() {
        return version;
    }

    public boolean isVariationHasQuantity() {
        return isVariationHasQuantity;
    }

    /**
     * Sets only the listed fields; category, version, variations, rating, return status, safe
     * delivery and the quantity flag keep their defaults until a setter or deserialization fills
     * them.
     */
    public ProductBean(String id, String title, String description, int quantity, float evaluation, int reviews, String delivery, String data_time, boolean favorite, Shop shop, Customization customization, Price pricing, List<String> images) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.quantity = quantity;
        this.evaluation = evaluation;
        this.reviews = reviews;
        this.delivery = delivery;
        this.data_time = data_time;
        this.favorite = favorite;
        this.pricing = pricing;
        this.customization = customization;
        this.shop = shop;
        this.images = images;
    }

    /**
     * Gives the first image, or an empty string when the list is null or empty, so callers need no
     * null check.
     */
    public String getProductImage() {
        return images != null && !images.isEmpty() ? images.get(0) : "";
    }

    /**
     * Delegates to pricing, which must be non-null.
     */
    public int getDiscount() {
        return pricing.getDiscount();
    }

    /**
     * Passes the current price through GeneralUtil.numberFormat; getFormattedOldPrice does the
     * same for the old price, and both need pricing set.
     */
    public String getFormattedPrice() {
        return GeneralUtil.numberFormat(pricing.getPrice());
    }

    public String getFormattedOldPrice() {
        return GeneralUtil.numberFormat(pricing.getOld_price());
    }

    public boolean hasShop() {
        return shop != null;
    }

    /**
     * True only when the old price is strictly higher: old 120 with price 100 gives true, while
     * equal prices give false.
     */
    public boolean isDiscount() {
        return pricing.getOld_price() > pricing.getPrice();
    }

    /**
     * Only a stock of exactly 0 counts as out of stock; any other value, including a negative one,
     * does not.
     */
    public boolean isOutOfStock() {
        return pricing.getStock() == 0;
    }

    /**
     * Objects.equals lets a null version through without throwing and reports it as not new.
     */
    public boolean isNewVersion() {
        return Objects.equals(version, "new");
    }

    public void favorite() {
        favorite = true;
    }

    public void unFavorite() {
        favorite = false;
    }

    /**
     * Subtracts without a floor, so a quantity of 2 reduced by 3 leaves -1; callers must keep it
     * in range.
     */
    public void decreaseQuantity(int quantity) {
        this.quantity = this.quantity - quantity;
    }

    /**
     * Builds the ordered list on the first call only: the variation with index 0 goes first, then
     * the one with index 1, then every other entry in its original order. reorder removes the two
     * picked entries from variations, so that list is changed and a rebuild from it would not find
     * them again. Example: indexes [2, 0, 1, 3] give orderedVariations [0, 1, 2, 3] and leave
     * variations as [2, 3]. Later calls return the cached list, so later edits to variations do
     * not show.
     */
    public List<VariationsList> getVariationsLists() {
        if (orderedVariations == null) {
            orderedVariations = new ArrayList<>();
            VariationsList color = reorder(0);
            if (color != null)
                orderedVariations.add(color);
            VariationsList image = reorder(1);
            if (image != null)
                orderedVariations.add(image);
            orderedVariations.addAll(variations);
        }
        return orderedVariations;
    }

    /**
     * Removes and returns the first variation whose index matches, or null when none does. A
     * second entry with the same index stays in variations and ends up among the remaining
     * entries. variations must be non-null.
     */
    private VariationsList reorder(int index) {
        for (int i = 0; i < variations.size(); i++) {
            if (variations.get(i).getIndex() == index) {
                return variations.remove(i);
            }
        }
        return null;
    }

    /**
     * Inner (non-static) class, so each instance is tied to an enclosing ProductBean.
     */
    public class Shop {
        private String id;
        private String name;
        private String image;

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }

    public class ReturnStatus {
        private boolean status;
        private String note;
        private int days;
        private String policy;

        public void setDays(int days) {
            this.days = days;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public boolean isStatus() {
            return status;
        }

        public String getNote() {
            return note;
        }

        public int getDays() {
            return days;
        }
    }

    public class Customization {
        private boolean status;
        private String note;

        public void setNote(String note) {
            this.note = note;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public boolean isStatus() {
            return status;
        }

        public String getNote() {
            return note;
        }
    }

    public class Delivery {
        private String from, to;

        public void setFrom(String from) {
            this.from = from;
        }

        public void setTo(String to) {
            this.to = to;
        }

        public String getFrom() {
            return from;
        }

        public String getTo() {
            return to;
        }
    }
}
