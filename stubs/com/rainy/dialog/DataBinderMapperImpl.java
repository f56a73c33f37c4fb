// Stand-in for the com.rainy.dialog library's generated data-binding mapper (library not served): maps no layouts.
package com.rainy.dialog;

public class DataBinderMapperImpl extends com.ahzy.base.DataBinderMapperImpl {}
