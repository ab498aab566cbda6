/*
 * Declares a single public constant, _all, whose value is zero.
 */
package com.talvatia.study;

public class BR {
  public static final int _all = 0;
}
