/*
 * Maps each name to a fixed int, starting at 0 for _all and counting up by one in ASCII order of
 * the names, which puts the capitalised EnableMoreAlertNotify before all lowercase names.
 */
package com.seldenor;

public class BR {
  /**
   * _all takes 0, below every named entry.
   */
  public static final int _all = 0;

  public static final int EnableMoreAlertNotify = 1;

  public static final int action = 2;

  public static final int bannerModel = 3;

  public static final int clickAction = 4;

  /**
   * Names that differ only in case, such as clickAction and clickaction or viewModel and
   * viewmodel, are separate entries with separate ids.
   */
  public static final int clickaction = 5;

  public static final int contactviewmodel = 6;

  public static final int content = 7;

  public static final int contextual = 8;

  public static final int controller = 9;

  public static final int disviewModel = 10;

  public static final int eiviewModel = 11;

  public static final int eneiviewmodel = 12;

  public static final int equalityResult = 13;

  public static final int handle = 14;

  public static final int handler = 15;

  public static final int itemBinding = 16;

  public static final int list = 17;

  public static final int noteresult = 18;

  public static final int piheaderModel = 19;

  public static final int piviewModel = 20;

  public static final int promoviewModel = 21;

  public static final int rowData = 22;

  public static final int settingsnotify = 23;

  public static final int stickyviewModel = 24;

  public static final int strictviewmodel = 25;

  public static final int subeiviewModel = 26;

  public static final int subunblkviewModel = 27;

  public static final int subviewModel = 28;

  public static final int trustBadgeResult = 29;

  public static final int videoviewmodel = 30;

  public static final int viewModel = 31;

  public static final int viewmodel = 32;
}
