/*
 * Holds one payment option's fields, which callers fill through the setters, and derives its
 * display text and type from them. The amount is kept as text and parsed each time it is read,
 * both by the numeric getter and by the display name. The type checks compare the id against fixed
 * codes, and the hidden-wallet check reuses the wallet check.
 */
package com.solsatia.krafttopia.domain.models.beans;

import com.solsatia.krafttopia.classes.utils.GeneralUtil;

public class PaymentsMethod {


    private int index;
    private String id;
    private String name;
    private String icon;
    private boolean installment;
    private int tax;
    private String currency;
    /**
     * Raw amount text, which may be null or not a number; the getters below handle both cases.
     */
    private String value;

    public void setCurrency(final String currency) {
        this.currency = currency;
    }

    public void setIcon(final String icon) {
        this.icon = icon;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setIndex(final int index) {
        this.index = index;
    }

    public void setInstallment(final boolean installment) {
        this.installment = installment;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setTax(final int tax) {
        this.tax = tax;
    }

    public void setValue(final String value) {
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public String getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isInstallment() {
        return installment;
    }

    public int getTax() {
        return tax;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Returns 0 when the text is null or does not parse, because parseDouble throws in both cases
     * and the catch swallows it.
     */
    public double getValue() {
        try {
            return Double.parseDouble(value);
        } catch (Exception ignore){}
        return 0;
    }

    public boolean isHiddenWallet() {
        return isWallet();
    }

    /**
     * Without a value this returns the bare name. With a value that parses, e.g. "12.5", it
     * returns the name plus the amount passed through GeneralUtil.numberFormat in parentheses.
     * Otherwise it drops a trailing "****" from the name and appends the raw text, e.g. "Visa****"
     * with "n/a" gives "Visa (n/a)".
     */
    public String getName() {
        String val = name;
        if (value != null) {
            try {
                double value = Double.parseDouble(this.value);
                return String.format("%s (%s)", val, GeneralUtil.numberFormat(value));
            } catch (Exception ignore) {
            }

            if (name != null && name.endsWith("****")) {
                val = name.substring(0, name.length() - 4);
            }

            return String.format("%s (%s)", val, value);
        }
        return val;
    }

    /**
     * The id must be set before calling this or the other type checks, since equals is called on
     * it.
     */
    public boolean isCash() {
        return getId().equals("312700");
    }

    public boolean isOnlinePayment() {
        return getId().equals("312701");
    }

    public boolean isWallet() {
        return getId().equals("312699");
    }

}
