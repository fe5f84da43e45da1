// Stand-in for the Baidu location SDK (com.baidu.location), not served by Maven Central: the client options used.
package com.baidu.location;

public class LocationClientOption {
    boolean isNeedAddress;

    public void setIsNeedAddress(boolean isNeedAddress) { this.isNeedAddress = isNeedAddress; }
}
