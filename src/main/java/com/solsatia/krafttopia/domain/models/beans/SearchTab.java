package com.solsatia.krafttopia.domain.models.beans;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A search tab. Tabs are told apart by title, and image is a drawable resource id.
 */
@Getter
@AllArgsConstructor
public class SearchTab {
    private String title;
    private int image;
}
