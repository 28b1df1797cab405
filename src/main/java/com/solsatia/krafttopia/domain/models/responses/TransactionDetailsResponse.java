/*
 * Wraps a single Transaction as the reply's data, stored and returned unchanged, with no nested
 * Data holder.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.Transaction;

public class TransactionDetailsResponse extends BaseResponse {
    private Transaction data;

    public void setData(Transaction data) {
        this.data = data;
    }

    public Transaction getData() {
        return data;
    }
}
