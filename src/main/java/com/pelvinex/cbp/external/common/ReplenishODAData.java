package com.pelvinex.cbp.external.common;

/**
 * New offline data authentication data that a replenishment brings.
 */
public class ReplenishODAData extends ODAData {
}
