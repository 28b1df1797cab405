/*
 * Models a user profile payload. Data pairs a UserInfoContainer with an untyped shop object, and
 * the container groups the user's Info, an AccountStatus with its Ban, a Story, an OnlineStatus
 * and several untyped parts. Every class here is a plain static holder with one setter and one
 * getter per field, so nothing is checked or derived. Fields whose shape varies are declared as
 * Object, which leaves their interpretation to the caller.
 */
package com.solsatia.krafttopia.domain.models.responses;

public class LockProfileResponse extends BaseResponse {
    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return this.data;
    }


    public static class Data {

        /**
         * user_info_container and shop_object can each be null independently; nothing here
         * requires either to be present.
         */
        private UserInfoContainer user_info_container;
        /**
         * When Gson fills an Object field, it builds maps, lists, strings, doubles or booleans
         * depending on the JSON. Callers must check the runtime type before casting.
         */
        private Object shop_object;

        public void setShop_object(Object shop_object) {
            this.shop_object = shop_object;
        }

        public void setUser_info_container(UserInfoContainer user_info_container) {
            this.user_info_container = user_info_container;
        }

        public UserInfoContainer getUser_info_container() {
            return this.user_info_container;
        }

        public Object getShop_object() {
            return this.shop_object;
        }
    }

    /**
     * profile, cover and follow_object are Object, like shop_object, so the same runtime type
     * check applies before they are used.
     */
    public static class UserInfoContainer {

        private Info info;
        private AccountStatus account_status;
        private Object profile;
        private Object cover;
        private Story story;
        private Object follow_object;
        /**
         * A primitive, so it reads false both when the value is false and when it was never set.
         */
        private boolean follow_back;
        private OnlineStatus online_status;

        public void setAccount_status(AccountStatus account_status) {
            this.account_status = account_status;
        }

        public void setCover(Object cover) {
            this.cover = cover;
        }

        public void setFollow_back(boolean follow_back) {
            this.follow_back = follow_back;
        }

        public void setFollow_object(Object follow_object) {
            this.follow_object = follow_object;
        }

        public void setInfo(Info info) {
            this.info = info;
        }

        public void setOnline_status(OnlineStatus online_status) {
            this.online_status = online_status;
        }

        public void setProfile(Object profile) {
            this.profile = profile;
        }

        public void setStory(Story story) {
            this.story = story;
        }

        public Info getInfo() {
            return this.info;
        }

        public AccountStatus getAccount_status() {
            return this.account_status;
        }

        public Object getProfile() {
            return this.profile;
        }

        public Object getCover() {
            return this.cover;
        }

        public Story getStory() {
            return this.story;
        }

        public Object getFollow_object() {
            return this.follow_object;
        }

        public boolean isFollow_back() {
            return this.follow_back;
        }

        public OnlineStatus getOnline_status() {
            return this.online_status;
        }
    }

    /**
     * Counts are ints, so an absent count reads 0 rather than null. birthDate and joinDate are
     * kept as raw strings, so the caller must parse them before doing any date arithmetic.
     */
    public static class Info {

        private String id;
        private String username;
        private boolean lock_profile;
        private String name;
        private boolean verified;
        private String bio;
        private String description;
        private int followers;
        private int following;
        private int favorites;
        private String birthDate;
        private String joinDate;
        private String gender;
        /**
         * The accessors drop the "is" prefix of the field name (setPublic, isPublic). Code that
         * works through fields and code that works through accessors therefore use different names
         * for the same value.
         */
        private boolean isPublic;
        private boolean same_person;
        /**
         * country and category are untyped like the other Object fields, so they need a runtime
         * type check before use.
         */
        private Object country;
        private Object category;

        public void setBio(String bio) {
            this.bio = bio;
        }

        public void setBirthDate(String birthDate) {
            this.birthDate = birthDate;
        }

        public void setCategory(Object category) {
            this.category = category;
        }

        public void setCountry(Object country) {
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

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJoinDate(String joinDate) {
            this.joinDate = joinDate;
        }

        public void setLock_profile(boolean lock_profile) {
            this.lock_profile = lock_profile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPublic(boolean isPublic) {
            this.isPublic = isPublic;
        }

        public void setSame_person(boolean same_person) {
            this.same_person = same_person;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setVerified(boolean verified) {
            this.verified = verified;
        }

        public boolean isLock_profile() {
            return this.lock_profile;
        }

        public String getId() {
            return this.id;
        }

        public String getUsername() {
            return this.username;
        }

        public String getName() {
            return this.name;
        }

        public boolean isVerified() {
            return this.verified;
        }

        public String getBio() {
            return this.bio;
        }

        public String getDescription() {
            return this.description;
        }

        public boolean isSame_person() {
            return this.same_person;
        }

        public int getFollowers() {
            return this.followers;
        }

        public boolean isPublic() {
            return this.isPublic;
        }

        public int getFavorites() {
            return this.favorites;
        }

        public int getFollowing() {
            return this.following;
        }

        public Object getCountry() {
            return this.country;
        }

        public Object getCategory() {
            return this.category;
        }

        public String getBirthDate() {
            return this.birthDate;
        }

        public String getGender() {
            return this.gender;
        }

        public String getJoinDate() {
            return this.joinDate;
        }
    }

    /**
     * ban is a nested object while deactivate and is_active are plain flags. Nothing here combines
     * them into one status, so any combination is kept as received.
     */
    public static class AccountStatus {

        private Ban ban;
        private boolean deactivate;
        private boolean is_active;

        public void setBan(Ban ban) {
            this.ban = ban;
        }

        public void setDeactivate(boolean deactivate) {
            this.deactivate = deactivate;
        }

        public void set_active(boolean is_active) {
            this.is_active = is_active;
        }

        /**
         * Returns the is_active field. The method can share the field's name because Java keeps
         * fields and methods in separate namespaces.
         */
        public boolean is_active() {
            return this.is_active;
        }

        public Ban getBan() {
            return this.ban;
        }

        public boolean isDeactivate() {
            return this.deactivate;
        }
    }

    /**
     * The boolean ban and the untyped expiry are independent, and nothing checks one against the
     * other. A false ban with an expiry set is kept as received.
     */
    public static class Ban {

        private boolean ban;
        private Object expiry;

        public void setBan(boolean ban) {
            this.ban = ban;
        }

        public void setExpiry(Object expiry) {
            this.expiry = expiry;
        }

        public boolean isBan() {
            return this.ban;
        }

        public Object getExpiry() {
            return this.expiry;
        }
    }

    /**
     * status, unsee, start and total_stores are primitives, so they read false or 0 when unset.
     * img is a String, and series is an untyped array whose elements need a type check before use.
     */
    public static class Story {
        private boolean status;
        private boolean unsee;
        private int start;
        private String img;
        private int total_stores;

        /**
         * The array is stored and returned by reference. Changing it after setSeries, or through
         * the result of getSeries, changes the value held here.
         */
        private Object[] series;

        public void setImg(String img) {
            this.img = img;
        }

        public void setSeries(Object[] series) {
            this.series = series;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setTotal_stores(int total_stores) {
            this.total_stores = total_stores;
        }

        public void setUnsee(boolean unsee) {
            this.unsee = unsee;
        }

        public boolean isStatus() {
            return this.status;
        }

        public boolean isUnsee() {
            return this.unsee;
        }

        public int getStart() {
            return this.start;
        }

        public String getImg() {
            return this.img;
        }

        public Object[] getSeries() {
            return this.series;
        }

        public int getTotal_stores() {
            return this.total_stores;
        }
    }

    /**
     * last_seen is kept as a raw string next to the online flag, and nothing here keeps the two
     * consistent.
     */
    public static class OnlineStatus {
        private boolean online;
        private String last_seen;

        public void setLast_seen(String last_seen) {
            this.last_seen = last_seen;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }

        public boolean isOnline() {
            return this.online;
        }

        public String getLast_seen() {
            return this.last_seen;
        }
    }
}
