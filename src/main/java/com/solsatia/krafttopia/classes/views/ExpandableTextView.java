/*
 * Shows long text shortened to a fixed number of characters followed by an ellipsis and a styled
 * "see more" string, and switches between short and full text on each click. The public setText
 * override stores the full text, builds the shortened form once and hands both to the private
 * setText(), which picks one based on the trim flag. After each toggle, the optional listener gets
 * true when the full text is now shown. Empty or null text hides the view instead of displaying
 * it.
 */
package com.solsatia.krafttopia.classes.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.solsatia.krafttopia.R;

public class ExpandableTextView extends AppCompatTextView {
    private static final String ELLIPSIS = " ..... ";
    private static final int DEFAULT_TRIM_LENGTH = 100;
    private final int trimLength;
    private boolean trim = true;
    private CharSequence originalText;
    private CharSequence trimmedText;
    private BufferType bufferType;
    private OnExpandListener onExpandListener;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        // Reads the first attribute of the ExpandableTextView styleable, falling back to 100
        // characters.
        trimLength = typedArray.getInt(0, DEFAULT_TRIM_LENGTH);
        typedArray.recycle();
        // Text from XML reaches the overridden setText while the superclass constructor is still
        // running, when trimLength is still 0. So the shortened text is rebuilt here once
        // trimLength holds its real value.
        if (originalText != null) {
            trimmedText = getTrimmedText();
            setText();
        }

        // The click flips the trim flag and redisplays the text; the listener gets the inverted
        // flag, so true means the text is expanded.
        setOnClickListener(view -> {
            trim = !trim;
            setText();
            if (onExpandListener != null) {
                onExpandListener.onExpand(!trim);
            }
        });
    }

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    private void setText() {
        super.setText(getDisplayableText(), bufferType);
    }

    private CharSequence getDisplayableText() {
        return trim ? trimmedText : originalText;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Hiding the view leaves originalText unchanged, so a later toggle still shows the
        // previous text.
        if (text == null || text.length() == 0) {
            setVisibility(GONE);
            return;
        }

        setVisibility(View.VISIBLE);
        originalText = text;
        trimmedText = getTrimmedText();
        bufferType = type;
        setText();
    }

    private CharSequence getTrimmedText() {
        // Keeps trimLength + 1 characters (indexes 0 to trimLength): with trimLength 100, text of
        // 101 or more characters is cut to 101 and then gets the ellipsis and the "see more"
        // string. Text of 100 or fewer characters is returned unchanged.
        if (originalText != null && originalText.length() > trimLength) {
            String seeMoreString = getContext().getString(R.string.see_more_colored);
            return new SpannableStringBuilder(originalText, 0, trimLength + 1)
                    .append(ELLIPSIS)
                    .append(Html.fromHtml(seeMoreString));
        }
        return originalText;
    }

    public void setOnExpandListener(OnExpandListener onExpandListener) {
        this.onExpandListener = onExpandListener;
    }

    public interface OnExpandListener {
        void onExpand(boolean expand);
    }

}
