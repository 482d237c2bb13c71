/*
 * Holds data binding field ids; _all, value 0, stands for a change to every field.
 */
package org.obvaren.nsf;

public class BR {

  public static final int _all = 0;
  
}
