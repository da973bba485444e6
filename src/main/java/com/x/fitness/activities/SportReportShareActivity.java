/*
 * Previews a report image, given by path in the "share_image" extra, and shares it through the
 * base share screen. The screen closes at once when the path is empty or the session has no user
 * info; otherwise it posts a ShareImageRunnable to the image view. After a share call that
 * succeeds, the inherited pendingFinish flag is set.
 */
package com.x.fitness.activities;

import android.content.Intent;
import android.text.TextUtils;

import app.bluetooth.callback.SessionManager;
import app.listeners.ShareImageRunnable;

import com.x.fitness.R;
import com.x.fitness.databinding.AcShareBinding;
import com.x.fitness.servdatas.UserInfo;

/**
 * 锻炼报告 - 图片预览
 */
public class SportReportShareActivity extends BaseShareActivity<AcShareBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.ac_share;
    }

    @Override
    public void initViews() {
        binding.includeTitle.backIcon.setImageResource(R.mipmap.ic_title_back);
        binding.includeTitle.titleText.setText("");
        binding.includeTitle.setClickHandler(this);

        final Intent intent = getIntent();
        String imagePath = intent.getStringExtra("share_image");
        UserInfo userInfo = SessionManager.getInstance(null).userInfo;
        if (TextUtils.isEmpty(imagePath) || userInfo == null) {
            finish();
        } else {
            // View.post runs the runnable on the main thread after the view is attached, so it
            // runs after layout is scheduled rather than during initViews.
            binding.imageView3.post(new ShareImageRunnable(this, imagePath));
            binding.setClickHandler(this);
        }
    }

    @Override
    public void shareImage(boolean wechat) {
        // When shareToWeChat returns false, pendingFinish is left as it was.
        if (!shareToWeChat(wechat, binding.rootLayout)) {
            return;
        }
        pendingFinish = true;
    }
}
