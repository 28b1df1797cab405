package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.requests.SendUserContactsRequest;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The contacts synced to the server; listItems may be null.
 */
@Getter
@Setter
public class ContactsResponse extends BaseResponse {
    private Data data;

    @Getter
    @Setter
    public class Data {
        @SerializedName("list_items")
        private List<Contact> listItems;

        /**
         * A synced contact: the same name and mobile pair the app sends up.
         */
        public class Contact extends SendUserContactsRequest.Contact {
            public Contact(String name, String mobile) {
                super(name, mobile);
            }
        }
    }
}
