package com.prilano.configs;

/**
 * internalStorage stays null until MyApp.onCreate has run.
 */
public class myConfig {

    // Folder the app writes to (its database and its books), ending with "/"; set by MyApp when the app starts
    public static String internalStorage;

    // Pages of the E-Book Club and of its store's payment
    public static final String urlEBookClub = "http://library.example/mobile/ebookclub";
    public static final String urlStore = "http://library.example/mobile/store";
}
