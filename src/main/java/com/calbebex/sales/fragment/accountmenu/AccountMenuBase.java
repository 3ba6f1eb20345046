/*
 * Declares an empty abstract class with no members for subclasses to inherit.
 */
package com.calbebex.sales.fragment.accountmenu;

public abstract class AccountMenuBase {
}
