/*
 * Lists four agreement and notice entries and, when one is tapped, opens the matching HTML page
 * bundled in the app's assets. The asset folder is chosen by whether the app's language is
 * Chinese.
 */
package com.x.fitness.activities;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import app.util.StringUtils;
import app.util.AppUtils;

import com.x.fitness.R;
import com.x.fitness.databinding.AcPrivacyBinding;

public class PrivacyActivity extends BaseActivity<AcPrivacyBinding> {

    /**
     * Refreshed in every onResume, so a language change made while away is picked up on return; it
     * is false until the first resume.
     */
    public boolean isChinese = false;

    @Override
    public int getLayoutId() {
        return R.layout.ac_privacy;
    }

    @Override
    public void initViews() {
        this.binding.titleBar.title.setText(R.string.main_version_details_fragment_n);
        this.binding.titleBar.bindHandler(this);
        this.binding.fourthInfoItem.setHandler(this);
        this.binding.secondInfoItem.setHandler(this);
        this.binding.thirdInfoItem.setHandler(this);
        this.binding.firstInfoItem.setHandler(this);
    }

    /**
     * The Integer tag on the tapped item picks the page: 0 is the user agreement, 1 the privacy
     * agreement, 2 sports risks and 3 course notes and disclaimer. A tag that is not an Integer,
     * or any other value, is ignored. For example, tag 1 with Chinese selected opens
     * privacy_zh/privacy_agreement.html under the asset root.
     */
    @Override
    public void onClickView(@NonNull View view) {
        int id = view.getId();
        if (id == R.id.title_back) {
            this.finish();
        } else {
            String path;
            String td;
            Object t = view.getTag();
            if (t instanceof Integer) {
                td = this.isChinese ? "privacy_zh" : "privacy";
                path = "file:///android_asset/";
            } else {
                return;
            }
            switch ((Integer) t) {
                case 0: {
                    path = StringUtils.concat(path, td, "/user_agreement.html");
                    break;
                }
                case 1: {
                    path = StringUtils.concat(path, td, "/privacy_agreement.html");
                    break;
                }
                case 2: {
                    path = StringUtils.concat(path, td, "/sports_risks.html");
                    break;
                }
                case 3: {
                    path = StringUtils.concat(path, td, "/course_notes_and_disclaimer.html");
                    break;
                }
                default: {
                    return;
                }
            }
            if (!TextUtils.isEmpty(path)) {
                AppUtils.openWebPage(this, path);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isChinese = AppUtils.isChinese(this);
    }
}
