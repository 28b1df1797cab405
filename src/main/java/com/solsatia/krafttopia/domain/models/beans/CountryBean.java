package com.solsatia.krafttopia.domain.models.beans;

import lombok.Getter;
import lombok.Setter;

/**
 * A country a mobile number can belong to. key is the dialling code shown beside the number, and
 * min and max bound the number's length.
 */
@Getter
@Setter
public class CountryBean {
    private int id;
    private String name;
    private String key;
    private int min;
    private int max;
}
