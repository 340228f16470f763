/*
 * Static string keys for preferences and intent extras used across the app, plus an invalid-id
 * sentinel; the values are plain strings, and any code that shares data through them must use the
 * same key.
 */
package com.aldarel.apps.cxyh.constant;

public class AppConstants {

  /**
   * -1 is the same value that BaseActivity.saveUserInfo treats as a signed-out user id, although
   * that method compares against the literal rather than this field.
   */
  public static int invalidId=-1;

  /**
   * The preferences key of the login flag (true while a user is signed in).
   */
  public static String IS_LOGIN = "IS_LOGIN";

  /**
   * These two keys use upper-case values while the worker and member keys below use lower-case
   * ones, so a lookup must match each value exactly.
   */
  public static String loginByWeixin = "LOGIN_BY_WEIXIN";
  public static String loginByAli = "LOGIN_BY_ALI";

  /**
   * Keys for the name, phone, avatar and star rating of a worker, each read and written as a
   * separate entry.
   */
  public static String logworkerName = "logworker_name";
  public static String logworkerPhone = "logworker_phone";
  public static String logworkerAvatar = "logworker_avatar";
  public static String logworkerStar = "logworker_star";

  /**
   * Keys for individual membership details; each one is stored or passed separately, so a caller
   * that needs the full record must read them all.
   */
  public static String memberPrice = "member_price";
  public static String memberId = "member_id";
  public static String memberDate = "member_date";
  public static String memberFlag = "member_flag";
  public static String memberDiscount = "member_discount";
  public static String memberAll = "MEMBER_ALL";
  public static String memberRepair = "member_repair";
  public static String memberPaymentNo = "member_paymentno";
  public static String memberHint = "member_hint";

  //图片Url
  public static String imageUrl = "IMAGE_URL";
  //图片相对屏幕左边的距离
  public static String imageLeft = "IMAGE_LEFT";
  //图片相对屏幕顶部的距离
  public static String imageTop = "IMAGE_TOP";
  //图片的宽度
  public static String imageWidth = "IMAGE_WIDTH";
  //图片的高度
  public static String imageHeight = "IMAGE_HEIGHT";

  public static String memberTimes = "member_times";//次数
  public static String memberTimesPrice = "member_times_price";//售价
  public static String memberCouponNum = "member_coupon_num";//优惠券编号
  public static String memberCouponPrice = "member_coupon_price";//售价

  /**
   * Scheme type and the category and equity codes below are separate upper-case keys, distinct
   * from the lower-case member keys above.
   */
  public static String memberSchemeType = "MEMBER_SCHEME_TYPE";

  public static String memberCategory = "MEMBER_CATEGORY";
  public static String memberEquityCode = "MEMBER_EQUITY_CODE";
  public static String memberEquityComboCode = "MEMBER_EQUITY_COMBO_CODE";
  public static String memberRenewBuy = "MEMBER_RENEW_BUY";//是否是续费购买
  public static String memberFinishPages = "MEMBER_FINISH_PAGES";

  /**
   * Extras of BigImageActivity: the thumbnail's bounds on screen and the image to enlarge.
   */
  public static String KEY_TOP = "KEY_TOP";
  /**
   * The remaining bounds keys pair with KEY_TOP, so all four values describe one rectangle in
   * screen pixels.
   */
  public static String KEY_LEFT = "KEY_LEFT";
  public static String KEY_WIDTH = "KEY_WIDTH";
  public static String KEY_HEIGHT = "KEY_HEIGHT";
  public static String KEY_IMG_URL = "KEY_IMG_URL";

}
