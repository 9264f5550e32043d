/*
 * A base for the app's fragments. It ties layout inflation and view binding to the view's life,
 * and has helpers to start screens and to send an entry to its result page when
 * CompletePageActivity recorded that type recently.
 */
package common;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quameza.app.main.result.CompletePageActivity;

/**
 * Inflates the fragment's layout and binds its views for as long as the view lives. Entries of a
 * job that finished a short while ago go to its result page instead of running it again.
 */
public abstract class BaseFragment extends Fragment {
    /** How long after a job finished its entry opens the result page. */
    public static final long INTERCEPT_WINDOW_MS = 3 * 60 * 1000L;
    public Unbinder unbinder;

    public abstract int getLayoutResId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here rather than in onDestroy matches the view's life, since the fragment can
        // outlive its view.
        unbinder.unbind();
    }

    public void launch(Class<?> activityClass, String from) {
        startActivity(new Intent(getActivity(), activityClass).putExtra("from", from));
    }

    public boolean shouldIntercept(int type) {
        // With no recorded time, the difference is the whole clock value, so it never intercepts.
        // Otherwise a job done 100 s ago intercepts and one done 200 s ago doesn't, since the
        // window is 180 s.
        return System.currentTimeMillis() - CompletePageActivity.getCompleteTime(type) < INTERCEPT_WINDOW_MS;
    }

    public void intercept(int type, String from) {
        CompletePageActivity.launch(requireActivity(), type, from);
    }

    public void intercept(int type) {
        intercept(type, requireArguments().getString("from"));
    }
}
