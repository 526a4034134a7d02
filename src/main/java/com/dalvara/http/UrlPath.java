/*
 * Server endpoints built once at class load from a base address read from the dalvara.server
 * system property, with a built-in local default, so that property must be set before UrlPath is
 * first used.
 */
package com.dalvara.http;

public class UrlPath {
    public static final String SERVER_ADDR_NEW_IP = System.getProperty("dalvara.server", "http://127.0.0.1:18080");

    public static final String HTTP_GETCATEGORYLIST = SERVER_ADDR_NEW_IP + "/category/list";
    public static final String HTTP_GET_VALIDCODE = SERVER_ADDR_NEW_IP + "/sms/send";
    public static final String HTTP_VALID_CODE = SERVER_ADDR_NEW_IP + "/sms/check";
    public static final String HTTP_REGISTER = SERVER_ADDR_NEW_IP + "/user/register";
    public static final String HTTP_GETTASKLIST = SERVER_ADDR_NEW_IP + "/task/list";
    public static final String HTTP_ACCOUNTLIST = SERVER_ADDR_NEW_IP + "/income/list";
}
