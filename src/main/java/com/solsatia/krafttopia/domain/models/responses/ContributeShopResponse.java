/*
 * Models a paged response whose data holds ContributeShopBean entries and a total page count; no
 * SerializedName is used, so the field names are the JSON keys.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.ContributeShopBean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class ContributeShopResponse extends BaseResponse {
    private Data data;
    @Setter
    @Getter
    public class Data{
        private List<ContributeShopBean> list_items;
        private int total_pages;
    }
}
