package com.jalsavel.zssc.util;

/**
 * Soft-keyboard watcher of the filter drawer. FilterFragment only declares a field of this type
 * and never creates one, so no member is needed.
 */
public class SoftKeyBroadManager {
}
