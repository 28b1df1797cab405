// Stand-in for ShowMoreLess (not served by any registry): trims a TextView's text to a number of lines or characters behind a "show more" label, and shows it whole with a "show less" label.
package com.noowenz.showmoreless;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

public class ShowMoreLess {
    /** Length types: the length counts characters or lines. */
    public static final int LENGTH_CHARACTERS = 0;
    public static final int LENGTH_LINES = 1;

    private static final String ELLIPSIS = "... ";
    private static final long ANIMATION_MS = 300;

    public interface OnShowMoreLessClickedListener {
        void onShowMoreClicked();

        void onShowLessClicked();
    }

    private final int textLength;
    private final int textLengthType;
    private final String showMoreLabel;
    private final String showLessLabel;
    private final boolean labelUnderLine;
    private final boolean labelBold;
    private final boolean expandAnimation;
    private final boolean linkify;
    private final boolean clickableWhenCollapsed;
    private final boolean clickableWhenExpanded;
    private OnShowMoreLessClickedListener listener;
    private boolean animateNext;

    private ShowMoreLess(Builder builder) {
        textLength = builder.textLength;
        textLengthType = builder.textLengthType;
        showMoreLabel = builder.showMoreLabel;
        showLessLabel = builder.showLessLabel;
        labelUnderLine = builder.labelUnderLine;
        labelBold = builder.labelBold;
        expandAnimation = builder.expandAnimation;
        linkify = builder.linkify;
        clickableWhenCollapsed = builder.clickableWhenCollapsed;
        clickableWhenExpanded = builder.clickableWhenExpanded;
    }

    public void setListener(OnShowMoreLessClickedListener listener) {
        this.listener = listener;
    }

    /**
     * Shows text in textView, whole with the "show less" label when expanded, else cut to the
     * length with the "show more" label. Text within the length is shown as it is. Counting lines
     * needs the view's width, so it waits for the layout when there is none yet.
     */
    public void addShowMoreLess(TextView textView, CharSequence text, boolean isContentExpanded) {
        addShowMoreLess(textView, text, isContentExpanded, true);
    }

    private void addShowMoreLess(TextView textView, CharSequence text, boolean expanded, boolean mayWait) {
        int width = textView.getWidth() - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight();
        if (textLengthType == LENGTH_LINES && width <= 0 && mayWait) {
            textView.post(() -> addShowMoreLess(textView, text, expanded, false));
            return;
        }
        SpannableStringBuilder content = new SpannableStringBuilder(text);
        if (linkify) Linkify.addLinks(content, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
        int cut = cutOffset(textView, content, width);
        SpannableStringBuilder shown;
        if (cut >= content.length()) {
            shown = content;
        } else if (expanded) {
            shown = content.append(" ");
            if (clickableWhenExpanded) toggleOnClick(shown, 0, shown.length(), false);
            appendLabel(shown, showLessLabel, false);
        } else {
            int end = Math.max(0, cut - ELLIPSIS.length() - (showMoreLabel == null ? 0 : showMoreLabel.length()));
            shown = new SpannableStringBuilder(content.subSequence(0, end)).append(ELLIPSIS);
            if (clickableWhenCollapsed) toggleOnClick(shown, 0, shown.length(), true);
            appendLabel(shown, showMoreLabel, true);
        }
        textView.setText(shown);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        if (animateNext) {
            animateNext = false;
            textView.setAlpha(0f);
            textView.animate().alpha(1f).setDuration(ANIMATION_MS).start();
        }
    }

    /**
     * Where the text has to be cut: after textLength characters, or at the end of line textLength.
     * The text length itself when it fits.
     */
    private int cutOffset(TextView textView, CharSequence content, int width) {
        if (textLengthType == LENGTH_CHARACTERS || width <= 0) {
            return textLengthType == LENGTH_CHARACTERS ? Math.min(textLength, content.length()) : content.length();
        }
        Layout layout = StaticLayout.Builder.obtain(content, 0, content.length(), textView.getPaint(), width)
                .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                .setIncludePad(textView.getIncludeFontPadding())
                .build();
        if (layout.getLineCount() <= textLength) return content.length();
        return layout.getLineEnd(Math.max(0, textLength - 1));
    }

    private void appendLabel(SpannableStringBuilder shown, String label, boolean showMore) {
        if (label == null || label.isEmpty()) return;
        int start = shown.length();
        shown.append(label);
        shown.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                clicked(showMore);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(labelUnderLine);
            }
        }, start, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (labelBold) shown.setSpan(new StyleSpan(Typeface.BOLD), start, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Makes the text itself toggle, drawn unchanged.
     */
    private void toggleOnClick(SpannableStringBuilder shown, int start, int end, boolean showMore) {
        shown.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                clicked(showMore);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void clicked(boolean showMore) {
        if (listener == null) return;
        animateNext = expandAnimation;
        if (showMore) listener.onShowMoreClicked();
        else listener.onShowLessClicked();
    }

    public static class Builder {
        private final Context context;
        private int textLength = 3;
        private int textLengthType = LENGTH_LINES;
        private String showMoreLabel = "Show more";
        private String showLessLabel = "Show less";
        private boolean labelUnderLine;
        private boolean labelBold;
        private boolean expandAnimation;
        private boolean linkify;
        private boolean clickableWhenCollapsed;
        private boolean clickableWhenExpanded;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * lengthType is LENGTH_CHARACTERS or LENGTH_LINES.
         */
        public Builder textLengthAndLengthType(int length, int lengthType) {
            this.textLength = length;
            this.textLengthType = lengthType;
            return this;
        }

        public Builder showMoreLabel(String label) {
            this.showMoreLabel = label;
            return this;
        }

        public Builder showLessLabel(String label) {
            this.showLessLabel = label;
            return this;
        }

        public Builder labelUnderLine(boolean underLine) {
            this.labelUnderLine = underLine;
            return this;
        }

        public Builder labelBold(boolean bold) {
            this.labelBold = bold;
            return this;
        }

        public Builder expandAnimation(boolean animate) {
            this.expandAnimation = animate;
            return this;
        }

        public Builder enableLinkify(boolean linkify) {
            this.linkify = linkify;
            return this;
        }

        /**
         * Whether a tap on the text itself, not just on the label, expands or collapses it.
         */
        public Builder textClickable(boolean whenCollapsed, boolean whenExpanded) {
            this.clickableWhenCollapsed = whenCollapsed;
            this.clickableWhenExpanded = whenExpanded;
            return this;
        }

        public ShowMoreLess build() {
            return new ShowMoreLess(this);
        }
    }
}
