/*
 * Reports a count together with an array of int indexes.
 */
package com.sylatix.mpsdk.componentinterface.session;

public interface KeyCounters {

    int getCount();

    int[] getIndexes();
}
