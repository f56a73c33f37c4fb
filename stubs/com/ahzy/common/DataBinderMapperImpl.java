// Stand-in for the com.ahzy.common library's generated data-binding mapper (library not served): maps no layouts.
package com.ahzy.common;

public class DataBinderMapperImpl extends com.ahzy.base.DataBinderMapperImpl {}
