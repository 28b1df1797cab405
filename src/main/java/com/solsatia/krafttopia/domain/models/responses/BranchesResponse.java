/*
 * Carries two separate branch lists under data: branches typed as BranchBean2 and list_items typed
 * as BranchBean. Each is filled from its own JSON key and returned as is.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.BranchBean;
import com.solsatia.krafttopia.domain.models.beans.BranchBean2;

import java.util.List;

public class BranchesResponse extends BaseResponse {

    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public class Data {

        /**
         * Either list stays null when its key is absent; nothing here merges or converts between
         * the two types.
         */
        private List<BranchBean2> branches;
        private List<BranchBean> list_items;

        public void setBranches(List<BranchBean2> branches) {
            this.branches = branches;
        }

        public void setList_items(List<BranchBean> list_items) {
            this.list_items = list_items;
        }

        public List<BranchBean2> getBranches() {
            return branches;
        }

        public List<BranchBean> getList_items() {
            return list_items;
        }
    }
}
