// Stand-in for the com.ahzy.topon library's generated data-binding mapper (library not served): maps no layouts.
package com.ahzy.topon;

public class DataBinderMapperImpl extends com.ahzy.base.DataBinderMapperImpl {}
