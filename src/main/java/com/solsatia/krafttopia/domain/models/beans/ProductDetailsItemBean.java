/*
 * Holds a title and subtitle pair with setters, getters and a Lombok builder; the two-argument
 * constructor matches the field order, which the class-level @Builder relies on.
 */
package com.solsatia.krafttopia.domain.models.beans;

import lombok.Builder;

@Builder
public class ProductDetailsItemBean {
    private String title;
    private String subTitle;

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ProductDetailsItemBean(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }

    public ProductDetailsItemBean() {
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
