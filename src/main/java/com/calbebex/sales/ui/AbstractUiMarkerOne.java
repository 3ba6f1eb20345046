/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.calbebex.sales.ui;

public abstract class AbstractUiMarkerOne {
}
