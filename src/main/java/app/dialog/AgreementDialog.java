/*
 * Shows a dialog that cannot be cancelled. It presents either the user and privacy agreement (type
 * 0) or the sports-risk notice (any other type), with links into locale-specific asset pages. The
 * constructor picks the layout, wires the agree and cancel buttons, and then calls loadAgreement,
 * which turns a string array and two asset URLs into linked text. Either button first dismisses
 * the dialog. Agreeing then stores false under a preference key that depends on the type and calls
 * onConfirm; cancelling calls onCancel.
 */
package app.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.StringUtils;
import b.i.a.callback.SimpleActionListener;

import com.x.fitness.R;

/**
 * 用户协议，隐私策略提示对话框
 */
public class AgreementDialog extends BaseDialog implements View.OnClickListener {

    /**
     * 0 selects the privacy content and any other value selects the risk content, applied the same
     * way to the layout, the links and the stored preference key.
     */
    public final int type;
    public final Context context;
    public TextView agreementText;
    public final SimpleActionListener listener;
    /**
     * Written only as a side effect of the locale check in loadAgreement.
     */
    public boolean isChinese;

    public AgreementDialog(Context mContext, int type, SimpleActionListener listener) {
        super(mContext, false);
        this.context = mContext;
        this.listener = listener;
        this.type = type;
        // With both cancel routes switched off, the back key and outside touches do not close the
        // dialog, so the two buttons become the way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        if (type == 0) {
            setContentView(R.layout.dlg_agreement_privacy);
        } else {
            setContentView(R.layout.dlg_agreement_risk);
        }
        agreementText = findViewById(R.id.agreement_text);
        findViewById(R.id.btn_agree_login).setOnClickListener(this);
        findViewById(R.id.btn_cancel_login).setOnClickListener(this);
        // Must run after agreementText is looked up, because loadAgreement writes into it.
        loadAgreement();
    }

    public void loadAgreement() {
        String folder;
        // The assignment inside the condition records the locale result on the field while
        // choosing the folder.
        if (isChinese = AppUtils.isChinese(getContext())) {
            folder = "privacy_zh";
        } else {
            folder = "privacy";
        }
        SpannableString ss;
        if (type == 0) {
            String[] words = context.getResources().getStringArray(R.array.privacy_words);
            ss = AppUtils.buildLinkText(context, type, words,
                    StringUtils.concat("file:///android_asset/", folder, "/user_agreement.html"),
                    StringUtils.concat("file:///android_asset/", folder, "/privacy_agreement.html"));
        } else {
            String[] words = context.getResources().getStringArray(R.array.risks_words);
            ss = AppUtils.buildLinkText(context, type, words,
                    StringUtils.concat("file:///android_asset/", folder, "/sports_risks.html"),
                    StringUtils.concat("file:///android_asset/", folder, "/course_notes_and_disclaimer.html"));
        }
        // On a null result the text view keeps its layout text and gets no link handling.
        if (ss == null) {
            return;
        }
        // Without LinkMovementMethod, clickable spans in the text do not respond to taps.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setText(ss);
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        // Dismisses for every click, before any callback runs.
        dismiss();
        if (vid == R.id.btn_agree_login) {
            if (type == 0) {
                // Only the agree path writes a flag, and the key depends on the type; the cancel
                // path writes nothing.
                AppUtils.putBoolean(context, "show_privacy", false);
            } else {
                AppUtils.putBoolean(context, "show_train_notice", false);
            }
            if (listener != null) {
                listener.onConfirm();
            }
        } else if (vid == R.id.btn_cancel_login) {
            if (listener != null) {
                listener.onCancel();
            }
        }
    }

}
