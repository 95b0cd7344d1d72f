/*
 * Holds a wallet balance as a boxed Double, which stays null until set, and a golden bean count as
 * an int that defaults to zero.
 */
package com.jalsavel.zssc.model.base;

/**
 * 我的钱包
 *
 */
public class MoneyBag {
    private Double amount;
    private int golden_beans;

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public int getGolden_beans() {
        return golden_beans;
    }

    public void setGolden_beans(int golden_beans) {
        this.golden_beans = golden_beans;
    }

}
