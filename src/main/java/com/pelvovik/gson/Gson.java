/*
 * Wraps one default Gson object in a singleton made when the class loads, and getGson always
 * returns that same object.
 */
package com.pelvovik.gson;

/**
 * The editor's shared Gson instance.
 */
public class Gson {
    private static final Gson INSTANCE = new Gson();
    private final com.google.gson.Gson mGson = new com.google.gson.Gson();

    public static Gson getInstance() {
        return INSTANCE;
    }

    public com.google.gson.Gson getGson() {
        return mGson;
    }
}
