/*
 * Holds one words text with a plain getter and setter.
 */
package com.jalsavel.zssc.model.base;

public class SearchHot {

    private String words;

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }
}
