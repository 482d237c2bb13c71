/*
 * Carries a message string, a nav string and province, city and area id strings, all set in the
 * constructor and read through plain getters.
 */
package shifu.java.entity;

public class H4Event {
    /**
     * The fields have package access, so code in shifu.java.entity can read or change them without
     * the getters.
     */
    String msg;
    String nav;
    String province_id;
    String city_id;
    String area_id;

    public H4Event(String msg, String nav, String province_id, String city_id, String area_id) {
        this.msg = msg;
        this.nav = nav;
        this.province_id = province_id;
        this.city_id = city_id;
        this.area_id = area_id;
    }

    public String getMsg() {
        return msg;
    }

    public String getNav() {
        return nav;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getArea_id() {
        return area_id;
    }
}
