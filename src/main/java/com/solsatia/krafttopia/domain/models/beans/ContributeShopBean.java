package com.solsatia.krafttopia.domain.models.beans;

import lombok.Getter;
import lombok.Setter;

/**
 * A shop that can be named as a kraft contributor. id is an int, so callers compare it with ==.
 */
@Getter
@Setter
public class ContributeShopBean {
    private int id;
    private String shop_name;
    private String image;
}
