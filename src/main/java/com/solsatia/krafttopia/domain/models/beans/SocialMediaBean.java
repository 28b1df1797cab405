/*
 * Plain holder for one social-media account entry: an id, a numeric account type and the account
 * name, set and read through accessors with no logic of their own.
 */
package com.solsatia.krafttopia.domain.models.beans;

public class SocialMediaBean {
    private String id;
    /**
     * A primitive int, so it reads 0 when never set rather than null.
     */
    private int type_account;
    private String name_account;

    public void setId(String id) {
        this.id = id;
    }

    public void setName_account(String name_account) {
        this.name_account = name_account;
    }

    public void setType_account(int type_account) {
        this.type_account = type_account;
    }

    public String getId() {
        return id;
    }

    public int getType_account() {
        return type_account;
    }

    public String getName_account() {
        return name_account;
    }
}
