/*
 * Pairs a display name and a Drawable icon with an Intent and a package name. Objects come from
 * the public constructor or from the nested builder, whose build() forwards all four values.
 * Setters can still replace any field afterward, and no method derives or checks anything.
 */
package com.solsatia.krafttopia.domain.models.beans;

import android.content.Intent;
import android.graphics.drawable.Drawable;

public class ShareBean {

    private String name;
    private Drawable icon;
    /**
     * The Intent object is kept by reference, so changes made to it elsewhere show up in
     * getIntent().
     */
    private Intent intent;
    private String packageName;

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public static ShareBeanBuilder builder() {
        return new ShareBeanBuilder();
    }

    /**
     * Fields left unset stay null in the built ShareBean; the constructor is package-private, so
     * callers outside this package begin with ShareBean.builder().
     */
    public static class ShareBeanBuilder {
        private String name;
        private Drawable icon;
        private Intent intent;
        private String packageName;

        ShareBeanBuilder() {
        }

        public ShareBean build() {
            return new ShareBean(this.name, this.icon, this.intent, this.packageName);
        }

        public ShareBeanBuilder icon(final Drawable icon) {
            this.icon = icon;
            return this;
        }

        public ShareBeanBuilder intent(final Intent intent) {
            this.intent = intent;
            return this;
        }

        public ShareBeanBuilder name(final String name) {
            this.name = name;
            return this;
        }

        public ShareBeanBuilder packageName(final String packageName) {
            this.packageName = packageName;
            return this;
        }

        /**
         * Prints the Drawable and Intent through their own toString and describes only the pending
         * builder values.
         */
        @Override
        public String toString() {
            return "ShareBean.ShareBeanBuilder(name=" + this.name + ", icon=" + this.icon + ", intent=" + this.intent + ", packageName=" + this.packageName + ")";
        }
    }

    public ShareBean(final String name, final Drawable icon, final Intent intent, final String packageName) {
        this.name = name;
        this.icon = icon;
        this.intent = intent;
        this.packageName = packageName;
    }

    public String getName() {
        return this.name;
    }

    public Drawable getIcon() {
        return this.icon;
    }

    public Intent getIntent() {
        return this.intent;
    }

    public String getPackageName() {
        return this.packageName;
    }
}
