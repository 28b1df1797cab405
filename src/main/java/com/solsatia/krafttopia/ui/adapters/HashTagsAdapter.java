/*
 * Edits a list of at most 10 hashtags. One extra trailing row holds the input field, and the rows
 * before it show the tags. Pressing Enter prefixes the trimmed input with "#" and appends it. At
 * 10 tags the input card hides and the keyboard closes. Typed characters outside the allowed set
 * are stripped as they are typed. The remove icon deletes the tag at its bound position and
 * refreshes every row. When the last tag goes, the activity keyboard is closed and
 * OnHashtagListener is told. getData returns the live list, not a copy.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.ItemHashtagBinding;
import com.solsatia.krafttopia.ui.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class HashTagsAdapter extends RecyclerView.Adapter<HashTagsAdapter.ViewHolder> {

    public List<String> getData() {
        return data;
    }

    /**
     * Tags are stored with their leading "#".
     */
    private List<String> data = new ArrayList<>();
    private OnHashtagListener onHashtagListener;

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemHashtagBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemHashtagBinding.bind(itemView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hashtag,
                parent, false));

    }

    public void setOnHashtagListener(OnHashtagListener onHashtagListener) {
        this.onHashtagListener = onHashtagListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The input row is the one at index data.size(). Binding it under the limit focuses the
        // field and asks for the keyboard.
        if (position == data.size() && data.size() < 10) {
            openKeyboard(holder.binding.getRoot().getContext(), holder.binding);
        }

        if (position == data.size()) {
            holder.binding.cardAddHashtag.setVisibility(data.size() < 10 ? View.VISIBLE : View.GONE);
            holder.binding.cardViewHashtag.setVisibility(View.GONE);
            holder.binding.etAddHashtag.setOnKeyListener((view, i, keyEvent) -> {
                if (i == KeyEvent.KEYCODE_ENTER) {
                    // Empty or blank input becomes just "#", which the next check rejects.
                    String hashTag = "#" + holder.binding.etAddHashtag.getText().toString().trim();
                    Log.e( "onBindViewHolderHash: ",hashTag);
                    if(!hashTag.equals("#")){
                        // Both branches append at the end. For example, with 3 tags the new one is
                        // inserted at index 3, and the input row moves to index 4.
                        if (data.isEmpty()) {
                            data.add(hashTag);
                            notifyItemInserted(0);
                        } else {
                            data.add(data.size(), hashTag);
                            notifyItemInserted(data.size() - 1);
                        }

                        // Clearing the field fires the TextWatcher, but empty text matches the
                        // pattern, so nothing is filtered.
                        holder.binding.etAddHashtag.setText("");

                        // Reaching 10 hides the input and drops focus, so no further tags can be
                        // typed.
                        if (data.size() >= 10) {
                            holder.binding.cardAddHashtag.setVisibility(View.GONE);
                            closeKeyboardAndClearFocus(view.getContext(), holder.binding.etAddHashtag);
                        }
                    }



                } else if (i == KeyEvent.KEYCODE_BACK) {
                    closeKeyboardAndClearFocus(view.getContext(), holder.binding.etAddHashtag);

                }
                // Consumes only Enter and Back; other key events reach the field.
                return i == KeyEvent.KEYCODE_ENTER || i == KeyEvent.KEYCODE_BACK;
            });

            holder.binding.etAddHashtag.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    String input = charSequence.toString();
                    // Filtered text is written back with setText, which runs this watcher again.
                    // The new text matches the pattern, so the second pass changes nothing. The
                    // cursor is then moved to the end.
                    if (!input.matches("^[a-zA-Zضصثقفغعهخحجدكطمنتالبيسشئءؤرلاىةوزظذ0-9_]*$")) {
                        // Remove any characters that do not match the allowed pattern
                        String filteredText = input.replaceAll("[^a-zA-Zضصثقفغعهخحجدكطمنتالبيسشئءؤرلاىةوزظذ0-9_]", "");
                        holder.binding.etAddHashtag.setText(filteredText);
                        holder.binding.etAddHashtag.setSelection(holder.binding.etAddHashtag.getText().length());
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

        } else {
            holder.binding.cardAddHashtag.setVisibility(View.GONE);
            holder.binding.cardViewHashtag.setVisibility(View.VISIBLE);
            holder.binding.tvHashtagName.setText(data.get(position));
        }

        // Removes the tag at the index captured at bind time. notifyDataSetChanged rebinds every
        // row so each listener gets its current position again.
        holder.binding.ivRemoveView.setOnClickListener(view -> {
            data.remove(position);
            notifyDataSetChanged();
            closeKeyboardAndClearFocus(view.getContext(), holder.binding.etAddHashtag);
            // Below the limit, the input card is shown again and the keyboard reopened so typing
            // can continue.
            if (data.size() < 10) {
                holder.binding.cardAddHashtag.setVisibility(View.VISIBLE);
                holder.binding.etAddHashtag.requestFocus();
                openKeyboard(view.getContext(), holder.binding);
            } else {
                holder.binding.cardAddHashtag.setVisibility(View.GONE);
            }

            // Removing the final tag closes the keyboard through the activity instance and
            // notifies the listener, if set.
            if (data.isEmpty()) {
                MainActivity.getInstance().closeKeyboard();
                if (onHashtagListener != null) {
                    onHashtagListener.onHashtagRemoved();
                }
            }

        });

    }

    /**
     * Hides the keyboard using the field's window token, then clears focus so the field no longer
     * holds the cursor.
     */
    public void closeKeyboardAndClearFocus(Context context, EditText editText) {
        // Close the keyboard
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }

        // Clear focus from the EditText
        editText.clearFocus();
    }

    @Override
    public int getItemCount() {
        // The +1 is the trailing input row, so the count is never 0 even with no tags.
        return data.size() + 1;
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    private void openKeyboard(Context context, ItemHashtagBinding itemHashtagBinding) {
        // Focus is requested first because showSoftInput with SHOW_IMPLICIT applies to the view
        // that holds focus.
        itemHashtagBinding.etAddHashtag.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(itemHashtagBinding.etAddHashtag, InputMethodManager.SHOW_IMPLICIT);
    }

    public interface OnHashtagListener {
        void onHashtagRemoved();
    }
}
