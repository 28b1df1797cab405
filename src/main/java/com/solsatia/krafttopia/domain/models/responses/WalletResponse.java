/*
 * Models a wallet reply. Data carries the balance, frozen balance and currency as strings, recent
 * transactions, shop or user info, and a WalletStatus with limits, a ratio and a password state.
 * Data treats the wallet as a shop's when a shop info container is present, and it turns its two
 * amounts into BalanceBean rows. WalletStatus reads the password state string and computes a
 * charged total from the ratio.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.BalanceBean;
import com.solsatia.krafttopia.domain.models.beans.InfoContainerBean;
import com.solsatia.krafttopia.domain.models.beans.Transaction;

import java.util.ArrayList;
import java.util.List;

public class WalletResponse extends BaseResponse {
    private Data data;

    public void setData(final Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public class Data {
        /**
         * Amounts stay strings and reach BalanceBean unparsed in getBalances.
         */
        private String amount;
        private String currency;
        private String frozen_balance;
        private String id;
        private List<Transaction> last_transactions;
        private InfoContainerBean shop_info_container;
        private InfoContainerBean user_info_container;
        private WalletStatus wallet_status;

        public void setAmount(final String amount) {
            this.amount = amount;
        }

        public void setCurrency(final String currency) {
            this.currency = currency;
        }

        public void setFrozen_balance(final String frozen_balance) {
            this.frozen_balance = frozen_balance;
        }

        public void setId(final String id) {
            this.id = id;
        }

        public void setLast_transactions(final List<Transaction> last_transactions) {
            this.last_transactions = last_transactions;
        }

        public void setShop_info_container(final InfoContainerBean shop_info_container) {
            this.shop_info_container = shop_info_container;
        }

        public void setUser_info_container(final InfoContainerBean user_info_container) {
            this.user_info_container = user_info_container;
        }

        public void setWallet_status(final WalletStatus wallet_status) {
            this.wallet_status = wallet_status;
        }

        public String getId() {
            return id;
        }

        public String getAmount() {
            return amount;
        }

        public String getFrozen_balance() {
            return frozen_balance;
        }

        public String getCurrency() {
            return currency;
        }

        public WalletStatus getWallet_status() {
            return wallet_status;
        }

        public InfoContainerBean getUser_info_container() {
            return user_info_container;
        }

        public InfoContainerBean getShop_info_container() {
            return shop_info_container;
        }

        public List<Transaction> getLast_transactions() {
            return last_transactions;
        }

        /**
         * A wallet counts as a shop's as soon as shop_info_container is non-null, whatever
         * user_info_container holds.
         */
        public boolean isShop() {
            return shop_info_container != null;
        }

        /**
         * Shop info wins when present; otherwise the user container is returned, which is null if
         * the reply had neither.
         */
        public InfoContainerBean getInfoContainer() {
            if (isShop()) return shop_info_container;
            else return user_info_container;
        }
        /**
         * Always returns two entries in a fixed order: the available amount first, then the frozen
         * balance. Both are tagged with the one wallet currency, and each value goes to the
         * builder unchanged.
         */
        public List<BalanceBean> getBalances(){
            List<BalanceBean>balanceBeans = new ArrayList<>();
            balanceBeans.add(
                    BalanceBean.builder()
                    .balance(amount)
                    .currency(currency)
                    .build()
            );
            balanceBeans.add(
                    BalanceBean.builder()
                            .balance(frozen_balance)
                            .currency(currency)
                            .build()
            );
            return balanceBeans;
        }
    }

    /**
     * Holds the wallet's rules: a blocked flag, minimum and maximum values, a ratio used as a
     * percentage in getAmountToPay, and a password state string.
     */
    public class WalletStatus {
        private boolean blocked;
        private String currency;
        private boolean is_active;
        private double maximum;
        private double minimum;
        private boolean mobile_status;
        private String password_status;
        private double ratio;

        public void setBlocked(final boolean blocked) {
            this.blocked = blocked;
        }

        public void setCurrency(final String currency) {
            this.currency = currency;
        }

        public void setMaximum(final double maximum) {
            this.maximum = maximum;
        }

        public void setMinimum(final double minimum) {
            this.minimum = minimum;
        }

        public void setMobile_status(final boolean mobile_status) {
            this.mobile_status = mobile_status;
        }

        public void setPassword_status(final String password_status) {
            this.password_status = password_status;
        }

        public void setRatio(final double ratio) {
            this.ratio = ratio;
        }

        public void set_active(final boolean is_active) {
            this.is_active = is_active;
        }

        public String getPassword_status() {
            return password_status;
        }

        public boolean isMobile_status() {
            return mobile_status;
        }

        public boolean is_active() {
            return is_active;
        }

        public boolean isBlocked() {
            return blocked;
        }

        public String getCurrency() {
            return currency;
        }

        public double getRatio() {
            return ratio;
        }

        public double getMaximum() {
            return maximum;
        }

        public double getMinimum() {
            return minimum;
        }

        /**
         * True only for the exact string "not_set"; password_status must be non-null here because
         * equals is called on it.
         */
        public boolean isPasswordNeeded() {
            return password_status.equals("not_set");
        }

        /**
         * Same check for the exact string "incorrect"; any other value, "not_set" included, gives
         * false.
         */
        public boolean isNotCorrectPassword() {
            return password_status.equals("incorrect");
        }

        /**
         * Adds ratio percent of the amount to the amount itself and appends the currency. Example:
         * rechargeAmount "50", ratio 10, currency "USD" gives 50 * 0.1 + 50 = 55.0, formatted as
         * "55.0 USD". A string Double.parseDouble cannot read throws NumberFormatException.
         */
        public String getAmountToPay(String rechargeAmount) {
            return String.format("%s %s", Double.parseDouble(rechargeAmount) * (ratio / 100) + Double.parseDouble(rechargeAmount), currency);
        }
    }
}
