/*
 * Deserialization target for a place-suggestion response: a status code and a list of results.
 * Each result has a name, address, city and a nested location of lat and lng. There are getters
 * only, so values come from the JSON mapper filling the private fields.
 */
package com.weltanor.dzjfj404.model;

import java.util.List;

/**
 * 百度地点输入提示接口的返回：status 0 为成功
 */
public class SearchBaiduPoiModel {
    private int status;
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
