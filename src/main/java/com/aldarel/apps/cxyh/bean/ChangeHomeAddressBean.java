package com.aldarel.apps.cxyh.bean;

/**
 * 修改地址
 */
public class ChangeHomeAddressBean {
}
