/*
 * Pairs a branch id with a single address string; the getters are written by hand while Lombok
 * supplies the setters, builder and constructors.
 */
package com.solsatia.krafttopia.domain.models.beans;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Builder
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class BranchBean2 {
    private String id;
    private String address;

    public String getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }
}
