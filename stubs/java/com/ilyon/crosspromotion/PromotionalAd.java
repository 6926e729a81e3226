// Stand-in for a cross-promotion ad.
package com.ilyon.crosspromotion;

public class PromotionalAd {
}
