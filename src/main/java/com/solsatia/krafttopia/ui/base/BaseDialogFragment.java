/*
 * Base dialog fragment that stretches its window to full width and content height with a
 * transparent background on each start, and passes push and pop navigation to the host
 * MainActivity. getHeaderMapData builds the same string map of language, token and device fields
 * as the bottom-sheet base, but reads the language through the overridable getLanguage.
 */
package com.solsatia.krafttopia.ui.base;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.ui.activities.MainActivity;

import java.util.HashMap;

public class BaseDialogFragment extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {


        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, and the check then skips
        // the window setup.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);


            // Replaces the default window background with a fully transparent color so only the
            // content view is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
    }

    protected void pushFragment(BaseFragment fragment) {
        if (getActivity() != null && isAdded()) {
            ((MainActivity) getActivity()).push(fragment);
        }
    }

    protected void popFragment() {
        if (getActivity() != null && isAdded()) {
            ((MainActivity) getActivity()).pop();
        }
    }

    /**
     * "token" and "tk" both carry the FCM token, and "device" holds Build.ID.
     */
    public HashMap<String, String> getHeaderMapData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("ln", getLanguage());
        map.put("os", "android");
        map.put("ty", "android");
        map.put("vc", "1.4.19");
        map.put("token", PreferencesHelper.getFcmToken());
        map.put("tk", PreferencesHelper.getFcmToken());
        map.put("type", "mobile");
        map.put("model", Build.MODEL);
        map.put("brand", Build.BRAND);
        map.put("device", Build.ID);
        map.put("version", Build.VERSION.RELEASE);
        return map;
    }

    /**
     * Overridable hook for the "ln" value used by getHeaderMapData.
     */
    public String getLanguage(){
        return PreferencesHelper.getLanguage();
    }
}
