package com.yang.base.utils.check;

import java.util.List;
import java.util.regex.Pattern;

public final class CheckUtil {

    // Mainland mobile numbers: 11 digits, 1 then 3-9.
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    // 18-digit resident ID: area, birth date yyyyMMdd, sequence, check digit.
    private static final Pattern ID_18 = Pattern.compile("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$");
    private static final int[] ID_WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private CheckUtil() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isListNotEmpty(List<?> list) {
        return !isListEmpty(list);
    }

    public static boolean isNotMobileNo(String s) {
        return s == null || !MOBILE.matcher(s).matches();
    }

    /**
     * Valid 18-digit PRC ID number, with its check digit (a final x counts as X).
     */
    public static boolean isIdNo(String s) {
        if (s == null || !ID_18.matcher(s).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (s.charAt(i) - '0') * ID_WEIGHT[i];
        }
        return Character.toUpperCase(s.charAt(17)) == ID_CHECK[sum % 11];
    }
}
