/*
 * Exposes a single address object as data, parsed straight into AddressBean rather than through a
 * nested Data wrapper.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.AddressBean;

public class AddressDetailsResponse extends BaseResponse {

    private AddressBean data;

    public void setData(AddressBean data) {
        this.data = data;
    }

    public AddressBean getData() {
        return data;
    }

}
