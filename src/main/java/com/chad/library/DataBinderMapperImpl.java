/*
 * Serves a package that has no binding layouts of its own: both getDataBinder overloads return
 * null and getLayoutId returns 0 for any input, so this mapper only turns BR ids into names. Names
 * come from the InnerBrLookup table, and collectDependencies hands the merged mapper one further
 * mapper, the baseAdapters one, to search as well.
 */
package com.chad.library;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * BRVAH's mapper: the library has no binding layouts, so only BR ids are resolved here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was never put, so an unknown BR id gives null
    // rather than throwing.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list on each call, sized for its single entry, so the caller can merge the
    // baseAdapters mapper alongside this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class: Java runs its static block, and so fills sKeys, only when
   * convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 29 matches the 29 puts below; SparseArray.put replaces on a repeated key, so
     * two BR fields with one id would keep only the later name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(29);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.dopamVideoFragmentViewModel, "dopamVideoFragmentViewModel");
      sKeys.put(BR.msg, "msg");
      sKeys.put(BR.askOpenThirdAppViewModel, "askOpenThirdAppViewModel");
      sKeys.put(BR.view, "view");
      sKeys.put(BR.webDetailViewModel, "webDetailViewModel");
      sKeys.put(BR.pageTitle, "pageTitle");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.model, "model");
      sKeys.put(BR.state, "state");
      sKeys.put(BR.normalWebWidgetUtil, "normalWebWidgetUtil");
      sKeys.put(BR.dialogDownloadDeleViewModel, "dialogDownloadDeleViewModel");
      sKeys.put(BR.feedViewModel, "feedViewModel");
      sKeys.put(BR.tagViewModel, "tagViewModel");
      sKeys.put(BR.dialogTagsViewModel, "dialogTagsViewModel");
      sKeys.put(BR.webViewModel, "webViewModel");
      sKeys.put(BR.downloadListViewModel, "downloadListViewModel");
      sKeys.put(BR.mainViewModel, "mainViewModel");
      sKeys.put(BR.askThirdAppOpenViewModel, "askThirdAppOpenViewModel");
      sKeys.put(BR.buildConfig, "buildConfig");
      sKeys.put(BR.operateViewModel, "operateViewModel");
      sKeys.put(BR.dialogOperateViewModel, "dialogOperateViewModel");
      sKeys.put(BR.historyListViewModel, "historyListViewModel");
      sKeys.put(BR.searchViewModel, "searchViewModel");
      sKeys.put(BR.downloadOperateViewModel, "downloadOperateViewModel");
      sKeys.put(BR.dialogBookMarkViewModel, "dialogBookMarkViewModel");
      sKeys.put(BR.dialogBookMarkOperateViewModel, "dialogBookMarkOperateViewModel");
      sKeys.put(BR.historyMarkOperateViewModel, "historyMarkOperateViewModel");
      sKeys.put(BR.bookMarkListViewModel, "bookMarkListViewModel");
    }
  }
}
