// Stand-in for the Kuaishou ad SDK's record base class (not served), which KvOperationRecord extends.
package com.kwad.sdk.commercial.model;

public class BaseCommercialRecord {}
