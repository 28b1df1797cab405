package com.solsatia.krafttopia.classes.others;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;

/**
 * Receives the local "GlobalChanges" broadcast and hands each extra it carries to the matching
 * listener method.
 */
public class GlobalChangesBroadcastReceiver extends BroadcastReceiver {

    private final Listener listener;

    public GlobalChangesBroadcastReceiver(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("notifications_count")) {
            listener.onNotificationsCountChange(intent.getIntExtra("notifications_count", 0));
        }
        if (intent.hasExtra("cart_count")) {
            listener.onCartCountChange(intent.getIntExtra("cart_count", 0));
        }
        if (intent.hasExtra("follow")) {
            listener.onFollowChange(intent.getParcelableExtra("follow"));
        }
        if (intent.hasExtra("post_react")) {
            listener.onPostReactChange(intent.getParcelableExtra("post_react"));
        }
        if (intent.hasExtra("product_favorite")) {
            listener.onProductFavoriteChange(intent.getParcelableExtra("product_favorite"));
        }
        if (intent.hasExtra("profile_image")) {
            // Listeners read the image back through PreferencesHelper.getOwnerImage(), so the new
            // URL is stored under the key of the account in use first.
            String image = intent.getStringExtra("profile_image");
            if (PreferencesHelper.isShop()) PreferencesHelper.putShopImage(image);
            else PreferencesHelper.putUserImage(image);
            listener.onProfileImageChange();
        }
        if (intent.hasExtra("switching_account")) {
            listener.onSwitchingAccount();
        }
    }

    public interface Listener {
        void onNotificationsCountChange(int count);

        void onIncreaseNotificationsCount();

        void onCartCountChange(int count);

        void onFollowChange(ActionBean followActionBean);

        void onPostReactChange(ActionBean postReactActionBean);

        void onProductFavoriteChange(ActionBean productFavoriteActionBean);

        void onProfileImageChange();

        void onSwitchingAccount();
    }
}
