/*
 * Wraps one Address in a public field that can be reassigned.
 */
package com.jalsavel.zssc.event;

import com.jalsavel.zssc.model.base.Address;

public class AddressEvent {
    public Address address;

    public AddressEvent(Address address) {
        this.address = address;
    }

}
