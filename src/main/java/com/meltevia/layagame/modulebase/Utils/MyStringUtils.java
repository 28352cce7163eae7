/*
 * Parses "yyyy-MM-dd HH:mm:ss" text in the device's default time zone into epoch milliseconds,
 * giving 0 when the text does not parse.
 */
package com.meltevia.layagame.modulebase.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class MyStringUtils {
    //"yyyy-MM-dd HH:mm:ss" 按本机时区转毫秒
    public static long String2Long(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
