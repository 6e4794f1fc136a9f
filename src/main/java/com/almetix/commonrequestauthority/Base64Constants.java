/*
 * Shares a 64-character encoding alphabet and its padding character as statics.
 */
package com.almetix.commonrequestauthority;

class Base64Constants
{
    public static String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    public static char padChar = '=';
}
