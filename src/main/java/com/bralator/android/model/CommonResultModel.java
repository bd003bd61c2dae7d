package com.bralator.android.model;

/**
 * The API's plain answer: its result word.
 */
public class CommonResultModel {

    private String result;

    public String getResult() {
        return result;
    }
}
