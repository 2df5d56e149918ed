/*
 * Drives the address dialog's three wheels inside a Robolectric activity and reads back the chosen
 * triple through the dialog's confirm callback after each wheel change. A province change is
 * expected to put city and district back to their first entries. A city change does the same for
 * the district. A district change leaves the wheels above it alone.
 */
package cn.cyrivo.ancientart_android.ui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.dialog.AddressDialog;
import cn.cyrivo.ancientart_android.ui.widget.addrpicker.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The address picker over assets/province_data.xml: a wheel change resets the wheels below it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddressPickerCascadeTest {
    /**
     * Written only by the dialog's callback as province/city/district, so it holds the triple from
     * the latest confirm.
     */
    private String picked;

    @Test
    public void provinceResetsCityAndDistrictAndCityResetsDistrict() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AddressDialog dialog = AddressDialog.createAndShow(activity, (p, c, d) -> picked = p + "/" + c + "/" + d);
        WheelView province = (WheelView) dialog.findViewById(R.id.id_province);
        WheelView city = (WheelView) dialog.findViewById(R.id.id_city);
        WheelView district = (WheelView) dialog.findViewById(R.id.id_district);

        assertEquals("北京市/北京市/东城区", confirm(dialog));
        district.setCurrentItem(2);
        assertEquals("北京市/北京市/朝阳区", confirm(dialog));
        // The district wheel stood at index 2 before this, yet the expected district is the first
        // one of the new province's first city.
        province.setCurrentItem(2);
        assertEquals("广东省/广州市/越秀区", confirm(dialog));
        city.setCurrentItem(1);
        assertEquals("广东省/深圳市/福田区", confirm(dialog));
        district.setCurrentItem(1);
        assertEquals("广东省/深圳市/南山区", confirm(dialog));
        province.setCurrentItem(4);
        assertEquals("江苏省/南京市/玄武区", confirm(dialog));
    }

    /**
     * If the click on the filter view did not fire the callback, picked would keep the previous
     * triple and the next assertion would compare stale text.
     */
    private String confirm(AddressDialog dialog) {
        dialog.findViewById(R.id.filter).performClick();
        return picked;
    }
}
