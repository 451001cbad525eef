/*
 * Has one no-argument boolean check, so a lambda or method reference can implement it.
 */
package com.sylatix.payment.core.callback;

public interface Validator2 {
    boolean check();

}
