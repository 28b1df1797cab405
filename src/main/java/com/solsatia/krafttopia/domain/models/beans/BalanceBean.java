/*
 * Carries an account balance and its currency, both as text, with Lombok-made accessors, builder
 * and constructors.
 */
package com.solsatia.krafttopia.domain.models.beans;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class BalanceBean {
    private String balance;
    private String currency;
}
