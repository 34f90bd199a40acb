package com.taltavel.in.utils;

/**
 * Addresses of the servers the app calls. They are settings: each points at the stand-in server
 * on this machine (stubs/server), and a test points them at the one it starts.
 */
public class WebServices_Url {
    /** The store's web service; endpoint names are appended to it. */
    public static String WebServiceUrl = "http://127.0.0.1:8089/api/";
    /** The SMS gateway that sends the SOS message. */
    public static String SmsGatewayUrl = "http://127.0.0.1:8089/vendorsms/pushsms.aspx";
    /** The nearby places search. */
    public static String PlacesUrl = "http://127.0.0.1:8089/maps/api/place/nearbysearch/json";
}
