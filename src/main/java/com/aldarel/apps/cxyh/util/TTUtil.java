package com.aldarel.apps.cxyh.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small helpers for prices, input text, links, phone numbers, location fixes and image lists.
 */
public class TTUtil {

    /**
     * A whole number without decimals ("80.0" gives "80"), any other number with two decimals
     * ("12.5" gives "12.50"). Text that is no number comes back unchanged.
     */
    public static String formatPrice(String number) {
        if (TextUtils.isEmpty(number)) {
            return number;
        }
        try {
            BigDecimal value = new BigDecimal(number.trim());
            if (value.signum() == 0 || value.stripTrailingZeros().scale() <= 0) {
                return value.setScale(0, RoundingMode.DOWN).toPlainString();
            }
            return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }

    public static String formatPrice(double number) {
        return formatPrice(doubleToString(number));
    }

    /**
     * The plain decimal text of a double, never in exponent form.
     */
    public static String doubleToString(double number) {
        return BigDecimal.valueOf(number).toPlainString();
    }

    public static double add(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double subtract(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double multiply(double a, int b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    /**
     * part as a whole percentage of total; 0 when total is not positive.
     */
    public static int getPercent(int part, int total) {
        if (total <= 0) {
            return 0;
        }
        return (int) (part * 100L / total);
    }

    /**
     * The trimmed text of a field, never null.
     */
    public static String getInputText(TextView view) {
        if (view == null || view.getText() == null) {
            return "";
        }
        return view.getText().toString().trim();
    }

    /**
     * Lets a field take an amount of money: digits with at most two decimals.
     */
    public static void setupMoneyInput(TextView editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            return result.matches("\\d*(\\.\\d{0,2})?") ? null : "";
        }});
    }

    public static boolean isNotEmpty(String text) {
        return text != null && text.trim().length() > 0;
    }

    /**
     * An http or https address.
     */
    public static boolean isValidUrl(String url) {
        return url != null && url.trim().matches("(?i)^https?://\\S+$");
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isMobileNumber(String mobile) {
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * An 11-digit mobile number in groups of 3-4-4 ("138 1234 5678"); anything else unchanged.
     */
    public static String formatPhoneNumber(String mobile) {
        if (mobile == null || mobile.length() != 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + " " + mobile.substring(3, 7) + " " + mobile.substring(7);
    }

    /**
     * Hides the middle four digits of an 11-digit mobile number ("138****5678").
     */
    public static String maskMobile(String mobile) {
        if (mobile == null || mobile.length() != 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /**
     * A coupon number in blocks of four characters.
     */
    public static String formatCouponNum(String number) {
        if (number == null) {
            return null;
        }
        return number.replaceAll("(.{4})(?=.)", "$1 ");
    }

    /**
     * Colours every occurrence of keyword in text.
     */
    public static CharSequence highlightKeyword(String text, String keyword, int color) {
        if (text == null) {
            return "";
        }
        SpannableString span = new SpannableString(text);
        if (!TextUtils.isEmpty(keyword)) {
            Matcher matcher = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE).matcher(text);
            while (matcher.find()) {
                span.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    /**
     * The address of an uploaded picture with a text watermark (the image host's watermark
     * processing) in its lower right corner.
     */
    public static String appendLabel(String url, String label) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(label)) {
            return url;
        }
        String text = Base64.encodeToString(label.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        return url + (url.contains("?") ? "|" : "?") + "watermark/2/text/" + text + "/gravity/SouthEast";
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    public static boolean isWeChatInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static boolean isValidLocation(BDLocation location) {
        return location != null && (location.getLatitude() != 0 || location.getLongitude() != 0)
                && location.getLatitude() != Double.MIN_VALUE && location.getLongitude() != Double.MIN_VALUE;
    }

    public static boolean isValidLocation(TencentLocation location) {
        return location != null && (location.getLatitude() != 0 || location.getLongitude() != 0);
    }

    /**
     * The client's last fix when it is no older than maxAgeMillis, else null.
     */
    public static BDLocation getRecentLocation(LocationClient client, long maxAgeMillis) {
        BDLocation location = client.getLastKnownLocation();
        if (location == null || TextUtils.isEmpty(location.getTime())) {
            return null;
        }
        try {
            long time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(location.getTime()).getTime();
            return System.currentTimeMillis() - time <= maxAgeMillis ? location : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static TencentLocation getLastKnownLocation(TencentLocationManager manager) {
        return manager.getLastKnownLocation();
    }

    /**
     * Keeps a recycled view at its bound position in a list that a tap pairs with the item list:
     * the slot it held before is emptied, the list is padded with null up to the position, and
     * the view is put there.
     */
    public static <T> void keepAtPosition(List<T> views, int position, T view) {
        int oldIndex = views.indexOf(view);
        if (oldIndex >= 0) {
            views.set(oldIndex, null);
        }
        while (views.size() <= position) {
            views.add(null);
        }
        views.set(position, view);
    }
}
