package obvalin.java.entitys;

/**
 * The address picked on the map (ActivitySetAddressMap), posted on EventBus with its coordinates.
 */
public class HmapEvent {
    private String address;
    private String lat;
    private String lng;

    public HmapEvent(String address, String lat, String lng) {
        this.address = address;
        this.lat = lat;
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
