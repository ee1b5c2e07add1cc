/*
 * Shape of the JSON answer, filled in by a parser through the private fields. There are no
 * setters, so the fields hold only what the parsed text carried.
 */
package com.norvivia.zh132.entity;

import java.util.List;

/**
 * Answer of the place-suggestion search (JSON): status 0 is success, each result has a BD-09 location.
 */
public class SearchBaiduPoiModel {
    /**
     * Stays 0 if the JSON has no status field.
     */
    private int status;
    /**
     * Null when the answer has no result array, so it must be checked before looping.
     */
    private List<ResultBean> result;

    public int getStatus() {
        return status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;
        private String address;
        private String city;
        private LocationBean location;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public LocationBean getLocation() {
            return location;
        }
    }

    public static class LocationBean {
        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
