/*
 * Holds a cart response whose Data lists cart items, totals, paging, warnings, contact data,
 * addresses, promo code, shipping companies and payment methods. Two checks read Data to decide
 * whether the cart may move on: one looks at item stock, mobile credibility and warnings, the
 * other at warnings only. Both expect data and its warning list to be set, and isAllItemsValid
 * also needs the item list.
 */
package com.solsatia.krafttopia.domain.models.responses;

import android.util.Log;

import com.solsatia.krafttopia.domain.models.beans.CartItemBean;
import com.solsatia.krafttopia.domain.models.beans.PaymentsMethod;
import com.solsatia.krafttopia.domain.models.beans.UserData;
import com.solsatia.krafttopia.domain.models.responses.CheckoutDataResponse.PromoCode;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Setter
@Getter
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class CartResponse extends BaseResponse {
    private Data data;
    @Setter
    @Getter
    @AllArgsConstructor
    @NoArgsConstructor
    public class Data {
        @SerializedName("list_items")
        private List<CartItemBean> listItems;
        private int item_count;
        private double subtotal;
        private Shipping shipping;
        @SerializedName("warnings")
        private List<Warning> warnings;
        private int page;
        private int total_pages;
        private UserData email;
        private UserData mobile;
        private double discount;
        @SerializedName("address")
        private List<Address> addresses;
        @SerializedName("promo_code")
        private PromoCode promoCode;
        @SerializedName("shipping_company")
        private List<ShippingCompany> shippingCompany;
        @SerializedName("payments_list")
        private List<PaymentsMethod> paymentMethods;

        /**
         * Takes the currency of the first cart item; with a null or empty item list it returns the
         * string "0".
         */
        public String getCurrency(){
            if (listItems != null && !listItems.isEmpty()) {
                return listItems.get(0).getCurrency();
            }
            return "0";
        }
    }


    /**
     * Starts true and can only turn false. An item with stock 0 fails, and an item in stock fails
     * when mobile is null or not credible, so with an empty item list the mobile is never checked.
     * Then any error warning fails unless its type is exactly "promocode". E.g. two items with
     * stock 3 and 0 and a credible mobile give false from the second item; one item in stock plus
     * only a promocode error gives true.
     */
    public Boolean isAllItemsValid(){
        boolean isItemsValid = true;
        for (int i=0;i<data.getListItems().size();i++){
            if (data.getListItems().get(i).getProduct().getPricing().getStock()==0){
                isItemsValid = false;
            }else if (data.getMobile() == null || !data.getMobile().getIs_credibility()){
                isItemsValid = false;

            }
        }
        for (int i=0;i<data.getWarnings().size();i++){
            if (data.getWarnings().get(i).isError() && !Objects.equals(data.getWarnings().get(i).type, "promocode")){
                isItemsValid = false;
            }
        }
        Log.d("TAG", "isAllItemsValid:mercer "+isItemsValid);
        return isItemsValid;
    }

    /**
     * Unlike isAllItemsValid, every error warning counts here, promo code errors included; with no
     * warnings it returns true.
     */
    public boolean isAddressValid(){
        boolean isAddressValid = true;
        for (int i=0;i<data.getWarnings().size();i++){
            if (data.getWarnings().get(i).isError()){
                isAddressValid = false;
            }
        }
        Log.d("TAG", "isAllItemsValid:mercer "+isAddressValid);
        return isAddressValid;
    }
}
