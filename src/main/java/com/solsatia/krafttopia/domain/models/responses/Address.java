package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.AddressBean;

import lombok.Getter;
import lombok.Setter;

/**
 * An address row of the addresses list and the cart: an AddressBean with its title, the
 * receiver's name, the address line and whether it is the primary one. address may be null, and
 * the list then shows the combined address.
 */
@Getter
@Setter
public class Address extends AddressBean {
    private String title;
    private String name;
    private String address;
    private boolean primary;
}
