/*
 * Spells a non-negative int in Chinese numerals; for example, 105 becomes 一百零五.
 */
package com.aldarel.apps.cxyh.util;

public class NumberConvertUtils {
    public static String convertToChinese(int num) {
        StringBuilder content = new StringBuilder();
        String[] array = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String[] unit = {"", "十", "百", "千", "万", "亿"};
        int[] weight = {100000000, 10000, 1000, 100, 10};
        int index = 0;
        // 上一位写出的数字，-1 表示尚无
        int lastDigit = -1;
        // Weights run from 亿 down to 十, and unit.length - 1 - index picks the matching unit. A
        // quotient above nine is spelled recursively before its unit: 120000 gives 12 at 万, so
        // 一十二万.
        for (int w : weight) {
            int quotient = num / w; //商
            num = num % w; //取余
            if (content.length() != 0 || quotient != 0) {
                if (quotient > array.length - 1) {
                    content.append(convertToChinese(quotient));
                } else {
                    // lastDigit keeps a run of zeros from writing more than one 零: 1005 gives 一千,
                    // then one 零 at 百, nothing at 十, then 五.
                    if (lastDigit != 0 || quotient != 0) {
                        content.append(array[quotient]);
                    }
                    lastDigit = quotient;
                }
                if (quotient != 0) {
                    content.append(unit[unit.length - 1 - index]);
                }
            }
            index++;
        }
        if (num != 0) {
            content.append(array[num]);

        }
        String result = content.toString();
        // A trailing 零 comes from zeros at the end: 100 builds 一百零, which is trimmed to 一百. A zero
        // input builds nothing and returns 零.
        if (result.length() == 0) {
            return "零";
        } else if ("零".equals(String.valueOf(result.charAt(result.length() - 1)))) {
            return result.substring(0, result.length() - "零".length());
        } else {
            return result;
        }
    }
}
