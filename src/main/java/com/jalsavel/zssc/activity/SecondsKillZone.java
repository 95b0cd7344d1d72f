/*
 * Declares an empty class with no fields or methods.
 */
package com.jalsavel.zssc.activity;

public class SecondsKillZone {
}
