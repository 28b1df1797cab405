/*
 * Confirms a placed order and sends the user onward. The order id, if there is one, is shown, and
 * each button either unwinds the back stack to HomeFragment or pushes an OrdersFragment. The
 * binding is built once and init wires every listener, so later view creations reuse the same view
 * and listeners.
 */
package com.solsatia.krafttopia.ui.fragments.successful_order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.databinding.FragmentSuccessfulOrderBinding;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.orders.OrdersFragment;

import java.util.ArrayList;
import java.util.List;

public class SuccessfulOrderFragment extends BaseFragment {
    private final String orderId;
    private FragmentSuccessfulOrderBinding binding;

    public SuccessfulOrderFragment(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = FragmentSuccessfulOrderBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void init() {
        binding.btnContinueShopping.setOnClickListener(this::onContinueShoppingClick);
        binding.btnViewAllYourOrders.setOnClickListener(this::onViewAllYourOrdersClick);
        binding.btnViewOrder.setOnClickListener(this::onViewOrderClick);
        // A null or empty id hides the label view and leaves the id text as inflated. Otherwise
        // the id is written into the text view.
        if (orderId == null || orderId.isEmpty())
            binding.tvOrderIdText.setVisibility(View.GONE);
        else
            binding.tvOrderId.setText(orderId);
    }

    private void onViewAllYourOrdersClick(View view) {
        pushFragmentUntil(new OrdersFragment());
    }

    private void onViewOrderClick(View view) {
        // Builds a one-element list holding a fresh OrdersFragment and hands it to
        // pushFragmentsUntil.
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new OrdersFragment());
        pushFragmentsUntil(fragments);
    }

    private void onContinueShoppingClick(View view) {
        popUntilFragment(HomeFragment.class);
    }

    @Override
    public void onBackPressed(View view) {
        popUntilFragment(HomeFragment.class);
    }
}
