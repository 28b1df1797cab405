/*
 * Models a response whose data holds CurrencyBean entries from list_items; the list starts null
 * and stays null when the key is missing.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.CurrencyBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class CurrenciesResponse extends BaseResponse {
    private Data data;

    @Setter
    @Getter
    public class Data{
        @SerializedName("list_items")
        private List<CurrencyBean> listItems = null;
    }
}
