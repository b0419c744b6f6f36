/*
 * Empty class with no fields or methods.
 */
package com.syretix.paysdk;

public class Placeholder {
}
