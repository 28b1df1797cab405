/*
 * Maps a rating summary: the average, the total count, per-star counts and the viewer's own
 * review. The five progress methods turn each star count into a whole-number percent of total for
 * display.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.RatingBean;

public class RatingOverViewResponse extends BaseResponse {

    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public class Data {
        private float average_rating;
        private Stars stars;
        private int total;
        private RatingBean your_review;

        public void setAverage_rating(float average_rating) {
            this.average_rating = average_rating;
        }

        public void setStars(Stars stars) {
            this.stars = stars;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setYour_review(RatingBean your_review) {
            this.your_review = your_review;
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

        public RatingBean getYour_review() {
            return your_review;
        }

        /**
         * Divides in float, then truncates toward zero: star_1 30 of total 120 gives 25, and 1 of
         * 3 gives 33 rather than 34, so the five results can sum to less than 100. With total 0, a
         * zero count gives 0 (NaN cast to int) and a nonzero count gives Integer.MAX_VALUE. stars
         * must be non-null.
         */
        public int get1stProgress() {
            return (int) (((float) stars.star_1 / total) * 100);
        }

        /**
         * Same formula on star_2; the next three methods apply it to star_3, star_4 and star_5.
         */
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

    }

    /**
     * Static, unlike Data, so it needs no enclosing response instance. Its fields hold the raw
     * count for each star level, and Data's progress methods read them directly.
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
