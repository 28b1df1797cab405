package com.solsatia.krafttopia.domain.models.beans;

import lombok.Getter;
import lombok.Setter;

/**
 * A filter colour. code is a "#RRGGBB" string that goes straight to Color.parseColor.
 */
@Getter
@Setter
public class ColorBean {
    private String id;
    private String name;
    private String code;
}
