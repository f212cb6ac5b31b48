package com.prilano.configs;

public class myConfig {

    // Folder the app writes to (its database and its books), ending with "/"; set by MyApp when the app starts
    public static String internalStorage;
}
