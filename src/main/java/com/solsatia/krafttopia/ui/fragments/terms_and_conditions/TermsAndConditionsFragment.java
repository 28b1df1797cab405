/*
 * Reads a bundled JSON resource, parses it with Gson and lists its data entries in a RecyclerView,
 * with a checkbox that gates a delete-account button. The view is inflated and wired once, because
 * onCreateFragmentView keeps the binding when the view is recreated. Pressing the enabled button
 * pops this fragment and then hands control to the DeleteAccountHandler given to the constructor,
 * so the caller decides what follows.
 */
package com.solsatia.krafttopia.ui.fragments.terms_and_conditions;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.FragmentTermsAndConditionsBinding;
import com.solsatia.krafttopia.domain.models.responses.TermsAndConditionsResponse;
import com.solsatia.krafttopia.ui.adapters.TermsAndConditionsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class TermsAndConditionsFragment extends BaseFragment {
    private FragmentTermsAndConditionsBinding binding;
    /**
     * Supplied by whoever creates the fragment; it is called only after the pop request, when the
     * user presses the enabled button.
     */
    DeleteAccountHandler deleteAccountHandler;
    public TermsAndConditionsFragment(DeleteAccountHandler deleteAccountHandler){
           this.deleteAccountHandler = deleteAccountHandler;
    }

    /**
     * Reads the whole raw resource content_delete_account into one buffer sized by available() and
     * decodes it as UTF-8. On IOException it prints the stack trace and returns null instead of
     * text.
     */
    public static String getAssetJsonData(Context context) {
        String json = null;
        try {
            InputStream is = context.getResources().openRawResource(R.raw.content_delete_account);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
             json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        Log.e("data", json);
        return json;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
        // Inflation and init run only on the first view creation; later calls return the same
        // root, so listeners and the adapter are not attached twice.
        if (binding == null) {
            binding = FragmentTermsAndConditionsBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void init(){

        binding.deleteAcc.setOnClickListener(this::onDeleteAccountClick);
        // The list is filled synchronously from the bundled resource; no network call is involved.
        getJsonData();
        checkBokState();
    }

    private void onDeleteAccountClick(View view){
        popFragment();
        deleteAccountHandler.onDeleteAccountClick();
    }

    private void getJsonData(){
        String jsonFileString = getAssetJsonData(getActivity());
        Gson gson = new Gson();

        // The TypeToken gives Gson the target type, so the whole document maps to one
        // TermsAndConditionsResponse whose getData() list feeds the adapter.
        Type listUserType = new TypeToken<TermsAndConditionsResponse>() {}.getType();

        TermsAndConditionsResponse terms = gson.fromJson(jsonFileString, listUserType);
        initRec(terms.getData());
    }
    private void initRec(List<TermsAndConditionsResponse.Data> myAddressModels) {
        TermsAndConditionsAdapter orderRequestListAdapter = new TermsAndConditionsAdapter();
        binding.recycler.setItemAnimator(new DefaultItemAnimator());
        binding.recycler.setAdapter(orderRequestListAdapter);
        orderRequestListAdapter.setData(myAddressModels);

    }
    private void checkBokState(){
        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The button is usable only while the box is checked; unchecking greys it and disables
            // it again. The listener reacts to changes only, so whatever the layout sets applies
            // until the first toggle.
            if (isChecked){
                binding.deleteAcc.setBackgroundColor(getColor(R.color.colorPrimary));
                binding.deleteAcc.setEnabled(true);
            }else {
                binding.deleteAcc.setBackgroundColor(getColor(R.color.gray));
                binding.deleteAcc.setEnabled(false);
            }
            }
        });
    }


    /**
     * Callback the creator passes in; its single method runs once the user confirms with the
     * checkbox ticked.
     */
    public interface  DeleteAccountHandler{
        void onDeleteAccountClick();
    }

}
