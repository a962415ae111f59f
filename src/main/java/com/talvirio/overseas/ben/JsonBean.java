/*
 * Models one province of the province JSON, with its cities and each city's areas, for a
 * three-level picker. Only the province name is exposed to the picker; the city and area lists are
 * read through plain getters.
 */
package com.talvirio.overseas.ben;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One province of assets/province.json: {"name": …, "city": [{"name": …, "area": [ … ]}]}.
 */
public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    /**
     * The getter name differs from the field name city; it returns the same list.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    /**
     * The province name is what the picker's first wheel shows.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * One city entry: its name and the plain string names of its areas, nested under a province.
     */
    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
