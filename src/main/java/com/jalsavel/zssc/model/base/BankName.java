/*
 * Holds a bank id and name as strings. SearchBankName extends it without adding any fields, so
 * both types read the same way.
 */
package com.jalsavel.zssc.model.base;

public class BankName {

    private String id;
    private String bankname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }
}
