package com.solsatia.krafttopia.domain.models.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The languages the app offers. code is compared with the stored language, e.g. "en" or "ar".
 */
@Getter
@Setter
public class LanguageResponse extends BaseResponse {
    private Data data;

    @Getter
    @Setter
    public class Data {
        @SerializedName("list_items")
        private List<ListItem> listItems;

        @Getter
        @Setter
        public class ListItem {
            private String name;
            private String code;
        }
    }
}
