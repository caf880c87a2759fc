/*
 * Gives the single raw resource a constant int ID for lookups.
 */
package com.alvalor.mnji.ani;

public final class R$raw {
  public static final int zeus_keep_res_live=0x7f0e0000;

  private R$raw() {
  }
}
