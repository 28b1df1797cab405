package com.solsatia.krafttopia.domain.models.beans;

import android.content.Context;

import com.solsatia.krafttopia.R;

import lombok.Getter;
import lombok.Setter;

/**
 * One wallet transaction. status is what it was (transfer, gift, order, refund or received) and
 * type its direction (withdraw or deposit); the new wallet list throws on any other value. amount
 * is a numeric string. time and data_time are display dates in "MM/dd/yyyy, hh:mm aa".
 */
@Getter
@Setter
public class Transaction {
    private String id;
    private String status;
    private String type;
    private String title;
    private String time;
    private String data_time;
    private String amount;
    private String currency;
    private ItemType item_type;

    /**
     * An unknown status is shown as it came.
     */
    public String getStatusLabel(Context context) {
        if (status == null) return "";
        switch (status) {
            case "transfer":
                return context.getString(R.string.transfer);
            case "gift":
                return context.getString(R.string.transaction_status_gift);
            case "order":
                return context.getString(R.string.transaction_status_order);
            case "refund":
                return context.getString(R.string.transaction_status_refund);
            case "received":
                return context.getString(R.string.transaction_status_received);
        }
        return status;
    }

    /**
     * What the transaction points at. type is "order" (id and PublicID are the order's), or
     * "transfer" / "user_transfer" for a transfer with a shop or a user (id and name are the other
     * wallet owner's).
     */
    @Getter
    @Setter
    public class ItemType {
        private String type;
        private String id;
        private String PublicID;
        private String name;

        public boolean isOrder() {
            return "order".equals(type);
        }

        public boolean isTransfer() {
            return "transfer".equals(type) || isUserTransfer();
        }

        public boolean isUserTransfer() {
            return "user_transfer".equals(type);
        }
    }
}
