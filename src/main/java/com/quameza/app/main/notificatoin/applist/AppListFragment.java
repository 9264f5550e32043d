/*
 * Shows installed apps as a checkbox list for the user to select. onViewCreated registers
 * loadCallback with an AppListManager and asks it to load apps from the PackageManager; the
 * callback toggles the progress layout and, once apps arrive, installs a fresh adapter. The
 * adapter writes each checkbox change into the AppInfo and passes it to selectListener, which adds
 * or removes the app in the manager. The manager thus holds the selection, while each AppInfo
 * carries it for redrawing.
 */
package com.quameza.app.main.notificatoin.applist;

import common.AppFactory;
import common.AppListListener;
import common.AppListManager;
import common.BaseFragment;
import common.BaseViewHolder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quameza.app.bean.AppInfo;
import com.leaf.xuanfeng.phone.clean.R;

import java.util.List;

public class AppListFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.iv_finish)
    public ImageView ivFinish;
    @BindView(R.id.empty_layout)
    public FrameLayout emptyLayout;
    @BindView(R.id.empty_text)
    public TextView emptyText;
    @BindView(R.id.progress_layout)
    public FrameLayout progressLayout;
    public AppListManager appManager;
    /**
     * recyclerView is checked for null because unbinding clears it and a load may finish after
     * that; each completed load replaces the whole adapter.
     */
    public AppListListener loadCallback = new AppListListener() {
        @Override
        public void onAppsLoaded(List<AppInfo> appInfoList) {
            super.onAppsLoaded(appInfoList);
            if (recyclerView != null) {
                recyclerView.setAdapter(new AppListAdapter(getContext(), appInfoList, selectListener));
            }
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            super.onLoadingChanged(isLoading);
            if (isLoading) {
                showProgress();
            }else {
                hideProgress();
            }
        }
    };

    /**
     * Depends on appManager, which onViewCreated sets before loadApps, so it is in place before
     * any adapter can exist.
     */
    public SelectListener selectListener = new SelectListener() {
        @Override
        public void onSelectChanged(boolean isSelect, AppInfo appInfo) {
            if (isSelect) {
                appManager.addSelectedApp(appInfo);
            }else {
                appManager.removeSelectedApp(appInfo);
            }
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.nb_base_list_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initRecyclerView(recyclerView);
        appManager = AppFactory.getInstance().create(AppListManager.class);
        // The listener is registered before loadApps so that results reported during the call
        // still reach loadCallback.
        appManager.addListener(getLifecycle(), loadCallback);
        appManager.loadApps(requireActivity().getPackageManager());
    }

    public void initRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    public final void showProgress() {
        if (progressLayout != null) {
            progressLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void hideProgress() {
        if (progressLayout != null) {
            progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Marks the host activity's result as canceled whenever this fragment is destroyed,
        // whatever was selected.
        requireActivity().setResult(Activity.RESULT_CANCELED);
    }

    /**
     * Has no ids of its own here; the binding class attaches it to iv_finish.
     */
    @OnClick
    public void onViewClicked() {
        requireActivity().finish();
    }

    public static class AppListAdapter extends RecyclerView.Adapter<AppViewHolder> {
        public Context context;
        public List<AppInfo> apps;
        public SelectListener selectListener;

        public AppListAdapter(Context context, List<AppInfo> apps, SelectListener listener) {
            this.context = context;
            this.apps = apps;
            selectListener = listener;
        }

        /**
         * State is read back from the AppInfo on every bind and the listeners are set again,
         * because holders are recycled and each lambda must capture the current row's appInfo. The
         * extra text is shown exactly when the app is selected.
         */
        @Override
        public void onBindViewHolder(AppViewHolder holder, int position) {
            AppInfo appInfo = apps.get(position);
            holder.iconView.setImageDrawable(appInfo.getIcon());
            holder.nameView.setText(appInfo.getAppName());
            holder.checkBox.setChecked(appInfo.isSelect());
            if (appInfo.isSelect()) {
                holder.selectGoneText.setVisibility(View.VISIBLE);
            } else {
                holder.selectGoneText.setVisibility(View.GONE);
            }
            holder.selectGoneText.setOnClickListener(v -> {
                // The text is visible only while the box is checked, so tapping it unchecks the
                // app: true becomes false, the manager removes the app and the text hides.
                boolean isChecked = !holder.checkBox.isChecked();
                holder.checkBox.setChecked(isChecked);
                appInfo.setSelect(isChecked);
                selectListener.onSelectChanged(isChecked, appInfo);
                holder.selectGoneText.setVisibility(View.GONE);
            });
            holder.checkBox.setOnClickListener(v -> {
                // A CheckBox toggles its own state before calling its click listener, so this
                // reads the new value; for example, tapping an unchecked row gives true, the app
                // is added and the text appears.
                boolean isChecked = ((CheckBox) v).isChecked();
                appInfo.setSelect(isChecked);
                selectListener.onSelectChanged(isChecked, appInfo);
                if (isChecked) {
                    holder.selectGoneText.setVisibility(View.VISIBLE);
                }else {
                    holder.selectGoneText.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AppViewHolder(LayoutInflater.from(context).inflate(R.layout.item_applist, parent, false));
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return apps != null ? apps.size() : 0;
        }
    }

    public static class AppViewHolder extends BaseViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public CheckBox checkBox;
        public TextView selectGoneText;

        public AppViewHolder(View view) {
            super(view);
            selectGoneText = view.findViewById(R.id.tv_select_gone);
            iconView = view.findViewById(R.id.icon);
            nameView = view.findViewById(R.id.name);
            checkBox = view.findViewById(R.id.checkbox);
        }
    }

    public interface SelectListener {
        void onSelectChanged(boolean isSelect, AppInfo appInfo);
    }
}
