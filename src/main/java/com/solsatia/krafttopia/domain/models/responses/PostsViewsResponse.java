/*
 * Maps a post-views list in which each item wraps a post and its own data_time. getListItems
 * flattens those items into a new list of PostBean, copying each wrapper's data_time onto its post
 * first.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.PostBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PostsViewsResponse extends BaseResponse {
    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public class Data {
        @SerializedName("list_items")
        private List<Response> listItems;

        public void setListItems(List<Response> listItems) {
            this.listItems = listItems;
        }

        /**
         * Builds a fresh list on every call, in the original item order. It sets data_time on the
         * same PostBean objects stored in the items, so those posts keep the change after the
         * call.
         */
        public List<PostBean> getListItems() {
            List<PostBean> list = new ArrayList<>();
            for (Response response : listItems) {
                response.getPost().setData_time(response.getData_time());
                list.add(response.getPost());
            }
            return list;
        }
    }

    public class Response extends BaseResponse {
        private String data_time;
        private PostBean post;

        public void setData_time(String data_time) {
            this.data_time = data_time;
        }

        public void setPost(PostBean post) {
            this.post = post;
        }

        public PostBean getPost() {
            return post;
        }

        public String getData_time() {
            return data_time;
        }
    }
}
