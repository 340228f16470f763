/*
 * Plain data holder for one city: its province, name, id, pinyin spelling and an initial, which a
 * city list can use for grouping or sorting.
 */
package com.aldarel.apps.cxyh.constant;

public class CityEntity {

  public String provinceName;
  public String cityName;
  public String cityId;
  public String pinyin;
  /**
   * Set only through setInitial or by direct access; nothing here derives it from pinyin, so it
   * stays null unless a caller assigns it.
   */
  public String initial;

  public String getInitial(){
    return initial;
  }
  public String getProvinceName() {
    return provinceName;
  }

  public String getCityName() {
    return cityName;
  }

  public String getCityId() {
    return cityId;
  }

  public String getPinyin() {
    return pinyin;
  }

  public void setInitial(String initial) {
    this.initial = initial;
  }
  public void setProvinceName(String provinceName) {
    this.provinceName = provinceName;
  }

  public void setCityName(String cityName) {
    this.cityName = cityName;
  }

  public void setCityId(String cityId) {
    this.cityId = cityId;
  }

  public void setPinyin(String pinyin) {
    this.pinyin = pinyin;
  }
}
