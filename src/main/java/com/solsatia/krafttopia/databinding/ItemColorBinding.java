package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding class that represents the XML layout file item_color.xml.
 * <p>
 * Provides direct access to all views that have an android:id attribute.
 */
public final class ItemColorBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final MaterialCardView rootView;

    /**
     * The material card view that represents the inner circle of
     * the color.
     */
    @NonNull
    public final MaterialCardView cvInnerCircle;

    /**
     * The material card view that represents the outer stroke; it is the root view.
     */
    @NonNull
    public final MaterialCardView cvOuterStroke;

    /**
     * bind passes the same object as rootView and cvOuterStroke, so getRoot() and cvOuterStroke
     * always refer to one card.
     */
    private ItemColorBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView cvInnerCircle, @NonNull MaterialCardView cvOuterStroke) {
        this.rootView = rootView;
        this.cvInnerCircle = cvInnerCircle;
        this.cvOuterStroke = cvOuterStroke;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent is allowed only when attachToParent is false; otherwise parent.addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must itself be a MaterialCardView. It is taken directly rather than found by id, so
     * a wrong root type fails with a ClassCastException, not the missing-view error.
     */
    @NonNull
    public static ItemColorBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so the error names it.
        int id;
        missingId: {
            id = R.id.cv_inner_circle;
            MaterialCardView cvInnerCircle = ViewBindings.findChildViewById(rootView, id);
            if (cvInnerCircle == null) {
                break missingId;
            }

            // The outer stroke is the root itself, so it needs no lookup and no null check.
            MaterialCardView cvOuterStroke = (MaterialCardView) rootView;

            return new ItemColorBinding((MaterialCardView) rootView, cvInnerCircle, cvOuterStroke);
        }
        // Only cv_inner_circle can reach this point, so it is always the id named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
