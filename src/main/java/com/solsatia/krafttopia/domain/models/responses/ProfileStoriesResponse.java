/*
 * Maps a stories payload and reads everything from the first ProfileStoriesBean in data's list:
 * its stories, user name, image and starting story. Each helper reaches that first entry through
 * getData. The list must therefore hold at least one entry, and data must be set before any helper
 * runs.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.ProfileStoriesBean;
import com.solsatia.krafttopia.domain.models.beans.StoryBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileStoriesResponse extends BaseResponse {

    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    /**
     * Scans the stories for the first one whose id equals the first entry's story start value, and
     * returns its index; for example, ids a, b, c with start b give 1. With no match it returns 0,
     * the same result as a match on the first story.
     */
    public int getStartStoryPosition() {
        for (int i = 0; i < getStories().size(); i++) {
            if (getStories().get(i).getId().equals(
                    data.getListItems().get(0)
                            .getInfoContainer().getStory().getStart())) {
                return i;
            }
        }
        return 0;
    }

    public String getUserName() {
        return getData().getListItems().get(0).getInfoContainer().getInfo().getName();
    }

    /**
     * Takes the date of the first story only, so the stories list must be non-empty.
     */
    public String getStoryDate() {
        return getStories().get(0).getDataTime();
    }

    public String getUserImage() {
        return getData().getListItems().get(0).getInfoContainer().getImage();
    }

    public int getProfileStoriesCount() {
        return getStories().size();
    }

    public List<StoryBean> getStories() {
        return getData().getListItems().get(0).getStories();
    }

    public class Data {
        @SerializedName("list_items")
        private List<ProfileStoriesBean> listItems;

        public void setListItems(List<ProfileStoriesBean> listItems) {
            this.listItems = listItems;
        }

        public List<ProfileStoriesBean> getListItems() {
            return listItems;
        }
    }
}
