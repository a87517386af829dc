// Stand-in for Android-PickerView's wheel adapter (wheelview library, not served here): what a
// WheelView shows: a number of items and the item at an index (drawn with toString()).
package wheel;

public interface WheelAdapter {
    int getItemsCount();

    Object getItem(int index);
}
