/*
 * Hosts AppListFragment in the R.id.content container of activity_applist and sets the blue status
 * bar. The fragment is added only when none with the tag exists, so after recreation the restored
 * one is reused instead of a second being added.
 */
package com.quameza.app.main.notificatoin.applist;

import common.BaseActivity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.leaf.xuanfeng.phone.clean.R;

public class AppListActivity extends BaseActivity {
    @Override
    public void init() {
        setStatusBarColorRes(R.color.blueMain);
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentByTag("fragment_notification") == null) {
            AppListFragment appListFragment = new AppListFragment();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.content, appListFragment, "fragment_notification");
            ft.commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_applist;
    }

}
