package com.solsatia.krafttopia.domain.models.beans;

import android.view.View;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * One menu row: its title, icon drawable and what a tap on it does.
 */
@Getter
@AllArgsConstructor
public class MenuBean {
    private String title;
    private int iconResource;
    private View.OnClickListener onClickListener;
}
