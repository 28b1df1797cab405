package com.solsatia.krafttopia.domain.models.responses;

import lombok.Getter;
import lombok.Setter;

/**
 * A cart or promo code message. status is "succeeded", "warning" or "error"; note is the text.
 */
@Getter
@Setter
public class Warning {
    private String id;
    private String status;
    private String note;
    /**
     * What the message is about, e.g. "promocode"; read directly by CartResponse.
     */
    public String type;

    public boolean isError() {
        return "error".equals(status);
    }

    public boolean isWarning() {
        return "warning".equals(status);
    }
}
