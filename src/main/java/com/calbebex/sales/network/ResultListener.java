/*
 * Single-method callback that hands back a result as an untyped Object.
 */
package com.calbebex.sales.network;

public interface ResultListener {
  void deliver(Object result);
}
