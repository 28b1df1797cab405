package com.solsatia.krafttopia.domain.models.beans;

import lombok.Getter;
import lombok.Setter;

/**
 * A product that can be tagged on a kraft, and the linked product a kraft carries. shop_profile
 * is the shop's image URL.
 */
@Getter
@Setter
public class TagProductBean {
    private int id;
    private String title;
    private String image;
    private double price;
    private String shop_name;
    private String shop_profile;
}
