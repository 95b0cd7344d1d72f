/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.jalsavel.zssc.model.base;

public class AddBank {
}
