/*
 * Holds a suggestions reply whose items arrive as one untyped JsonArray and are turned into typed
 * lists on demand. The first time each typed getter is called, it parses the whole all_items array
 * as its own element type and caches the result, so a caller picks the getter that matches the
 * kind of items the reply carries. Story makes the same shop-or-user container choice as the
 * stories reply. Its image lookups guard against nulls, while its flags are read from the chosen
 * container without checks.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.InfoContainerBean;
import com.solsatia.krafttopia.domain.models.beans.PostBean;
import com.solsatia.krafttopia.domain.models.beans.ProductBean;
import com.solsatia.krafttopia.domain.models.beans.Shop;
import com.solsatia.krafttopia.domain.models.beans.User;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SuggestionsResponse extends BaseResponse {

    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        // Typed lists are parsed lazily from all_items on first access
        private transient List<Shop> shops;
        private transient List<User> users;
        private transient List<ProductBean> products;
        private transient List<Story> stories;
        private transient List<PostBean> posts;
        /**
         * The only field Gson fills when reading the reply, because the typed lists are transient
         * and skipped. Every typed getter reads from it, so it must be non-null before any of them
         * parses.
         */
        private JsonArray all_items;

        public void setAll_items(JsonArray all_items) {
            this.all_items = all_items;
        }

        public void setPosts(List<PostBean> posts) {
            this.posts = posts;
        }

        public void setProducts(List<ProductBean> products) {
            this.products = products;
        }

        public void setShops(List<Shop> shops) {
            this.shops = shops;
        }

        public void setStories(List<Story> stories) {
            this.stories = stories;
        }

        public void setUsers(List<User> users) {
            this.users = users;
        }

        public JsonArray getAll_items() {
            return all_items;
        }

        /**
         * Parses once and caches, so a second call returns the same list object. A new Gson is
         * built for each parse, and the anonymous TypeToken subclass keeps the ArrayList<Shop>
         * element type that erasure would otherwise lose. Calling setShops first with a non-null
         * list skips parsing entirely.
         */
        public List<Shop> getShops() {
            if (shops == null)
                shops = new Gson().fromJson(all_items.toString(), new TypeToken<ArrayList<Shop>>() {
                }.getType());
            return shops;
        }

        /**
         * Reads the same array as getShops but maps each element onto User. Keys that an element
         * lacks leave the matching User fields at their defaults, and unknown keys are ignored.
         */
        public List<User> getUsers() {
            if (users == null)
                users = new Gson().fromJson(all_items.toString(), new TypeToken<ArrayList<User>>() {
                }.getType());
            return users;
        }

        public List<ProductBean> getProducts() {
            if (products == null)
                products = new Gson().fromJson(all_items.toString(), new TypeToken<ArrayList<ProductBean>>() {
                }.getType());
            return products;
        }

        public List<PostBean> getPosts() {
            if (posts == null)
                posts = new Gson().fromJson(all_items.toString(), new TypeToken<ArrayList<PostBean>>() {
                }.getType());
            return posts;
        }

        /**
         * An empty all_items yields an empty list. That list is cached like any other, so later
         * calls do not parse again.
         */
        public List<Story> getStories() {
            if (stories == null)
                stories = new Gson().fromJson(all_items.toString(), new TypeToken<ArrayList<Story>>() {
                }.getType());
            return stories;
        }
    }

    /**
     * Parsed by Gson as list elements, so its two container fields bind to keys with the same
     * names.
     */
    public static class Story {

        private InfoContainerBean shop_info_container;
        private InfoContainerBean user_info_container;

        public void setShop_info_container(InfoContainerBean shop_info_container) {
            this.shop_info_container = shop_info_container;
        }

        public void setUser_info_container(InfoContainerBean user_info_container) {
            this.user_info_container = user_info_container;
        }

        public InfoContainerBean getUser_info_container() {
            return user_info_container;
        }

        public InfoContainerBean getShop_info_container() {
            return shop_info_container;
        }

        public boolean isShop() {
            return shop_info_container != null;
        }

        /**
         * Prefers the shop container whenever it is set and otherwise returns the user one, which
         * may be null.
         */
        public InfoContainerBean getInfoContainer() {
            if (isShop()) {
                return shop_info_container;
            }
            return user_info_container;
        }

        /**
         * Returns an empty string as soon as any link from the container to the image info is
         * missing; otherwise it returns the stored URL.
         */
        public String getImage() {
            if (getInfoContainer() == null || getInfoContainer().getProfile() == null || getInfoContainer().getProfile().getImage() == null || getInfoContainer().getProfile().getImage().getInfo() == null)
                return "";
            return getInfoContainer().getProfile().getImage().getInfo().getUrl();
        }

        /**
         * Uses the same guard pattern for the story image, which is read as a string straight from
         * the story object.
         */
        public String getStoryImage() {
            if (getInfoContainer() == null || getInfoContainer().getStory() == null || getInfoContainer().getStory().getImg() == null)
                return "";
            return getInfoContainer().getStory().getImg();
        }

        /**
         * Unlike the image methods, isStory, isUnSeenStory and isMale do no null check, so they
         * need a container to be present, and isMale also needs that container's info.
         */
        public boolean isStory() {
            return getInfoContainer().isStory();
        }

        public boolean isUnSeenStory() {
            return getInfoContainer().isUnSeenStory();
        }

        /**
         * True for every gender value other than 1.
         */
        public boolean isMale() {
            return getInfoContainer().getInfo().getGender() != 1;
        }


    }
}
