/*
 * Provides an empty main method, so running it does nothing.
 */
package com.jalviria.vehicle;

public class Main {
    public static void main(String[] args) {
    }
}
