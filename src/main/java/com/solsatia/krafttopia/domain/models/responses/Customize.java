/*
 * Plain holder for an image string and a note string, with generated getters and setters.
 */
package com.solsatia.krafttopia.domain.models.responses;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public  class Customize {
    private String image;
    private String note;
}
