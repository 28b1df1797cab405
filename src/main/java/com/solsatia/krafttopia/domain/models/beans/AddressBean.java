package com.solsatia.krafttopia.domain.models.beans;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * One saved address, as the address details, branch and checkout replies carry it. country, city
 * and region are display names; the *_object fields hold the same places with their ids.
 * Coordinates are boxed, so they stay null when absent.
 */
@Getter
@Setter
public class AddressBean {
    private String id;
    private String street;
    private String building;
    private String floor;
    private String apartment;
    private String additional_info;
    @SerializedName("combined_address")
    private String combinedAddress;
    private String country;
    private String city;
    private String region;
    @SerializedName("country_object")
    private PlaceBean countryObject;
    @SerializedName("city_object")
    private PlaceBean cityObject;
    @SerializedName("region_object")
    private PlaceBean regionObject;
    private Double latitude;
    private Double longitude;
}
