// Stand-in for Android-PickerView's TimePickerBuilder (pickerview library, not served here), under
// the name the app uses: builds a TimePickerView, a bottom dialog with year / month / day wheels
// (the types the app enables), a title, Cancel and Confirm. Confirm gives the listener the date
// shown (at 00:00 local time); the wheels start at today unless setDate says otherwise.
package picker;

import android.content.Context;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

public class DatePickerBuilder {

    /** The picked date, on Confirm; v is the Confirm view. */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    /** The date the wheels show, whenever a wheel settles on another item. */
    public interface OnTimeSelectChangeListener {
        void onTimeSelectChanged(Date date);
    }

    final Context context;
    final OnTimeSelectListener listener;
    boolean[] type = {true, true, true, false, false, false};
    int submitColor = 0xFF057DFF;
    int cancelColor = 0xFF057DFF;
    int bgColor = 0xFFFFFFFF;
    String titleText = "";
    Calendar date;
    Calendar startDate;
    Calendar endDate;

    public DatePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Which wheels show: year, month, day, hours, minutes, seconds. */
    public DatePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public DatePickerBuilder setSubmitColor(int color) {
        this.submitColor = color;
        return this;
    }

    public DatePickerBuilder setCancelColor(int color) {
        this.cancelColor = color;
        return this;
    }

    public DatePickerBuilder setBgColor(int color) {
        this.bgColor = color;
        return this;
    }

    public DatePickerBuilder setTitleText(String title) {
        this.titleText = title;
        return this;
    }

    /** The date the wheels start at. */
    public DatePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    /** The first and last dates the wheels offer (default 1900-01-01 to 2100-12-31). */
    public DatePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
