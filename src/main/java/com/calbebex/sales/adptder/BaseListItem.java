/*
 * Empty abstract base type that declares no fields or methods.
 */
package com.calbebex.sales.adptder;

public abstract class BaseListItem {
}
