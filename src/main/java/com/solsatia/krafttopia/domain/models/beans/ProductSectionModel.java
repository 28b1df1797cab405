package com.solsatia.krafttopia.domain.models.beans;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

/**
 * A shop section name in the products filter, with whether it is the selected one.
 */
@Getter
@Setter
@AllArgsConstructor
public class ProductSectionModel {
    private String name;
    private boolean selected;
}
