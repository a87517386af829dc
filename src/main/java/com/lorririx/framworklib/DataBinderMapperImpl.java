package com.lorririx.framworklib;

/**
 * Mapper of the framework module. Its layouts (the screen frame, the loading dialog, the refresh
 * list, the web page) are not data-bound, so both lookup tables are empty (the common-resources mapper's, inherited).
 */
public class DataBinderMapperImpl extends com.lanvaza.vn.commonres.DataBinderMapperImpl {
}
