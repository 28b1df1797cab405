/*
 * Plain holder for two strings, image_note and notes, with generated getters and setters.
 */
package com.solsatia.krafttopia.domain.models.responses;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class CustomizedOrder {
    private String image_note;
    private String notes;
}
