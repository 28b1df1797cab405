/*
 * Holds three flags that default to true; each is-getter returns the negated flag, so an untouched
 * bean reports false.
 */
package com.solsatia.krafttopia.domain.models.beans;

import lombok.Setter;

@Setter
public class NeededDataBean {
    private boolean email = true, gender = true, birth_date = true;

    public boolean isEmail() {
        return !email;
    }

    public boolean isGender() {
        return !gender;
    }

    public boolean isBirth_date() {
        return !birth_date;
    }
}
