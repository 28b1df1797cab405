// Stand-in for Firebase Auth (firebase-auth is not served by any registry): a sign-in service with no backend here, so nobody is signed in and every sign-in fails.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    /**
     * Null: no sign-in ever succeeds without the service.
     */
    public FirebaseUser getCurrentUser() {
        return null;
    }

    /**
     * Completes at once as failed, as a sign-in does when the service cannot be reached.
     */
    public Task<FirebaseUser> signInWithCredential(AuthCredential credential) {
        return Tasks.forException(new IllegalStateException(
                "No sign-in service in this build (" + credential.getProvider() + ")"));
    }
}
