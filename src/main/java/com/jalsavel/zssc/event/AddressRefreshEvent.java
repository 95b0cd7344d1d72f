/*
 * Carries no data; receiving this type is itself the signal.
 */
package com.jalsavel.zssc.event;

//地址刷新
public class AddressRefreshEvent {
    public AddressRefreshEvent() {
    }
}
