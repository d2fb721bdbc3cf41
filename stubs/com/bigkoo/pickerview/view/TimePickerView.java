// Stand-in for the Android-PickerView library (not served by Maven Central): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

/**
 * Wheels for the fields chosen by the type flags (tags "year", "month", "day", "hour", "minute",
 * "second"; months show 1-12). Every field, shown or not, is kept within the range: a field's
 * wheel is limited by the start or end time while the fields above it equal the start's or end's.
 * Turning a wheel (or setValue on it) narrows the others at once and tells the
 * OnTimeSelectChangeListener; on submit the time goes to the OnTimeSelectListener.
 */
public class TimePickerView extends BasePickerView {

    private static final String[] TAGS = {"year", "month", "day", "hour", "minute", "second"};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final NumberPicker[] wheels = new NumberPicker[6];
    private final int[] values;
    private final int[] start;
    private final int[] end;

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar startCal = options.startDate;
        if (startCal == null) {
            startCal = Calendar.getInstance();
            startCal.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        Calendar endCal = options.endDate;
        if (endCal == null) {
            endCal = Calendar.getInstance();
            endCal.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        start = fields(startCal);
        end = fields(endCal);
        values = fields(options.date != null ? options.date : Calendar.getInstance());
        boolean[] type = options.type;
        for (int i = 0; i < 6; i++) {
            if (type != null && i < type.length && type[i]) {
                wheels[i] = addWheel(TAGS[i]);
            }
        }
        refresh();
    }

    @Override
    protected void onWheelChanged(NumberPicker wheel, int newVal) {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == wheel) {
                values[i] = newVal;
                refresh();
                if (mPickerOptions.timeSelectChangeListener != null) {
                    mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getTime());
                }
                return;
            }
        }
    }

    private static int[] fields(Calendar c) {
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
    }

    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int min;
            int max;
            switch (i) {
                case 0: min = start[0]; max = end[0]; break;
                case 1: min = 1; max = 12; break;
                case 2: {
                    Calendar c = Calendar.getInstance();
                    c.clear();
                    c.set(values[0], values[1] - 1, 1);
                    min = 1;
                    max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                    break;
                }
                case 3: min = 0; max = 23; break;
                default: min = 0; max = 59; break;
            }
            if (i > 0 && atStart) min = Math.max(min, start[i]);
            if (i > 0 && atEnd) max = Math.min(max, end[i]);
            if (max < min) max = min;
            values[i] = Math.max(min, Math.min(max, values[i]));
            atStart &= values[i] == start[i];
            atEnd &= values[i] == end[i];
            if (wheels[i] != null) {
                wheels[i].setDisplayedValues(null);
                setRange(wheels[i], min, max, values[i]);
                wheels[i].setDisplayedValues(labels(i, min, max));
            }
        }
    }

    /** The rows a field's wheel shows for min..max, each value with its label. */
    private static String[] labels(int field, int min, int max) {
        String[] labels = new String[max - min + 1];
        for (int value = min; value <= max; value++) {
            labels[value - min] = (field == 0 ? String.valueOf(value) : String.format("%02d", value)) + LABELS[field];
        }
        return labels;
    }

    /** Starts the wheels on this time (kept within the range). */
    public void setDate(Calendar date) {
        System.arraycopy(fields(date), 0, values, 0, 6);
        refresh();
    }

    private Date getTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        return c.getTime();
    }

    @Override
    protected void returnData(View submitView) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getTime(), submitView);
        }
    }
}
