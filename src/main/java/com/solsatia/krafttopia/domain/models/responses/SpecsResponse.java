/*
 * Wraps a reply whose data holds a list of QuestionBean entries under the key list_views, bound by
 * the field's own name. The list stays null when that key is absent.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.QuestionBean;

import java.util.List;

public class SpecsResponse extends BaseResponse {

    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public class Data {
        private List<QuestionBean> list_views;

        public void setList_views(List<QuestionBean> list_views) {
            this.list_views = list_views;
        }

        public List<QuestionBean> getList_views() {
            return list_views;
        }
    }

}
