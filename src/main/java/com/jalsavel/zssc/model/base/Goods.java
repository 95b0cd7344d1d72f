/*
 * Adds kill_start_time, kill_end_time and time_enabled to the fields it inherits; HomeGood holds a
 * list of these.
 */
package com.jalsavel.zssc.model.base;

/**
 * An ad slot of a home floor; a seckill slot also carries its times.
 */
public class Goods extends Ad {

    /**
     * Both times are Strings, so nothing here parses them or checks that the start comes before
     * the end.
     */
    private String kill_start_time;
    private String kill_end_time;
    /**
     * An int with no fixed set of values; when unset it reads as 0.
     */
    private int time_enabled;

    public String getKill_start_time() {
        return kill_start_time;
    }

    public void setKill_start_time(String kill_start_time) {
        this.kill_start_time = kill_start_time;
    }

    public String getKill_end_time() {
        return kill_end_time;
    }

    public void setKill_end_time(String kill_end_time) {
        this.kill_end_time = kill_end_time;
    }

    public int getTime_enabled() {
        return time_enabled;
    }

    public void setTime_enabled(int time_enabled) {
        this.time_enabled = time_enabled;
    }
}
