package com.solsatia.krafttopia.domain.models.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The shop categories the find-shops filter offers.
 */
@Getter
@Setter
public class CategoriesFilterResponse extends BaseResponse {
    private Data data;

    @Getter
    @Setter
    public class Data {
        @SerializedName("list_items")
        private List<ListItem> listItems;

        @Getter
        @Setter
        public class ListItem {
            private String id;
            private String title;
        }
    }
}
