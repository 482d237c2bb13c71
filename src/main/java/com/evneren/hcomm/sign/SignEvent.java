/*
 * Holds two strings, day and sign_day, with plain getters and setters; nothing here checks or
 * converts them.
 */
package com.evneren.hcomm.sign;

public class SignEvent {

    String day;
    String sign_day;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getSign_day() {
        return sign_day;
    }

    public void setSign_day(String sign_day) {
        this.sign_day = sign_day;
    }
}
