/*
 * Carries a navigation string with province, city and area identifiers, set once in the
 * constructor and read through getters; nothing in the class changes them afterward.
 */
package obvalin.java.entitys;

public class H3Event {

    String nav;
    String province_id;
    String city_id;
    String area_id;

    public H3Event(String nav, String province_id, String city_id, String area_id) {
        this.nav = nav;
        this.province_id = province_id;
        this.city_id = city_id;
        this.area_id = area_id;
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
