/*
 * Turns push-notification data into navigation. bundleToNotificationData copies the notification's
 * Bundle extras into a NotificationBean.Data, and onNotificationClick pushes the matching details
 * screen onto MainActivity. hasNotification tells whether an Intent carries such extras at all, by
 * the presence of an object_type string.
 */
package com.solsatia.krafttopia.classes.utils;

import android.content.Intent;
import android.os.Bundle;

import com.solsatia.krafttopia.domain.models.beans.NotificationBean;
import com.solsatia.krafttopia.ui.activities.MainActivity;
import com.solsatia.krafttopia.ui.fragments.event.EventDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.order_details.OrderDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.post_details.PostDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.product_details.ProductDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.single_story.SingleStoryFragment;
import com.solsatia.krafttopia.ui.fragments.splash.SplashFragment;
import com.solsatia.krafttopia.ui.fragments.transaction_details.TransactionDetailsFragment;

public class NotificationsUtil {
    /**
     * Every branch passes the notification id along except the event and shop ones. Shop opens the
     * profile processor with the fixed type "shops", while follow uses the profile_type from the
     * data.
     */
    public static void onNotificationClick(NotificationBean.Data notificationData) {
        // The type tests run in this order and the first true one wins; data matching none of them
        // pushes SplashFragment instead. Each type reads its own id field: a post uses object_id
        // and comment_id, a comment on a post uses post_id, and a share uses post_share.
        if (notificationData.isPost())
            MainActivity.getInstance()
                    .push(new PostDetailsFragment(notificationData.getObject_id(), notificationData.getNotification_id(), notificationData.getComment_id()));
        else if (notificationData.isPostComment())
            MainActivity.getInstance()
                    .push(new PostDetailsFragment(notificationData.getPost_id(), notificationData.getNotification_id()));
        else if (notificationData.isShare())
            MainActivity.getInstance()
                    .push(new PostDetailsFragment(notificationData.getPost_share(), notificationData.getNotification_id()));
        else if (notificationData.isStory())
            MainActivity.getInstance()
                    .push(new SingleStoryFragment(notificationData.getStory_id(), notificationData.getNotification_id()));
        else if (notificationData.isStoryComment())
            MainActivity.getInstance()
                    .push(new SingleStoryFragment(notificationData.getStory_id(), notificationData.getNotification_id(), notificationData.getComment_id()));
        else if (notificationData.isProduct())
            MainActivity.getInstance()
                    .push(new ProductDetailsFragment(notificationData.getObject_id(), notificationData.getNotification_id()));
        else if (notificationData.isOrder())
            MainActivity.getInstance()
                    .push(new OrderDetailsFragment(notificationData.getOrder_id(), notificationData.getNotification_id()));
        else if (notificationData.isFollow())
            MainActivity.getInstance()
                    .push(new OtherProfileProcessorFragment(notificationData.getProfile_id(), notificationData.getProfile_type(), notificationData.getNotification_id()));
        else if (notificationData.isTransaction())
            MainActivity.getInstance()
                    .push(new TransactionDetailsFragment(notificationData.getTransaction_id(), notificationData.getNotification_id()));
        else if (notificationData.isEvent())
            MainActivity.getInstance().push(new EventDetailsFragment(notificationData.getObject_id()));
        else if (notificationData.isShop())
            MainActivity.getInstance().push(new OtherProfileProcessorFragment(notificationData.getObject_id(), "shops"));
        else
            MainActivity.getInstance().push(new SplashFragment());
    }

    public static NotificationBean.Data bundleToNotificationData(Bundle bundle) {
        // Bundle.getLong gives 0 when notification_id is missing or not a long, and each getString
        // gives null for an absent key. A partial Bundle therefore still builds, with the missing
        // ids left null.
        return NotificationBean.Data.builder()
                .notification_id(bundle.getLong("notification_id"))
                .object_type(bundle.getString("object_type"))
                .story_id(bundle.getString("story_id"))
                .order_id(bundle.getString("order_id"))
                .comment_id(bundle.getString("comment_id"))
                .post_id(bundle.getString("post_id"))
                .profile_id(bundle.getString("profile_id"))
                .transaction_id(bundle.getString("transaction_id"))
                .profile_type(bundle.getString("profile_type"))
                .post_share(bundle.getString("post_share"))
                .product_id(bundle.getString("product_id"))
                .react(bundle.getString("react"))
                .object_id(bundle.getString("object_id"))
                .build();
    }

    public static boolean hasNotification(Intent intent) {
        // Both getExtras() calls must return non-null, and object_type is the same key that
        // bundleToNotificationData copies into the data.
        return intent.getExtras() != null && intent.getExtras().getString("object_type") != null;
    }
}
