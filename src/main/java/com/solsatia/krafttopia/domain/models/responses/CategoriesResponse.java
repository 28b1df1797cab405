/*
 * Models a paged categories response whose Data has a title, a CategoryBean list and paging
 * numbers, plus a nested Data of the same class.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.CategoryBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class CategoriesResponse extends BaseResponse {
    private Data data;
    @Setter
    @Getter
    public class Data {

        /**
         * Nested object of the same class; isLastPage takes both paging numbers from here.
         */
        private Data data;
        private String title;
        @SerializedName("list_items")
        private List<CategoryBean> listItems;
        private int page;
        private int total_pages;

        // Paging state is read from the nested data object
        public boolean isLastPage() {
            // Page 3 of 3 or page 4 of 3 gives true, page 2 of 3 gives false; the nested data must
            // be non-null.
            return data.total_pages <= data.page;
        }
    }
}
