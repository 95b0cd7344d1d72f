/*
 * Carries four String values behind getter and setter pairs, with no parsing or comparison.
 */
package com.jalsavel.zssc.model.base;

public class Version_new {
    String test;
    /**
     * version_name is plain text, so it is neither parsed nor compared here.
     */
    String version_name;
    String title_name;

    String content;

    public String getTest() {
        return test;
    }

    public void setTest(String test) {
        this.test = test;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getTitle_name() {
        return title_name;
    }

    public void setTitle_name(String title_name) {
        this.title_name = title_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
