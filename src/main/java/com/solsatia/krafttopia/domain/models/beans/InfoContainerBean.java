/*
 * Models a user profile payload: identity and counts in Info, profile and cover pictures through
 * Profile, Image and ImageInfo, story flags, follow settings and online status. Lombok generates a
 * builder plus no-arg and all-args constructors, and the no-arg one lets Gson create the object.
 * follow() and unFollow() switch follow_object between a freshly built Follow and null, and
 * isFollowingThisProfile reads that same field, so a null follow_object means not following.
 * Several convenience getters at the end walk the nested objects and fall back to an empty string
 * or 0 where a link is missing.
 */
package com.solsatia.krafttopia.domain.models.beans;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NoArgsConstructor;

@Builder
@NoArgsConstructor
@AllArgsConstructor
public class InfoContainerBean {

    /**
     * Info, Profile, Image, ImageInfo, OnlineStatus and Ban are non-static inner classes, so code
     * creating one with new needs an enclosing instance, as in outer.new Info().
     */
    public Info info;
    public Profile profile;
    /**
     * Cover reuses the Profile type, so its picture URL sits at cover.image.info.url.
     */
    public Profile cover;
    public Story story;


    /**
     * Null means not following; follow() and unFollow() replace the whole object rather than
     * editing its flags.
     */
    public Follow follow_object;
    public OnlineStatus online_status;
    public boolean follow_back;

    public void setCover(Profile cover) {
        this.cover = cover;
    }

    public void setFollow_back(boolean follow_back) {
        this.follow_back = follow_back;
    }

    public void setFollow_object(Follow follow_object) {
        this.follow_object = follow_object;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public void setOnline_status(OnlineStatus online_status) {
        this.online_status = online_status;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public void setStory(Story story) {
        this.story = story;
    }

    public Info getInfo() {
        return info;
    }

    public Profile getProfile() {
        return profile;
    }

    public Profile getCover() {
        return cover;
    }

    public Story getStory() {
        return story;
    }

    public Follow getFollow_object() {
        return follow_object;
    }

    public OnlineStatus getOnline_status() {
        return online_status;
    }

    public boolean isFollow_back() {
        return follow_back;
    }

    /**
     * A null follow_object returns false; otherwise the answer is you_are_following, so a non-null
     * Follow with that flag false also reads as not following.
     */
    public boolean isFollowingThisProfile() {
        if (follow_object == null) {
            return false;
        } else {
            return follow_object.isYou_are_following();
        }
    }

    /**
     * Builds a local follow state with every content toggle on and notifications left on
     * (turn_off_notifications false). pending is not set, so Lombok's builder leaves it false. Any
     * settings previously held in follow_object are discarded.
     */
    public void follow() {
        follow_object = Follow.builder()
                .you_are_following(true)
                .products(true)
                .offers(true)
                .publications(true)
                .stories(true)
                .turn_off_notifications(false)
                .build();
    }

    /**
     * Clearing to null is what makes isFollowingThisProfile return false afterwards.
     */
    public void unFollow() {
        this.follow_object = null;
    }

    /**
     * Reads unsee directly, so story must be non-null; isStory is the null-checked test.
     */
    public boolean isUnSeenStory() {
        return this.story.unsee;
    }

    /**
     * True only for a non-null story whose status is true.
     */
    public boolean isStory() {
        return story != null && story.status;
    }


    /**
     * Wrapper holding only an Image, shared by the profile and cover fields.
     */
    public class Profile {

        /*
            Image
         */
        public Image image;

        public Image getImage() {
            return image;
        }

        public void setImage(Image image) {
            this.image = image;
        }
    }


    /**
     * Pairs the picture's data in ImageInfo with an InteractionBean.
     */
    public class Image {
        public ImageInfo info;
        public InteractionBean interactions;

        public ImageInfo getInfo() {
            return info;
        }

        public InteractionBean getInteractions() {
            return interactions;
        }

        public void setInfo(ImageInfo info) {
            this.info = info;
        }

        public void setInteractions(InteractionBean interactions) {
            this.interactions = interactions;
        }
    }

    public class ImageInfo {
        public String id;
        public String url;
        public String description;
        public String data_time;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getDescription() {
            return description;
        }

        public String getData_time() {
            return data_time;
        }

        public void setData_time(String data_time) {
            this.data_time = data_time;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }


    /**
     * last_seen is kept as the raw string from the payload.
     */
    public class OnlineStatus {
        public boolean online;
        public String last_seen;

        public boolean isOnline() {
            return online;
        }

        public String getLast_seen() {
            return last_seen;
        }

        public void setLast_seen(String last_seen) {
            this.last_seen = last_seen;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }
    }

    public class Info {
        public String id;
        public String name;
        /**
         * Maps the JSON key lock_profile onto isLocked. The annotations on isMe and isPublic do
         * the same; public needs one because it is a Java keyword and cannot be a field name.
         */
        @SerializedName("lock_profile")
        private boolean isLocked;
        private String bio;
        private String description;
        private int followers;
        private int following;
        private int favorites;
        /**
         * Stored as a long, so any leading zeros of a number are not kept.
         */
        private long mobile;
        private String birthDate;
        private String joinDate;
        /**
         * Public, unlike most fields here; isMale treats only the value 1 as not male.
         */
        public int gender;
        //True if Is Your PROFILE
        @SerializedName("same_person")
        private boolean isMe;
        @SerializedName("public")
        private boolean isPublic;
        private boolean verified;
        private Ban ban;
        private String country;
        private String category;
        private float average_rating;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isLocked() {
            return isLocked;
        }

        public String getBio() {
            return bio;
        }

        public String getDescription() {
            return description;
        }

        public int getFollowers() {
            return followers;
        }

        public int getFollowing() {
            return following;
        }

        public int getFavorites() {
            return favorites;
        }

        public long getMobile() {
            return mobile;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public String getJoinDate() {
            return joinDate;
        }

        public int getGender() {
            return gender;
        }

        public boolean isMe() {
            return isMe;
        }

        public boolean isPublic() {
            return isPublic;
        }

        public boolean isVerified() {
            return verified;
        }

        public Ban getBan() {
            return ban;
        }

        public String getCountry() {
            return country;
        }

        public String getCategory() {
            return category;
        }

        public float getAverage_rating() {
            return average_rating;
        }

        /*
            Setters
         */
        public void setAverage_rating(float average_rating) {
            this.average_rating = average_rating;
        }

        public void setBan(Ban ban) {
            this.ban = ban;
        }

        public void setBio(String bio) {
            this.bio = bio;
        }

        public void setBirthDate(String birthDate) {
            this.birthDate = birthDate;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setFavorites(int favorites) {
            this.favorites = favorites;
        }

        public void setFollowers(int followers) {
            this.followers = followers;
        }

        public void setFollowing(int following) {
            this.following = following;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJoinDate(String joinDate) {
            this.joinDate = joinDate;
        }

        public void setLocked(boolean locked) {
            isLocked = locked;
        }

        public void setMe(boolean me) {
            isMe = me;
        }

        public void setMobile(long mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPublic(boolean aPublic) {
            isPublic = aPublic;
        }

        public void setVerified(boolean verified) {
            this.verified = verified;
        }

        /*
            Methods
         */
        public void increaseFollow() {
            // Adjusts only the local count: followers 5 becomes 6.
            this.followers += 1;
        }

        public void decreaseFollow() {
            // Subtracts one (-= +1 is plain -= 1) with no lower bound applied: 5 becomes 4 and 0
            // becomes -1.
            this.followers -= +1;
        }

        public boolean isMale() {
            // Every value other than 1 counts as male, including the default 0 when gender is
            // absent from the JSON.
            return gender != 1;
        }
    }

    /**
     * Has a builder and an all-args constructor but no no-arg constructor; follow() creates it
     * through the builder.
     */
    @Builder
    @AllArgsConstructor
    public static class Follow {
        private boolean you_are_following;
        private boolean pending;
        private boolean products;
        private boolean offers;
        private boolean publications;
        private boolean stories;
        private boolean turn_off_notifications;

        public void setOffers(boolean offers) {
            this.offers = offers;
        }

        public void setPending(boolean pending) {
            this.pending = pending;
        }

        public void setProducts(boolean products) {
            this.products = products;
        }

        public void setPublications(boolean publications) {
            this.publications = publications;
        }

        public void setStories(boolean stories) {
            this.stories = stories;
        }

        public void setTurn_off_notifications(boolean turn_off_notifications) {
            this.turn_off_notifications = turn_off_notifications;
        }

        public void setYou_are_following(boolean you_are_following) {
            this.you_are_following = you_are_following;
        }

        public boolean isYou_are_following() {
            return you_are_following;
        }

        public boolean isPending() {
            return pending;
        }

        public boolean isProducts() {
            return products;
        }

        public boolean isOffers() {
            return offers;
        }

        public boolean isPublications() {
            return publications;
        }

        public boolean isStories() {
            return stories;
        }

        public boolean isTurn_off_notifications() {
            return turn_off_notifications;
        }
    }

    /**
     * Static, unlike most nested types here, so it can be created without an enclosing container.
     */
    public static class Story {
        private String img;
        private boolean status;
        private String start;
        private boolean unsee;

        public void setImg(String img) {
            this.img = img;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setUnsee(boolean unsee) {
            this.unsee = unsee;
        }

        public boolean isStatus() {
            return status;
        }

        public boolean isUnsee() {
            return unsee;
        }

        public String getStart() {
            return start;
        }

        public String getImg() {
            return img;
        }

        /**
         * Inverse of unsee: unsee true means the story is not seen.
         */
        public boolean isSeen() {
            return !this.unsee;
        }
    }

    /**
     * Holds a ban flag and its expiry as a raw string; Info.getBan returns null when no ban was
     * set.
     */
    public class Ban {
        public boolean status;
        public String expiry;

        public boolean isStatus() {
            return status;
        }

        public String getExpiry() {
            return expiry;
        }

        public void setExpiry(String expiry) {
            this.expiry = expiry;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

    /**
     * Walks profile, image and info and returns "" if any link is null; once info exists its url
     * is returned as stored, which may be null.
     */
    public String getImage() {
        if (profile == null || profile.getImage() == null || profile.getImage().getInfo() == null)
            return "";
        else
            return profile.getImage().getInfo().getUrl();
    }

    /**
     * Same walk and empty-string fallback as getImage, over cover instead of profile.
     */
    public String getCoverImage() {
        if (cover == null || cover.getImage() == null || cover.getImage().getInfo() == null)
            return "";
        else
            return cover.getImage().getInfo().getUrl();
    }

    /**
     * Delegates to info without a null check, so info must be set; getGender is the variant that
     * tolerates a null info.
     */
    public String getId() {
        return info.getId();
    }

    /**
     * Needs a non-null info too, and follows Info.isMale: only gender 1 returns false.
     */
    public boolean isMale() {
        return info.isMale();
    }
    /**
     * Same walk and result as getImage.
     */
    public String getProfileUrl() {
        if (profile == null || profile.getImage() == null ||profile.getImage().getInfo() == null)
            return "";
        else
            return profile.getImage().getInfo().getUrl();
    }
    public int getGender(){
        // Returns 0 when info is absent; under Info.isMale's rule, 0 would count as male.
        if (info==null)
            return 0;
        return info.getGender();

    }
}
