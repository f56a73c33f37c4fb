/*
 * Holds counts of put calls and of failed and successful get calls; each counter starts at -1
 * until a value is set, and toString prints all three.
 */
package com.kwad.sdk.utils.kv;

import com.kwad.sdk.commercial.model.BaseCommercialRecord;
import com.ksad.json.annotation.KsJson;

@KsJson
public class KvOperationRecord extends BaseCommercialRecord {

	/**
	 * put 方法总调用次数
	 */
	public int putCount = -1;

	/**
	 * get 方法失败的调用次数
	 */
	public int getFailedCount = -1;

	/**
	 * get 方法成功的调用次数
	 */
	public int getSuccessCount = -1;

	@Override
	public String toString() {
		return "KvOperationRecord{" +
				"putCount=" + putCount +
				", getFailedCount=" + getFailedCount +
				", getSuccessCount=" + getSuccessCount +
				'}';
	}
}
