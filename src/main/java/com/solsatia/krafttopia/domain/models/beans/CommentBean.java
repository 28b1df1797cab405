/*
 * A comment whose author is either a shop or a user. Whether shop_info_container is null decides
 * which, and getInfoContainer and getType both follow that choice. The nested CommentInfo maps the
 * JSON key construction_time to its time field.
 */
package com.solsatia.krafttopia.domain.models.beans;

import com.google.gson.annotations.SerializedName;

import lombok.Setter;

@Setter
public class CommentBean {

    private String id;
    private InfoContainerBean user_info_container;
    private InfoContainerBean shop_info_container;
    private CommentInfo comment_info;
    private ReviewInfo reply_info;
    private String comment;
    private String data_time;

    public String getId() {
        return id;
    }

    public InfoContainerBean getUser_info_container() {
        return user_info_container;
    }

    public InfoContainerBean getShop_info_container() {
        return shop_info_container;
    }

    public CommentInfo getComment_info() {
        return comment_info;
    }

    public ReviewInfo getReply_info() {
        return reply_info;
    }

    public String getComment() {
        return comment;
    }


    public String getData_time() {
        return data_time;
    }

    /**
     * If both containers are set, the shop wins; only a null shop container makes the comment a
     * user's.
     */
    public boolean isShop() {
        return shop_info_container != null;
    }

    public InfoContainerBean getInfoContainer() {
        return isShop() ? shop_info_container : user_info_container;
    }

    /**
     * Returns the literal strings "shops" or "users", matching the author chosen by isShop.
     */
    public String getType() {
        return isShop() ? "shops" : "users";
    }

    @Setter
    public class CommentInfo {

        private String comment;
        private String id;
        @SerializedName("construction_time")
        private String time;
        private InteractionBean user_react;

        public String getId() {
            return id;
        }

        public String getTime() {
            return time;
        }

        public String getComment() {
            return comment;
        }

        public InteractionBean getUser_react() {
            return user_react;
        }

    }

}
