/*
 * Gives the single plurals resource a constant int ID for lookups.
 */
package com.alvalor.mnji.ani;

public final class R$plurals {
  public static final int mtrl_badge_content_description=0x7f0d0000;

  private R$plurals() {
  }
}
