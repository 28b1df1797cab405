package com.solsatia.krafttopia.domain.models.responses;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The terms shown before deleting an account, read from a raw JSON file: a list of sections, each
 * a title and its description.
 */
@Getter
@Setter
public class TermsAndConditionsResponse extends BaseResponse {
    private List<Data> data;

    @Getter
    @Setter
    public static class Data {
        private String title;
        private String description;
    }
}
