package com.solsatia.krafttopia.domain.models.beans;

import lombok.Getter;
import lombok.Setter;

/**
 * An id and a name, both kept as the strings the server sends. PlaceBean builds on it.
 */
@Getter
@Setter
public class IdName {
    private String id;
    private String name;
}
