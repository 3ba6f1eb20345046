/*
 * An empty abstract class with no members or behavior of its own.
 */
package com.calbebex.sales.permission;

public abstract class PermissionBase {

}
