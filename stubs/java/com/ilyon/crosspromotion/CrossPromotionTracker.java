// Stand-in for the cross-promotion tracker the game implements.
package com.ilyon.crosspromotion;

public interface CrossPromotionTracker {
    void adDissmissed(PromotionalAd promotionalAd);
}
