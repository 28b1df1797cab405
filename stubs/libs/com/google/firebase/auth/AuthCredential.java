// Stand-in for Firebase Auth's AuthCredential (firebase-auth is not served by any registry): a provider and its token.
package com.google.firebase.auth;

public class AuthCredential {
    private final String provider;
    private final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }

    String getProvider() {
        return provider;
    }
}
