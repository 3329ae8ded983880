/*
 * Holds the current weather text and temperature, both as public strings that callers read
 * directly.
 */
package com.jalbevex.smallears.bean;

public class BaseWeatherNowDetailBean {
    public String weather;
    public String temperature;
}
