/*
 * Wraps a response whose data may carry a NeededDataBean verification object, and isDataNeeded
 * reports whether any of its flags is set.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.NeededDataBean;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class ChangeBirthDateResponse extends BaseResponse {
    private Data data;
    @Getter
    @Setter
    public class Data{
        private NeededDataBean verification;
    }

    public boolean isDataNeeded() {
        // False when data or verification is absent; otherwise true as soon as the email, gender
        // or birth date flag is set.
        return data != null && data.verification != null && (data.verification.isEmail() || data.verification.isGender() || data.verification.isBirth_date());
    }
}
