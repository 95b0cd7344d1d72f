/*
 * Holds one filter choice: a refresh flag plus low price, high price and exemption values, all
 * kept as strings. The fields are public, so the getters and setters are only one of two ways to
 * reach them.
 */
package com.jalsavel.zssc.event;

public class Screening {

    public boolean refreshFlag;
    public String low_price;
    public String high_price;
    public String isExemption;

    /**
     * Stores the arguments as given: nothing parses the prices, checks that low is below high, or
     * rejects null.
     */
    public Screening(boolean refreshFlag, String low_price, String high_price, String isExemption) {
        this.refreshFlag = refreshFlag;
        this.low_price = low_price;
        this.high_price = high_price;
        this.isExemption = isExemption;
    }

    public boolean getRefreshFlag() {
        return refreshFlag;
    }

    public void setRefreshFlag(boolean refreshFlag) {
        this.refreshFlag = refreshFlag;
    }

    public String getLow_price() {
        return low_price;
    }

    public void setLow_price(String low_price) {
        this.low_price = low_price;
    }

    public String getHigh_price() {
        return high_price;
    }

    public void setHigh_price(String high_price) {
        this.high_price = high_price;
    }

    public String getIsExemption() {
        return isExemption;
    }

    public void setIsExemption(String isExemption) {
        this.isExemption = isExemption;
    }
}
