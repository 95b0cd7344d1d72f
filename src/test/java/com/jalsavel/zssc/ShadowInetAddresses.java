package com.jalsavel.zssc;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test-only shadow: Android's answer to "is this a numeric address?" (only literal addresses are),
 * where Robolectric's says yes to any name that resolves. The OSS SDK's uploads depend on it.
 */
@Implements(android.net.InetAddresses.class)
public class ShadowInetAddresses {
    @Implementation
    protected static boolean isNumericAddress(String address) {
        return address.matches("[0-9.]+") || address.contains(":");
    }
}
