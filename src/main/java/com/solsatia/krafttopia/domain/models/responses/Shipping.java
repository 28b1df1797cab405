/*
 * Holds shipping details: an amount, a cod value as an int, and a free flag. amount and free are
 * boxed and public, so they can be null and can be assigned without the setters. cod is a
 * primitive and defaults to 0.
 */
package com.solsatia.krafttopia.domain.models.responses;

public class Shipping {
    public Double getAmount() {
        return amount;
    }

    public int getCod() {
        return cod;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCod(int cod) {
        this.cod = cod;
    }

    public Double amount;
    private int cod;

    public void setFree(Boolean free) {
        this.free = free;
    }

    public Boolean getFree() {
        return free;
    }

    public Boolean free;
}
