/*
 * A district name and the code passed as the second argument. AddressXmlParser fills the code from
 * the zipcode attribute, which SAX gives as null when the attribute is absent.
 */
package cn.cyrivo.ancientart_android.ui.widget.addrpicker;

public class District {
    private final String name;
    private final String code;

    public District(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
