/*
 * Shows a bottom sheet with three linked wheels for province, city and area, fed from the province
 * list given to the constructor. Picking a province loads its cities into the second wheel and
 * reselects item 0, which loads that city's areas into the third. The cities, areas and selected
 * fields hold the chain's current state. Confirm passes the three selections to the listener and
 * closes; cancel just closes. With no province list, no wheel gets an adapter or listener.
 */
package com.edu.quyuansu.mine.view.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.edu.lib.utils.Util;
import com.edu.quyuansu.R;
import com.edu.quyuansu.base.BaseRxDialog;
import com.edu.quyuansu.beans.AreaInfo;
import com.edu.quyuansu.beans.CityInfo;
import com.edu.quyuansu.beans.ProvinceInfo;
import com.edu.quyuansu.mine.adapter.ListWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseAddressDialog extends BaseRxDialog {

    TextView textCancel;
    WheelView wheelViewProvince;
    WheelView wheelViewCity;
    WheelView wheelViewArea;
    TextView textConfirm;

    private List<ProvinceInfo> provinces;
    /**
     * Children of the selected province, set by the province listener and null when it has none;
     * the city listener resolves its index against this list.
     */
    private List<CityInfo> cities;
    private List<AreaInfo> areas;

    /**
     * The three current picks. A province change clears city and area, and a city change clears
     * area, before they are refilled, so no pick from an earlier parent survives.
     */
    private ProvinceInfo selectedProvince;
    private CityInfo selectedCity;
    private AreaInfo selectedArea;

    private SelectionListener listener;

    @Override protected int getLayoutId() {
        return 2131492949;
    }

    public ChooseAddressDialog(List<ProvinceInfo> provinces) {
        this.provinces = provinces;
    }

    /** For the system, which recreates a shown dialog with no provinces after a restart. */
    public ChooseAddressDialog() {
    }

    /**
     * Reached from both buttons through the view binding; with no listener set, confirm still
     * closes the dialog.
     */
    protected void click(View view) {
        int id = view.getId();
        if (id == R.id.text_cancel) {
            dismiss();
        } else if (id == R.id.text_confirm) {
            if (listener != null) {
                listener.onAddressSelected(selectedProvince, selectedCity, selectedArea);
            }
            dismiss();
        }
    }

    @Override @NonNull public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Transparent background so only the layout's own drawing shows, and bottom gravity to pin
        // the sheet to the lower edge; both are set before super builds the content.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lay = window.getAttributes();
        lay.windowAnimations = 2131689669;
        lay.gravity = Gravity.BOTTOM;
        window.setAttributes(lay);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override public void onStart() {
        // Full width and a fixed 260 dp height, whatever the wheels measure.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            Util.dp2px(getContext(), 260));
        super.onStart();
    }

    @Override protected void initView() {
        // Taps outside the sheet leave it open.
        getDialog().setCanceledOnTouchOutside(false);
        // All three wheels share this style: text size 16, separate colors for the centered and
        // outer rows, line spacing 2 and a divider color.
        wheelViewProvince.setTextSize(16);
        wheelViewProvince.setTextColorCenter(Util.getColor(getActivity(), 2131099814));
        wheelViewProvince.setTextColorOut(Util.getColor(getActivity(), 2131099720));
        wheelViewProvince.setLineSpacingMultiplier(2);
        wheelViewProvince.setDividerColor(Util.getColor(getActivity(), 2131099826));

        wheelViewCity.setTextSize(16);
        wheelViewCity.setTextColorCenter(Util.getColor(getActivity(), 2131099814));
        wheelViewCity.setTextColorOut(Util.getColor(getActivity(), 2131099720));
        wheelViewCity.setLineSpacingMultiplier(2);
        wheelViewCity.setDividerColor(Util.getColor(getActivity(), 2131099826));

        wheelViewArea.setTextSize(16);
        wheelViewArea.setTextColorCenter(Util.getColor(getActivity(), 2131099814));
        wheelViewArea.setTextColorOut(Util.getColor(getActivity(), 2131099720));
        wheelViewArea.setLineSpacingMultiplier(2);
        wheelViewArea.setDividerColor(Util.getColor(getActivity(), 2131099826));

        // Skipped after the no-argument constructor, which leaves provinces null.
        if (provinces != null) {
            wheelViewProvince.setAdapter(new ListWheelAdapter<>(provinces));
            wheelViewProvince.setCyclic(false);
            // Example: a province with cities [A, B] is stored, the lower picks are cleared, A and
            // B are loaded and item 0 is selected. The city listener then picks A and, if A has
            // areas [x, y], loads them, and the area listener picks x.
            wheelViewProvince.setOnItemSelectedListener(index -> {
                cities = provinces.get(index).getChildren();
                selectedProvince = provinces.get(index);
                selectedCity = null;
                selectedArea = null;
                areas = null;

                // No cities empties both lower wheels, so confirm reports city and area as null.
                if (cities == null) {
                    wheelViewCity.setAdapter(new ListWheelAdapter<>(new ArrayList<>()));
                    wheelViewArea.setAdapter(new ListWheelAdapter<>(new ArrayList<>()));
                } else {
                    wheelViewCity.setAdapter(new ListWheelAdapter<>(cities));
                    wheelViewCity.setCurrentItem(0);
                    // Runs the city listener for item 0 so selectedCity and the area wheel follow
                    // the new list.
                    wheelViewCity.onItemSelected();
                }
            });

            wheelViewCity.setCyclic(false);
            wheelViewCity.setAdapter(new ListWheelAdapter<>(new ArrayList<>()));
            wheelViewCity.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override public void onItemSelected(int index) {
                    // Reads cities filled by the province listener; a province without cities has
                    // none to choose, and indexes past cities.size() are not checked here.
                    if (cities == null) {
                        return;
                    }
                    areas = cities.get(index).getChildren();
                    selectedCity = cities.get(index);
                    selectedArea = null;

                    // A city without areas empties the third wheel and leaves selectedArea null.
                    if (areas == null) {
                        wheelViewArea.setAdapter(new ListWheelAdapter<>(new ArrayList<>()));
                    } else {
                        wheelViewArea.setAdapter(new ListWheelAdapter<>(areas));
                        wheelViewArea.setCurrentItem(0);
                        wheelViewArea.onItemSelected();
                    }
                }
            });

            wheelViewArea.setAdapter(new ListWheelAdapter<>(new ArrayList<>()));
            wheelViewArea.setCyclic(false);
            wheelViewArea.setOnItemSelectedListener(index -> {
                // The empty adapter can still report an index, so the checks stop get from
                // throwing on a missing area.
                if (areas != null && index < areas.size()) {
                    selectedArea = areas.get(index);
                }
            });

            wheelViewProvince.setCurrentItem(0);
            // Runs the province listener for item 0 so the first province and its chain start
            // selected; the city and area listeners it triggers are attached above.
            wheelViewProvince.onItemSelected();
        }
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Gets the picks on confirm; province is null when no list was given, and city or area is null
     * when the level above had no children.
     */
    public interface SelectionListener {
        void onAddressSelected(ProvinceInfo province, CityInfo city, AreaInfo area);
    }
}
