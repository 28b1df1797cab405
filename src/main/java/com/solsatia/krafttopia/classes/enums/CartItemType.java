package com.solsatia.krafttopia.classes.enums;

/**
 * What a cart or order line stands for: a product opens the product page, an event the event page.
 */
public enum CartItemType {
    PRODUCT,
    EVENT
}
