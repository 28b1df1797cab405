/*
 * Binds the deposit transactions layout to typed view references. inflate loads
 * R.layout.fragment_deposit_transactions and passes the root to bind. bind looks up four child
 * views by id and stores them, with the root, in one immutable holder. It stops at the first id it
 * cannot find and throws a NullPointerException naming that resource, so a returned holder has
 * every field set. The SwipeRefreshLayout root is exposed twice, through getRoot and the
 * swipeRefreshLayout field.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class FragmentDepositTransactionsBinding implements ViewBinding {
  /**
   * Same object as swipeRefreshLayout, because bind passes the cast root into both constructor
   * parameters.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout llDataContainer;

  @NonNull
  public final LinearLayout llNoTransactions;

  @NonNull
  public final LinearLayout llTransactionsLoadingContainer;

  @NonNull
  public final RecyclerView rvTransactions;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentDepositTransactionsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout llDataContainer, @NonNull LinearLayout llNoTransactions,
      @NonNull LinearLayout llTransactionsLoadingContainer, @NonNull RecyclerView rvTransactions,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.llDataContainer = llDataContainer;
    this.llNoTransactions = llNoTransactions;
    this.llTransactionsLoadingContainer = llTransactionsLoadingContainer;
    this.rvTransactions = rvTransactions;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; attaching happens
    // through addView below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_deposit_transactions, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositTransactionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the missing view. For
    // example, if ll_no_transactions is absent, the exception below reports that name and the
    // rv_transactions lookup never runs.
    missingId: {
      id = R.id.ll_data_container;
      LinearLayout llDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDataContainer == null) {
        break missingId;
      }

      id = R.id.ll_no_transactions;
      LinearLayout llNoTransactions = ViewBindings.findChildViewById(rootView, id);
      if (llNoTransactions == null) {
        break missingId;
      }

      id = R.id.ll_transactions_loading_container;
      LinearLayout llTransactionsLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionsLoadingContainer == null) {
        break missingId;
      }

      id = R.id.rv_transactions;
      RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }

      // The root itself is the SwipeRefreshLayout; the cast throws ClassCastException if bind
      // receives a view of another type.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentDepositTransactionsBinding((SwipeRefreshLayout) rootView, llDataContainer,
          llNoTransactions, llTransactionsLoadingContainer, rvTransactions, swipeRefreshLayout);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
