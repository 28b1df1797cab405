/*
 * Holds one page of home feed items. The accessors reach straight into the private fields of the
 * static Data holder instead of returning Data itself.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.HomeBean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Setter;

@AllArgsConstructor
@Builder
@Setter
public class HomeResponse extends BaseResponse {
    private Data data;

    public List<HomeBean> getData() {
        return this.data.list_items;
    }

    /**
     * Runs each HomeBean's own init in list order. Like every accessor here, it reads data without
     * a null check, so it needs a populated response.
     */
    public void init() {
        for (int i = 0; i < data.list_items.size(); i++) {
            data.list_items.get(i).init();
        }
    }

    public int getPage() {
        return data.page;
    }

    public int getTotalPages() {
        return data.total_pages;
    }

    /**
     * Page 3 of 3 gives true and page 4 of 3 gives false.
     */
    public Boolean isPageInRange() {
        return data.page <= data.total_pages;
    }


    public static class Data {
        private List<HomeBean> list_items;
        private int page;
        private int total_pages;
    }
}
