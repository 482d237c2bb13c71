package shifu.java.entity;

/**
 * The master home's location fix, posted on EventBus: coordinates and the names of province,
 * city and district.
 */
public class HSLocEvent {
    private String lat;
    private String lng;
    private String province;
    private String city;
    private String area;

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
