/*
 * Integer ids for bindable names, which InnerBrLookup in DataBinderMapperImpl maps back to the
 * same strings.
 */
package com.quanotix.redstorev2;

public class BR {
  public static final int _all = 0;

  public static final int app = 1;

  public static final int item = 2;
}
