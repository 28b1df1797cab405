// Stand-in for code-scanner's DecodeCallback (not served by any registry): told the text of a decoded code.
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(Result result);
}
