/*
 * Declares an empty abstract base type with no members or behavior.
 */
package com.calbebex.sales.adptder;

public abstract class BaseItemAdapter {
}
