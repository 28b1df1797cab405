package com.solsatia.krafttopia.domain.models.beans;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * A product category. The adapters build a parent entry with builder().id().name(), so image may
 * stay null.
 */
@Getter
@Setter
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class CategoryBean {
    private String id;
    private String name;
    private String image;
}
