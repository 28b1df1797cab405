/*
 * Holds one review: a string id, comment text, a float rating, a date-time kept as raw text and an
 * InteractionBean, each exposed through a plain setter and getter. Nothing here bounds the rating
 * or parses data_time, so both reach callers exactly as received.
 */
package com.solsatia.krafttopia.domain.models.beans;

public class ReviewInfo {

    private String id;
    private String comment;
    private float rating;
    private String data_time;
    private InteractionBean interactions;

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setData_time(String data_time) {
        this.data_time = data_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInteractions(InteractionBean interactions) {
        this.interactions = interactions;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getId() {
        return id;
    }

    public String getComment() {
        return comment;
    }

    public float getRating() {
        return rating;
    }

    public String getData_time() {
        return data_time;
    }

    public InteractionBean getInteractions() {
        return interactions;
    }
}
