/*
 * Plain holder for a star score, a review count and a create flag, with setters and getters only;
 * it computes nothing.
 */
package com.solsatia.krafttopia.domain.models.beans;

public class Rating {
    private double starts;
    private int reviews;
    private boolean create;

    public void setCreate(boolean create) {
        this.create = create;
    }

    public void setReviews(int reviews) {
        this.reviews = reviews;
    }

    public void setStarts(double starts) {
        this.starts = starts;
    }

    public double getStarts() {
        return starts;
    }

    public int getReviews() {
        return reviews;
    }

    public boolean isCreate() {
        return create;
    }
}
