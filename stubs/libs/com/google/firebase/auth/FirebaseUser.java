// Stand-in for Firebase Auth's FirebaseUser (firebase-auth is not served by any registry): the signed-in account's id, name and email.
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract String getDisplayName();

    public abstract String getEmail();
}
