/*
 * Models a response whose data holds a list of ContributorBean entries, which Gson maps from the
 * list_items key into the nested Data class.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.ContributorBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class ContributorsResponse extends BaseResponse {
    private Data data;
    @Setter
    @Getter
    public class Data{
        @SerializedName("list_items")
        private List<ContributorBean> listItems;
    }
}
