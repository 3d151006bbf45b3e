// Stand-in for AppLovin MAX's ad review listener.
package com.applovin.mediation;

public interface MaxAdReviewListener {
}
