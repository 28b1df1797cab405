// Stand-in for the Paymob Accept SDK's payment screen (the vendor ships it only as a download): there is no payment service here, so every payment ends unpaid.
package com.paymob.acceptsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {
    /** Result codes the app reads: a missing extra, and a payment that was not made. */
    static final int MISSING_ARGUMENT = 2;
    static final int TRANSACTION_REJECTED = 4;

    private static final String[] REQUIRED_EXTRAS = {"payment_key", "three_d_secure_activity_title"};

    /**
     * Finishes at once: with the first missing required extra, else as a rejected transaction.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        for (String extra : REQUIRED_EXTRAS) {
            if (getIntent().getStringExtra(extra) == null) {
                setResult(MISSING_ARGUMENT, result.putExtra("missing_argument_value", extra));
                finish();
                return;
            }
        }
        setResult(TRANSACTION_REJECTED, result.putExtra("data.message", "Payment not made: no payment service in this build"));
        finish();
    }
}
