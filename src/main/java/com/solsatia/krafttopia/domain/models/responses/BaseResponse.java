/*
 * Supplies the status code and details text that each response type here inherits, plus an index
 * held only in memory.
 */
package com.solsatia.krafttopia.domain.models.responses;

public class BaseResponse {

    private String details;
    private int statusCode;
    /**
     * Transient, so Gson neither reads nor writes it; it stays 0 unless setIndex is called.
     */
    private transient int index;

    public void setDetails(String details) {
        this.details = details;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getDetails() {
        return details;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getIndex() {
        return index;
    }
}
