/*
 * Holds one level of a three-level name tree: a named entry with a list of CityBean, each holding
 * a list of area strings. The top level implements IPickerViewData so that a picker from that
 * library can display it.
 */
package com.aldarel.apps.cxyh.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class JsonBean implements IPickerViewData {

    public String name;
    public List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    public String getName() {
        return name;
    }

    /**
     * The picker uses this text as the label, so it shows the name field; it returns null when
     * name is unset.
     */
    @Override
    public String getPickerViewText() {
        return this.name;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Does not implement IPickerViewData, so it supplies no picker label of its own.
     */
    public static class CityBean {

        public String name;
        public List<String> area;

        public List<String> getArea() {
            return area;
        }

        public String getName() {
            return name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
