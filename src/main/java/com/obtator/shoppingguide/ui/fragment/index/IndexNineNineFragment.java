/*
 * Home page for the 9.9 section: a tab bar over a ViewPager with two NineNineListFragment pages.
 * inflateViews builds rootView and stores the floating-button views in static fields, which the
 * static getters hand to other code. initView then adds the tab bar into the bound tab container
 * and connects it to the pager. The static nineNineVisible flag follows visibility: onVisible sets
 * it and resets NineNineListFragment's first-load state, and onInvisible clears it.
 */
package com.obtator.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app404188.R;
import com.obtator.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.obtator.shoppingguide.ui.fragment.NineNineListFragment;
import com.obtator.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.obtator.shoppingguide.ui.fragment.base.BaseFragment;
import com.obtator.shoppingguide.ui.widget.tablayout.CustomTabEntity;
import com.obtator.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.obtator.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @desc : 首页-9.9包邮-Fragment
 */

public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {

  // =========================浮动按钮=0=START======================
  private static TextView tvFloatBtnNumCurrent;
  /**
   * These are static, so each call to inflateViews overwrites them and every getter returns the
   * most recently inflated instance's views.
   */
  private static TextView tvFloatBtnNumTotal;
  private static LinearLayout linearFloatBtnNum;
  private static LinearLayout linearFloatBtnToTop;
  private static RelativeLayout relativeFloatBtn;
  // =========================浮动按钮=0=END======================
  @Bind(R.id.tab)
  FrameLayout tab;
  @Bind(R.id.view_cut_line)
  View viewCutLine;
  @Bind(R.id.linear_tab)
  LinearLayout linearTab;
  @Bind(R.id.viewpager)
  ViewPager viewpager;
  /**
   * tabLayout is not bound; initView finds it inside the inflated indicator layout.
   */
  private CustomTabLayout tabLayout;
  private String[] tabNames;
  private List<CustomTabEntity> tabEntities = new ArrayList<>();
  private List<BaseChildFragment> fragments = new ArrayList<>();
  private BaseChildFragmentAdapter pagerAdapter;
  /**
   * This is set to true in onVisible and back to false in onInvisible, but only while
   * isVisibleToUser holds.
   */
  public static boolean nineNineVisible = false;//可见状态对其他区域可见

  // =========================浮动按钮=1=START======================主页的
  public static RelativeLayout getRelativeFloatBtn() {
    // All five getters return null until inflateViews has run at least once.
    return relativeFloatBtn;
  }

  public static TextView getTvFloatBtnNumCurrent() {
    return tvFloatBtnNumCurrent;
  }

  public static TextView getTvFloatBtnNumTotal() {
    return tvFloatBtnNumTotal;
  }

  public static LinearLayout getLinearFloatBtnToTop() {
    return linearFloatBtnToTop;
  }

  public static LinearLayout getLinearFloatBtnNum() {
    return linearFloatBtnNum;
  }

  // =========================浮动按钮=1=END======================

  public static boolean isNotBackKey(int keyCode, KeyEvent event) {
    // Returns true for any key code except KEYCODE_BACK. For example, KEYCODE_BACK gives false and
    // KEYCODE_MENU gives true.
    if (keyCode != KeyEvent.KEYCODE_BACK) {
      return true;
    }
    return false;
  }

  public static IndexNineNineFragment newInstance(String tag) {
    Bundle args = new Bundle();
    // The tag is stored in the arguments under "tag" so it is restored with the fragment.
    args.putString("tag", tag);
    IndexNineNineFragment fragment = new IndexNineNineFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  protected void initListener() {

  }

  @Override
  protected void initView() {
    // The tab layout is inflated with attachToRoot false and then added explicitly, so tab
    // receives it as a child.
    tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine, tab, false));
    tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);

    tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);//名称
    // Only the first two names get pages, so the string array must hold at least two entries or
    // indexing fails.
    fragments.add(NineNineListFragment.newInstance(tabNames[0]));
    fragments.add(NineNineListFragment.newInstance(tabNames[1]));
    pagerAdapter = new BaseChildFragmentAdapter(getContext(), childFragmentManager);
    // The tab titles given to the adapter are backed directly by the tabNames array.
    List<String> tabNamesList = Arrays.asList(tabNames);
    pagerAdapter.setData(tabNamesList, fragments);
    viewpager.setAdapter(pagerAdapter);
    //tablayout
    for (String tabName : tabNamesList) {
      CustomTabEntity tabEntity = new CustomTabEntity();
      tabEntity.setTabTitle(tabName);
      tabEntities.add(tabEntity);
    }
    tabLayout.setViewPager(viewpager, tabEntities);
    // With a limit of 2, both pages stay attached after the first swipe instead of being rebuilt.
    viewpager.setOffscreenPageLimit(2);
  }

  @Override
  public void onStart() {
    super.onStart();
    LogUtil.log("IndexNineNineFragment_onStart---->tab_nine");
  }

  @Override
  public void onResume() {
    super.onResume();
    LogUtil.log("IndexNineNineFragment_onResume---->tab_nine");
  }

  @Override
  public void onPause() {
    super.onPause();
    LogUtil.log("IndexNineNineFragment_onPause---->tab_nine");
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Nulls the four bound fields, so initView must not run again until the views are rebound.
    ButterKnife.unbind(this);
  }

  @Override
  public void onClick(View v) {

  }

  @Override
  protected void inflateViews(LayoutInflater inflater,
                              ViewGroup container,
                              Bundle savedInstanceState) {
    // rootView is inflated without attaching it to container; the floating-button lookups below
    // depend on it.
    rootView = inflater.inflate(R.layout.fragment_index_nine_nine,
        container,
        false);
    // =========================浮动按钮=2=START======================
    tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
    tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
    linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
    linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
    relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
    // =========================浮动按钮=2=END======================
  }

  @Override
  public void onLazyLoad() {

  }

  @Override
  protected void onVisible() {
    super.onVisible();
    nineNineVisible = true;//对Tab可见 - 对其他子Tab都可见
    LogUtil.log("IndexNineNineFragment_onVisible--START-->tab_nine");
    LogUtil.log("STAT_LOG_TAG-->" + "");
    //重置 - NineNineListFragment - 第一次自动加载 - 状态不可见
    NineNineListFragment.clearState();
  }

  @Override
  protected void onInvisible() {
    super.onInvisible();
    // The flag is cleared only when the fragment was visible to the user, so other tabs see it
    // drop on a real switch away.
    if (isVisibleToUser) {
      LogUtil.log("IndexNineNineFragment_onInvisible---END->tab_nine");
      //以便切换 其他二级Tab-用
      nineNineVisible = false;
    }
  }
}
