/*
 * Maps a profile screen that can belong to either a shop or a user, plus its sections, tab
 * counters and shop object. Almost every accessor goes through getInfoContainer, which takes the
 * shop container if present, else the user container, else a fresh empty InfoContainerBean; shop
 * data therefore wins when both arrive. The guarded getters fall back to "", 0, false or true when
 * the chosen container lacks the needed part. isMe, isLocked, isOnline, getId and the follow calls
 * dereference it directly and need a populated container.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.InfoContainerBean;
import com.solsatia.krafttopia.domain.models.beans.Shop;

import java.util.List;

@SuppressWarnings("unused")
public class ProfileResponse extends BaseResponse {

    private Profile data;

    public void setData(Profile data) {
        this.data = data;
    }

    public Profile getData() {
        return data;
    }

    public static class Profile {
        private List<Section> sections;
        private InfoContainerBean shop_info_container;
        private Shop shop_object;
        private Taps taps;
        private InfoContainerBean user_info_container;

        public void setSections(List<Section> sections) {
            this.sections = sections;
        }

        public void setShop_info_container(InfoContainerBean shop_info_container) {
            this.shop_info_container = shop_info_container;
        }

        public void setShop_object(Shop shop_object) {
            this.shop_object = shop_object;
        }

        public void setTaps(Taps taps) {
            this.taps = taps;
        }

        public void setUser_info_container(InfoContainerBean user_info_container) {
            this.user_info_container = user_info_container;
        }

        public InfoContainerBean getShop_info_container() {
            return shop_info_container;
        }

        public InfoContainerBean getUser_info_container() {
            return user_info_container;
        }

        public List<Section> getSections() {
            return sections;
        }

        public Shop getShop_object() {
            return shop_object;
        }

        public Taps getTaps() {
            return taps;
        }

        /**
         * Never returns null. With both containers absent it builds a new InfoContainerBean on
         * each call, so changes made to that fallback are not kept between calls.
         */
        public InfoContainerBean getInfoContainer() {
            if (shop_info_container != null)
                return shop_info_container;
            else if (user_info_container != null)
                return user_info_container;
            return new InfoContainerBean();
        }

        /**
         * True whenever a user container exists, even when a shop container also exists and
         * getInfoContainer therefore returns the shop one.
         */
        public boolean isUserType() {
            return user_info_container != null;
        }

        /**
         * No null guard here or in isLocked: both expect the chosen container's getInfo to be
         * non-null.
         */
        public boolean isMe() {
            return getInfoContainer().getInfo().isMe();
        }

        public boolean isLocked() {
            return getInfoContainer().getInfo().isLocked();
        }

        /**
         * Because getInfoContainer never yields null, the "" fallback is reached only when its
         * getInfo is null. getName, getBio, getDescription, isVerified and the counters below
         * follow the same pattern.
         */
        public String getOwnerId() {
            if (getInfoContainer() != null && getInfoContainer().getInfo() != null) {
                return getInfoContainer().getInfo().getId();
            }
            return "";
        }

        public String getName() {
            if (getInfoContainer() != null && getInfoContainer().getInfo() != null) {
                return getInfoContainer().getInfo().getName();
            }
            return "";
        }

        public boolean isVerified() {
            if (getInfoContainer() != null && getInfoContainer().getInfo() != null) {
                return getInfoContainer().getInfo().isVerified();
            }
            return false;
        }

        public String getBio() {
            if (getInfoContainer() != null && getInfoContainer().getInfo() != null) {
                return getInfoContainer().getInfo().getBio();
            }
            return "";
        }

        public String getDescription() {
            if (getInfoContainer() != null && getInfoContainer().getInfo() != null) {
                return getInfoContainer().getInfo().getDescription();
            }
            return "";
        }

        /**
         * Unguarded: relies on the chosen container returning an online-status object.
         */
        public boolean isOnline() {
            return getInfoContainer().getOnline_status().isOnline();
        }

        /**
         * Walks container, profile, image and image info in turn, and returns the url only when
         * every step is non-null; any missing step gives "". getCoverImage does the same walk
         * through getCover.
         */
        public String getImage() {
            if (getInfoContainer() != null && getInfoContainer().getProfile() != null) {
                if (getInfoContainer().getProfile().getImage() != null) {
                    if (getInfoContainer().getProfile().getImage().getInfo() != null) {
                        return getInfoContainer().getProfile().getImage().getInfo().getUrl();
                    }
                }
            }
            return "";
        }

        public String getCoverImage() {
            if (getInfoContainer() != null && getInfoContainer().getCover() != null) {
                if (getInfoContainer().getCover().getImage() != null) {
                    if (getInfoContainer().getCover().getImage().getInfo() != null) {
                        return getInfoContainer().getCover().getImage().getInfo().getUrl();
                    }
                }
            }
            return "";
        }

        /**
         * Returns the profile's image object itself, which may be null even when the profile
         * exists; also null when there is no profile.
         */
        public InfoContainerBean.Image getProfileImageObject() {
            if (getInfoContainer() != null && getInfoContainer().getProfile() != null) {
                return getInfoContainer().getProfile().getImage();
            }
            return null;
        }

        public InfoContainerBean.Image getCoverImageObject() {
            if (getInfoContainer() != null && getInfoContainer().getCover() != null) {
                return getInfoContainer().getCover().getImage();
            }
            return null;
        }

        /**
         * Updates two places in order: first the container's follow state, then the info's
         * follower count, so the state and the count change together. unFollow mirrors this with
         * the decrease.
         */
        public void follow() {
            getInfoContainer().follow();
            getInfoContainer().getInfo().increaseFollow();
        }

        public void unFollow() {
            getInfoContainer().unFollow();
            getInfoContainer().getInfo().decreaseFollow();
        }

        public String getId() {
            return getInfoContainer().getInfo().getId();
        }

        /**
         * Delegates to the chosen container's isFollowingThisProfile, not to its info.
         */
        public boolean isFollowingYou() {
            return getInfoContainer().isFollowingThisProfile();
        }

        public boolean isUnSeenStory() {
            return getInfoContainer().isUnSeenStory();
        }

        public boolean isStory() {
            return getInfoContainer().isStory();
        }

        public int getFollowers() {
            if (getInfoContainer() != null && getInfoContainer().getInfo() != null) {
                return getInfoContainer().getInfo().getFollowers();
            }
            return 0;
        }

        public int getFollowing() {
            if (getInfoContainer() != null && getInfoContainer().getInfo() != null) {
                return getInfoContainer().getInfo().getFollowing();
            }
            return 0;
        }

        public int getGender() {
            if (getInfoContainer() != null && getInfoContainer().getInfo() != null) {
                return getInfoContainer().getInfo().getGender();
            }
            return 0;
        }

        /**
         * Defaults to true when no info is present, while getGender defaults to 0, so the two
         * fallbacks are independent of each other.
         */
        public boolean isMale() {
            if (getInfoContainer() != null && getInfoContainer().getInfo() != null) {
                return getInfoContainer().getInfo().isMale();
            }
            return true;
        }

        public String getBirthDate() {
            if (getInfoContainer() != null && getInfoContainer().getInfo() != null) {
                return getInfoContainer().getInfo().getBirthDate();
            }
            return "";
        }

        /**
         * Per-profile counters for the products, posts and stores tabs; getTabsCount turns them
         * into a number of tabs.
         */
        public class Taps {
            private int posts;
            private int products;
            private int stores;

            public void setPosts(int posts) {
                this.posts = posts;
            }

            public void setProducts(int products) {
                this.products = products;
            }

            public void setStores(int stores) {
                this.stores = stores;
            }

            public int getProducts() {
                return products;
            }

            public int getPosts() {
                return posts;
            }

            public int getStores() {
                return stores;
            }

            /**
             * Counter changes have no bounds: decreasing from zero gives -1.
             */
            public void increasePosts() {
                ++posts;
            }

            public void decreasePosts() {
                --posts;
            }

            /**
             * increaseStories and decreaseStories change the stores counter.
             */
            public void increaseStories() {
                ++stores;
            }

            public void decreaseStories() {
                --stores;
            }


            /**
             * Counts the counters that are not zero, so a negative counter also counts. For
             * example, products 3, stores 0 and posts -1 give 2, and all zero gives 0.
             */
            public int getTabsCount() {
                int count = 0;
                if (products != 0)
                    count++;
                if (stores != 0)
                    count++;
                if (posts != 0)
                    count++;
                return count;
            }
        }

    }

    /**
     * Lombok generates a builder, getters, setters, toString and a constructor that takes id and
     * name in that order.
     */
    @lombok.Builder
    @lombok.Getter
    @lombok.Setter
    @lombok.ToString
    @lombok.AllArgsConstructor
    public static class Section {
        private String id;
        private String name;
    }
}
