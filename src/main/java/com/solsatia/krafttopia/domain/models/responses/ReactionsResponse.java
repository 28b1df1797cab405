/*
 * Wraps a reply whose data holds a list of Reaction items. The JSON key list_items is mapped onto
 * the listItems field by the Gson SerializedName annotation, so the key is not read under the
 * field's own name.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.Reaction;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReactionsResponse extends BaseResponse {

    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public class Data {

        @SerializedName("list_items")
        private List<Reaction> listItems;

        public void setListItems(List<Reaction> listItems) {
            this.listItems = listItems;
        }

        public List<Reaction> getListItems() {
            return listItems;
        }


    }

}
