/*
 * Shows a plan's detail image and decides what the submit button does, based on whether the user
 * already follows a plan. joinState starts unknown; the first tap fetches the user's plan, and
 * once applyUserPlan records the result, later taps are answered locally. If the user follows this
 * plan, a toast is shown; if they follow another one, a confirm dialog asks whether to replace it;
 * if they follow none, PlanUserActivity opens. Confirming calls updatePlanStatus with the stored
 * user plan id.
 */
package com.x.fitness.activities;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import app.util.AppUtils;
import app.listeners.PlanDetailImageListener;
import app.listeners.PlanDetailCallback;
import app.listeners.PlanDetailJoinCallback;
import app.dialog.UnbindThirdIdDialog;
import b.i.a.callback.SimpleActionListener;
import b.i.a.util.NetworkUtils;
import app.util.io.FileUtil;

import io.reactivex.disposables.Disposable;

import com.x.fitness.R;
import com.x.fitness.databinding.AcPlanDetailBinding;
import com.x.fitness.servdatas.PlanInfo;
import com.x.fitness.servdatas.UserPlanInfo;

import java.io.File;

public class PlanDetailActivity extends BaseActivity<AcPlanDetailBinding> implements SimpleActionListener {
    public Disposable subscription = null;

    @Override
    public void onPauseCleanup() {
        NetworkUtils.disposeQuietly(subscription);
    }

    /**
     * Three states: null means not yet fetched, true means the user follows some plan, false means
     * none.
     */
    public Boolean joinState = null;
    public PlanInfo planInfo;
    public UnbindThirdIdDialog confirmDialog;
    public File detailImageFile;

    @Override
    public void initViews() {
        binding.titleBar.titleText.setText(R.string.text_plan);
        binding.titleBar.setPresenter(this);

        binding.submitButton.setOnClickListener(this::onClickView);

        Intent intent = getIntent();
        if (intent != null) {
            planInfo = (PlanInfo) intent.getSerializableExtra("plan");
            // The joined flag and user plan id from the extra are cleared, so only the fetched
            // state decides them.
            planInfo.setJoined(false);
            planInfo.setUserPlanId(null);

            showLoadingMessage(getString(R.string.progress_updating_data));

            // Setting both min and max scale to 1 keeps the image at its natural scale.
            binding.planImage.setMinScale(1);
            binding.planImage.setMaxScale(1);
            binding.planImage.setMinimumScaleType(3);
            // Only the first detail URL is loaded, so the plan must carry at least one. The file
            // is only downloaded, and PlanDetailImageListener receives the result.
            Glide.with(this)
                    .downloadOnly()
                    .load(planInfo.getDetailUrls().get(0))
                    .listener(new PlanDetailImageListener(PlanDetailActivity.this))
                    .preload();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_plan_detail;
    }

    @Override
    public void onClickView(@NonNull View view) {
        int id = view.getId();
        if (id == R.id.title_back) {
            finish();
            return;
        }
        if (id == R.id.submit_button) {
            // Example: on the first tap joinState is null, so the state is fetched. Once joinState
            // is set, later taps reuse it without another fetch.
            if (null == joinState) {
                NetworkUtils.disposeQuietly(subscription);
                AppUtils.fetchPlanState(new PlanDetailCallback(this));
            } else if (joinState) {
                if (planInfo.isJoined()) {
                    showToast(R.string.validation_plan_joined);
                } else {
                    showConfirmDialog();
                }
            } else {
                openUserPlanPage();
            }
            return;
        }
    }

    /**
     * Takes the user's current plan, or null if there is none. It stores the user plan id so
     * onConfirm can act on it, and compares plan ids to tell this plan from another.
     */
    public static void applyUserPlan(PlanDetailActivity activity, UserPlanInfo info) {
        if (info != null) {
            activity.joinState = true;
            activity.planInfo.setUserPlanId(info.getId());
            if (info.getPlanId().equals(activity.planInfo.getId())) {
                activity.planInfo.setJoined(true);
                activity.showToast(R.string.validation_plan_joined);
            } else {
                activity.planInfo.setJoined(false);
                activity.showConfirmDialog();
            }
        } else {
            activity.joinState = false;
            activity.planInfo.setJoined(false);
            activity.planInfo.setUserPlanId(null);
            activity.openUserPlanPage();
        }
    }

    /**
     * The dialog is built once, with this activity as its callback so confirming reaches
     * onConfirm, and is reused on later calls.
     */
    public final void showConfirmDialog() {
        if (confirmDialog == null) {
            confirmDialog = new UnbindThirdIdDialog(this, null, getString(R.string.hint_nutrition_need_clear), getString(R.string.hint_nutrition_confirm), getString(R.string.hint_last_keep));
            confirmDialog.callback = this;
        }
        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }

    public final void openUserPlanPage() {
        Intent intent = new Intent(PlanDetailActivity.this, PlanUserActivity.class);
        intent.putExtra("plan", planInfo);
        startActivity(intent);
    }

    @Override
    public void onConfirm() {
        NetworkUtils.disposeQuietly(subscription);
        // Confirming replaces the existing user plan through updatePlanStatus with the argument 3.
        AppUtils.updatePlanStatus(planInfo.getUserPlanId(), 3, new PlanDetailJoinCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FileUtil.deleteFile(detailImageFile);
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissDialog();
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.hide();
        }
    }

    @Override
    public void onCancel() {
    }
}
