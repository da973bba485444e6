/*
 * Fills a medal share card with the current user's avatar and name and with the medal's date,
 * name, image and description, then shares the card's background view to WeChat. The medal comes
 * from the "medal" intent extra and the user from the session; if either is missing, the screen
 * closes at once. pendingFinish is set only after a share has been started.
 */
package com.x.fitness.activities;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import app.util.AppUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.bluetooth.callback.SessionManager;
import b.i.a.util.TimeFormatter;
import b.i.a.util.NetworkUtils;

import com.x.fitness.R;
import com.x.fitness.databinding.AcMedalShareBinding;
import com.x.fitness.servdatas.MedalInfo;
import com.x.fitness.servdatas.UserInfo;

import java.util.Date;

/**
 * 勋章分享活动
 */

public class MedalShareActivity extends BaseShareActivity<AcMedalShareBinding> {

    @Override
    public void initViews() {
        binding.titleBar.shareHelperBtn.setImageResource(R.mipmap.share_helper);
        binding.titleBar.middleText.setText("");
        binding.titleBar.setPresenter(this);

        MedalInfo item = (MedalInfo) getIntent().getSerializableExtra("medal");
        UserInfo userInfo = SessionManager.getInstance(null).userInfo;
        if (item == null || userInfo == null) {
            finish();
            return;
        }
        AppUtils.loadAvatar(this, binding.userImage, userInfo.getAvatarUrl());
        AppUtils.showUserName(binding.userName, userInfo);

        // The date row is shown only when a creation time exists, formatted as yyyy.MM.dd. Any
        // exception while converting hides the row instead of failing the screen.
        if (item.getCreateTime() != null) {
            NetworkUtils.setVisibilityIfChanged(binding.medalDate, View.VISIBLE);
            try {
                Date date = new Date(item.getCreateTime());
                String dateStr = TimeFormatter.formatDate(date, "yyyy.MM.dd");
                binding.medalDate.setText(dateStr);
            } catch (Exception e) {
                e.printStackTrace();
                NetworkUtils.setVisibilityIfChanged(binding.medalDate, View.GONE);
            }
        } else {
            NetworkUtils.setVisibilityIfChanged(binding.medalDate, View.GONE);
        }

        String medalName = item.getMedalName() != null ? item.getMedalName() : "";
        binding.medalName.setText(medalName);

        // An empty or null medal URL loads the placeholder directly. Otherwise the same
        // placeholder covers both loading and errors, and the image is cached on disk in all
        // forms.
        if (TextUtils.isEmpty(item.getMedalUrl())) {
            Glide.with(this).load(R.mipmap.medal_placeholder).into(binding.medalImage);
        } else {
            Glide.with(this).load(item.getMedalUrl()).
                    error(R.mipmap.medal_placeholder).placeholder(R.mipmap.medal_placeholder)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.medalImage);
        }

        if (item.getRemarks() != null) {
            binding.medalDescription.setText(item.getRemarks());
            NetworkUtils.setVisibilityIfChanged(binding.medalDescription, View.VISIBLE);
        } else {
            NetworkUtils.setVisibilityIfChanged(binding.medalDescription, View.GONE);
        }

        binding.setPresenter(this);
    }

    @Override
    public void shareImage(boolean friend) {
        // pendingFinish is set only when shareToWeChat returns true; a false result leaves the
        // screen as it is.
        if (!shareToWeChat(friend, binding.bgImage)) {
            return;
        }
        pendingFinish = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_medal_share;
    }
}
