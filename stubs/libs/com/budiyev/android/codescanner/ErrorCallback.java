// Stand-in for code-scanner's ErrorCallback (not served by any registry): told when scanning fails.
package com.budiyev.android.codescanner;

public interface ErrorCallback {
    void onError(Throwable thrown);
}
