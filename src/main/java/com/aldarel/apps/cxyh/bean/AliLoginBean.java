package com.aldarel.apps.cxyh.bean;

/**
 * The Alipay login answer, the same user data as LoginBean.
 */
public class AliLoginBean extends LoginBean {
}
