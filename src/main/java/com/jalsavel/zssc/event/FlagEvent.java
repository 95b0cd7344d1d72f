package com.jalsavel.zssc.event;

/**
 * Posted by CheckPicCode once the picture code is accepted; the flag tells whether it passed.
 */
public class FlagEvent {
    public boolean flag;

    public FlagEvent(boolean flag) {
        this.flag = flag;
    }
}
