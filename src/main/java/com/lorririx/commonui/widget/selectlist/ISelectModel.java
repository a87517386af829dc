package com.lorririx.commonui.widget.selectlist;

/**
 * An entry of the A-Z select list (banks, regions): its name and the index letter it is filed
 * under.
 */
public interface ISelectModel {
    String getName();

    String getLetter();
}
