/*
 * A province name with its live, mutable list of cities. AddressXmlParser appends each city
 * element found inside the province, in document order.
 */
package cn.cyrivo.ancientart_android.ui.widget.addrpicker;

import java.util.ArrayList;
import java.util.List;

public class Province {
    private final String name;
    private final List<City> cityList = new ArrayList<>();

    public Province(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<City> getCityList() {
        return cityList;
    }
}
