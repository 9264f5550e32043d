/*
 * Lists the entries NotificationBlockService has kept, one text row each.
 */
package com.quameza.app.main.notificatoin;

import common.BaseFragment;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.leaf.xuanfeng.phone.clean.R;

import java.util.ArrayList;

/**
 * The blocked notifications, newest first, filled each time the fragment resumes.
 */
public class DetailFragment extends BaseFragment {
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_detail;
    }

    @Override
    public void onResume() {
        super.onResume();
        ListView listView = requireView().findViewById(R.id.list_view);
        listView.setEmptyView(requireView().findViewById(R.id.empty_view));
        // A fresh copy on each resume shows entries added while away, and keeps later additions
        // from changing the list under the adapter. The empty view shows while there are no
        // entries.
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1,
                new ArrayList<>(NotificationBlockService.BLOCKED)));
    }
}
