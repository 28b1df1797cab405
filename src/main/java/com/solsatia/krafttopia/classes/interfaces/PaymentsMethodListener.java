package com.solsatia.krafttopia.classes.interfaces;

import com.solsatia.krafttopia.domain.models.beans.PaymentsMethod;

/**
 * Told which payment method the user picked.
 */
public interface PaymentsMethodListener {
    void onPaymentMethodClicked(PaymentsMethod paymentsMethod);
}
