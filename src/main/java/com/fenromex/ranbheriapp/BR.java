/*
 * Holds the data-binding variable id table, whose only entry is _all, 0.
 */
package com.fenromex.ranbheriapp;

public class BR {
  public static final int _all = 0;
}
