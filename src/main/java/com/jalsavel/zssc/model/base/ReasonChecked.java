package com.jalsavel.zssc.model.base;

/**
 * One choice of a single-choice popup list (a reason, a bank), with whether it is checked.
 */
public class ReasonChecked {

    private String name;
    private String id;
    private boolean ischecked;

    public ReasonChecked(String name, String id, boolean ischecked) {
        this.name = name;
        this.id = id;
        this.ischecked = ischecked;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }
}
