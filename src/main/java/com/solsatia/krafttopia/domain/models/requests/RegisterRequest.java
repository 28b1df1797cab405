package com.solsatia.krafttopia.domain.models.requests;

import lombok.Getter;
import lombok.Setter;

/**
 * What the sign-up steps collect, one screen per field, before the last step sends it. gender is
 * "0", "1" or "2" as a string; birth_date is the text the date screen shows.
 */
@Getter
@Setter
public class RegisterRequest {
    private String name;
    private String email;
    private String password;
    private String birth_date;
    private String gender;
}
