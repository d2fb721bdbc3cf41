// Stand-in for the Android-PickerView library (not served by Maven Central): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * One wheel (tag "options1") showing the items' text; on submit the selected index goes to the
 * OnOptionsSelectListener (not called while the list is empty).
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel;
    private int selected;
    private int count;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel = addWheel("options1");
        setPicker(null);
    }

    public void setPicker(List<T> optionsItems) {
        count = optionsItems == null ? 0 : optionsItems.size();
        String[] labels = new String[Math.max(1, count)];
        labels[0] = "";
        for (int i = 0; i < count; i++) {
            labels[i] = String.valueOf(optionsItems.get(i));
        }
        wheel.setDisplayedValues(null);
        setRange(wheel, 0, labels.length - 1, 0);
        wheel.setDisplayedValues(labels);
        setSelectOptions(selected);
    }

    /** Starts the wheel on this index (ignored when out of range). */
    public void setSelectOptions(int option1) {
        selected = option1;
        if (option1 >= wheel.getMinValue() && option1 <= wheel.getMaxValue()) {
            wheel.setValue(option1);
        }
    }

    @Override
    protected void returnData(View submitView) {
        if (mPickerOptions.optionsSelectListener != null && count > 0) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, submitView);
        }
    }
}
