package com.vondear.rxtool;

import java.util.regex.Pattern;

/**
 * Stand-in for RxTool's pattern checks (RxTool is not served): a mainland China mobile number is
 * 11 digits starting with 1 and a second digit 3 to 9.
 */
public class RxRegTool {

    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileExact(CharSequence input) {
        return input != null && MOBILE_EXACT.matcher(input).matches();
    }
}
