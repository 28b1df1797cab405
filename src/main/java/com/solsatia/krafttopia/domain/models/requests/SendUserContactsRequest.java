/*
 * Packages a list of name and mobile pairs for sending in three levels: a Contact per entry, a
 * RequestInfo holding the list, and the outer request holding that RequestInfo under request_info.
 * Each level has its own builder. Callers build the Contacts first, collect them in a List, wrap
 * it with RequestInfo.builder() and finally pass the result to SendUserContactsRequest.builder().
 * Values are stored by reference with no checks, and of the three classes only Contact overrides
 * toString.
 */
package com.solsatia.krafttopia.domain.models.requests;

import java.util.List;

public class SendUserContactsRequest {
    private RequestInfo request_info;

    public void setRequest_info(RequestInfo request_info) {
        this.request_info = request_info;
    }

    public static SendUserContactsRequestBuilder builder() {
        return new SendUserContactsRequestBuilder();
    }

    public static class SendUserContactsRequestBuilder {
        private RequestInfo request_info;

        SendUserContactsRequestBuilder() {
        }

        public SendUserContactsRequest build() {
            return new SendUserContactsRequest(this.request_info);
        }

        public SendUserContactsRequestBuilder request_info(final RequestInfo request_info) {
            this.request_info = request_info;
            return this;
        }

        @Override
        public String toString() {
            // RequestInfo has no toString of its own, so this prints its class name and hash
            // rather than the contacts.
            return "SendUserContactsRequest.SendUserContactsRequestBuilder(request_info=" + this.request_info + ")";
        }
    }

    /**
     * Keeps the given RequestInfo as is. A null value is accepted and is returned unchanged by
     * getRequest_info.
     */
    public SendUserContactsRequest(RequestInfo request_info) {
        this.request_info = request_info;
    }

    public RequestInfo getRequest_info() {
        return request_info;
    }

    public static class RequestInfo {
        private List<Contact> contacts;

        public void setContacts(List<Contact> contacts) {
            this.contacts = contacts;
        }

        public static RequestInfoBuilder builder() {
            return new RequestInfoBuilder();
        }

        public static class RequestInfoBuilder {
            private List<Contact> contacts;

            RequestInfoBuilder() {
            }

            public RequestInfo build() {
                return new RequestInfo(this.contacts);
            }

            public RequestInfoBuilder contacts(final List<Contact> contacts) {
                this.contacts = contacts;
                return this;
            }

            @Override
            public String toString() {
                // The contacts list prints each element through Contact.toString, so the output
                // shows readable name and mobile pairs in list order.
                return "SendUserContactsRequest.RequestInfo.RequestInfoBuilder(contacts=" + this.contacts + ")";
            }
        }

        public RequestInfo(List<Contact> contacts) {
            this.contacts = contacts;
        }

        public List<Contact> getContacts() {
            return contacts;
        }
    }

    /**
     * One contact entry. name and mobile are plain strings kept exactly as given, and nothing here
     * formats or validates the number.
     */
    public static class Contact {
        private String name;
        private String mobile;

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static ContactBuilder builder() {
            return new ContactBuilder();
        }

        public static class ContactBuilder {
            private String name;
            private String mobile;

            ContactBuilder() {
            }

            public Contact build() {
                return new Contact(this.name, this.mobile);
            }

            public ContactBuilder mobile(final String mobile) {
                this.mobile = mobile;
                return this;
            }

            public ContactBuilder name(final String name) {
                this.name = name;
                return this;
            }

            @Override
            public String toString() {
                return "SendUserContactsRequest.Contact.ContactBuilder(name=" + this.name + ", mobile=" + this.mobile + ")";
            }
        }

        public Contact(String name, String mobile) {
            this.name = name;
            this.mobile = mobile;
        }

        /**
         * Prints name and mobile through the getters exactly as stored, with a missing value shown
         * as the word null.
         */
        @Override
        public String toString() {
            return "SendUserContactsRequest.Contact(name=" + this.getName() + ", mobile=" + this.getMobile() + ")";
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
