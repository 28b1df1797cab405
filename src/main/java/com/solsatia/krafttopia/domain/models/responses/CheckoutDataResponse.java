/*
 * Models the checkout data response, whose Data carries products, payment and shipping lists,
 * charges, subtotal, address, mobile, email and promo code. It also derives views from these
 * fields. The two payment getters split payments_list by its installment flag and keep each result
 * in a transient field from the first call on, so later changes to payments_list are not seen.
 * PromoCode and PromoCodeMessage hold the promo code state and its status messages, and
 * CartResponse uses PromoCode too.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.AddressBean;
import com.solsatia.krafttopia.domain.models.beans.CartItemBean;
import com.solsatia.krafttopia.domain.models.beans.EmailBean;
import com.solsatia.krafttopia.domain.models.beans.PaymentsMethod;
import com.solsatia.krafttopia.domain.models.beans.PhoneBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@Getter
@Setter
public class CheckoutDataResponse extends BaseResponse {


    private Data data;

    @Getter
    @Setter
    public class Data{
        private float cod;

        @SerializedName("products_list")
        private List<CartItemBean> products;

        private List<PaymentsMethod> payments_list;
        private List<PaymentsMethod> shipping_list;
        private float shipping_charges;

        private float subtotal;

        private AddressBean address;
        private PhoneBean mobile;
        private EmailBean email;
        private PromoCode promo_code;

        /**
         * Both are transient, so Gson skips them; they stay null after parsing until the matching
         * getter builds them.
         */
        private transient List<PaymentsMethod> installmentPayments;
        private transient List<PaymentsMethod> directPaymentsMethods;


        /**
         * On the first call, builds the list of payments_list entries whose installment flag is
         * false, keeping their order; later calls return that same list object. payments_list must
         * be non-null on that first call. E.g. entries card, plan and wallet with only plan
         * flagged yield card and wallet.
         */
        public List<PaymentsMethod> getDirectPaymentsMethods() {
            if (directPaymentsMethods == null){
                directPaymentsMethods = new ArrayList<>();
                for (int i=0;i<payments_list.size();i++){
                    if (!payments_list.get(i).isInstallment()){
                        directPaymentsMethods.add(payments_list.get(i));
                    }
                }
            }
            return directPaymentsMethods;
        }

        /**
         * Mirrors getDirectPaymentsMethods but keeps only installment entries, so the two lists
         * together split payments_list with no entry in both.
         */
        public List<PaymentsMethod> getInstallmentPaymentsMethods() {
            if (installmentPayments == null){
                installmentPayments = new ArrayList<>();
                for (int i=0;i<payments_list.size();i++){
                    if (payments_list.get(i).isInstallment()){
                        installmentPayments.add(payments_list.get(i));
                    }
                }
            }
            return installmentPayments;
        }
        /**
         * Reads mobile without a null check, so it needs hasMobile to be true first.
         */
        public String getFormattedMobile() {
            return mobile.getMobile();
        }

        /**
         * True only when a mobile object was parsed and it reports that it exists.
         */
        public boolean hasMobile() {
            return mobile != null && mobile.isExist();
        }

        public boolean hasEmail() {
            return email != null && email.isExist();
        }

        public boolean hasAddress() {
            return address != null;
        }


        /**
         * Currency of the first product, or "EGP" when the product list is null or empty;
         * CartResponse.Data falls back to "0" instead.
         */
        public String getCurrency(){
            return products != null && !products.isEmpty() ? products.get(0).getCurrency() : "EGP";
        }

        /**
         * Needs address, mobile and email all present and both contact beans credible; the exist
         * flags used by hasMobile and hasEmail play no part here.
         */
        public boolean isPlaceYourOrderEnabled() {
            return address != null && mobile != null && email != null && mobile.isCredibility() && email.isCredibility();
        }
    }

    /**
     * Promo code state with code, type, value, a list of messages and a status flag, exposed
     * through written-out getters and setters.
     */
    public class PromoCode {
        private String code;
        private String type;
        private float value;
        private List<PromoCodeMessage> msg;
        private boolean status;

        public void setCode(String code) {
            this.code = code;
        }

        public void setMsg(List<PromoCodeMessage> msg) {
            this.msg = msg;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(float value) {
            this.value = value;
        }

        public boolean isStatus() {
            return status;
        }

        public String getCode() {
            return code;
        }

        public String getType() {
            return type;
        }

        public List<PromoCodeMessage> getMsg() {
            return msg;
        }

        public float getValue() {
            return value;
        }
    }

    /**
     * One promo code message. The three checks below compare status with exact, case-sensitive
     * strings, so a null status throws and any other value makes all three false.
     */
    public static class PromoCodeMessage {
        private String status;

        private String msg;

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }

        public boolean isSucceeded() {
            return status.equals("succeeded");
        }

        public boolean isWarning(){
            return status.equals("warning");
        }

        public boolean isError(){
            return status.equals("error");
        }
    }
}
