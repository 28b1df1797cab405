/*
 * Event record that can be built with Lombok's builder, created empty through the no-args
 * constructor, or filled through setters. Interest data comes as a nested Interested object
 * holding avatar image URLs and a total count. The getters are written out by hand, and no field
 * has a derived value.
 */
package com.solsatia.krafttopia.domain.models.beans;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * The builder constructs through the all-args constructor. The no-args constructor keeps creation
 * without arguments available alongside it.
 */
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Setter
public class EventBean {
    private int id;
    private String status;
    private int status_code;
    private String title;
    private String description;
    private String date;
    private String time;
    private String image;
    private String location;
    private boolean ticket_sales;
    /**
     * Inner non-static class, so an instance is tied to its enclosing EventBean.
     */
    private Interested interested;
    private List<String> image_list;

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public int getStatus_code() {
        return status_code;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getImage() {
        return image;
    }

    public String getLocation() {
        return location;
    }

    public boolean isTicket_sales() {
        return ticket_sales;
    }

    public Interested getInterested() {
        return interested;
    }

    public List<String> getImage_list() {
        return image_list;
    }

    @Setter
    public class Interested {
        private List<String> images;
        /**
         * Stored separately from images, so it can differ from images.size().
         */
        private int total;

        public int getTotal() {
            return total;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
