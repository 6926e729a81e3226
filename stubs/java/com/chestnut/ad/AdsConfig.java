// Stand-in for the ad service's placement config: names the kind of ad to show.
package com.chestnut.ad;

public class AdsConfig {
    final String type;

    public AdsConfig(String type) {
        this.type = type;
    }
}
