/*
 * Holds an authentication result: the account case, basic profile info, a session with the auth
 * and tk values, and verification data saying which profile fields are still required. Data
 * combines these into two checks, whether the account is new and whether extra data is needed.
 * Session turns the raw auth value into a prefixed token string.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.NeededDataBean;
import com.solsatia.krafttopia.domain.models.beans.SendInfoBean;
import com.google.gson.annotations.SerializedName;

public class AuthResponse extends BaseResponse {

    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public class Data {


        /**
         * Any of these parts may be absent from the JSON and stay null. The helpers below guard
         * account and verification, but not the fields inside them.
         */
        private Account account;
        private Info info;
        private Session session;
        private NeededDataBean verification;
        private SendInfoBean verification_callback;

        public void setAccount(Account account) {
            this.account = account;
        }

        public void setInfo(Info info) {
            this.info = info;
        }

        public void setSession(Session session) {
            this.session = session;
        }

        public void setVerification(NeededDataBean verification) {
            this.verification = verification;
        }

        public void setVerification_callback(SendInfoBean verification_callback) {
            this.verification_callback = verification_callback;
        }

        public Session getSession() {
            return session;
        }

        public Info getInfo() {
            return info;
        }

        public SendInfoBean getVerification_callback() {
            return verification_callback;
        }

        public NeededDataBean getVerification() {
            return verification;
        }

        public Account getAccount() {
            return account;
        }

        public boolean isNew() {
            // Short-circuits to false when account is missing; otherwise it depends on the case
            // value, which must then be non-null.
            return account != null && account.isNew();
        }

        public boolean isDataNeeded() {
            // True when verification exists and at least one of the email, gender or birth date
            // flags is set; all three false gives false.
            return verification != null && (verification.isEmail() || verification.isGender() || verification.isBirth_date());
        }

        public class Account {

            /**
             * case is a Java keyword, so the JSON key is bound to accountCase through the
             * annotation.
             */
            @SerializedName("case")
            private String accountCase;

            public void setAccountCase(String accountCase) {
                this.accountCase = accountCase;
            }

            public String getAccountCase() {
                return accountCase;
            }

            public boolean isNew() {
                // Exact, case-sensitive match: only the string new gives true, and a null case
                // throws NullPointerException.
                return accountCase.equals("new");
            }
        }

        public class Info {

            private String profile;
            private String id;
            private String name;
            private String username;
            private int gender;

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setProfile(String profile) {
                this.profile = profile;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getUsername() {
                return username;
            }

            public String getProfile() {
                return profile;
            }

            public int getGender() {
                return gender;
            }

            /**
             * Returns 0 for every instance; no field feeds it.
             */
            public int getType() {
                return 0;
            }

        }

        public class Session {

            private String auth;
            /**
             * Read from the short JSON key tk.
             */
            @SerializedName("tk")
            private String fcmToken;

            public void setAuth(String auth) {
                this.auth = auth;
            }

            public void setFcmToken(String fcmToken) {
                this.fcmToken = fcmToken;
            }

            public String getAuth() {
                return auth;
            }

            public String getFcmToken() {
                return fcmToken;
            }

            public String getAuthToken() {
                // Prefixes the raw value, so auth abc123 becomes Token abc123, and a null auth
                // gives Token null.
                return String.format("Token %s", auth);
            }
        }

    }

}
