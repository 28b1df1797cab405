// Stand-in for the Paymob Accept SDK's 3-D Secure screen (the vendor ships it only as a download): no verification can happen here, so it closes at once.
package com.paymob.acceptsdk;

import android.app.Activity;
import android.os.Bundle;

public class ThreeDSecureWebViewActivty extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
