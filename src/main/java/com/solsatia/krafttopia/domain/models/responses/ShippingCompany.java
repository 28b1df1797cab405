package com.solsatia.krafttopia.domain.models.responses;

import lombok.Getter;
import lombok.Setter;

/**
 * A shipping company offered at checkout, or the one an order ships with. icon is an image URL.
 */
@Getter
@Setter
public class ShippingCompany {
    private String id;
    private String name;
    private String icon;
}
