/*
 * Plays a closing animation after a security scan and then moves on to the result page. launch
 * stores the origin under the "from" extra. initView loads the Lottie file and starts a TaskTimer
 * whose callback launches CompletePageActivity and finishes this screen. The navigated flag is
 * shared by that callback, onPause and onResume. It makes a pause during the animation still end
 * on the result page once the user comes back.
 */
package com.quameza.app.main.security;

import common.AppFactory;
import common.BaseActivity;
import common.EventLogger;
import common.LottieUtils;
import common.TaskTimer;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.quameza.app.main.result.CompletePageActivity;
import com.leaf.xuanfeng.phone.clean.R;

public class SecurityEndActivity extends BaseActivity {

    @BindView(R.id.image_back)
    public ImageView imageBack;
    @BindView(R.id.lottie_end)
    public LottieAnimationView lottieEnd;

    /**
     * Created in initView and stopped in onPause or onViewClicked; it is null until initView has
     * run, which onPause checks for.
     */
    public TaskTimer autoExitTimer;
    /**
     * Becomes true once a pause has stopped the timer. The callback then skips navigation and
     * onResume performs it, so the result page is never launched twice.
     */
    public boolean navigated;

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_end;
    }

    @Override
    public void finish() {
        super.finish();
        // Every exit shown here (timer, resume after pause, back image) goes through finish, so
        // the animation is released on each of them.
        LottieUtils.release(lottieEnd);
    }

    public static void launch(Activity activity, String from) {
        Intent intent = new Intent(activity, SecurityEndActivity.class);
        intent.putExtra("from", from);
        activity.startActivity(intent);
        // The transition is overridden right after startActivity, so it replaces the default
        // animation for this launch.
        activity.overridePendingTransition(R.anim.anim_slide_right, R.anim.anim_slide_left);
    }

    @Override
    public void initView() {
        EventLogger.log(this, "animation_create");

        lottieEnd.clearAnimation();
        lottieEnd.setAnimation("anim/security/complete.json");

        autoExitTimer = AppFactory.getInstance().create(TaskTimer.class);
        autoExitTimer.start(2000L, 0L, time -> {
            if (!navigated) {
                CompletePageActivity.launch(this, 9, getFrom());
                finish();
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();

        if (autoExitTimer != null) {
            autoExitTimer.stop();
            // The stopped exit is not run again: coming back leads to the result page.
            navigated = true;
        }
        if (lottieEnd != null) {
            lottieEnd.pauseAnimation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Example: the user presses Home during the animation. onPause stops the timer and sets
        // navigated, and on return this branch opens the result page instead of resuming the
        // animation.
        if (navigated) {
            CompletePageActivity.launch(this, 9, getFrom());
            finish();
        } else {
            if (lottieEnd != null) {
                lottieEnd.resumeAnimation();
            }
        }
    }

    @OnClick
    public void onViewClicked() {
        finish();
        // Stopping the timer keeps its callback from opening the result page after the user has
        // left with the back image.
        autoExitTimer.stop();
    }
}
