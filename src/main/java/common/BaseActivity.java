/*
 * A base for the app's screens. It holds the ButterKnife binding from onCreate until onDestroy.
 */
package common;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the screen's layout, binds its views and runs its setup. Screens name their layout with
 * getLayoutResId or getLayoutId, and their setup with init or initView.
 */
public class BaseActivity extends AppCompatActivity {
    public Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, and binding must finish before init, which uses
        // the bound views.
        setContentView(getLayoutResId());
        unbinder = ButterKnife.bind(this);
        init();
    }

    public int getLayoutResId() {
        return getLayoutId();
    }

    public int getLayoutId() {
        return 0;
    }

    public void init() {
        initView();
    }

    public void initView() {
    }

    public void setStatusBarColorRes(int colorRes) {
        // colorRes is a resource id, resolved to a color before it is applied.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    public String getFrom() {
        // Returns null when the starter added no from extra.
        return getIntent().getStringExtra("from");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view references bound in onCreate.
        unbinder.unbind();
    }
}
