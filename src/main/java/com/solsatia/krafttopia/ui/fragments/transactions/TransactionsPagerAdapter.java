/*
 * Supplies the two transaction tab fragments to ViewPager2: position 0 is the deposit list and any
 * other position is the withdraw list, both built with the wallet password. Each fragment is
 * created lazily and cached in a field, so repeated createFragment calls for a position return the
 * same instance. getPageTitle labels the tabs with localized strings, and clear forwards to the
 * cached fragment for a tab.
 */
package com.solsatia.krafttopia.ui.fragments.transactions;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.ui.fragments.transactions.deposit.DepositTransactionsFragment;
import com.solsatia.krafttopia.ui.fragments.transactions.withdraw.WithdrawTransactionsFragment;
import com.google.android.material.tabs.TabLayout;

public class TransactionsPagerAdapter extends FragmentStateAdapter {
    private final String walletPassword;
    private final Context context;
    private DepositTransactionsFragment depositTransactionsFragment;
    private WithdrawTransactionsFragment withdrawTransactionsFragment;

    public TransactionsPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, Context context, String walletPassword) {
        super(fragmentManager, lifecycle);
        this.context = context;
        this.walletPassword = walletPassword;
    }

    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0 maps to withdraw; getItemCount limits positions to 0 and 1.
        if (position == 0) {
            if (depositTransactionsFragment == null)
                depositTransactionsFragment = new DepositTransactionsFragment(walletPassword);
            return depositTransactionsFragment;
        } else {
            if (withdrawTransactionsFragment == null)
                withdrawTransactionsFragment = new WithdrawTransactionsFragment(walletPassword);
            return withdrawTransactionsFragment;
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    /**
     * Matches the TabLayoutMediator tab configuration callback, so it can be passed as a method
     * reference.
     */
    public void getPageTitle(TabLayout.Tab tab, int position) {
        if (position == 0)
            tab.setText(context.getString(R.string.deposit));
        else
            tab.setText(context.getString(R.string.withdraw));
    }

    /**
     * Relies on createFragment having already run for that tab, since it uses the cached field.
     */
    public void clear(int tabPosition) {
        if (tabPosition == 0)
            depositTransactionsFragment.clear();
        else
            withdrawTransactionsFragment.clear();
    }
}
