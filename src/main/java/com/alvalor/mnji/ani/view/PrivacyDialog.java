/*
 * Shows a one-time consent gate at start. showPrivacy reads the "agreed" flag from the private
 * "privacy" preferences and, while it is unset, builds a dialog from R.layout.dialog_privacy. Its
 * two links open PrivacyActivity with type 0 or 1, and its two buttons dismiss it and report
 * through the listener. Only the agree button writes the flag, so after a refusal the next call
 * shows the dialog again.
 */
package com.alvalor.mnji.ani.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDialog;

import com.alvalor.mnji.ani.activity.PrivacyActivity;

import whwtudl.com.yyds.R;

/**
 * The consent dialog shown at start until the user agrees; the consent is kept in
 * SharedPreferences across starts.
 */
public class PrivacyDialog {

    public interface OnClickBottomListener {
        void onYesClick();

        void onNoClick();
    }

    /**
     * Returns true and shows the dialog while consent is missing, else returns false and shows
     * nothing.
     */
    public static boolean showPrivacy(Activity activity, OnClickBottomListener listener) {
        SharedPreferences prefs = activity.getSharedPreferences("privacy", Context.MODE_PRIVATE);
        if (prefs.getBoolean("agreed", false)) {
            return false;
        }
        AppCompatDialog dialog = new AppCompatDialog(activity);
        dialog.setContentView(R.layout.dialog_privacy);
        // Not cancelable, so back or an outside tap cannot close it; only the two buttons dismiss
        // it, and each calls one listener method.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.tv_privacy).setOnClickListener(v -> PrivacyActivity.start(activity, 0));
        dialog.findViewById(R.id.tv_agreement).setOnClickListener(v -> PrivacyActivity.start(activity, 1));
        dialog.findViewById(R.id.btn_agree).setOnClickListener(v -> {
            // apply writes to disk later, but the in-memory value is set at once, so another
            // showPrivacy call in this process already returns false.
            prefs.edit().putBoolean("agreed", true).apply();
            dialog.dismiss();
            listener.onYesClick();
        });
        dialog.findViewById(R.id.btn_disagree).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onNoClick();
        });
        dialog.show();
        return true;
    }
}
