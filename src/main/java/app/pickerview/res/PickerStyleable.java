/*
 * Lists the seven attribute identifiers of the picker's styleable set, with index constants 0 to 6
 * naming positions in that array.
 */
package app.pickerview.res;

public abstract class PickerStyleable {
    public static final int[] pickerview = new int[]{
            2130969861,
            2130969862,
            2130969863,
            2130969864,
            2130969865,
            2130969866,
            2130969867
    };

    /**
     * Each index must match the position of its attribute in pickerview. For example,
     * pickerview_wheelview_textSize = 6 reads the seventh and last entry, so adding or reordering
     * attributes means updating the array and the indices together.
     */
    public static final int pickerview_wheelview_dividerColor = 0;   // 分割线的颜色
    public static final int pickerview_wheelview_dividerWidth = 1;   // 分割线的宽度
    public static final int pickerview_wheelview_gravity = 2;    // 选中文字的位置
    public static final int pickerview_wheelview_lineSpacingMultiplier = 3; // 行间距的倍数
    public static final int pickerview_wheelview_textColorCenter = 4;   // 选中文字的颜色
    public static final int pickerview_wheelview_textColorOut = 5;  // 未选中文字的颜色
    public static final int pickerview_wheelview_textSize = 6;  // 字体大小
}
