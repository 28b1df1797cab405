/*
 * Room row for a signed-in account in the accounts table, keyed by a non-null id and carrying a
 * name, an image, auth and FCM tokens and a gender code; Lombok adds getters, setters and a
 * builder.
 */
package com.solsatia.krafttopia.data.local.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Builder
@Entity(tableName = "accounts")
public class AccountBean {

    public AccountBean(@NonNull String id, String name, String image, String auth_token, String fcm_token, int gender) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.auth_token = auth_token;
        this.fcm_token = fcm_token;
        this.gender = gender;
    }

    public @NonNull
    @PrimaryKey
    String id;

    private String name;
    private String image;
    private String auth_token;
    private String fcm_token;
    private int gender;

    /**
     * Only gender code 1 reads as not male; 0 and every other value return true.
     */
    public boolean isMale() {
        return gender != 1;
    }
}
