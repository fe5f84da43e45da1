// Stand-in for the Baidu location SDK (com.baidu.location), not served by Maven Central: one fix with its address.
package com.baidu.location;

public class BDLocation {
    public static final int TypeNone = 0;
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkLocation = 161;

    private final int locType;
    private final double latitude, longitude;
    private final String country, province, city, district;

    BDLocation(int locType, double latitude, double longitude, String country, String province, String city, String district) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public int getLocType() { return locType; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public String getCountry() { return country; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }

    public String getLocTypeDescription() {
        switch (locType) {
            case TypeGpsLocation: return "GPS location successful";
            case TypeNetWorkLocation: return "NetWork location successful";
            case TypeCriteriaException: return "Location failed: no fix or no location permission";
            default: return "Location failed";
        }
    }

    @Override
    public String toString() {
        return "BDLocation{type=" + locType + ", " + latitude + "," + longitude + ", " + country + province + city + district + "}";
    }
}
