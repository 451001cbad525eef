/*
 * Filter test applied to one card session, returning true when it matches.
 */
package com.sylatix.mpsdk.componentinterface;

public interface CardPredicate {
    boolean matches(CardSession cardSession);
}
