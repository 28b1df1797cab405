package com.solsatia.krafttopia.domain.models.beans;

import lombok.Getter;
import lombok.Setter;

/**
 * The option a variation stands for. hexcode is set for colour options and may be null or empty
 * otherwise.
 */
@Getter
@Setter
public class Option {
    private String id;
    private String name;
    private String hexcode;
}
