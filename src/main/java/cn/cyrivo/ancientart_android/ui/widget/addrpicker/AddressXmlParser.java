package cn.cyrivo.ancientart_android.ui.widget.addrpicker;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * SAX handler for the region file (assets/province_data.xml):
 * {@code <province name><city name><district name zipcode/></city></province>}. Each city and
 * district goes to the province or city element it sits in.
 */
public class AddressXmlParser extends DefaultHandler {
    private final List<Province> dataList = new ArrayList<>();
    private Province province;
    private City city;

    public List<Province> getDataList() {
        return dataList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String name = attributes.getValue("name");
        if ("province".equals(qName)) {
            province = new Province(name);
            dataList.add(province);
        } else if ("city".equals(qName)) {
            city = new City(name);
            province.getCityList().add(city);
        } else if ("district".equals(qName)) {
            city.getDistrictList().add(new District(name, attributes.getValue("zipcode")));
        }
    }
}
