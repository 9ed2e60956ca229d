/*
 * Registers one layout, LayoutResources.layout_tooltip, under internal id 1 in a static
 * SparseIntArray that is filled once when the class loads.
 */
package com.britenia.showcase;

import android.util.SparseIntArray;

import androidx.databinding.c_2;

import tooltip.LayoutResources;

public class DataBinderMapperImpl extends c_2 {

  private static final int LAYOUT_LAYOUTTOOLTIP = 1;

  private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.layout_tooltip, LAYOUT_LAYOUTTOOLTIP);
  }

}
