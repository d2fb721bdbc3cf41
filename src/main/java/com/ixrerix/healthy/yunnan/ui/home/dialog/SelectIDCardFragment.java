/*
 * Builds a list dialog from the id_card_types array. Each row shows the text after its first
 * colon. Tapping a row posts a sticky IDCard of its key and name, so subscribers that register
 * later still receive it.
 */
package com.ixrerix.healthy.yunnan.ui.home.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.bean.IDCard;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the ID types of R.array.id_card_types ("key:name" rows; key "1" is the resident ID card);
 * the chosen one is posted as the sticky IDCard.
 */
public class SelectIDCardFragment extends DialogFragment {

    public static void start(FragmentManager fm) {
        new SelectIDCardFragment().show(fm, "SelectIDCardFragment");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] types = getResources().getStringArray(R.array.id_card_types);
        String[] names = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            // indexOf(':') + 1 starts right after the first colon, so the row "k:a:b" is shown as
            // "a:b".
            names[i] = types[i].substring(types[i].indexOf(':') + 1);
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle("选择证件类型")
                .setItems(names, (dialog, which) -> {
                    // A limit of 2 splits only at the first colon, so the name matches the shown
                    // text: "k:a:b" gives "k" and "a:b".
                    String[] type = types[which].split(":", 2);
                    EventBus.getDefault().postSticky(new IDCard(type[0], type[1]));
                })
                .create();
    }
}
