// Stand-in for the com.ahzy.qqlogin library's generated data-binding mapper (library not served): maps no layouts.
package com.ahzy.qqlogin;

public class DataBinderMapperImpl extends com.ahzy.base.DataBinderMapperImpl {}
