/*
 * Lets the user narrow a product search by price range, colour, status and type, then hands the
 * choice back through a Listener. The filter state lives in fields that start from the constructor
 * arguments. init wires the controls and asks the presenter for colours; when they arrive,
 * onColorsResponse fills the list and setData pushes the state onto the controls. Each control
 * writes its field and re-checks the reset button. Search reports the fields to the listener and
 * closes the screen, and reset clears them. putFilter turns the same values into request body
 * keys.
 */
package com.solsatia.krafttopia.ui.fragments.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.FragmentFilterBinding;
import com.solsatia.krafttopia.domain.models.beans.ColorBean;
import com.solsatia.krafttopia.domain.models.responses.ColorsResponse;
import com.solsatia.krafttopia.ui.adapters.ColorsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FilterFragment extends BaseFragment {
    private final FilterPresenter presenter = new FilterPresenter();
    private FragmentFilterBinding binding;
    private ColorsAdapter colorsAdapter;
    private final Listener onFilterListener;
    /**
     * colorId, status and type are null when unset; the toggle buttons set status to "product" or
     * "material" and type to "digital" or "physical".
     */
    String colorId, status, type, colorName;
    /**
     * minPrice and maxPrice bound the slider; fromPrice and toPrice are the chosen ends, and stay
     * null unless passed in or set by moving the slider.
     */
    Float minPrice, maxPrice, fromPrice, toPrice;

    public FilterFragment(Float minPrice, Float maxPrice, Float fromPrice, Float toPrice, String colorId, String status, String type, Listener onFilterListener) {
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.fromPrice = fromPrice;
        this.toPrice = toPrice;
        this.colorId = colorId;
        this.colorName = "";
        this.status = status;
        this.type = type;
        this.onFilterListener = onFilterListener;
    }

    @Nullable
    @Override
    public View onCreateFragmentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once per fragment instance and then reused, so init, its listeners
        // and the colour request run only on the first call.
        if (binding == null) {
            binding = FragmentFilterBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        // Registered before requestColors in init, since the presenter delivers the colours
        // response to this callback.
        presenter.setColorsResponseMutableLiveData(this::onColorsResponse);
    }

    private void onColorsResponse(ColorsResponse colorsResponse) {
        // The list is filled before setData, so setData's selectColor call runs after the colours
        // are in the adapter.
        colorsAdapter.setData(colorsResponse.getData().getListItems());
        // A colour chosen before this screen opened takes its name from the list.
        for (ColorBean color : colorsResponse.getData().getListItems()) {
            if (color.getId().equals(colorId)) {
                colorName = color.getName();
            }
        }
        // The incoming filter is pushed onto the controls here, so it appears only once the
        // colours response arrives.
        setData();
    }

    /**
     * Copies the fields onto the controls, on colours arrival and after reset. The slider is
     * skipped when a bound is null or both bounds match, since it is hidden then. A null end falls
     * back to its bound: min 0, max 500, fromPrice null and toPrice 200 set the values 0 and 200.
     */
    private void setData() {
        colorsAdapter.selectColor(colorId);
        if (minPrice != null && maxPrice != null) {
            if (!minPrice.equals(maxPrice)) {
                binding.slider.setValues(fromPrice == null ? minPrice : fromPrice, toPrice == null ? maxPrice : toPrice);
            }
        }
        setStatusChecking();
        setTypeChecking();
        setResetBtnVisibility();

    }

    private void setResetBtnVisibility() {
        // Hidden only when nothing differs from the defaults: no colour, status or type, and each
        // price end null or equal to its bound. For example, with min 0 and max 500, dragging the
        // slider back to 0 and 500 hides the button again.
        if (colorId == null && (fromPrice == null || fromPrice.equals(minPrice)) && (toPrice == null || toPrice.equals(maxPrice)) && status == null && type == null) {
            binding.btnReset.setVisibility(View.GONE);
        } else {
            binding.btnReset.setVisibility(View.VISIBLE);
        }
    }

    private void init() {
        initObserves();
        initAdapter();


        // Equal bounds mean a single price, and no bounds (null) leave no range to choose from, so
        // all range controls are hidden.
        if (minPrice == null || minPrice.equals(maxPrice)) {
            binding.tvPriceLabel.setVisibility(View.GONE);
            binding.llSliderValuesContainer.setVisibility(View.GONE);
            binding.slider.setVisibility(View.GONE);
        } else {
            binding.tvPriceLabel.setVisibility(View.VISIBLE);
            binding.llSliderValuesContainer.setVisibility(View.VISIBLE);
            binding.slider.setVisibility(View.VISIBLE);
            // The range is set before the values, so the two thumbs placed at the bounds lie
            // inside it.
            binding.slider.setValueFrom(minPrice);
            binding.slider.setValueTo(maxPrice);
            List<Float> initialValues = new ArrayList<>();
            initialValues.add(minPrice);
            initialValues.add(maxPrice);
            binding.slider.setValues(initialValues);
            binding.tvFrom.setText(minPrice + "");
            binding.tvTo.setText(maxPrice + "");
            // Each change copies both thumbs into fromPrice and toPrice, so once the slider moves
            // neither end is null. Index 0 is the lower thumb and index 1 the upper.
            binding.slider.addOnChangeListener((slider, value, fromUser) -> {
                fromPrice = slider.getValues().get(0);
                toPrice = slider.getValues().get(1);
                binding.tvFrom.setText(slider.getValues().get(0) + "");
                binding.tvTo.setText(slider.getValues().get(1) + "");
                setResetBtnVisibility();

            });
        }
        binding.rbProduct.setOnClickListener(v -> {
            // Tapping the button already selected clears status to null; tapping the other
            // switches to it. setStatusChecking then redraws both buttons from the field, so at
            // most one stays checked.
            status = status != null && status.equals("product") ? null : "product";
            setStatusChecking();
            setResetBtnVisibility();
        });
        binding.rbRawMaterial.setOnClickListener(v -> {
            status = status != null && status.equals("material") ? null : "material";
            setStatusChecking();
            setResetBtnVisibility();
        });
        binding.rbDigital.setOnClickListener(v -> {
            // Same toggle rule as status, applied to type.
            type = type != null && type.equals("digital") ? null : "digital";
            setTypeChecking();
            setResetBtnVisibility();
        });
        binding.rbPhysical.setOnClickListener(v -> {
            type = type != null && type.equals("physical") ? null : "physical";
            setTypeChecking();
            setResetBtnVisibility();
        });

        binding.btnSearch.setOnClickListener(this::onSearchClick);
        binding.btnReset.setOnClickListener(this::onResetClick);
        binding.icClose.setOnClickListener(v -> popFragment());

        // Requested last, after the colours callback is registered and the adapter exists, because
        // the response handler uses both.
        presenter.requestColors();

    }

    private void setStatusChecking() {
        binding.rbProduct.setChecked(status != null && status.equals("product"));
        binding.rbRawMaterial.setChecked(status != null && status.equals("material"));
    }
    private void setTypeChecking() {
        binding.rbDigital.setChecked(type != null && type.equals("digital"));
        binding.rbPhysical.setChecked(type != null && type.equals("physical"));
    }

    private void onSearchClick(View view) {
        // The listener gets the chosen ends, not the bounds; both are null when the slider was
        // never moved. The labels come from getStatusName and getTypeName and are "" when nothing
        // is chosen.
        onFilterListener.onFilterListener(fromPrice, toPrice, colorId, colorName, status, getStatusName(), type, getTypeName());
        popFragment();
    }
    /**
     * Maps the status code to its localized label; null or any other code gives "". Needs an
     * attached context.
     */
    private String getStatusName(){
        if(status == null){
            return "";
        }
        else if(status.equals("product")){
            return getContext().getString(R.string.product);
        }
        else if(status.equals("material")){
            return getContext().getString(R.string.raw_material);
        }
        else {
            return  "";
        }

    }

    /**
     * Same mapping for type: "digital" and "physical" get their string resources, and anything
     * else gives "".
     */
    private String getTypeName() {

        if(type == null){
            return "";
        }
        else if(type.equals("digital")){
            return getContext().getString(R.string.digital);
        }
        else if(type.equals("physical")){
            return  getContext().getString(R.string.physical);
        }
        else {
            return  "";
        }


    }

    /**
     * Clears every field and redraws through setData, so the slider returns to its bounds and the
     * reset button hides. Nothing reaches the listener until search is pressed.
     */
    private void onResetClick(View view) {
        colorId = null;
        colorName = "";
        fromPrice = null;
        toPrice = null;
        status = null;
        type = null;
        setData();

    }

    private void initAdapter() {
        // Colour taps arrive in onColorClick with the id and name.
        colorsAdapter = new ColorsAdapter(this::onColorClick);
        binding.rvColors.setAdapter(colorsAdapter);
    }

    /**
     * colorName is taken from the adapter here or from the colours list, and is used only when
     * reporting back to the listener.
     */
    private void onColorClick(String id, String colorName) {
        colorId = id;
        this.colorName = colorName;
        setResetBtnVisibility();
    }

    /**
     * Puts the chosen filter into a products request. Key mapping: the "type" key carries status
     * and "product_type" carries type.
     */
    public static void putFilter(HashMap<String, String> body, Float fromPrice, Float toPrice, String colorId, String status, String type) {
        if (fromPrice != null) {
            // Trailing zeros after the point are stripped so whole prices go as integers: 10.0f
            // gives "10.0" and then "10", while 12.5f stays "12.5".
            body.put("min_price", String.valueOf(fromPrice).replaceFirst("\\.0*$", ""));
        }
        if (toPrice != null) {
            body.put("max_price", String.valueOf(toPrice).replaceFirst("\\.0*$", ""));
        }
        if (colorId != null) {
            body.put("color", colorId);
        }
        if (type != null) {
            body.put("product_type", type);
        }
        if (status != null) {
            body.put("type", status);
        }
    }

    /**
     * Receives the search result. minPrice and maxPrice carry the chosen fromPrice and toPrice,
     * each null if unset, and the name arguments carry labels, "" when unset.
     */
    public interface Listener {
        void onFilterListener(Float minPrice, Float maxPrice, String colorId, String colorName, String status, String StatusName, String type, String TypeName);
    }
}
