// Stand-in for the Kuaishou ad SDK's JSON marker annotation (not served), which KvOperationRecord carries.
package com.ksad.json.annotation;

public @interface KsJson {}
