/*
 * A city name with a mutable list of districts, which AddressXmlParser appends to in document
 * order. getDistrictList returns the live list, so adding to it changes the city.
 */
package cn.cyrivo.ancientart_android.ui.widget.addrpicker;

import java.util.ArrayList;
import java.util.List;

public class City {
    private final String name;
    private final List<District> districtList = new ArrayList<>();

    public City(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<District> getDistrictList() {
        return districtList;
    }
}
