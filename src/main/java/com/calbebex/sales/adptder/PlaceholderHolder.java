/*
 * Empty abstract class with no members; it cannot be instantiated.
 */
package com.calbebex.sales.adptder;

public abstract class PlaceholderHolder {
}
