// Stand-in for the com.ahzy.wechatloginpay library's generated data-binding mapper (library not served): maps no layouts.
package com.ahzy.wechatloginpay;

public class DataBinderMapperImpl extends com.ahzy.base.DataBinderMapperImpl {}
