/*
 * Holds a bank id, bank name, bank code and real name, all text, with plain getters and setters.
 */
package com.jalsavel.zssc.model.base;

public class Withdrawal {

    private String bank_id;
    private String bank_name;
    /**
     * bank_code is a String, so leading zeros, as in "0012", are kept; a numeric type would drop
     * them.
     */
    private String bank_code;
    private String real_name;

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_code() {
        return bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }
}
