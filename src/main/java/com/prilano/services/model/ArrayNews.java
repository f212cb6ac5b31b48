package com.prilano.services.model;

import java.util.ArrayList;

// Envelope of the catalogue API: {"result":true,"output":[...]}
public class ArrayNews {
    /**
     * Field names follow the JSON keys and must stay as they are.
     */
    private boolean result;
    private ArrayList<News> output;

    public boolean isResult() {
        return result;
    }

    public ArrayList<News> getOutput() {
        return output;
    }
}
