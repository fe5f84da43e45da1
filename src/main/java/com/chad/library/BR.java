/*
 * Maps each listed property name to a fixed integer id; the 29 values cover 0 through 28 once
 * each, and the declaration order does not follow the numbers.
 */
package com.chad.library;

/**
 * The fields are constant initializers, so classes that use them compile the numbers in and must
 * be rebuilt when a value changes.
 */
public class BR {
  public static final int _all = 0;

  public static final int askOpenThirdAppViewModel = 3;

  public static final int dopamVideoFragmentViewModel = 1;

  public static final int model = 8;

  public static final int msg = 2;

  public static final int normalWebWidgetUtil = 10;

  public static final int pageTitle = 6;

  public static final int state = 9;

  public static final int view = 4;

  public static final int viewModel = 7;

  public static final int webDetailViewModel = 5;

  /**
   * These names take 11 to 28 after the block holding 0 to 10; a new name needs the next unused
   * value, 29, to keep the ids free of repeats.
   */
  public static final int askThirdAppOpenViewModel = 18;

  public static final int buildConfig = 19;

  public static final int dialogDownloadDeleViewModel = 11;

  public static final int dialogTagsViewModel = 14;

  public static final int downloadListViewModel = 16;

  public static final int feedViewModel = 12;

  public static final int mainViewModel = 17;

  public static final int operateViewModel = 20;

  public static final int tagViewModel = 13;

  public static final int webViewModel = 15;

  public static final int dialogOperateViewModel = 21;

  public static final int historyListViewModel = 22;

  public static final int searchViewModel = 23;

  public static final int downloadOperateViewModel = 24;

  public static final int dialogBookMarkViewModel = 25;

  public static final int dialogBookMarkOperateViewModel = 26;

  public static final int historyMarkOperateViewModel = 27;

  public static final int bookMarkListViewModel = 28;
}
