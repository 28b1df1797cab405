/*
 * Models one page of comments: the nested Data holds CommentBean entries from list_items and the
 * total_pages count, with no field for the current page.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.CommentBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class CommentsResponse extends BaseResponse {

    private Data data;

    @Setter
    @Getter
    public class Data{
        @SerializedName("list_items")
        private List<CommentBean> listItems;
        private int total_pages;
    }
}
