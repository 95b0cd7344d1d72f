/*
 * Same two wallet values as MoneyBag, but both kept as Strings, so no numeric parsing or checking
 * happens here.
 */
package com.jalsavel.zssc.model.base;

/**
 * 我的钱包实体
 *
 */
public class MyMoneyBag {
    String amount;
    String golden_beans;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getGolden_beans() {
        return golden_beans;
    }

    public void setGolden_beans(String golden_beans) {
        this.golden_beans = golden_beans;
    }
}
