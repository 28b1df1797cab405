/*
 * Models a response whose data holds two lists of id, logo and title entries, read from the
 * all_business and all_marketing keys through the nested Data and ListItems classes. Each entry
 * also carries a local selection flag that reverseCheck flips.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class BusinessAndMarketingTypesResponse extends BaseResponse {
    private Data data;
    @Setter
    @Getter
    public class Data {
        @SerializedName("list_items")
        private ListItems listItems;
    }
    @Setter
    @Getter
    public class ListItems {
        @SerializedName("all_business")
        private List<IdNameResponse> allBusiness;
        @SerializedName("all_marketing")
        private List<IdNameResponse> allMarketing;
    }

    @Setter
    @Getter
    @Builder
    @AllArgsConstructor
    public static class IdNameResponse extends BaseResponse{
        private String id;
        private String logo;
        private String title;
        /**
         * Marked transient, so Gson neither reads nor writes it; it starts false for each parsed
         * entry and changes only through its setter or reverseCheck.
         */
        private transient boolean isChecked;

        public void reverseCheck() {
            isChecked = !isChecked;
        }
    }

}
