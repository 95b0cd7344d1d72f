/*
 * Holds an id, a content text and an int is_con, with plain getters and setters.
 */
package com.jalsavel.zssc.model.base;

public class VersionPushBean {

    private String id;
    private String content;
    /**
     * is_con reads 0 until set; nothing here maps it to a meaning.
     */
    private int is_con;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIs_con() {
        return is_con;
    }

    public void setIs_con(int is_con) {
        this.is_con = is_con;
    }
}
