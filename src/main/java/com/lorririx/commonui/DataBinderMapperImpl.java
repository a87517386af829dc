package com.lorririx.commonui;

/**
 * Mapper of the common-UI module (com.lorririx.commonui). None of its layouts is data-bound (the app module's
 * mappers bind them), so both lookup tables are empty (the common-resources mapper's, inherited).
 */
public class DataBinderMapperImpl extends com.lanvaza.vn.commonres.DataBinderMapperImpl {
}
