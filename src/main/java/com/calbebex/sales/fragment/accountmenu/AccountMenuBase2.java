/*
 * Declares an empty abstract class with no members in this package.
 */
package com.calbebex.sales.fragment.accountmenu;

public abstract class AccountMenuBase2 {
}
