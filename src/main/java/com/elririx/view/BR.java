/*
 * Holds the same names with the same values as the other BR class. The last eighteen fields are
 * compile-time constants, while the first eleven are blank finals filled by the static block.
 */
package com.elririx.view;

public class BR {
	/**
	 * These eleven get their values in the static initializer rather than where they are declared,
	 * so they are not constant expressions. Other classes read them at run time, after this class
	 * is initialized, instead of compiling the numbers in.
	 */
	public static final int _all;
	public static final int askOpenThirdAppViewModel;
	public static final int dopamVideoFragmentViewModel;
	public static final int model;
	public static final int msg;
	public static final int normalWebWidgetUtil;
	public static final int pageTitle;
	public static final int state;
	public static final int view;
	public static final int viewModel;
	public static final int webDetailViewModel;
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
	/**
	 * Each blank final above must be assigned exactly once here, or the class does not compile.
	 */
	static
	{
		_all = 0;
		askOpenThirdAppViewModel = 3;
		dopamVideoFragmentViewModel = 1;
		model = 8;
		msg = 2;
		normalWebWidgetUtil = 10;
		pageTitle = 6;
		state = 9;
		view = 4;
		viewModel = 7;
		webDetailViewModel = 5;
	}
}
