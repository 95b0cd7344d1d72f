package com.jalsavel.zssc.model.base;

/**
 * The ad at the top of a category page.
 */
public class CategoryAd extends Ad {
}
