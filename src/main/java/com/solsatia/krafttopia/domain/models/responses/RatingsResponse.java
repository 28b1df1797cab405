/*
 * Holds the data part of a ratings reply: the count and average of ratings, a count for each star
 * level, the reader's own review and lists of other reviews. Data turns the star counts into
 * whole-number percentages of total. getReviews merges the reader's review with either list_items
 * or other_reviews into one list, with the reader's review first. Stars only holds the five
 * counts, and the progress methods read its fields directly.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.RatingBean;

import java.util.ArrayList;
import java.util.List;

public class RatingsResponse extends BaseResponse {

    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    /**
     * An inner, non-static class, so each Data instance is tied to an enclosing RatingsResponse.
     */
    public class Data {

        private int total;
        private float average_rating;
        private Stars stars;
        private boolean add_review;
        private RatingBean your_review;
        private List<RatingBean> other_reviews;
        private List<RatingBean> list_items;

        public void setTotal(int total) {
            this.total = total;
        }

        public void setAverage_rating(float average_rating) {
            this.average_rating = average_rating;
        }

        public void setStars(Stars stars) {
            this.stars = stars;
        }

        public void setAdd_review(boolean add_review) {
            this.add_review = add_review;
        }

        public void setYour_review(RatingBean your_review) {
            this.your_review = your_review;
        }

        public void setOther_reviews(List<RatingBean> other_reviews) {
            this.other_reviews = other_reviews;
        }

        public void setList_items(List<RatingBean> list_items) {
            this.list_items = list_items;
        }

        public int getTotal() {
            return total;
        }

        public float getAverage_rating() {
            return average_rating;
        }

        public Stars getStars() {
            return stars;
        }

        public boolean isAdd_review() {
            return add_review;
        }

        public RatingBean getYour_review() {
            return your_review;
        }

        public List<RatingBean> getList_items() {
            return list_items;
        }

        public List<RatingBean> getOther_reviews() {
            return other_reviews;
        }


        /**
         * Each progress method divides one star count by total in float, scales it to a percentage
         * and truncates toward zero. For example, star_1 = 3 with total = 8 gives 37.5 and so 37.
         * stars must be set. When total is 0, the float result is NaN, which casts to 0, if the
         * count is also 0; otherwise it is Infinity, which casts to Integer.MAX_VALUE.
         */
        public int get1stProgress() {
            return (int) (((float) stars.star_1 / total) * 100);
        }

        public int get2ndProgress() {
            return (int) (((float) stars.star_2 / total) * 100);
        }

        public int get3ndProgress() {
            return (int) (((float) stars.star_3 / total) * 100);
        }

        public int get4thProgress() {
            return (int) (((float) stars.star_4 / total) * 100);
        }

        public int get5thProgress() {
            return (int) (((float) stars.star_5 / total) * 100);
        }


        /**
         * Builds a new list on every call. your_review, when present, is flagged as the reader's
         * own and put first. The flag is set on the held object itself, so it stays set after the
         * call. list_items wins over other_reviews. other_reviews is read only when list_items is
         * null, and it must then be non-null, because addAll of null throws.
         */
        public List<RatingBean> getReviews() {
            List<RatingBean> reviews = new ArrayList<>();
            if (your_review != null) {
                your_review.setMyReview(true);
                reviews.add(your_review);
            }
            if (list_items != null) {
                reviews.addAll(list_items);
            } else {
                reviews.addAll(other_reviews);
            }


            return reviews;
        }
    }

    /**
     * Counts for each star level. The progress methods in Data read these private fields directly,
     * which the enclosing class allows, rather than going through the getters.
     */
    public static class Stars {

        private int star_1;
        private int star_2;
        private int star_3;
        private int star_4;
        private int star_5;

        public void setStar_1(int star_1) {
            this.star_1 = star_1;
        }

        public void setStar_2(int star_2) {
            this.star_2 = star_2;
        }

        public void setStar_3(int star_3) {
            this.star_3 = star_3;
        }

        public void setStar_4(int star_4) {
            this.star_4 = star_4;
        }

        public void setStar_5(int star_5) {
            this.star_5 = star_5;
        }

        public int getStar_1() {
            return star_1;
        }

        public int getStar_2() {
            return star_2;
        }

        public int getStar_3() {
            return star_3;
        }

        public int getStar_4() {
            return star_4;
        }

        public int getStar_5() {
            return star_5;
        }
    }

}
