// Stand-in for the com.ahzy.statistics library's generated data-binding mapper (library not served): maps no layouts.
package com.ahzy.statistics;

public class DataBinderMapperImpl extends com.ahzy.base.DataBinderMapperImpl {}
