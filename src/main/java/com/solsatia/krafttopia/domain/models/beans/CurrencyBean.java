package com.solsatia.krafttopia.domain.models.beans;

import lombok.Getter;
import lombok.Setter;

/**
 * A currency. code doubles as its id: it is what gets stored as the chosen currency.
 */
@Getter
@Setter
public class CurrencyBean {
    private String code;
    private String name;
    private String symbol;
}
