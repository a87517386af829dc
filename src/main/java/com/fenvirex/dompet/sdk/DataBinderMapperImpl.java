package com.fenvirex.dompet.sdk;

/**
 * Mapper of the liveness (sdk) module, which the loan module's mapper lists as a dependency. Its
 * one data-bound layout, fragment_live_detection, has no binding class in the build yet, so both
 * lookup tables are empty (the common-resources mapper's, inherited); the layout's entry comes with
 * its binding.
 */
public class DataBinderMapperImpl extends com.lanvaza.vn.commonres.DataBinderMapperImpl {
}
