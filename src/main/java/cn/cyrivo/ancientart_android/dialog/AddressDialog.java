/*
 * Province, city and district picker. The hierarchy is parsed with SAX from the province_data.xml
 * asset into a province name array plus maps keyed by name, then shown on three cascading wheels.
 * Moving the province wheel rebuilds the city wheel and, through it, the district wheel; moving
 * the city wheel rebuilds only the districts; the district wheel just records the chosen name and
 * its code. Confirm hands the selected province, city and district names to the listener and
 * dismisses.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.ui.widget.addrpicker.AddressXmlParser;
import cn.cyrivo.ancientart_android.ui.widget.addrpicker.ArrayWheelAdapter;
import cn.cyrivo.ancientart_android.ui.widget.addrpicker.City;
import cn.cyrivo.ancientart_android.ui.widget.addrpicker.District;
import cn.cyrivo.ancientart_android.ui.widget.addrpicker.OnWheelChangedListener;
import cn.cyrivo.ancientart_android.ui.widget.addrpicker.Province;
import cn.cyrivo.ancientart_android.ui.widget.addrpicker.WheelView;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * 省市区地址选择器
 */
public class AddressDialog extends BaseAnimDialog implements OnWheelChangedListener {
    /**
     * dialog confirm listener
     */
    private OnAddressSelectedListener listener;
    /**
     * 省市区滚轮选择器
     */
    private WheelView provinceWheel;
    /**
     * All three wheels register this dialog as their change listener, and onChanged tells them
     * apart by identity.
     */
    private WheelView cityWheel;
    private WheelView districtWheel;
    /**
     * 省份数组
     */
    protected String[] provinces;
    /**
     * 城市Map数组
     */
    protected Map<String, String[]> cityMap = new HashMap<String, String[]>();
    /**
     * 区域Map数组
     */
    protected Map<String, String[]> districtMap = new HashMap<String, String[]>();
    /**
     * 区域码map数组
     */
    protected Map<String, String> districtCodes = new HashMap<String, String>();
    /**
     * 当前选中的省份
     */
    protected String selectedProvince;
    /**
     * 当前选中的城市
     */
    protected String selectedCity;
    /**
     * 当前选中的区域
     */
    protected String selectedDistrict = "";
    /**
     * 当前选中的区域码
     */
    protected String selectedDistrictCode = "";

    protected AddressDialog(Context context) {
        super(context);
    }

    /**
     * The listener is set before show; null is allowed, and then confirm only dismisses.
     */
    public static AddressDialog createAndShow(Context context, OnAddressSelectedListener listener) {
        AddressDialog dialog = new AddressDialog(context);
        dialog.listener = listener;
        dialog.show();
        return dialog;
    }


    @Override
    protected View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.dialog_address, null);
    }

    @Override
    protected void initContentViews(View contentView) {
        //find out views
        provinceWheel = (WheelView) contentView.findViewById(R.id.id_province);
        cityWheel = (WheelView) contentView.findViewById(R.id.id_city);
        districtWheel = (WheelView) contentView.findViewById(R.id.id_district);
        Button cancelButton = (Button) contentView.findViewById(R.id.cancle);
        Button commitButton = (Button) contentView.findViewById(R.id.filter);

        //add listeners
        provinceWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);
        districtWheel.addChangingListener(this);
        setupWheels(provinceWheel, cityWheel, districtWheel);

        //click listening
        cancelButton.setOnClickListener(this::onCancelClicked);
        commitButton.setOnClickListener(AddressDialogListener.create(this));
    }

    final void onCancelClicked(View v) {
        dismiss();
    }

    /**
     * Only names go out; selectedDistrictCode stays inside the dialog.
     */
    final void onConfirmClicked(View v) {
        if (listener != null) {
            listener.onAddressSelected(selectedProvince, selectedCity, selectedDistrict);
        }
        dismiss();
    }

    /**
     * initialize three wheel views
     *
     * @param provienceWheel
     * @param cityWheel
     * @param districtWheel
     */
    private void setupWheels(WheelView provienceWheel, WheelView cityWheel, WheelView districtWheel) {
        // loadAddressData must run first, because it fills provinces and the maps the adapters
        // read.
        loadAddressData();
        provienceWheel.setViewAdapter(new ArrayWheelAdapter<>(context, provinces));
        provienceWheel.setVisibleItems(7);

        cityWheel.setVisibleItems(7);

        districtWheel.setVisibleItems(7);

        // updateCities already ends with updateDistricts, so this call recomputes the same city
        // and district.
        updateCities();
        updateDistricts();
    }

    /**
     * wheel changed listener method
     *
     * @param wheel    wheelview
     * @param oldValue
     * @param newValue
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == provinceWheel) {
            updateCities();
        } else if (wheel == cityWheel) {
            updateDistricts();
        } else if (wheel == districtWheel) {
            // districtMap is keyed by city name, so a city name repeated under two provinces reads
            // whichever array was stored last.
            selectedDistrict = districtMap.get(selectedCity)[newValue];
            // The code is looked up by district name; a name shared by several districts gives the
            // last code stored for it.
            selectedDistrictCode = districtCodes.get(selectedDistrict);
        }
    }

    /**
     * update districts
     */
    private void updateDistricts() {
        // Reads the city array of selectedProvince, so updateCities must have set selectedProvince
        // first.
        int pCurrent = cityWheel.getCurrentItem();
        selectedCity = cityMap.get(selectedProvince)[pCurrent];
        String[] areas = districtMap.get(selectedCity);

        // A city with no districtMap entry shows a single blank item and leaves selectedDistrict
        // as an empty string.
        if (areas == null) {
            areas = new String[]{""};
        }
        districtWheel.setViewAdapter(new ArrayWheelAdapter(context, areas));
        // Each city change resets the district wheel to its first entry.
        districtWheel.setCurrentItem(0);
        selectedDistrict = areas[0];
    }

    /**
     * update cities
     */
    private void updateCities() {
        // Example: wheel index 2 selects provinces[2], whose cities fill the city wheel, which is
        // reset to index 0 before districts are rebuilt for that first city.
        int pCurrent = provinceWheel.getCurrentItem();
        selectedProvince = provinces[pCurrent];
        String[] cities = cityMap.get(selectedProvince);

        // A province with no cityMap entry shows a single blank city.
        if (cities == null) {
            cities = new String[]{""};
        }
        cityWheel.setViewAdapter(new ArrayWheelAdapter(context, cities));
        cityWheel.setCurrentItem(0);
        updateDistricts();
    }

    /**
     * Preselects the first province, city and district, with its code, from the parsed list. It
     * then builds provinces in file order, cityMap from province name to city names, districtMap
     * from city name to district names, and districtCodes from district name to code.
     */
    protected void loadAddressData() {
        AssetManager assetManager = context.getAssets();
        InputStream is = null;
        try {
            is = assetManager.open("province_data.xml");
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser parser = spf.newSAXParser();
            AddressXmlParser handler = new AddressXmlParser();
            parser.parse(is, handler);
            is.close();

            List<Province> provinceList = handler.getDataList();
            if (provinceList != null && !provinceList.isEmpty()) {
                selectedProvince = provinceList.get(0).getName();
                List<City> cityList = provinceList.get(0).getCityList();
                if (cityList != null && !cityList.isEmpty()) {
                    selectedCity = cityList.get(0).getName();
                    List<District> districtList = cityList.get(0).getDistrictList();
                    selectedDistrict = districtList.get(0).getName();
                    selectedDistrictCode = districtList.get(0).getCode();
                }
            }

            provinces = new String[provinceList.size()];
            for (int i = 0; i < provinceList.size(); i++) {
                provinces[i] = provinceList.get(i).getName();
                List<City> cityList = provinceList.get(i).getCityList();
                String[] cities = new String[cityList.size()];
                for (int j = 0; j < cityList.size(); j++) {
                    cities[j] = cityList.get(j).getName();
                    List<District> districtList = cityList.get(j).getDistrictList();
                    String[] distrinctNameArray = new String[districtList.size()];
                    District[] distrinctArray = new District[districtList.size()];
                    for (int k = 0; k < districtList.size(); k++) {
                        District district = new District(districtList.get(k).getName(), districtList.get(k).getCode());
                        // A later district with the same name replaces the earlier code.
                        districtCodes.put(districtList.get(k).getName(), districtList.get(k).getCode());
                        distrinctArray[k] = district;
                        distrinctNameArray[k] = district.getName();
                    }
                    districtMap.put(cities[j], distrinctNameArray);
                }
                cityMap.put(provinceList.get(i).getName(), cities);
            }
        } catch (Throwable e) {
            // Any failure, including a missing asset or a parse error, is only printed; whatever
            // was filled before it stays, and provinces may still be null.
            e.printStackTrace();
        }
    }

    public interface OnAddressSelectedListener {
        void onAddressSelected(String province, String city, String distrcit);
    }
}
