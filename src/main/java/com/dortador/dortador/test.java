/*
 * Declares an empty public class with no fields or methods.
 */
package com.dortador.dortador;

public class test {
}
