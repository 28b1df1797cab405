/*
 * Extends IdName with nested lists of the same type, so a place can hold its cities and regions as
 * a tree of any depth.
 */
package com.solsatia.krafttopia.domain.models.beans;

import java.util.List;

public class PlaceBean extends IdName {


    /**
     * Both lists start as null rather than empty, so reading an unset list returns null.
     */
    private List<PlaceBean> cities = null;
    private List<PlaceBean> regions = null;

    public void setCities(final List<PlaceBean> cities) {
        this.cities = cities;
    }

    public void setRegions(final List<PlaceBean> regions) {
        this.regions = regions;
    }

    public List<PlaceBean> getCities() {
        return cities;
    }

    public List<PlaceBean> getRegions() {
        return regions;
    }

}
