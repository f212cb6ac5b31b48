package com.prilano.services.model;

import java.util.ArrayList;

// Envelope of the catalogue API: {"result":true,"output":[...]}
public class Contents {
    /**
     * Field names follow the JSON keys and must stay as they are.
     */
    private boolean result;
    private ArrayList<Content> output;

    public boolean isResult() {
        return result;
    }

    public ArrayList<Content> getOutput() {
        return output;
    }
}
