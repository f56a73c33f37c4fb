/*
 * Integer ids for binding variables. Each Impl's setVariable compares the id it gets against these
 * to pick a setter, so page is 12 and viewModel is 16.
 */
package com.vellelix.belderen;

/**
 * Binding variable ids, in the order DataBinderMapperImpl.InnerBrLookup names them.
 */
public class BR {
  /**
   * Id 0 is the catch-all id that notifyPropertyChanged uses to mean that every property changed.
   */
  public static final int _all = 0;

  public static final int email = 1;

  public static final int imgRs = 2;

  public static final int item = 3;

  public static final int loadMoreState = 4;

  public static final int log = 5;

  public static final int onClickBack = 6;

  public static final int onClickCancel = 7;

  public static final int onClickClose = 8;

  public static final int onClickConfirm = 9;

  public static final int onClickJump = 10;

  public static final int onClickListener = 11;

  public static final int page = 12;

  public static final int position = 13;

  public static final int title = 14;

  public static final int url = 15;

  public static final int viewModel = 16;

  public static final int viewModule = 17;
}
