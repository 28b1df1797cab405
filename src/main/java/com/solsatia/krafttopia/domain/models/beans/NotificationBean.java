/*
 * Holds one notification for display: its title, icon, time, whether it was clicked, and a nested
 * Data payload that describes what the notification points to. Data carries the target ids plus an
 * object_type and react pair. From those two strings it works out what kind of object the
 * notification refers to and which drawable to show, through getTypeIcon. Data is Parcelable, so
 * it can be written to a Parcel and rebuilt from one. It can be created through its constructors,
 * its setters or the fluent DataBuilder returned by builder().
 */
package com.solsatia.krafttopia.domain.models.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.solsatia.krafttopia.R;

import java.util.List;

/**
 * The outer holder has only getters and setters; clicked starts false and every reference field
 * starts null until it is set.
 */
public class NotificationBean {
    private String title;
    private String icon;
    private String time;
    private boolean clicked;
    /**
     * Stays null until setData is called, and getData returns it as is, so callers get null for a
     * notification without a payload.
     */
    private Data data;

    public void setClicked(final boolean clicked) {
        this.clicked = clicked;
    }

    public void setData(final Data data) {
        this.data = data;
    }

    public void setIcon(final String icon) {
        this.icon = icon;
    }

    public void setTime(final String time) {
        this.time = time;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getTime() {
        return time;
    }

    public boolean isClicked() {
        return clicked;
    }

    public Data getData() {
        return data;
    }

    /**
     * Only object_type and react feed the derived predicates and getTypeIcon; the id fields are
     * carried through unchanged.
     */
    public static class Data implements Parcelable {
        private String object_type;
        private long notification_id;
        private String story_id;
        private String order_id;
        private String comment_id;
        private String post_id;
        private String profile_id;
        private String profile_type;
        private String post_share;
        private String product_id;
        private String transaction_id;
        private String react;
        /**
         * Passed through the constructor, builder and parcel unchanged; nothing in this class
         * reads its contents.
         */
        private List<String> redirect_not_supported;
        private String object_id;

        public void setComment_id(final String comment_id) {
            this.comment_id = comment_id;
        }

        public void setNotification_id(final long notification_id) {
            this.notification_id = notification_id;
        }

        public void setObject_id(final String object_id) {
            this.object_id = object_id;
        }

        public void setObject_type(final String object_type) {
            this.object_type = object_type;
        }

        public void setOrder_id(final String order_id) {
            this.order_id = order_id;
        }

        public void setPost_id(final String post_id) {
            this.post_id = post_id;
        }

        public void setPost_share(final String post_share) {
            this.post_share = post_share;
        }

        public void setProduct_id(final String product_id) {
            this.product_id = product_id;
        }

        public void setProfile_id(final String profile_id) {
            this.profile_id = profile_id;
        }

        public void setProfile_type(final String profile_type) {
            this.profile_type = profile_type;
        }

        public void setReact(final String react) {
            this.react = react;
        }

        public void setRedirect_not_supported(final List<String> redirect_not_supported) {
            this.redirect_not_supported = redirect_not_supported;
        }

        public void setStory_id(final String story_id) {
            this.story_id = story_id;
        }

        public void setTransaction_id(final String transaction_id) {
            this.transaction_id = transaction_id;
        }

        /**
         * Parameters follow the field order, and DataBuilder.build relies on that order when it
         * passes all fourteen values by position.
         */
        public Data(final String object_type, final long notification_id, final String story_id, final String order_id, final String comment_id, final String post_id, final String profile_id, final String profile_type, final String post_share, final String product_id, final String transaction_id, final String react, final List<String> redirect_not_supported, final String object_id) {
            this.object_type = object_type;
            this.notification_id = notification_id;
            this.story_id = story_id;
            this.order_id = order_id;
            this.comment_id = comment_id;
            this.post_id = post_id;
            this.profile_id = profile_id;
            this.profile_type = profile_type;
            this.post_share = post_share;
            this.product_id = product_id;
            this.transaction_id = transaction_id;
            this.react = react;
            this.redirect_not_supported = redirect_not_supported;
            this.object_id = object_id;
        }

        /**
         * Leaves every String and the list null and notification_id at 0, so getType returns ""
         * and every type predicate is false until setters run.
         */
        public Data() {
        }

        /**
         * Returns a new builder on each call; any field not set on it reaches the constructor as
         * null, or as 0 for notification_id.
         */
        public static DataBuilder builder() {
            return new DataBuilder();
        }

        public String getObject_type() {
            return object_type;
        }

        public long getNotification_id() {
            return notification_id;
        }

        public String getStory_id() {
            return story_id;
        }

        public String getComment_id() {
            return comment_id;
        }

        public String getPost_id() {
            return post_id;
        }

        public String getProfile_id() {
            return profile_id;
        }

        public String getProfile_type() {
            return profile_type;
        }

        public String getPost_share() {
            return post_share;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getTransaction_id() {
            return transaction_id;
        }

        public String getReact() {
            return react;
        }

        public List<String> getRedirect_not_supported() {
            return redirect_not_supported;
        }

        public String getObject_id() {
            return object_id;
        }

        /**
         * Reads fields in exactly the order writeToParcel wrote them. A Parcel carries no field
         * names, so reordering or adding a field on only one side shifts every later value.
         */
        protected Data(Parcel in) {
            object_type = in.readString();
            notification_id = in.readLong();
            story_id = in.readString();
            order_id = in.readString();
            comment_id = in.readString();
            post_id = in.readString();
            profile_id = in.readString();
            profile_type = in.readString();
            post_share = in.readString();
            product_id = in.readString();
            transaction_id = in.readString();
            react = in.readString();
            // Pairs with writeStringList on the write side; a list written as null comes back as
            // null rather than empty.
            redirect_not_supported = in.createStringArrayList();
            object_id = in.readString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(object_type);
            parcel.writeLong(notification_id);
            parcel.writeString(story_id);
            parcel.writeString(order_id);
            parcel.writeString(comment_id);
            parcel.writeString(post_id);
            parcel.writeString(profile_id);
            parcel.writeString(profile_type);
            parcel.writeString(post_share);
            parcel.writeString(product_id);
            parcel.writeString(transaction_id);
            parcel.writeString(react);
            parcel.writeStringList(redirect_not_supported);
            parcel.writeString(object_id);
        }

        /**
         * Android finds this static field by name to rebuild Data from a Parcel; createFromParcel
         * delegates to the protected Parcel constructor.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public String getOrder_id() {
            return order_id;
        }

        /**
         * Picks a drawable in two stages. For post, post comment, story and story comment types, a
         * recognised react is checked first; otherwise the type's own icon is used. Example:
         * object_type "story_comment" with react "wow" gives ic_wow_react, and with react null it
         * gives ic_comment_notification.
         */
        public int getTypeIcon() {

            // React icons apply only to these four types, so a "like" react on an "order"
            // notification is ignored and the order icon is returned.
            if (isPost() || isPostComment() || isStory() || isStoryComment()) {
                if (isLikeReact()) return R.drawable.ic_like_react;
                if (isLoveReact()) return R.drawable.ic_love_react;
                if (isSupportReact()) return R.drawable.ic_support_react;
                if (isWowReact()) return R.drawable.ic_wow_react;
                if (isSeen()) return R.drawable.ic_see;
            }

            // For post types this is reached only when react is null or is not one of the five
            // recognised values.
            if (isPost()) return R.drawable.ic_post_notification;

            if (isStory()) return R.drawable.ic_story_notification;

            if (isStoryComment() || isPostComment()) return R.drawable.ic_comment_notification;

            if (isShare()) return R.drawable.ic_share_notification;

            if (isProduct()) return R.drawable.ic_product_notification;

            if (isOrder()) return R.drawable.ic_order_notification;

            if (isFollow()) return R.drawable.ic_follow_notification;

            if (isTransaction()) return R.drawable.ic_transaction_notification;

            // Returned for types with no matching icon, such as "shop", "event", an unknown
            // string, or a null object_type, which getType turns into "".
            return 0;
        }

        public boolean isPost() {
            // Both "post" and "new_post" count as a post, so both get the react icons and the post
            // icon.
            return getType().equals("post") || getType().equals("new_post");
        }

        public boolean isShop() {
            return getType().equals("shop");
        }

        public boolean isEvent() {
            return getType().equals("event");
        }

        public boolean isPostComment() {
            return getType().equals("post_comment");
        }

        public boolean isStory() {
            return getType().equals("story");
        }

        public boolean isStoryComment() {
            return getType().equals("story_comment");
        }

        public boolean isFollow() {
            return getType().equals("follow_up");
        }

        public boolean isShare() {
            return getType().equals("post_share");
        }

        public boolean isOrder() {
            return getType().equals("order");
        }

        public boolean isProduct() {
            return getType().equals("product");
        }

        public boolean isTransaction() {
            return getType().equals("transaction");
        }

        public String getType() {
            // Maps a null object_type to "", so every isX predicate can call equals without a null
            // check and simply returns false.
            return object_type == null ? "" : object_type;
        }

        public boolean isLoveReact() {
            // Each react predicate guards against null and matches exactly and case-sensitively,
            // so "Like" or " like" would not match.
            return react != null && react.equals("i_loved");
        }

        public boolean isSupportReact() {
            return react != null && react.equals("support");
        }

        public boolean isWowReact() {
            return react != null && react.equals("wow");
        }

        public boolean isLikeReact() {
            return react != null && react.equals("like");
        }

        public boolean isSeen() {
            return react != null && react.equals("seen");
        }

        /**
         * Collects values one field at a time and hands them all to the fourteen-argument
         * constructor. Each setter returns the builder for chaining, and a field set twice keeps
         * the last value.
         */
        public static class DataBuilder {
            private String object_type;
            private long notification_id;
            private String story_id;
            private String order_id;
            private String comment_id;
            private String post_id;
            private String profile_id;
            private String profile_type;
            private String post_share;
            private String product_id;
            private String transaction_id;
            private String react;
            private List<String> redirect_not_supported;
            private String object_id;

            /**
             * Package-private, so code outside this package gets a builder through Data.builder().
             */
            DataBuilder() {
            }

            public Data build() {
                return new Data(object_type, notification_id, story_id, order_id, comment_id, post_id, profile_id, profile_type, post_share, product_id, transaction_id, react, redirect_not_supported, object_id);
            }

            public DataBuilder comment_id(final String comment_id) {
                this.comment_id = comment_id;
                return this;
            }

            public DataBuilder notification_id(final long notification_id) {
                this.notification_id = notification_id;
                return this;
            }

            public DataBuilder object_id(final String object_id) {
                this.object_id = object_id;
                return this;
            }

            public DataBuilder object_type(final String object_type) {
                this.object_type = object_type;
                return this;
            }

            public DataBuilder order_id(final String order_id) {
                this.order_id = order_id;
                return this;
            }

            public DataBuilder post_id(final String post_id) {
                this.post_id = post_id;
                return this;
            }

            public DataBuilder post_share(final String post_share) {
                this.post_share = post_share;
                return this;
            }

            public DataBuilder product_id(final String product_id) {
                this.product_id = product_id;
                return this;
            }

            public DataBuilder profile_id(final String profile_id) {
                this.profile_id = profile_id;
                return this;
            }

            public DataBuilder profile_type(final String profile_type) {
                this.profile_type = profile_type;
                return this;
            }

            public DataBuilder react(final String react) {
                this.react = react;
                return this;
            }

            public DataBuilder redirect_not_supported(final List<String> redirect_not_supported) {
                this.redirect_not_supported = redirect_not_supported;
                return this;
            }

            public DataBuilder story_id(final String story_id) {
                this.story_id = story_id;
                return this;
            }

            public String toString() {
                // Prints every builder field by name; unset references show as "null" and an unset
                // notification_id as 0.
                return "NotificationBean.Data.DataBuilder(object_type=" + this.object_type + ", notification_id=" + this.notification_id + ", story_id=" + this.story_id + ", order_id=" + this.order_id + ", comment_id=" + this.comment_id + ", post_id=" + this.post_id + ", profile_id=" + this.profile_id + ", profile_type=" + this.profile_type + ", post_share=" + this.post_share + ", product_id=" + this.product_id + ", transaction_id=" + this.transaction_id + ", react=" + this.react + ", redirect_not_supported=" + this.redirect_not_supported + ", object_id=" + this.object_id + ")";
            }

            public DataBuilder transaction_id(final String transaction_id) {
                this.transaction_id = transaction_id;
                return this;
            }
        }
    }
}
