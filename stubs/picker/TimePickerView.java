// Stand-in for Android-PickerView's TimePickerView (pickerview library, not served here): the
// date picker DatePickerBuilder builds, shown as a bottom dialog. Year, month and day wheels
// (com.greecloud.view.WheelView); the day wheel follows the month's length. Confirm passes the
// date shown to the builder's listener and closes; Cancel closes.
package picker;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.greecloud.view.WheelView;

import java.util.Calendar;
import java.util.Date;

import wheel.WheelAdapter;

/**
 * Keeps one Calendar at midnight behind year, month and day wheels. A wheel change clamps the day
 * to the new month's length, rebuilds the day wheel and tells the change listener. Confirm hands
 * that Calendar's time to the builder's listener.
 */
public class TimePickerView {

    private final DatePickerBuilder builder;
    private final Calendar shown = Calendar.getInstance();
    private final int startYear;
    private final int endYear;
    private Dialog dialog;
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private DatePickerBuilder.OnTimeSelectChangeListener changeListener;

    TimePickerView(DatePickerBuilder builder) {
        this.builder = builder;
        // Only the year is taken from the range bounds, so every month and day of the first and
        // last years can be picked. The library's picker also limits the month and day wheels at
        // both ends of the range.
        startYear = builder.startDate != null ? builder.startDate.get(Calendar.YEAR) : 1900;
        endYear = builder.endDate != null ? builder.endDate.get(Calendar.YEAR) : 2100;
        if (builder.date != null) {
            shown.setTimeInMillis(builder.date.getTimeInMillis());
        }
        clearTime();
    }

    public TimePickerView setTimeSelectChangeListener(DatePickerBuilder.OnTimeSelectChangeListener listener) {
        this.changeListener = listener;
        return this;
    }

    /** Moves the wheels to [date]. */
    public void setDate(Calendar date) {
        shown.setTimeInMillis(date.getTimeInMillis());
        clearTime();
        syncWheels();
    }

    /** The date the wheels show. */
    public Date getDate() {
        return shown.getTime();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** Gives the listener the date shown and closes, as the Confirm button does. */
    public void returnData() {
        builder.listener.onTimeSelect(shown.getTime(), confirmView);
        dismiss();
    }

    private TextView confirmView;

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        dialog.show();
    }

    private Dialog createDialog() {
        Dialog d = new Dialog(builder.context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.bgColor);
        root.setTag(this);

        LinearLayout bar = new LinearLayout(builder.context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = new TextView(builder.context);
        cancel.setText(android.R.string.cancel);
        cancel.setTextColor(builder.cancelColor);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = new TextView(builder.context);
        title.setText(builder.titleText);
        title.setGravity(Gravity.CENTER);
        confirmView = new TextView(builder.context);
        confirmView.setText(android.R.string.ok);
        confirmView.setTextColor(builder.submitColor);
        confirmView.setOnClickListener(v -> returnData());
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirmView);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(builder.context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        // Only the first three type flags are read and only these three wheels exist, so hours,
        // minutes and seconds are never offered and the date comes back at 00:00. The library adds
        // those wheels when the flags ask for them.
        yearWheel = wheel(wheels, builder.type.length > 0 && builder.type[0]);
        monthWheel = wheel(wheels, builder.type.length > 1 && builder.type[1]);
        dayWheel = wheel(wheels, builder.type.length > 2 && builder.type[2]);
        root.addView(wheels);

        yearWheel.setAdapter(new RangeAdapter(startYear, endYear));
        monthWheel.setAdapter(new RangeAdapter(1, 12));
        yearWheel.setOnItemSelectedListener(index -> onWheel(Calendar.YEAR, startYear + index));
        monthWheel.setOnItemSelectedListener(index -> onWheel(Calendar.MONTH, index));
        dayWheel.setOnItemSelectedListener(index -> onWheel(Calendar.DAY_OF_MONTH, index + 1));
        syncWheels();

        d.setContentView(root);
        Window window = d.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return d;
    }

    private WheelView wheel(LinearLayout parent, boolean visible) {
        WheelView wheel = new WheelView(builder.context);
        wheel.setCyclic(false);
        wheel.setVisibility(visible ? View.VISIBLE : View.GONE);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    private void onWheel(int field, int value) {
        if (field == Calendar.DAY_OF_MONTH) {
            shown.set(Calendar.DAY_OF_MONTH, value);
        } else {
            int day = shown.get(Calendar.DAY_OF_MONTH);
            shown.set(Calendar.DAY_OF_MONTH, 1);
            shown.set(field, value);
            shown.set(Calendar.DAY_OF_MONTH, Math.min(day, shown.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        syncWheels();
        if (changeListener != null) {
            changeListener.onTimeSelectChanged(shown.getTime());
        }
    }

    private void syncWheels() {
        if (yearWheel == null) {
            return;
        }
        dayWheel.setAdapter(new RangeAdapter(1, shown.getActualMaximum(Calendar.DAY_OF_MONTH)));
        yearWheel.setCurrentItem(shown.get(Calendar.YEAR) - startYear);
        monthWheel.setCurrentItem(shown.get(Calendar.MONTH));
        dayWheel.setCurrentItem(shown.get(Calendar.DAY_OF_MONTH) - 1);
    }

    private void clearTime() {
        shown.set(Calendar.HOUR_OF_DAY, 0);
        shown.set(Calendar.MINUTE, 0);
        shown.set(Calendar.SECOND, 0);
        shown.set(Calendar.MILLISECOND, 0);
    }

    /** The numbers from..to as wheel items. */
    private static final class RangeAdapter implements WheelAdapter {
        private final int from;
        private final int to;

        RangeAdapter(int from, int to) {
            this.from = from;
            this.to = to;
        }

        @Override
        public int getItemsCount() {
            return to - from + 1;
        }

        @Override
        public Object getItem(int index) {
            return from + index;
        }
    }
}
