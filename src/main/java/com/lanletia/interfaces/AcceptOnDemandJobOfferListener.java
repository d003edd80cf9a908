package com.lanletia.interfaces;

/** Told when a shift offer is accepted or declined; status 1 means accepted. */
public interface AcceptOnDemandJobOfferListener {
    /**
     * An int, not a boolean: test status == 1 for acceptance.
     */
    void onAcceptJobOffer(int status);
}
