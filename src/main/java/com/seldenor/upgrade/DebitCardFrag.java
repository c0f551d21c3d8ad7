package com.seldenor.upgrade;

/** Debit card payment: the card payment with the gateway's debit-card tab. */
public class DebitCardFrag extends CreditCardFrag {

    @Override
    protected int tabType() {
        return 2;
    }
}
