// Stand-in for Firebase Auth (firebase-auth is not served by any registry): a sign-in service with no backend here; it answers with the provider account a test hands it, else every sign-in fails.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    /**
     * The account the provider answers with (set by a test, as a user signing in at the provider
     * would); null: the service can't be reached.
     */
    public static FirebaseUser providerAccount;

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    /**
     * The account of the last successful sign-in, or null.
     */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Completes at once: with the provider's account when there is one, else as failed, as a
     * sign-in does when the service cannot be reached.
     */
    public Task<FirebaseUser> signInWithCredential(AuthCredential credential) {
        if (providerAccount != null) {
            currentUser = providerAccount;
            return Tasks.forResult(providerAccount);
        }
        return Tasks.forException(new IllegalStateException(
                "No sign-in service in this build (" + credential.getProvider() + ")"));
    }
}
