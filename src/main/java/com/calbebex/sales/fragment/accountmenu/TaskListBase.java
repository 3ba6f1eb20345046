/*
 * Declares an abstract class with no members or behavior.
 */
package com.calbebex.sales.fragment.accountmenu;

public abstract class TaskListBase {
}
