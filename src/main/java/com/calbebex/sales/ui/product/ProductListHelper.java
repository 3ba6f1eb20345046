/*
 * An empty abstract class with no fields or methods of its own.
 */
package com.calbebex.sales.ui.product;

public abstract class ProductListHelper {}
