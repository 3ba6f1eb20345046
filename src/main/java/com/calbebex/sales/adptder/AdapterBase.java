/*
 * Declares an abstract class that has no fields, constructors or methods.
 */
package com.calbebex.sales.adptder;

public abstract class AdapterBase {
}
